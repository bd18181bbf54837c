/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no package registry here serves.
 * Only the members this app calls; it keeps the data and settings it is given so getters return
 * them, and draws nothing but the view background.
 */
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** Grouped thousands with a fixed number of decimal digits. */
public class DefaultAxisValueFormatter extends ValueFormatter {
    private final DecimalFormat mFormat;
    private final int mDigits;

    public DefaultAxisValueFormatter(int digits) {
        mDigits = digits;
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        if (digits > 0) pattern.append('.');
        for (int i = 0; i < digits; i++) pattern.append('0');
        mFormat = new DecimalFormat(pattern.toString());
    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value);
    }

    public int getDecimalDigits() { return mDigits; }
}
