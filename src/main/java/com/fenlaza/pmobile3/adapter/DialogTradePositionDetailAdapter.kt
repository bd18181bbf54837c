package com.fenlaza.pmobile3.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.model.Language

/**
 * Grid of the detail dialogs: each item is a label ([Language.languageName]) above its value,
 * the value drawn in the item's colour when it has one. An empty item keeps its cell empty.
 */
open class DialogTradePositionDetailAdapter(val moduleDecimal: ModuleDecimal? = null) :
    RecyclerView.Adapter<DialogTradePositionDetailAdapter.DetailViewHolder>() {

    private val mListItem = arrayListOf<Language>()
    var product: String? = null
        private set
    var market: String? = null
        private set

    /** The number of columns of the grid the items are laid out in. */
    var spanCount: Int = 3

    /**
     * With the order-detail alignment the values are set only once the grid has been laid out
     * (the screen sets this after its first layout and rebinds), so that each column is aligned
     * to its own side: the first to the start, the middle one centred, the last to the end.
     */
    var needToSetText: Boolean = false
    private var isOrderDetailTextAlign = false
    private var hasMargin = true

    fun setEnableOrderDetailTextAlign(isEnable: Boolean) {
        isOrderDetailTextAlign = isEnable
    }

    /** isAppend adds the items after the ones shown instead of replacing them. */
    @SuppressLint("NotifyDataSetChanged")
    fun setList(
        list: List<Language>?,
        isAppend: Boolean = false,
        product: String? = null,
        market: String? = null
    ) {
        this.product = product
        this.market = market
        if (!isAppend) mListItem.clear()
        list?.let { mListItem.addAll(it) }
        notifyDataSetChanged()
    }

    /** Whether the item's value is too wide for one column, so that it takes the whole row. */
    fun isSpanSize(context: Context, position: Int): Boolean {
        val value = mListItem.getOrNull(position)?.value ?: return false
        val paint = Paint().apply { textSize = valueTextSize(context) }
        val columnWidth = context.resources.displayMetrics.widthPixels / spanCount.coerceAtLeast(1)
        return paint.measureText(value) > columnWidth - 2 * horizontalPadding(context)
    }

    /** Whether the items keep their horizontal padding. */
    @SuppressLint("NotifyDataSetChanged")
    fun resetMargin(isMargin: Boolean) {
        hasMargin = isMargin
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
        val context = parent.context
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val title = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(ContextCompat.getColor(context, R.color.colorSubText))
        }
        val value = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize(context))
        }
        root.addView(title)
        root.addView(value)
        return DetailViewHolder(root, title, value)
    }

    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
        val item = mListItem[position]
        val context = holder.itemView.context
        val padding = if (hasMargin) horizontalPadding(context).toInt() else 0
        val vertical = horizontalPadding(context).toInt() / 2
        holder.itemView.setPadding(padding, vertical, padding, vertical)

        val gravity = if (isOrderDetailTextAlign) {
            when (position % spanCount.coerceAtLeast(1)) {
                0 -> Gravity.START
                spanCount - 1 -> Gravity.END
                else -> Gravity.CENTER_HORIZONTAL
            }
        } else Gravity.START
        holder.tvTitle.gravity = gravity
        holder.tvValue.gravity = gravity

        holder.tvTitle.text = item.languageName.orEmpty()
        holder.tvValue.text =
            if (!isOrderDetailTextAlign || needToSetText) item.value.orEmpty() else ""
        holder.tvValue.setTextColor(
            ContextCompat.getColor(context, item.color ?: R.color.colorHighLight)
        )
    }

    override fun getItemCount(): Int = mListItem.size

    private fun valueTextSize(context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics)

    private fun horizontalPadding(context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics)

    class DetailViewHolder(
        root: LinearLayout,
        val tvTitle: TextView,
        val tvValue: TextView
    ) : RecyclerView.ViewHolder(root)
}
