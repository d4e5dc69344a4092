/*
 * Helpers for money rounding, resource colors and dp-to-pixel conversion.
 */
package ru.aldera.hivetaxidriverapp.utils;

import android.support.v4.content.ContextCompat;

import java.math.BigDecimal;
import java.math.RoundingMode;

import ru.aldera.hivetaxidriverapp.AppHelper;

public class CurrencyUtils {

    /** The amount rounded to whole kopecks. */
    public static BigDecimal roundMoney(float amount) {
        // Float.toString gives the short decimal form first, so 2.675f rounds to 2.68 rather than
        // from its longer binary value.
        return new BigDecimal(Float.toString(amount)).setScale(2, RoundingMode.HALF_UP);
    }

    public static String formatCurrency(String sign) {
        return sign;
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(AppHelper.getContext(), colorRes);
    }

    public static int dpToPx(int dp) {
        // For example 16 dp at density 1.5 gives 24 px.
        return Math.round(dp * AppHelper.getContext().getResources().getDisplayMetrics().density);
    }
}
