/*
 * Shows one row per currency earnings entry, each with a flag, a titled total and earnings figures
 * copied as text from the model. setData replaces the whole backing list and redraws every row.
 * onBindViewHolder hands the item at that position to the inner holder.
 */
package com.fenlaza.pmobile3.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemSmartParkBinding
import com.fenlaza.pmobile3.model.CurrencyEarningsItem

class SmartParkAdapter : RecyclerView.Adapter<SmartParkAdapter.ItemSmartParkViewHolder>() {
    companion object {
        const val SGD_CURRENCY = "SGD"
        const val USD_CURRENCY = "USD"
    }

    /**
     * Private copy of the rows, changed only through setData, so later edits to the list passed in
     * do not reach the adapter.
     */
    private val list = mutableListOf<CurrencyEarningsItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemSmartParkViewHolder =
        ItemSmartParkViewHolder(
            ItemSmartParkBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ItemSmartParkViewHolder, position: Int) {
        holder.bindData(list[position], position)
    }

    override fun getItemCount(): Int = list.size

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<CurrencyEarningsItem>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    inner class ItemSmartParkViewHolder(var binding: ItemSmartParkBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(item: CurrencyEarningsItem, pos: Int) {
            val context = binding.root.context
            with(binding) {

                // Only the SGD and USD codes pick a flag drawable; any other currency leaves the
                // image untouched.
                when (item.currency) {
                    SGD_CURRENCY ->
                        imgFlagCountry.setImageResource(R.drawable.ic_singapore_circle)
                    USD_CURRENCY ->
                        imgFlagCountry.setImageResource(R.drawable.ic_us_circle)
                }

                // The currency code fills the format argument of the lb_price_total string
                // resource.
                tvName.text = (context.getString(R.string.lb_price_total, item.currency))
                tvTotalPrice.text = item.totalValue
                tvTotalEarningPercent.text = item.earningsPercentage
                tvTotalEarningPrice.text = item.totalEarningsValue

            }
        }
    }
}
