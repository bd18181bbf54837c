/*
 * Sets the gaps around each cell of a grid list so that the gaps between cells come out equal.
 * getItemOffsets reads the item's adapter position and the grid's span count, finds the item's
 * column, and splits the horizontal spacing between that cell's left and right sides. Vertical
 * spacing goes above every row but the first; with includeEdge it goes below every row and above
 * the first as well. Instances are made only through the Builder returned by newBuilder().
 */
package com.fenlaza.pmobile3.extensions.rcv

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Equal gaps between the cells of a grid (the span count is read from its GridLayoutManager).
 * includeEdge also puts the gaps around the outer edges of the grid.
 */
class GridSpacingItemDecoration private constructor(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view that is being removed, or has no adapter position yet, gets no offsets.
        if (position == RecyclerView.NO_POSITION) return
        // Any layout manager other than a GridLayoutManager is treated as a single column.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        // Example with includeEdge, 3 spans and spacing 30: column 0 gets left 30 and right 10,
        // column 1 gets 20 and 20, column 2 gets 10 and 30. Each gap between cells and each outer
        // edge then comes to 30.
        val column = position % spanCount
        if (includeEdge) {
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount
            outRect.right = (column + 1) * horizontalSpacing / spanCount
            if (position < spanCount) outRect.top = verticalSpacing
            outRect.bottom = verticalSpacing
        } else {
            outRect.left = column * horizontalSpacing / spanCount
            // Without edges the outer sides get 0: with 3 spans and spacing 30 the columns get
            // (0,20), (10,10) and (20,0), and neighbouring sides still add up to 30.
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount
            if (position >= spanCount) outRect.top = verticalSpacing
        }
    }

    class Builder {
        private var horizontalSpacing = 0
        private var verticalSpacing = 0
        private var includeEdge = false

        fun spacing(spacing: Int) = apply {
            horizontalSpacing = spacing
            verticalSpacing = spacing
        }

        fun horizontalSpacing(spacing: Int) = apply { horizontalSpacing = spacing }

        fun verticalSpacing(spacing: Int) = apply { verticalSpacing = spacing }

        fun includeEdge(includeEdge: Boolean) = apply { this.includeEdge = includeEdge }

        fun build() = GridSpacingItemDecoration(horizontalSpacing, verticalSpacing, includeEdge)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
