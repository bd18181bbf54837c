/*
 * Each currency group is an inflated market row whose llSubDetail holds a sort header and one
 * inflated row per trade. The open state lives in each model's isExpand, so it survives view
 * recycling. Child views are built only when a group is open and its container is empty. A header
 * tap stores the sort field and passes it, with the group's position, to the sort callback. The
 * payload form of onBindViewHolder takes a sorted row list and rebuilds that group's table alone.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.TransactionHistoryRealized
import com.fenlaza.pmobile3.databinding.ItemTradeProductStockBinding
import com.fenlaza.pmobile3.databinding.LayoutTradeControlBarBinding
import com.fenlaza.pmobile3.databinding.LayoutTradeMarketBinding
import com.fenlaza.pmobile3.extensions.getProduct
import com.fenlaza.pmobile3.extensions.getSortDrawableID
import com.fenlaza.pmobile3.extensions.setBackGroundProductIcon
import com.fenlaza.pmobile3.extensions.setColorText
import com.fenlaza.pmobile3.extensions.setDrawableRightByArrow
import com.fenlaza.pmobile3.extensions.setRightDrawable
import com.fenlaza.pmobile3.extensions.setTextColorByDataAndSign
import com.fenlaza.pmobile3.extensions.setTextHasDataOrNull
import com.fenlaza.pmobile3.extensions.setTextSymbolCounter
import com.fenlaza.pmobile3.model.responseapimodel.ItemRealizedProfitModel
import com.fenlaza.pmobile3.model.responseapimodel.RealizeProfitModel

/**
 * Realized profit and loss of the month, one group per currency with its total; an expanded
 * group shows a header that sorts its rows (name, quantity, buy price, profit) and one row per
 * closed trade. A tap on a row hands it to [callback].
 */
class RealizedPLAdapter : RecyclerView.Adapter<RealizedPLAdapter.RealizedPLViewHolder>() {

    var callback: ((ItemRealizedProfitModel) -> Unit)? = null
    /**
     * Gets the tapped column's action and the group's position; the adapter reorders nothing
     * itself.
     */
    private var mCallbackSort: ((String, Int) -> Unit)? = null
    /**
     * Holds one sort direction for every group's arrows. setSortType does not redraw, so a new
     * value shows only when headers are refreshed or rebuilt.
     */
    private var mSortType = SortType.NORMAL.value
    /**
     * Stays empty until a header is tapped, so no column is marked. The field is shared across
     * groups, so any header built later marks the last tapped field.
     */
    private var mSortField = ""

    var listCurrency: List<RealizeProfitModel> = arrayListOf()
        set(value) {
            field = value
            // Every assignment redraws all groups, including the empty list set by clearData.
            notifyDataSetChanged()
        }

    fun clearData() {
        listCurrency = arrayListOf()
    }

    fun setSortType(sortType: Int) {
        mSortType = sortType
    }

    fun setCallBackSort(callback: (String, Int) -> Unit) {
        mCallbackSort = callback
    }

    inner class RealizedPLViewHolder(val itemBinding: LayoutTradeMarketBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RealizedPLViewHolder {
        return RealizedPLViewHolder(
            LayoutTradeMarketBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = listCurrency.size

    override fun onBindViewHolder(holder: RealizedPLViewHolder, position: Int) {
        val itemData = listCurrency[position]
        holder.itemBinding.apply {
            tvNameMarket.text = itemData.currency
            tvMartKetPrice.text = ""
            tvMartKetGrowPercent.setColorText(itemData.totalProfit)
            tvMartKetGrowPercent.text = itemData.totalProfit
            // Holders are recycled, so the previous group's children are removed first. Otherwise
            // the childCount check in setViewsCollapse would see them and skip building this
            // group's rows.
            llSubDetail.removeAllViews()
            setViewsCollapse(this, itemData, position)
            containerTotal.setOnClickListener {
                // Flips the flag on the shared model rather than in the view, so a rebind of this
                // group keeps its state.
                itemData.isExpand = !itemData.isExpand
                setViewsCollapse(this, itemData, position)
            }
        }
    }

    /** A payload is the sorted row list of the group at [position]. */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RealizedPLViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is used, and any List passes the unchecked cast. Anything else
        // falls back to super, which does the full bind.
        val sorted = payloads.firstOrNull() as? List<ItemRealizedProfitModel>
        if (sorted == null) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // Replaces the group's data with a copy of the sorted list and clears its table, so
        // setViewsCollapse rebuilds it if the group is open. A collapsed group is rebuilt on its
        // next expand.
        listCurrency[position].data = ArrayList(sorted)
        holder.itemBinding.llSubDetail.removeAllViews()
        setViewsCollapse(holder.itemBinding, listCurrency[position], position)
    }

    private fun setViewsCollapse(viewBinding: LayoutTradeMarketBinding, itemData: RealizeProfitModel, position: Int) {
        viewBinding.llSubDetail.isVisible = itemData.isExpand
        viewBinding.tvMartKetGrowPercent.setDrawableRightByArrow(itemData.isExpand)
        // Rows are built once per empty container. A collapse only hides the container, and a
        // later expand reuses the views still in it.
        if (itemData.isExpand && viewBinding.llSubDetail.childCount == 0) {
            addChildViews(viewBinding, itemData, position)
        }
    }

    private fun addChildViews(viewBinding: LayoutTradeMarketBinding, itemData: RealizeProfitModel, position: Int) {
        val context = viewBinding.root.context
        // the positions' bar: the name's caption on its own line over the rows' names, then the
        // three columns' captions over the rows' columns
        val headerBinding = LayoutTradeControlBarBinding.inflate(LayoutInflater.from(context))
        headerBinding.ivRotateScreen.isVisible = false
        headerBinding.tvStockNameLabel.setText(R.string.stockNameLabel)
        headerBinding.tvTradeFirstControlBar.setText(R.string.realizedQtyDateLabel)
        headerBinding.tvTradeSecondControlBar.setText(R.string.realizedBuySellPriceLabel)
        headerBinding.tvTradeThirdControlBar.setText(R.string.realizedActionPLLabel)
        val headers = arrayOf(
            headerBinding.tvStockNameLabel,
            headerBinding.tvTradeFirstControlBar,
            headerBinding.tvTradeSecondControlBar,
            headerBinding.tvTradeThirdControlBar
        )
        headers.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                // The header's index picks the field, so the headers must stay in the order of
                // TransactionHistoryRealized's values; index 2, the buy/sell price caption, maps
                // to the third value.
                mSortField = TransactionHistoryRealized.values()[index].action
                mCallbackSort?.invoke(mSortField, position)
                // Only this group's headers get their arrows refreshed here; other open groups
                // keep theirs until rebuilt.
                setCurrentSortField(headers)
            }
        }
        setCurrentSortField(headers)
        viewBinding.llSubDetail.addView(headerBinding.root)
        // A null data list gives a header with no rows.
        itemData.data?.forEach { item ->
            val childBinding = ItemTradeProductStockBinding.inflate(LayoutInflater.from(context))
            childBinding.apply {
                tvProductName.setTextHasDataOrNull(item.name)
                tvProductCounter.setTextHasDataOrNull(item.product)
                tvSymbolDisplay.setTextSymbolCounter(
                    product = item.counterID.getProduct(),
                    counterID = item.counterID,
                    symbol = item.symbol,
                    exchangeDisplays = item.exchangeDisplay
                )
                layoutTradeItemFirst.tvTitle.setTextHasDataOrNull(item.qty)
                layoutTradeItemFirst.tvContent.setTextHasDataOrNull(item.date)
                layoutTradeItemSecond.tvTitle.setTextHasDataOrNull(item.buyPrice)
                layoutTradeItemSecond.tvContent.setTextHasDataOrNull(item.sellPrice)
                layoutTradeItemThird.tvTitle.setTextHasDataOrNull(item.action)
                layoutTradeItemThird.tvContent.setTextColorByDataAndSign(item.profit)
                cvProductSymbol.setBackGroundProductIcon(item.counterID.getProduct())
                root.setOnClickListener { callback?.invoke(item) }
            }
            viewBinding.llSubDetail.addView(childBinding.root)
        }
    }

    private fun setCurrentSortField(headers: Array<TextView>) {
        headers.forEachIndexed { index, textView ->
            textView.setRightDrawable(
                getSortDrawableID(TransactionHistoryRealized.values()[index].action == mSortField, mSortType)
            )
        }
    }
}
