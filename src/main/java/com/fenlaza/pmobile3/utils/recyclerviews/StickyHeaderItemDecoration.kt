/*
 * Draws the header of the top visible item over the list on every draw pass, on top of the items.
 * It takes the adapter position of the first child and asks the listener for that item's header.
 * It then inflates and binds a fresh header view and measures it to the list width. If the child
 * under the header's bottom edge is itself a header, the current header is drawn shifted up so the
 * next one seems to push it out. Otherwise it is drawn at the top.
 */
package com.fenlaza.pmobile3.utils.recyclerviews

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header of the first visible item drawn at the top of the list; the next header
 * pushes it up as it arrives.
 */
class StickyHeaderItemDecoration(private val listener: StickyHeaderInterface) : RecyclerView.ItemDecoration() {

    interface StickyHeaderInterface {
        /** The position of the header that the item at [itemPosition] belongs to. */
        fun getHeaderPositionForItem(itemPosition: Int): Int

        fun getHeaderLayout(headerPosition: Int): Int

        fun bindHeaderData(header: View, headerPosition: Int)

        fun isHeader(itemPosition: Int): Boolean
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        // The top child has no adapter position while it is being removed or animated, so nothing
        // is drawn for that frame.
        if (topChildPosition == RecyclerView.NO_POSITION) return

        val headerPosition = listener.getHeaderPositionForItem(topChildPosition)
        // A new header view is inflated and bound on each frame; none is kept between draws.
        val header = getHeaderView(headerPosition, parent)
        fixLayoutSize(parent, header)

        // The header was laid out at 0, so its bottom equals its measured height.
        val childInContact = getChildInContact(parent, header.bottom)
        if (childInContact != null &&
            listener.isHeader(parent.getChildAdapterPosition(childInContact).coerceAtLeast(0))
        ) {
            moveHeader(c, header, childInContact)
            return
        }
        drawHeader(c, header)
    }

    private fun getHeaderView(headerPosition: Int, parent: RecyclerView): View {
        val header = LayoutInflater.from(parent.context)
            .inflate(listener.getHeaderLayout(headerPosition), parent, false)
        listener.bindHeaderData(header, headerPosition)
        return header
    }

    private fun drawHeader(c: Canvas, header: View) {
        c.save()
        c.translate(0f, 0f)
        header.draw(c)
        c.restore()
    }

    private fun moveHeader(c: Canvas, currentHeader: View, nextHeader: View) {
        c.save()
        // Example: the next header's top at 30 and a current header 50 tall give a translation of
        // -20. The top 20 px of the current header go off screen, and its bottom meets the next
        // header.
        c.translate(0f, (nextHeader.top - currentHeader.height).toFloat())
        currentHeader.draw(c)
        c.restore()
    }

    private fun getChildInContact(parent: RecyclerView, contactPoint: Int): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The child whose span holds the point: top <= point < bottom.
            if (child.bottom > contactPoint && child.top <= contactPoint) return child
        }
        return null
    }

    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        // An UNSPECIFIED height lets a wrap_content header take its natural height.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidth = ViewGroup.getChildMeasureSpec(
            widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width
        )
        val childHeight = ViewGroup.getChildMeasureSpec(
            heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height
        )
        view.measure(childWidth, childHeight)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
