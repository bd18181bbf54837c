/*
 * Draws a divider drawable under the first children of a RecyclerView, across its width inside the
 * padding and over the items. The product flag and span count decide how many children get one.
 * Any indices passed to setListRowExcludeDivider are skipped.
 */
package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.constant.ProductFlag

class SimpleDividerItemDecoration(context: Context, @DrawableRes dividerRes: Int,private val spanCount:Int,private val product: String) :
    RecyclerView.ItemDecoration() {

    private val mDivider: Drawable
    /**
     * Indices of attached child views, not adapter positions, that get no divider.
     */
    private val listRowExcludeDivider = mutableListOf<Int>()

    init {
        mDivider = ContextCompat.getDrawable(context, dividerRes)!!
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        var endValue = 0
        // FUNDS gets at most the first three children, and STOCK gets all but the last row. With
        // spanCount 3, ten children give 9 and nine children give 6. Any other product draws
        // nothing.
        if (product == ProductFlag.FUNDS.nameID.product) {
            endValue = minOf(3, childCount)
        } else if (product == ProductFlag.STOCK.nameID.product) {
            endValue = if (childCount % spanCount == 0) childCount - 3 else childCount - (childCount % spanCount)
        }
        for (i in 0 until endValue) {
            if (!listRowExcludeDivider.contains(i)) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The divider starts just below the child's bottom margin and is as tall as the
                // drawable's intrinsic height.
                val top = child.bottom + params.bottomMargin
                val bottom = top + mDivider.intrinsicHeight
                mDivider.setBounds(left, top, right, bottom)
                mDivider.draw(c)
            }
        }
    }

    /**
     * Replaces the excluded indices rather than adding to them.
     */
    fun setListRowExcludeDivider(list:List<Int>){
        listRowExcludeDivider.clear()
        listRowExcludeDivider.addAll(list)
    }
}
