/*
 * Binds each CPFTrailerFeeModel to an inflated three-column row of asset class, trailer fee income
 * and median, each set through setTextHasDataOrNull. setList copies the given list, takes null as
 * empty, and redraws every row.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemTrailerFeesBinding
import com.fenlaza.pmobile3.extensions.setTextHasDataOrNull
import com.fenlaza.pmobile3.model.responseapimodel.CPFTrailerFeeModel

/**
 * The trailer fees table of a fund: per asset class, the trailer fee income and the median of
 * the asset class.
 */
class TrailerFeeAdapter : RecyclerView.Adapter<TrailerFeeAdapter.TrailerFeeViewHolder>() {
    private var mListTrailerFee: List<CPFTrailerFeeModel> = arrayListOf()

    fun setList(list: List<CPFTrailerFeeModel>?) {
        // The copy keeps later edits to the caller's list out of the rows until setList is called
        // again.
        mListTrailerFee = list?.toList() ?: emptyList()
        notifyDataSetChanged()
    }

    inner class TrailerFeeViewHolder(val itemBinding: ItemTrailerFeesBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrailerFeeViewHolder {
        return TrailerFeeViewHolder(
            ItemTrailerFeesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: TrailerFeeViewHolder, position: Int) {
        // Positions come from getItemCount on this same list, so the index falls within its range.
        val item = mListTrailerFee[position]
        holder.itemBinding.apply {
            tvAssetClass.setTextHasDataOrNull(item.assetClass)
            tvTrailerFeeIncome.setTextHasDataOrNull(item.trailerFee)
            tvMedianOfAssetClass.setTextHasDataOrNull(item.median)
        }
    }

    override fun getItemCount(): Int = mListTrailerFee.size
}
