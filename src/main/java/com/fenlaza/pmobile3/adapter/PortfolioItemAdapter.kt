/*
 * Lists portfolio entries with company name, code, last price and percentage change per row.
 * setList swaps in a copy of the given list and redraws all rows. The portrait check on the row's
 * context decides whether a column container is shown, so one layout serves both orientations.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemPortfolioBinding
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.model.PortfolioItemModel

class PortfolioItemAdapter : RecyclerView.Adapter<PortfolioItemAdapter.PortfolioViewHolder>() {

    private var mListPortfolioItem = ArrayList<PortfolioItemModel>()

    /**
     * The parent's context is cast to Activity, so the RecyclerView must be hosted in a context
     * that is an Activity, or the cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PortfolioViewHolder {
        return PortfolioViewHolder(
            ItemPortfolioBinding.inflate(
                LayoutInflater.from(parent.context as Activity),
                parent,
                false
            )
        )
    }

    inner class PortfolioViewHolder(var itemBinding: ItemPortfolioBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    fun setList(list: ArrayList<PortfolioItemModel>) {
        /**
         * A fresh ArrayList is made, so later edits to the passed list do not reach the adapter
         * until setList is called again.
         */
        mListPortfolioItem = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mListPortfolioItem.size

    override fun onBindViewHolder(holder: PortfolioViewHolder, position: Int) {
        val model = mListPortfolioItem[position]
        holder.itemBinding.tvProductName.text = model.companyName
        holder.itemBinding.tvProductCounter.text = model.companyCode
        holder.itemBinding.tvLastPrice.text = model.lastPrice.toString()
        // The percent string resource is appended to chgPercent, so a change of "1.5" shows as
        // "1.5" followed by that resource's text.
        holder.itemBinding.tvChange.text =
            model.chgPercent + holder.itemBinding.root.context.getString(R.string.percent)
        // Both branches are set on every bind, so a recycled row never keeps the visibility it had
        // for an earlier bind.
        holder.itemBinding.containerColumnsPort.visibility =
            if (holder.itemBinding.root.context.isPortTraitScreen) View.VISIBLE else View.GONE
    }
}
