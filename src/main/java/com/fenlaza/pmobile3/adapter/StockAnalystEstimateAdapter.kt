/*
 * Shows analyst recommendations as labelled progress bars, each sized by its currentWeek count's
 * share of the sum across all rows. Rows whose count equals the largest count get the highlight
 * colour and the primary bar drawable; the others get the default ones, so tied rows all
 * highlight. The share, the sum and the maximum are recomputed from the whole list on every bind.
 * setList replaces the contents before a full redraw.
 */
package com.fenlaza.pmobile3.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemProgressAnalystEstimateBinding
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.model.responseapimodel.Recommendation
import com.fenlaza.pmobile3.utils.decimalTwoDigits
import kotlin.math.roundToInt

class StockAnalystEstimateAdapter :
    RecyclerView.Adapter<StockAnalystEstimateAdapter.StockAnalystEstimateViewHolder>() {
    /**
     * Owned copy, filled only through setList.
     */
    private val mListStockAnalystEstimate: ArrayList<Recommendation> = arrayListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: ArrayList<Recommendation>) {
        mListStockAnalystEstimate.clear()
        mListStockAnalystEstimate.addAll(list)
        notifyDataSetChanged()
    }

    inner class StockAnalystEstimateViewHolder(var itemBinding: ItemProgressAnalystEstimateBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StockAnalystEstimateViewHolder =
        StockAnalystEstimateViewHolder(
            ItemProgressAnalystEstimateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: StockAnalystEstimateViewHolder, position: Int) {
        val item = mListStockAnalystEstimate[position]
        /**
         * Example: counts 3, 5 and 2 sum to 10, so the row with 5 gets 50.0, shown as text through
         * decimalTwoDigits and as bar progress 50.
         */
        val progressEstimate = getProgressEstimate(item.currentWeek)
        holder.itemBinding.run {
            tvProgressEstimateName.text = "${decimalTwoDigits(progressEstimate)}% ${item.description}"
            tvProgressEstimateName.setTextColor(
                ContextCompat.getColor(
                    holder.itemBinding.root.context,
                    getEstimateColor(item.currentWeek)
                )
            )
            // The bar gets the share rounded to the nearest whole number, so 33.33 becomes 33.
            progressLineEstimate.progress = progressEstimate.roundToInt()
            progressLineEstimate.progressDrawable = ContextCompat.getDrawable(
                holder.itemBinding.root.context,
                getEstimateDrawable(item.currentWeek)
            )
        }
    }

    private fun getProgressEstimate(currentWeek: String): Double {
        val sum = mListStockAnalystEstimate.sumOf { it.currentWeek.convertStringToNumber().toDouble() }
        // Avoid NaN (which roundToInt rejects) when no estimates are counted
        if (sum == 0.0) return 0.0
        return currentWeek.convertStringToNumber() * 100 / sum
    }

    private fun getEstimateDrawable(currentWeek: String): Int =
        if (currentWeek.convertStringToNumber() == getMaxWeek()) {
            R.drawable.progress_line_primary
        } else {
            R.drawable.progress_line_default
        }

    private fun getEstimateColor(currentWeek: String): Int =
        if (currentWeek.convertStringToNumber() == getMaxWeek()) {
            R.color.colorHighLight
        } else {
            R.color.colorSubText
        }

    /**
     * Falls back to 0f only when the list is empty. Each row's count is compared to this with
     * exact float equality.
     */
    private fun getMaxWeek(): Float = mListStockAnalystEstimate.run {
        map { it.currentWeek.convertStringToNumber() }.maxOrNull()
    } ?: 0f

    override fun getItemCount(): Int = mListStockAnalystEstimate.size
}
