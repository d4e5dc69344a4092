/*
 * Asks how much bonus to apply against a total income. newInstance stores the bonus and total as
 * float arguments. onActivityCreated prefills the smaller of the two and installs a
 * RangeTextWatcher on the amount field. Each button reports a float through
 * getMainActivity().onBonusConfirmed.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.hivetaxi.driver.viptaxiodessa.R;

import java.math.BigDecimal;

import ru.aldera.hivetaxidriverapp.ui.BaseFragment;
import ru.aldera.hivetaxidriverapp.ui.views.RangeTextWatcher;
import ru.aldera.hivetaxidriverapp.utils.CurrencyUtils;

public class FConfirmBonus extends BaseFragment
{
    @InjectView(R.id.cb_money)
    EditText vMoney;
    @InjectView(R.id.cb_rub)
    TextView vRub;

    public static BaseFragment newInstance(float bonus, BigDecimal totalIncome) {
        return new FConfirmBonus()
                .withArgument("bonus", bonus)
                .withArgument("totalIncomeRounded", Float.valueOf(totalIncome.toString()))
                .withLayout(R.layout.f_confirm_bonus);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            float bonus = getArguments().getFloat("bonus");
            float totalIncome = getArguments().getFloat("totalIncomeRounded");
            // The prefill is capped by both values, e.g. a bonus of 50 and a total of 30 give 30.
            float maxPossible = Math.min(bonus, totalIncome);

            //set maximum possible bonus sum, enable editing
            String moneyString = CurrencyUtils.roundMoney(maxPossible).toString();
            vMoney.setText(moneyString);
            vMoney.setEnabled(true);
            vRub.setText(CurrencyUtils.formatCurrency("\u20b4"));
            vMoney.addTextChangedListener(new RangeTextWatcher(maxPossible, totalIncome));
        }
    }

    @OnClick(R.id.cb_button_decline)
    public void onButtonDeclineClicked() {
        // Declining reports zero rather than skipping the callback.
        getMainActivity().onBonusConfirmed(0.0F);
    }

    @OnClick(R.id.cb_button_accept)
    public void onButtonAcceptClicked() {
        // Sends the edited amount, which can differ from the prefilled maximum.
        // An empty or unreadable amount leaves the dialog open.
        float amount;
        try {
            amount = Float.parseFloat(vMoney.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        // For example, a field reading 12.5 reports 12.5f.
        getMainActivity().onBonusConfirmed(amount);
    }
}
