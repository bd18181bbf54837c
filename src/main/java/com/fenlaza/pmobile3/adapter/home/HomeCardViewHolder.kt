package com.fenlaza.pmobile3.adapter.home

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R

/**
 * A card of the home screen's horizontal lists: a picture above a title and a line of detail.
 * Its width is a share of the screen's, so that the next card peeks in at the edge.
 */
class HomeCardViewHolder private constructor(
    root: LinearLayout,
    val imgCover: ImageView,
    val tvTitle: TextView,
    val tvSubTitle: TextView
) : RecyclerView.ViewHolder(root) {

    companion object {
        private const val CARD_WIDTH_RATIO = 0.7f
        private const val IMAGE_HEIGHT_RATIO = 0.5f

        fun create(parent: ViewGroup, widthScreen: Int?): HomeCardViewHolder {
            val context = parent.context
            val width = (screenWidthOr(parent, widthScreen) * CARD_WIDTH_RATIO).toInt()
            val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics
            ).toInt()
            val root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(padding, padding, padding, padding)
            }
            val image = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (width * IMAGE_HEIGHT_RATIO).toInt()
                )
            }
            val title = TextView(context).apply {
                maxLines = 2
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setTextColor(ContextCompat.getColor(context, R.color.colorHighLight))
            }
            val subTitle = TextView(context).apply {
                maxLines = 1
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                setTextColor(ContextCompat.getColor(context, R.color.colorSubText))
            }
            root.addView(image)
            root.addView(title)
            root.addView(subTitle)
            return HomeCardViewHolder(root, image, title, subTitle)
        }
    }
}

/**
 * The width the home cards are sized from: the width handed to the adapter, or the screen's
 * width while none is known (null or 0).
 */
internal fun screenWidthOr(parent: ViewGroup, widthScreen: Int?): Int =
    widthScreen?.takeIf { it > 0 } ?: parent.resources.displayMetrics.widthPixels
