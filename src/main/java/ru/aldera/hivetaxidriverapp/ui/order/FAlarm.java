/*
 * Shows a dismissible message: newInstance puts the text in the "message" argument,
 * onActivityCreated copies it into messageView once the views are bound, and the close button asks
 * the main activity to remove this fragment.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.hivetaxi.driver.viptaxiodessa.R;

import ru.aldera.hivetaxidriverapp.ui.BaseFragment;

public class FAlarm extends BaseFragment {

    @InjectView(R.id.alarm_text)
    TextView messageView;

    public static BaseFragment newInstance(String message) {
        return new FAlarm()
                .withArgument("message", message)
                .withLayout(R.layout.f_alarm);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments the text view is left unchanged.
        if (getArguments() != null) {
            messageView.setText(getArguments().getString("message"));
        }
    }

    @OnClick(R.id.alarm_close)
    public void onCloseButtonClicked() {
        getMainActivity().removeFragment(this);
    }
}
