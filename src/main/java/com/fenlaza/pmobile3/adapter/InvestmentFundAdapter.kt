/*
 * Shows title and value pairs from BasicModel items as two text columns, trimming each text and
 * passing nulls on to setTextHasDataOrNull. setList keeps the caller's list reference instead of
 * copying it, then redraws every row.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemTextUtCommonBinding
import com.fenlaza.pmobile3.extensions.setTextHasDataOrNull
import com.fenlaza.pmobile3.model.responseapimodel.BasicModel

class InvestmentFundAdapter : RecyclerView.Adapter<InvestmentFundAdapter.InvestmentViewHolder>() {
    private var mInvestAmounts: ArrayList<BasicModel> = arrayListOf()

    inner class InvestmentViewHolder(var itemBinding: ItemTextUtCommonBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvestmentViewHolder {
        // The parent's context must be an Activity, or this cast throws.
        val binding = ItemTextUtCommonBinding.inflate(
            LayoutInflater.from(parent.context as Activity),
            parent,
            false
        )
        return InvestmentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InvestmentViewHolder, position: Int) {
        val item = mInvestAmounts[position]
        holder.itemBinding.apply {
            // The safe call keeps a null title or value as null instead of trimming it, so
            // setTextHasDataOrNull decides how to show missing data.
            tvBasicLeft.setTextHasDataOrNull(item.title?.trim())
            tvBasicRight.setTextHasDataOrNull(item.value?.trim())
        }
    }

    override fun getItemCount(): Int {
        return mInvestAmounts.size
    }

    fun setList(list: ArrayList<BasicModel>) {
        // The reference is shared, so changes the caller makes to this list later are seen only
        // after it calls notify again.
        mInvestAmounts = list
        notifyDataSetChanged()
    }
}
