/*
 * Lists fund charges as description and amount rows, and hides any charge without an amount.
 * updateData copies the given items into the adapter's own list, while setList adopts the caller's
 * list object itself. Both redraw the whole list.
 */
package com.fenlaza.pmobile3.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemTextUtCommonBinding
import com.fenlaza.pmobile3.model.responseapimodel.RelevantCharges

class RelevantChargeFundAdapter : RecyclerView.Adapter<RelevantChargeFundAdapter.InvestmentViewHolder>() {
    private var mListRelevantCharges: ArrayList<RelevantCharges> = arrayListOf()

    inner class InvestmentViewHolder(var itemText: ItemTextUtCommonBinding) : RecyclerView.ViewHolder(itemText.root)

    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvestmentViewHolder {
        val context = parent.context
        // The parent's context must be an Activity, otherwise this cast throws ClassCastException.
        val layoutInflater = LayoutInflater.from(context as Activity)
        val binding = ItemTextUtCommonBinding.inflate(layoutInflater, parent, false)
        return InvestmentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InvestmentViewHolder, position: Int) {
        val fees = mListRelevantCharges[position]

        holder.itemText.apply {
            // Charges without an amount are hidden
            if (fees.cash.isNullOrEmpty()) {
                // A hidden row still counts in getItemCount; it just takes no space.
                root.visibility = View.GONE
            } else {
                // Set again because a recycled row may have been hidden by an earlier charge.
                root.visibility = View.VISIBLE
                tvBasicLeft.text = fees.desc
                tvBasicRight.text = fees.cash
            }
        }
    }

    fun updateData(newList: List<RelevantCharges>) {
        mListRelevantCharges.clear()
        mListRelevantCharges.addAll(newList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mListRelevantCharges.size

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: ArrayList<RelevantCharges>) {
        // The caller's list becomes the adapter's list, so a later updateData clears and refills
        // that same object.
        mListRelevantCharges = list
        notifyDataSetChanged()
    }
}
