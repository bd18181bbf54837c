package com.fenlaza.pmobile3.adapter.home

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a horizontal list so that an item's start lines up with the list's start (the item more
 * than half shown, or the next one at the end of the list).
 */
class StartHelper : LinearSnapHelper() {

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            val helper = getHorizontalHelper(layoutManager)
            out[0] = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager !is LinearLayoutManager || !layoutManager.canScrollHorizontally()) {
            return super.findSnapView(layoutManager)
        }
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        if (firstPosition == RecyclerView.NO_POSITION) return null
        // At the end of the list the last item is shown whole, so nothing is moved.
        if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) return null
        val firstView = layoutManager.findViewByPosition(firstPosition) ?: return null
        val helper = getHorizontalHelper(layoutManager)
        val visibleWidth = helper.getDecoratedEnd(firstView) - helper.startAfterPadding
        return if (visibleWidth >= helper.getDecoratedMeasurement(firstView) / 2) {
            firstView
        } else {
            layoutManager.findViewByPosition(firstPosition + 1)
        }
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper =
        OrientationHelper.createHorizontalHelper(layoutManager)
}
