/*
 * Lists periodic-investment plan details, with fund name, frequency, fund source and amount in
 * each row, shown as given with no formatting. setList copies the incoming list and redraws every
 * row. isCheckNoData lets the caller check whether the list is empty, for example to show an
 * empty-state view.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemInvestmentUtBinding
import com.fenlaza.pmobile3.model.responseapimodel.RspDetailModel

class InvestmentUnitTrustAdapter :
    RecyclerView.Adapter<InvestmentUnitTrustAdapter.InvestmentUnitTrustHolder>() {
    private var mListRspDetailModel: List<RspDetailModel> = arrayListOf()

    inner class InvestmentUnitTrustHolder(var itemBinding: ItemInvestmentUtBinding) :
        RecyclerView.ViewHolder(itemBinding.root)


    fun setList(listRspDetailModel: List<RspDetailModel>) {
        // Copying into a new list stops later changes to the caller's list from changing the rows
        // shown.
        mListRspDetailModel = listRspDetailModel.toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvestmentUnitTrustHolder {
        // The parent's context must be an Activity, or this cast throws.
        val binding = ItemInvestmentUtBinding.inflate(
            (parent.context as Activity).layoutInflater,
            parent,
            false
        )
        return InvestmentUnitTrustHolder(binding)
    }

    override fun onBindViewHolder(holder: InvestmentUnitTrustHolder, position: Int) {
        val itemRspModel = mListRspDetailModel[position]
        holder.itemBinding.apply {
            tvNameFundUT.text = itemRspModel.fundname
            tvFrequencyUT.text = itemRspModel.frequency
            tvFundSourceUT.text = itemRspModel.fundsource
            tvRspAmountUT.text = itemRspModel.asapAmount
        }
    }

    override fun getItemCount(): Int {
        return mListRspDetailModel.size
    }

    /**
     * Returns true before the first setList, since the list starts empty, and after setList is
     * given an empty list.
     */
    fun isCheckNoData(): Boolean {
        return mListRspDetailModel.isEmpty()
    }
}
