package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemChildColumnUtOrderBinding
import com.fenlaza.pmobile3.model.responseapimodel.CounterUnitTrustSubmitModel
import com.fenlaza.pmobile3.model.responseapimodel.RspDetailModel

/**
 * The value columns of the unit trust order confirmation, one row per fund, in the order of
 * constant.OrderConfirmationUT after the fund name: amount, frequency and, for a new instruction,
 * the existing amount. A new plan sends its frequency as existingPeriodicity. Rows are existing instructions ([RspDetailModel]) or new ones
 * ([CounterUnitTrustSubmitModel]).
 */
class OrderConfirmationUTAdapter : RecyclerView.Adapter<OrderConfirmationUTAdapter.OrderConfirmationUTHolder>() {
    private var mListInstruction: List<Any> = arrayListOf()

    inner class OrderConfirmationUTHolder(val itemLayout: LinearLayout) : RecyclerView.ViewHolder(itemLayout)

    fun setList(listInstruction: List<Any>) {
        mListInstruction = listInstruction.toList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderConfirmationUTHolder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return OrderConfirmationUTHolder(row)
    }

    override fun onBindViewHolder(holder: OrderConfirmationUTHolder, position: Int) {
        val columns = when (val item = mListInstruction[position]) {
            is RspDetailModel -> listOf(item.asapAmount, item.frequency)
            is CounterUnitTrustSubmitModel -> listOf(
                item.amount ?: item.investmentAmount, item.newFrequency ?: item.existingPeriodicity, item.existingAmount
            )
            else -> emptyList()
        }
        holder.itemLayout.removeAllViews()
        columns.forEach { value ->
            val cell = ItemChildColumnUtOrderBinding.inflate(
                LayoutInflater.from(holder.itemLayout.context), holder.itemLayout, false
            )
            cell.tvColumnHeader.text = if (value.isNullOrEmpty()) "-" else value
            holder.itemLayout.addView(cell.root)
        }
    }

    override fun getItemCount(): Int = mListInstruction.size
}
