/*
 * Clamps the typed amount after each edit by rewriting the text.
 */
package ru.aldera.hivetaxidriverapp.ui.views;

import android.text.Editable;
import android.text.TextWatcher;

import ru.aldera.hivetaxidriverapp.utils.CurrencyUtils;

/**
 * Holds the typed amount between zero and the offered maximum.
 */
public class RangeTextWatcher implements TextWatcher {

    private final float max;

    public RangeTextWatcher(float max, float totalIncome) {
        this.max = max;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        float amount;
        try {
            amount = Float.parseFloat(s.toString());
        } catch (NumberFormatException e) {
            // Text that isn't a number yet, such as an empty field or a lone minus, is left as
            // typed.
            return;
        }
        if (amount > max) {
            // With max 150.5, typing 200 becomes 150.50; the replace fires afterTextChanged again,
            // which then finds the value in range and stops.
            s.replace(0, s.length(), CurrencyUtils.roundMoney(max).toString());
        } else if (amount < 0) {
            s.replace(0, s.length(), "0");
        }
    }
}
