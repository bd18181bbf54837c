/*
 * Binds wide table rows of price, date and return columns for market items. currentRankOption
 * chooses which one of three return columns is visible, and all three show returnPrice. When
 * needFormatNumber is true, values are reformatted by the row's product and market, or by
 * change-percent rules; otherwise they are shown as given.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemUtColumnDataBinding
import com.fenlaza.pmobile3.extensions.removeAllPercentStr
import com.fenlaza.pmobile3.extensions.setColorText
import com.fenlaza.pmobile3.model.MarketUtItemModel
import com.fenlaza.pmobile3.utils.formatDecimalByChangePercent
import com.fenlaza.pmobile3.utils.formatDecimalByProduct

class UtMarketTopPerformLandAdapter(private val needFormatNumber: Boolean = false) : RecyclerView.Adapter<UtMarketTopPerformLandAdapter.SGStockColumnViewHolder>() {
    private var mIsHaveFEEDPmp: Boolean = false
    private var mOnItemClickListener: ((MarketUtItemModel, Boolean) -> Unit)? = null
    private var mListItemLand = ArrayList<MarketUtItemModel>()
    /**
     * "10" shows the one-day column, "1" the one-week column and "2" the one-month column; the
     * empty default or any other value hides all three.
     */
    private var currentRankOption = ""

    inner class SGStockColumnViewHolder(val itemBinding: ItemUtColumnDataBinding): RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SGStockColumnViewHolder {
        val binding = ItemUtColumnDataBinding.inflate(LayoutInflater.from(parent.context as Activity), parent, false)
        return SGStockColumnViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SGStockColumnViewHolder, position: Int) {
        val itemData = mListItemLand[position]
        val view = holder.itemBinding

        view.tvIndNav.text = itemData.bid.maybeFormatNumber(position)
        view.tvDate.text = itemData.date.maybeFormatNumber(position)
        view.tvOneDayReturn.visibility = if (currentRankOption == "10") View.VISIBLE else View.GONE
        view.tvOneWeekReturn.visibility = if (currentRankOption == "1") View.VISIBLE else View.GONE
        view.tvOneMonthReturn.visibility = if (currentRankOption == "2") View.VISIBLE else View.GONE
        // Percent signs are removed before the change-percent formatting is applied.
        view.tvOneDayReturn.text = itemData.returnPrice?.removeAllPercentStr().maybeFormatNumberChangePercent()
        view.tvOneWeekReturn.text = itemData.returnPrice
        view.tvOneMonthReturn.text = itemData.returnPrice.maybeFormatNumber(position)
        view.tvOneYearReturn.text = itemData.oneYearReturn.maybeFormatNumber(position)
        view.tvThreeYearReturn.text = itemData.threeYearRetrun.maybeFormatNumber(position)

        // One Day Return
        view.tvOneDayReturn.setColorText(itemData.returnPrice)

        // Week and Month Return
        view.tvOneWeekReturn.setColorText(itemData.returnPrice)
        view.tvOneMonthReturn.setColorText(itemData.returnPrice)

        // Year Return
        view.tvOneYearReturn.setColorText(itemData.oneYearReturn)
        view.tvThreeYearReturn.setColorText(itemData.threeYearRetrun)
        holder.itemBinding.root.setOnClickListener {
            mOnItemClickListener?.invoke(itemData, true)
        }
    }

    /**
     * The row's item is looked up again by position; a position out of range gives null product
     * and market, and a null string stays null.
     */
    private fun String?.maybeFormatNumber(position: Int): String? {
        return if (needFormatNumber) {
            val item = mListItemLand.getOrNull(position)
            this?.formatDecimalByProduct(item?.product, item?.market)
        } else this
    }

    private fun String?.maybeFormatNumberChangePercent(): String? {
        return if (needFormatNumber) {
            this?.formatDecimalByChangePercent()
        } else this
    }

    fun setCallback(callBack: (MarketUtItemModel, Boolean) -> Unit) {
        mOnItemClickListener = callBack
    }

    fun setList(list: ArrayList<MarketUtItemModel>) {
        // The caller's list object is kept, not copied, so later changes to it appear only after
        // another notify.
        mListItemLand = list
        notifyDataSetChanged()
    }

    /**
     * No notify is made here, so the new visibility applies only when rows are next bound, for
     * example after setList.
     */
    fun setRankOption(rankOption: String){
        this.currentRankOption = rankOption
    }

    override fun getItemCount(): Int {
        return mListItemLand.size
    }
}
