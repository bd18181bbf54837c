/*
 * Holds a copy of the columns given to setList and redraws all of them on each call. Each column
 * view is a vertical LinearLayout whose width is a share of the width from screenWidthOr. On bind
 * its children are removed and one TextView per headline is built anew, so headline views are
 * never reused between binds. Taps pass the raw headline item to the callback from
 * setItemChildClick.
 */
package com.fenlaza.pmobile3.adapter.home.last_news

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.home.screenWidthOr
import com.fenlaza.pmobile3.model.home.LastNewsModel
import com.fenlaza.pmobile3.model.responseapimodel.NewsHeadline

/**
 * The latest news of the home screen: each LastNewsModel is a column of headlines; a tap on a
 * headline hands its item on.
 */
class LastNewsAdapter(private val widthScreen: Int?) :
    RecyclerView.Adapter<LastNewsAdapter.LastNewsViewHolder>() {

    /**
     * The adapter's own list, cleared and refilled by setList, so later changes to the caller's
     * list do not show.
     */
    private val mListNews = arrayListOf<LastNewsModel>()
    private var onItemChildClick: ((Any) -> Unit)? = null

    fun setItemChildClick(onItemChildClick: (Any) -> Unit) {
        this.onItemChildClick = onItemChildClick
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<LastNewsModel>) {
        mListNews.clear()
        mListNews.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LastNewsViewHolder {
        val column = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            // For example, a width of 1080 px gives columns of 918 px, so the next column peeks in
            // at the edge.
            layoutParams = RecyclerView.LayoutParams(
                (screenWidthOr(parent, widthScreen) * COLUMN_WIDTH_RATIO).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return LastNewsViewHolder(column)
    }

    override fun onBindViewHolder(holder: LastNewsViewHolder, position: Int) {
        val column = holder.column
        val context = column.context
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics
        ).toInt()
        // Clears the previous headlines before a recycled column is filled again.
        column.removeAllViews()
        mListNews[position].newsHeadline.forEach { item ->
            column.addView(TextView(context).apply {
                // Items that are not NewsHeadline still get a row, with empty text, and are still
                // handed on when tapped.
                text = (item as? NewsHeadline)?.title.orEmpty()
                maxLines = 2
                setPadding(padding, padding, padding, padding)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setTextColor(ContextCompat.getColor(context, R.color.colorHighLight))
                // The item itself, typed Any, is handed on, not its position.
                setOnClickListener { onItemChildClick?.invoke(item) }
            })
        }
    }

    override fun getItemCount(): Int = mListNews.size

    class LastNewsViewHolder(val column: LinearLayout) : RecyclerView.ViewHolder(column)

    companion object {
        private const val COLUMN_WIDTH_RATIO = 0.85f
    }
}
