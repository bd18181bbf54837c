/*
 * Shows a list of AmountModel rows, each with its title and amount text, and can tint the amount
 * by its sign. setData replaces the whole list and redraws it. Each bind reads one item and calls
 * getColorCFD only when that item carries colorChange.
 */
package com.fenlaza.pmobile3.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemCfdAccountDetailBinding
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.model.AmountModel

class AccountDetailCFDAdapter : RecyclerView.Adapter<AccountDetailCFDAdapter.AccountDetailViewHolder>() {

    /**
     * Owned by the adapter and filled only through setData, so the caller's elements are copied in
     * rather than the caller's list being held.
     */
    private val list: MutableList<AmountModel> = mutableListOf()

    inner class AccountDetailViewHolder(var binding: ItemCfdAccountDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(item: AmountModel) {
            binding.apply {
                tvTitle.text = item.title
                tvAmount.text = item.amount

                // When colorChange is null the text color is left alone, so the view keeps
                // whatever color it already has.
                item.colorChange?.let {
                    tvAmount.setTextColor(ContextCompat.getColor(root.context, getColorCFD(item)))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountDetailViewHolder {

        val binding = ItemCfdAccountDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return AccountDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AccountDetailViewHolder, position: Int) {
        holder.bindData(list[position])
    }

    override fun getItemCount(): Int {

        return list.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<AmountModel>) {

        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    // Negative amounts turn red and positive ones green, only where the item allows it
    private fun getColorCFD(item: AmountModel): Int {

        // For an amount that converts to -12.5, an item that allows red gets colorNegative and any
        // other item gets colorRegular. An amount of exactly 0 always gets colorRegular.
        val amount = item.amount.convertStringToNumber()
        return when {
            amount < 0f -> {

                // Comparing with true treats a null flag the same as false.
                if (item.isCanBeRed == true) {
                    R.color.colorNegative
                } else {
                    R.color.colorRegular
                }
            }

            amount > 0f -> {
                if (item.isCanBeGreen == true) {
                    R.color.colorPositive
                } else {
                    R.color.colorRegular
                }
            }

            else -> {

                R.color.colorRegular
            }
        }
    }
}
