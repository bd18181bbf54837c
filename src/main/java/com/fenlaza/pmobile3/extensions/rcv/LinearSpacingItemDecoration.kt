/*
 * Gives each child of a linear list a gap after it, and the first child a gap before it as well.
 * With a 16px dimension, neighbouring items end up 16px apart and both ends of the list get 16px.
 */
package com.fenlaza.pmobile3.extensions.rcv

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds spacing before the first item and after every item of a linear [RecyclerView].
 *
 * @property spaceDimenSrc the resource id of a dimension.
 */
class LinearSpacingItemDecoration(
    private val spaceDimenSrc: Int
) : RecyclerView.ItemDecoration() {

    companion object {
        private const val FIRST_POSITION = 0
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Any layout manager that is not a horizontal LinearLayoutManager, including a null one,
        // gets vertical spacing.
        val isHorizontalList = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        // A child that is being removed can report NO_POSITION, so it gets only the trailing gap.
        val firstPosition = parent.getChildAdapterPosition(view)

        val lineSpacing = parent.resources.getDimensionPixelOffset(spaceDimenSrc)

        if (isHorizontalList) {
            if (firstPosition == FIRST_POSITION) {
                outRect.left = lineSpacing
            }
            outRect.right = lineSpacing
        } else {
            if (parent.getChildAdapterPosition(view) == FIRST_POSITION) {
                outRect.top = lineSpacing
            }
            outRect.bottom = lineSpacing
        }
    }
}
