/*
 * Places children in rows. Each visible child goes to the right of the previous one until it would
 * pass the content width; it then starts a new row below the tallest child, margins included, of
 * the row before. onMeasure and onLayout apply the same wrapping rule, so the laid-out rows match
 * the measured size. The generate and check overrides give every child MarginLayoutParams, which
 * both passes cast to. The nested ToggleButton and OnCheckedChangeListener types let a group
 * register one listener on each checkable child.
 */
package com.fenlaza.pmobile3.ui.customview.radiomaterial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

/**
 * Lays its children out left to right and wraps them onto a new row when a row is full. Also
 * declares the toggle button contract that the toggle groups work with.
 */
public class FlowLayout extends ViewGroup {

    /** A checkable child that reports its changes to the group. */
    public interface ToggleButton extends Checkable {
        void setOnCheckedChangeListener(OnCheckedChangeListener listener);
    }

    /**
     * Generic, so the listener gets the child both as a View, for its id, and as a Checkable, for
     * setChecked.
     */
    public interface OnCheckedChangeListener {
        <T extends View & Checkable> void onCheckedChanged(T view, boolean isChecked);
    }

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, rows never wrap and every child sits on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int rowWidth = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Measured against the group's own specs with nothing marked as used, so each child
            // may be as wide as the group's content area.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // rowWidth > 0 keeps the first child on its row even when that child alone is too
            // wide. Example: maxWidth 100 with children of widths 60 and 50. Since 60 + 50 > 100,
            // the 50 starts row two; usedWidth becomes 60 and the height is the sum of both row
            // heights.
            if (rowWidth + childWidth > maxWidth && rowWidth > 0) {
                usedWidth = Math.max(usedWidth, rowWidth);
                totalHeight += rowHeight;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += childWidth;
            rowHeight = Math.max(rowHeight, childHeight);
        }
        usedWidth = Math.max(usedWidth, rowWidth);
        totalHeight += rowHeight;
        // EXACTLY takes the given width. AT_MOST takes the widest row plus padding, capped at the
        // given size. UNSPECIFIED takes the widest row plus padding.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(usedWidth + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right edge of the content area in the group's own coordinates, against which each child
        // is tested.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Same rule as onMeasure, tested on the current x. x > left padding keeps the first
            // child of each row in place even if it overflows.
            if (x + lp.leftMargin + childWidth + lp.rightMargin > maxRight && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + childWidth, top + childHeight);
            x += lp.leftMargin + childWidth + lp.rightMargin;
            // Row height includes vertical margins, matching the total height onMeasure computed.
            rowHeight = Math.max(rowHeight, childHeight + lp.topMargin + lp.bottomMargin);
        }
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Params that already carry margins keep them; any other params pass on only their width
        // and height.
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p)
                : new MarginLayoutParams(p);
    }
}
