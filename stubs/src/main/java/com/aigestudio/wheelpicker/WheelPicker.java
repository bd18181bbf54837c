/*
 * Stand-in for WheelPicker (com.aigestudio.wheelpicker), which no package registry here serves.
 * Only the members this app calls: it keeps its items, the selected position and the colours it is
 * given, and draws nothing but the view background.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private List<?> mData = new ArrayList<>();
    private int mSelectedItemPosition = 0;
    private int mSelectedItemTextColor = Color.BLACK;
    private OnItemSelectedListener mOnItemSelectedListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<?> getData() { return mData; }

    /** A position past the end of the new items moves to the last one. */
    public void setData(List<?> data) {
        mData = data == null ? new ArrayList<>() : data;
        mSelectedItemPosition = clamp(mSelectedItemPosition);
        invalidate();
    }

    public int getSelectedItemPosition() { return mSelectedItemPosition; }

    public void setSelectedItemPosition(int position) {
        setSelectedItemPosition(position, true);
    }

    /** Positions outside the items are clamped to the first or last; no listener is called. */
    public void setSelectedItemPosition(int position, boolean animated) {
        mSelectedItemPosition = clamp(position);
        invalidate();
    }

    public int getSelectedItemTextColor() { return mSelectedItemTextColor; }

    public void setSelectedItemTextColor(int color) {
        mSelectedItemTextColor = color;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    private int clamp(int position) {
        return Math.max(0, Math.min(position, mData.size() - 1));
    }
}
