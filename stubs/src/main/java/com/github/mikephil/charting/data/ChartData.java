/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no package registry here serves.
 * Only the members this app calls; it keeps the data and settings it is given so getters return
 * them, and draws nothing but the view background.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data sets of one chart, with their y range overall and per axis. */
public abstract class ChartData<T extends DataSet<? extends Entry>> {
    protected List<T> mDataSets;

    public ChartData() {
        mDataSets = new ArrayList<>();
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets == null ? new ArrayList<>() : dataSets;
    }

    public List<T> getDataSets() { return mDataSets; }
    public int getDataSetCount() { return mDataSets.size(); }
    public T getDataSetByIndex(int index) { return mDataSets.get(index); }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) count += set.getEntryCount();
        return count;
    }

    public float getYMin() { return yMin(null); }
    public float getYMax() { return yMax(null); }

    /** When no set uses the given axis, the range of all sets is returned. */
    public float getYMin(YAxis.AxisDependency axis) {
        return hasAxis(axis) ? yMin(axis) : yMin(null);
    }

    public float getYMax(YAxis.AxisDependency axis) {
        return hasAxis(axis) ? yMax(axis) : yMax(null);
    }

    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) set.setDrawValues(enabled);
    }

    private boolean hasAxis(YAxis.AxisDependency axis) {
        for (T set : mDataSets) if (set.getAxisDependency() == axis) return true;
        return false;
    }

    private float yMin(YAxis.AxisDependency axis) {
        float min = Float.MAX_VALUE;
        for (T set : mDataSets) {
            if (axis == null || set.getAxisDependency() == axis) min = Math.min(min, set.getYMin());
        }
        return min;
    }

    private float yMax(YAxis.AxisDependency axis) {
        float max = -Float.MAX_VALUE;
        for (T set : mDataSets) {
            if (axis == null || set.getAxisDependency() == axis) max = Math.max(max, set.getYMax());
        }
        return max;
    }
}
