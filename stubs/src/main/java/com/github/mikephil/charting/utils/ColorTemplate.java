/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no package registry here serves.
 * Only the members this app calls; it keeps the data and settings it is given so getters return
 * them, and draws nothing but the view background.
 */
package com.github.mikephil.charting.utils;

import java.util.ArrayList;
import java.util.List;

public final class ColorTemplate {
    private ColorTemplate() {
    }

    public static List<Integer> createColors(int[] colors) {
        List<Integer> result = new ArrayList<>();
        for (int color : colors) result.add(color);
        return result;
    }
}
