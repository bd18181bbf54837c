/*
 * Lists the label and value pairs of a funding history entry, with one row for each
 * BaseModifyModel. setList replaces the list and redraws every row, and each holder fills its row
 * through bind.
 */
package com.fenlaza.pmobile3.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemLayoutDatailFundingHistoryBinding
import com.fenlaza.pmobile3.extensions.ifBlankOrNull
import com.fenlaza.pmobile3.model.BaseModifyModel

class FundHistoryDetailAdapter :
    RecyclerView.Adapter<FundHistoryDetailAdapter.FundHistoryVH>() {

    private var mFundHistoryDetails: List<BaseModifyModel> = emptyList()

    fun setList(funHistoryDetailList: List<BaseModifyModel>) {
        mFundHistoryDetails = funHistoryDetailList
        notifyDataSetChanged()
    }

    inner class FundHistoryVH(val binding: ItemLayoutDatailFundingHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(data: BaseModifyModel) {
            binding.apply {
                tvLabel.text = data.text
                // A null or blank value is shown as a dash instead of leaving the value cell
                // empty.
                tvValue.text = data.value.ifBlankOrNull {
                    "-"
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FundHistoryVH {
        // Inflation uses the Activity's layoutInflater, so the RecyclerView must have an Activity
        // context or the cast throws.
        val parentActivity = parent.context as Activity
        val binding = ItemLayoutDatailFundingHistoryBinding.inflate(
            parentActivity.layoutInflater,
            parent,
            false
        )
        return FundHistoryVH(binding)
    }

    override fun onBindViewHolder(holder: FundHistoryVH, position: Int) {
        holder.bind(mFundHistoryDetails[position])
    }

    override fun getItemCount(): Int {
        return mFundHistoryDetails.size
    }
}
