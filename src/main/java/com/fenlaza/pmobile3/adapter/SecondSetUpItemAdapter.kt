/*
 * Shows a list of companies with a heart icon; tapping a row flips that item's isChecked flag and
 * redraws only that row. setList copies the given items into a fresh ArrayList, so later changes
 * to the caller's list do not alter what is shown. The item objects themselves are shared, so
 * isChecked changes made here are visible to the caller.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemStockMartketBinding
import com.fenlaza.pmobile3.model.SecondSetUpItemModel

class SecondSetUpItemAdapter : RecyclerView.Adapter<SecondSetUpItemAdapter.StockMartKetViewHolder>() {

    inner class StockMartKetViewHolder(var itemBinding: ItemStockMartketBinding) : RecyclerView.ViewHolder(itemBinding.root)

    private var mListStockMartKet = arrayListOf<SecondSetUpItemModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StockMartKetViewHolder {
        val itemBinding =
            ItemStockMartketBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StockMartKetViewHolder(itemBinding)
    }

    fun setList(list: ArrayList<SecondSetUpItemModel>) {
        mListStockMartKet = arrayListOf()
        mListStockMartKet.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mListStockMartKet.size
    }

    override fun onBindViewHolder(holder: StockMartKetViewHolder, position: Int) {
        val itemData = mListStockMartKet[position]
        val itemBinding = holder.itemBinding
        itemBinding.tvCompany.text = itemData.companyName
        itemBinding.ivFavorite.setImageResource(if (itemData.isChecked) R.drawable.ic_heart_full_svg else R.drawable.ic_outline_heart)
        itemBinding.root.setOnClickListener {
            itemData.isChecked = !itemData.isChecked
            // The position captured at bind stays valid because the list changes only through
            // setList, which rebinds every row.
            notifyItemChanged(position)
        }
    }
}
