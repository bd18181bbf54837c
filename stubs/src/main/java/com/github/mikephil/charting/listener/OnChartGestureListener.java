/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no package registry here serves.
 * Only the members this app calls; it keeps the data and settings it is given so getters return
 * them, and draws nothing but the view background.
 */
package com.github.mikephil.charting.listener;

/** Gesture callbacks of a chart; this stand-in handles no gestures, so it declares none. */
public interface OnChartGestureListener {
}
