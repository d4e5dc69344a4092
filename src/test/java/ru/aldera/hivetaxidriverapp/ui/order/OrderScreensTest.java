package ru.aldera.hivetaxidriverapp.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.hivetaxi.driver.viptaxiodessa.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import ru.aldera.hivetaxidriverapp.AppHelper;
import ru.aldera.hivetaxidriverapp.TestServer;
import ru.aldera.hivetaxidriverapp.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private FAlarmAlertStatus openCancelScreen(long orderId) {
        FAlarmAlertStatus screen = (FAlarmAlertStatus) new FAlarmAlertStatus().withArgument("orderId", orderId);
        main.openScreen(screen);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppHelper.getScreenRegistry().screens.containsKey(7));
        return screen;
    }

    @Test
    public void alarmShowsMessageAndCloses() {
        FAlarm alarm = (FAlarm) FAlarm.newInstance("Client is waiting");
        main.addFragment(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Client is waiting", alarm.messageView.getText().toString());
        main.findViewById(R.id.alarm_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alarm.isAdded());
    }

    @Test
    public void cancelOrderOkSendsOrderIdAndBackCloses() throws Exception {
        FAlarmAlertStatus screen = openCancelScreen(42);
        main.findViewById(R.id.order_cancel_ok).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_progress).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isAdded());
        assertFalse(AppHelper.getScreenRegistry().screens.containsKey(7));
        TestServer.awaitLine("order underway 42");
        TestServer.await("progress ends", () -> main.findViewById(R.id.main_progress).getVisibility() == View.GONE);

        screen = openCancelScreen(43);
        main.findViewById(R.id.order_cancel_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isAdded());

        screen = openCancelScreen(44);
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isAdded());
        assertFalse(main.isFinishing());
        Thread.sleep(300);
        assertFalse(TestServer.printed("order underway 43") || TestServer.printed("order underway 44"));
    }

    @Test
    public void bonusIsCappedTypedWithinLimitAndConfirmed() throws Exception {
        FConfirmBonus bonus = (FConfirmBonus) FConfirmBonus.newInstance(150, new BigDecimal("120"));
        main.addFragment(bonus);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("120.00", bonus.vMoney.getText().toString());
        assertEquals("\u20b4", bonus.vRub.getText().toString());
        bonus.vMoney.setText("500");
        assertEquals("120.00", bonus.vMoney.getText().toString());
        bonus.vMoney.setText("-5");
        assertEquals("0", bonus.vMoney.getText().toString());
        bonus.vMoney.setText("");
        main.findViewById(R.id.cb_button_accept).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bonus.isAdded());
        bonus.vMoney.setText("80.5");
        main.findViewById(R.id.cb_button_accept).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(bonus.isAdded());
        TestServer.awaitLine("bonus 80.5");

        bonus = (FConfirmBonus) FConfirmBonus.newInstance(30, new BigDecimal("120"));
        main.addFragment(bonus);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("30.00", bonus.vMoney.getText().toString());
        main.findViewById(R.id.cb_button_decline).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(bonus.isAdded());
        TestServer.awaitLine("bonus 0.0");
    }
}
