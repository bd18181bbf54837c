/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no package registry here serves.
 * Only the members this app calls; it keeps the data and settings it is given so getters return
 * them, and draws nothing but the view background.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;

public class BarChart extends BarLineChartBase<BarData> implements BarDataProvider {
    private boolean mDrawBarShadow = false;
    private boolean mHighlightFullBar = false;
    private boolean mFitBars = false;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public BarData getBarData() { return mData; }

    public void setDrawBarShadow(boolean enabled) { mDrawBarShadow = enabled; }
    public void setHighlightFullBarEnabled(boolean enabled) { mHighlightFullBar = enabled; }
    public boolean isHighlightFullBarEnabled() { return mHighlightFullBar; }
    public void setFitBars(boolean enabled) { mFitBars = enabled; }

    /** Groups the bars of the data already set; without data there is nothing to group. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mData == null) {
            throw new IllegalStateException("You need to set data for the chart before grouping bars.");
        }
        mData.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }
}
