/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no package registry here serves.
 * Only the members this app calls; it keeps the data and settings it is given so getters return
 * them, and draws nothing but the view background.
 */
package com.github.mikephil.charting.utils;

/** The chart's size and the offsets of its drawing area. */
public class ViewPortHandler {
    private float mChartWidth;
    private float mChartHeight;
    private float mOffsetLeft;
    private float mOffsetTop;
    private float mOffsetRight;
    private float mOffsetBottom;

    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mOffsetLeft = offsetLeft;
        mOffsetTop = offsetTop;
        mOffsetRight = offsetRight;
        mOffsetBottom = offsetBottom;
    }

    public float getChartWidth() { return mChartWidth; }
    public float getChartHeight() { return mChartHeight; }
    public float offsetLeft() { return mOffsetLeft; }
    public float offsetTop() { return mOffsetTop; }
    public float offsetRight() { return mOffsetRight; }
    public float offsetBottom() { return mOffsetBottom; }
}
