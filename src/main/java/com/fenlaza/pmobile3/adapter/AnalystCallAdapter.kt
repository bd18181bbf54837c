/*
 * Shows a list of AnalystCallModel rows in a RecyclerView, each with title, analyst, card name,
 * market, buy/sell status and target value. setData swaps in the whole list, and setIsDetail
 * switches every row between a compact look and a detail look with padding, a right arrow and a
 * clickable content area. onBindViewHolder fills the texts and layout for the current mode, then
 * calls setColorStatus to colour the status and target views. Clicks on the content area go to the
 * callback given to setCallback.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemTechnicalAnalysisBinding
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.setTextColorBackgroundBuySell
import com.fenlaza.pmobile3.extensions.setTextColorValueTargetIdeal
import com.fenlaza.pmobile3.extensions.setTextDescription
import com.fenlaza.pmobile3.model.responseapimodel.AnalystCallModel
import com.fenlaza.pmobile3.utils.decimalForceTwoDigits

class AnalystCallAdapter : RecyclerView.Adapter<AnalystCallAdapter.AnalystCallHolder>() {
    /**
     * setData keeps the caller's list by reference, so later changes by the caller show on screen
     * only after a notify call.
     */
    private var mListTechnicalAnalyses: MutableList<AnalystCallModel> = mutableListOf()
    /**
     * Stays null until setCallback runs, and content clicks before that do nothing.
     */
    private var mCallBack: ((AnalystCallModel) -> Unit)? = null
    /**
     * Read on every bind, so one flag decides the layout of all rows.
     */
    private var mIsDetailAnalystCall = false
    fun setCallback(callback: (AnalystCallModel) -> Unit) {
        mCallBack = callback
    }

    fun setIsDetail(isDetail: Boolean) {
        mIsDetailAnalystCall = isDetail
        // A full rebind is needed because visibility and padding of every visible row depend on
        // the flag.
        notifyDataSetChanged()
    }

    companion object {
        @JvmStatic
        fun newInstance(): AnalystCallAdapter {
            return AnalystCallAdapter()
        }
    }

    /**
     * The setter swaps the binding the holder reads, but the holder's itemView stays the root it
     * was built with.
     */
    inner class AnalystCallHolder(
        private var itemTechnicalAnalysisBinding: ItemTechnicalAnalysisBinding
    ) : RecyclerView.ViewHolder(itemTechnicalAnalysisBinding.root) {

        fun setItemTechnicalAnalysisBinding(itemTechnicalAnalysisBinding: ItemTechnicalAnalysisBinding) {
            this.itemTechnicalAnalysisBinding = itemTechnicalAnalysisBinding
        }

        fun getItemTechnicalAnalysisBinding(): ItemTechnicalAnalysisBinding {
            return this.itemTechnicalAnalysisBinding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnalystCallHolder {
        val itemTechnicalAnalysisBinding: ItemTechnicalAnalysisBinding =
            ItemTechnicalAnalysisBinding.inflate(
                (parent.context as Activity).layoutInflater,
                parent,
                false
            )
        return AnalystCallHolder(itemTechnicalAnalysisBinding)
    }

    fun setData(listTechnicalAnalyses: MutableList<AnalystCallModel>) {
        mListTechnicalAnalyses = listTechnicalAnalyses
        notifyDataSetChanged()
    }

    /**
     * A null buySellStatus leaves the status view's colours as they were, while the target value
     * is parsed to a double, forced to two decimals and passed along with the status, which may be
     * null.
     */
    fun setColorStatus(itemBinding: ItemTechnicalAnalysisBinding, position: Int) {
        val item = mListTechnicalAnalyses[position]
        val containerAnalystCall = itemBinding.containerAnalystCall
        item.buySellStatus?.let { status ->
            containerAnalystCall.tvBuySellStatus.setTextColorBackgroundBuySell(status)
        }
        containerAnalystCall.tvValueTarget.setTextColorValueTargetIdeal(
            item.valueTarget.convertStringToDouble().decimalForceTwoDigits(),
            item.buySellStatus
        )
    }

    override fun onBindViewHolder(holder: AnalystCallHolder, position: Int) {
        val item = mListTechnicalAnalyses[position]
        val itemBinding = holder.getItemTechnicalAnalysisBinding()
        // getDimension gives the dp16 size in pixels, and toInt cuts off the fraction.
        val paddingItem =
            itemBinding.root.resources.getDimension(R.dimen.dp16).toInt()
        itemBinding.tvTitleTechnicalAnalysis.text = item.titleTechnicalAnalysis
        itemBinding.tvPeopleAnalyst.text = item.peopleAnalyst
        val containerAnalystCall = itemBinding.containerAnalystCall
        containerAnalystCall.tvAnalystCardName.setTextDescription(
            item.analystCardName ?: ""
        )
        containerAnalystCall.tvAnalystCardMarket.text = item.analystCardMarket
        containerAnalystCall.tvBuySellStatus.text = item.buySellStatus
        containerAnalystCall.tvValueTarget.text = item.valueTarget
        itemBinding.iclAnalystCallContent.isVisible = mIsDetailAnalystCall
        // Padding is set in detail mode and cleared otherwise.
        if (mIsDetailAnalystCall) {
            itemBinding.root.setPadding(
                paddingItem, paddingItem, paddingItem,
                paddingItem
            )
        } else {
            // Recycled views may still carry detail-mode padding, so compact mode resets it to
            // zero.
            itemBinding.root.setPadding(0, 0, 0, 0)
        }
        itemBinding.ivRightArrow.isVisible = mIsDetailAnalystCall
        // The listener is set again on each bind so a recycled row reports the item it now shows.
        itemBinding.iclAnalystCallContent.setOnClickListener {
            mCallBack?.invoke(item)
        }
        // Colours are applied last, after the status and target texts are set.
        setColorStatus(itemBinding, position)
    }

    override fun getItemCount(): Int {
        return mListTechnicalAnalyses.size
    }
}
