/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no package registry here serves.
 * Only the members this app calls; it keeps the data and settings it is given so getters return
 * them, and draws nothing but the view background.
 */
package com.github.mikephil.charting.animation;

/** Records the requested animation; nothing is animated, so both phases stay at 1. */
public class ChartAnimator {
    private int mDurationX;
    private int mDurationY;

    public void animateXY(int durationMillisX, int durationMillisY) {
        mDurationX = durationMillisX;
        mDurationY = durationMillisY;
    }

    public int getDurationX() { return mDurationX; }
    public int getDurationY() { return mDurationY; }
    public float getPhaseX() { return 1f; }
    public float getPhaseY() { return 1f; }
}
