/*
 * Draws each order status as one text row with a round coloured marker at its start, all built in
 * code. Rows come in through ListAdapter's submitList. DIFF matches rows by status, so a status
 * whose count changes is rebound in place rather than removed and inserted.
 */
package com.fenlaza.pmobile3.adapter

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.StockDetail
import com.fenlaza.pmobile3.ui.customview.CircleChart

/** Legend of the home screen's order chart: each order status with its count, in its arc's colour. */
class OrderHomeAdapter : ListAdapter<StockDetail, OrderHomeAdapter.OrderViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val context = parent.context
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics
        ).toInt()
        val textView = TextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(0, padding, 0, padding)
            // Sets the gap between marker and text to twice the 4dp vertical padding.
            compoundDrawablePadding = padding * 2
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(ContextCompat.getColor(context, R.color.colorRegular))
        }
        return OrderViewHolder(textView)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val item = getItem(position)
        val context = holder.tvOrder.context
        // Converts the 10dp marker diameter to pixels. The marker is built anew on each bind
        // because its colour depends on the row's position.
        val size = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics
        ).toInt()
        val marker = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            // Colours cycle by position. With five chart colours, the row at position 6 takes the
            // second colour (6 mod 5 = 1), so the colour follows the row's place in the list, not
            // its status.
            setColor(ContextCompat.getColor(context, CircleChart.CHART_COLORS[position % CircleChart.CHART_COLORS.size]))
            setSize(size, size)
        }
        holder.tvOrder.setCompoundDrawablesRelativeWithIntrinsicBounds(marker, null, null, null)
        // Joins status and count with two spaces, as in Filled  3. A null status leaves only the
        // spaces and the count.
        holder.tvOrder.text = "${item.status.orEmpty()}  ${item.count}"
    }

    class OrderViewHolder(val tvOrder: TextView) : RecyclerView.ViewHolder(tvOrder)

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<StockDetail>() {
            override fun areItemsTheSame(oldItem: StockDetail, newItem: StockDetail) = oldItem.status == newItem.status

            override fun areContentsTheSame(oldItem: StockDetail, newItem: StockDetail) = oldItem == newItem
        }
    }
}
