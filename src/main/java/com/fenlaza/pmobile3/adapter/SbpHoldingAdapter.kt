/*
 * Shows SBP holdings in a RecyclerView and lets a header re-sort them by name or by a numeric
 * column. setList stores the rows twice: list keeps the supplied order, and sortedList is what the
 * adapter binds. Each sortBy call first advances the sort state through reCheckParams. It then
 * rebuilds sortedList from list through getSortedList, which reads that state via
 * paramBySortField. getDrawableId reads the same state, so the header icons match the order sortBy
 * last produced.
 */
package com.fenlaza.pmobile3.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemSbpHoldingBinding
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.formatWithPlus
import com.fenlaza.pmobile3.extensions.setDrawableByData
import com.fenlaza.pmobile3.model.responseapimodel.SbpHolding

class SbpHoldingAdapter : RecyclerView.Adapter<SbpHoldingAdapter.HoldingViewHolder>() {
    /**
     * Source rows in the order supplied; getSortedList always sorts from here, so cycling back to
     * NONE restores that order.
     */
    private val list = mutableListOf<SbpHolding>()
    private val sortedList = mutableListOf<SbpHolding>()
    /**
     * Sort state shared by sortBy, getDrawableId and paramBySortField. It starts as NAME with no
     * sort, so the first sortBy(NAME) moves to DOWN.
     */
    private var currentSortField = SortField.NAME
    private var currentSortType = SortType.NONE


    class HoldingViewHolder(val itemBinding: ItemSbpHoldingBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: SbpHolding) {
            itemBinding.tvName.text = item.companyName
            itemBinding.tvCounter.text = "SBP"
            itemBinding.tvQuantity.text = item.totalShare
            itemBinding.tvLastDone.text = item.lastDone
            itemBinding.tvMarketValue.text = item.marketValue
            itemBinding.tvDollarPrice.text = item.dollarprice

            itemBinding.tvUnrelizedPL.apply {
                setDrawableByData(item.profitloss)
                text = formatWithPlus(item.profitloss)
            }
        }

        companion object {
            fun create(parent: ViewGroup): HoldingViewHolder {
                val itemBinding = ItemSbpHoldingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return HoldingViewHolder(itemBinding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HoldingViewHolder {
        return HoldingViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: HoldingViewHolder, position: Int) {
        holder.bind(sortedList[position])
    }

    override fun getItemCount(): Int {
        return sortedList.size
    }

    fun setList(items: List<SbpHolding>) {
        list.apply {
            clear()
            addAll(items)
        }
        sortedList.apply {
            clear()
            addAll(items)
        }
        notifyDataSetChanged()
    }

    fun sortBy(sortField: SortField) {
        reCheckParams(sortField)
        sortedList.apply {
            clear()
            addAll(getSortedList())
        }
        // The item count is unchanged because the same rows are only reordered, so a range change
        // over all of them redraws the list.
        notifyItemRangeChanged(0, itemCount)
    }

    fun isEmptyData(): Boolean {
        return sortedList.isEmpty()
    }

    @DrawableRes
    fun getDrawableId(sortField: SortField): Int {
        // Only the active field shows a direction arrow. Every other header shows ic_tab_control,
        // as does the active one while its sort is NONE.
        return if (currentSortField == sortField) {
            when (currentSortType) {
                SortType.UP -> R.drawable.ic_ascending
                SortType.DOWN -> R.drawable.ic_descending
                else -> R.drawable.ic_tab_control
            }
        } else {
            R.drawable.ic_tab_control
        }
    }

    private fun reCheckParams(sortField: SortField) {
        // Tapping the same field cycles NONE to DOWN to UP to NONE; a different field always
        // starts at DOWN. Example: QUANTITY three times gives DOWN, UP, NONE, and LAST_DONE after
        // that gives DOWN.
        currentSortType = if (currentSortField == sortField) {
            when (currentSortType) {
                SortType.UP -> SortType.NONE
                SortType.DOWN -> SortType.UP
                SortType.NONE -> SortType.DOWN
            }
        } else {
            SortType.DOWN
        }
        currentSortField = sortField
    }

    private fun getSortedList(): List<SbpHolding> = when (currentSortType) {
        SortType.UP -> {
            if (currentSortField == SortField.NAME) {
                list.sortedBy { it.companyName }
            } else {
                // compareValues puts a null before any non-null value, so rows with a null value
                // come first here. Swapping the arguments in the DOWN branch puts them last.
                list.sortedWith { obj1, obj2 ->
                    compareValues(
                        this.paramBySortField(obj1),
                        this.paramBySortField(obj2)
                    )
                }
            }
        }

        SortType.DOWN -> {
            if (currentSortField == SortField.NAME) {
                list.sortedByDescending { it.companyName }
            } else {
                list.sortedWith { obj1, obj2 ->
                    compareValues(
                        this.paramBySortField(obj2),
                        this.paramBySortField(obj1)
                    )
                }
            }

        }

        else -> list
    }

    /**
     * Any field not listed here, NAME included, yields 0F; all rows then compare equal, and the
     * stable sortedWith keeps list order.
     */
    private fun paramBySortField(holding: SbpHolding): Float? {
        return when (currentSortField) {
            SortField.QUANTITY -> holding.totalShare?.convertStringToNumber()
            SortField.LAST_DONE -> holding.lastDone?.convertStringToNumber()
            SortField.UNREALIZED_PL -> holding.profitloss?.convertStringToNumber()
            else -> 0F
        }
    }
}
