/*
 * Shows a column of option strike prices and marks where the current strike value falls among
 * them. setList or addMoreList store an ascending base list. handleFindCurrentStrike copies that
 * list into a display list, tags rows with a CounterStrikeViewType, may insert one extra row for
 * the current value, and hands a copy to submitList. getItemViewType reads each row's tag, so
 * onCreateViewHolder inflates the matching layout and bind fills it. Both lists hold the same
 * model objects, so a tag set through one list shows through the other, and the stored indexes are
 * kept to clear those tags on the next pass.
 */
package com.fenlaza.pmobile3.adapter.usso

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fenlaza.pmobile3.databinding.ItemOptionsCenterCounterCurrentCenterBinding
import com.fenlaza.pmobile3.databinding.ItemOptionsCenterCounterCurrentCoincideBinding
import com.fenlaza.pmobile3.databinding.ItemOptionsCenterCounterNearlyHigherBinding
import com.fenlaza.pmobile3.databinding.ItemOptionsCenterCounterNearlyLowerBinding
import com.fenlaza.pmobile3.databinding.ItemOptionsCenterCounterNormalBinding
import com.fenlaza.pmobile3.model.usso.model.OptionChainModel
import com.fenlaza.pmobile3.utils.decimalForceFourDigits
import com.fenlaza.pmobile3.utils.decimalForceTwoDigits

/**
 * A custom adapter for the center strike counter of options
 */
class CounterOptionStrikeAdapter :
    ListAdapter<OptionChainModel, CounterOptionStrikeAdapter.CounterOptionCenterHolder>(
        StrikePriceDiff()
    ) {
    enum class CounterType {
        BOTH_CALL_AND_PUT,
        ONLY_ONE
    }

    /**
     * Read when a row is bound to choose gravity and left-side visibility, so a change shows only
     * on rows bound after it.
     */
    var counterType = CounterType.BOTH_CALL_AND_PUT
    /**
     * Display list: the base rows in the same order plus, when the current value lies strictly
     * between two strikes, one inserted CURRENT_CENTER row.
     */
    private val listStrike: MutableList<OptionChainModel> = mutableListOf()
    /**
     * Base rows in ascending strike order, as given to setList or as sorted by addMoreList; it
     * never holds the inserted center row.
     */
    private val listOldNormalStrike: MutableList<OptionChainModel> = mutableListOf()
    /**
     * Starts at -1 until a setter runs; both setters turn null into 0.0.
     */
    private var currentStrikeValue = -1.0
    /**
     * Index of the first strike at or above the current value from the last pass; -1 when none was
     * found or after a reset.
     */
    private var indexCurrentStrikeValue = -1
    private var isCurrentCoincide = true
    private var indexNearlyHigherValue = -1
    private var indexNearlyLowerValue = -1

    /**
     * index is the value getItemViewType returns and onCreateViewHolder matches, so each one must
     * stay unique.
     */
    enum class CounterStrikeViewType(val index: Int) {
        NORMAL(0), NEARLY_LOWER(1), NEARLY_HIGHER(2), CURRENT_CENTER(3), CURRENT_COINCIDE(4);
    }

    inner class CounterOptionCenterHolder(val itemBinding: ViewBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * The binding's class decides the format and was chosen in onCreateViewHolder from the
         * row's tag; every layout shows two decimals except the center row, which shows four.
         */
        fun bind(data: OptionChainModel) {
            when (itemBinding) {
                is ItemOptionsCenterCounterNormalBinding -> {
                    with(itemBinding) {
                        this.root.gravity = if (counterType != CounterType.BOTH_CALL_AND_PUT)
                            Gravity.START
                        else
                            Gravity.CENTER
                        tvStrikeValue.text = data.strikePrice.decimalForceTwoDigits()
                    }
                }
                is ItemOptionsCenterCounterNearlyHigherBinding -> {
                    with(itemBinding) {
                        this.root.gravity = if (counterType != CounterType.BOTH_CALL_AND_PUT)
                            Gravity.START
                        else
                            Gravity.CENTER
                        tvStrikeValue.text = data.strikePrice.decimalForceTwoDigits()
                    }
                }
                is ItemOptionsCenterCounterNearlyLowerBinding -> {
                    with(itemBinding) {
                        this.root.gravity = if (counterType != CounterType.BOTH_CALL_AND_PUT)
                            Gravity.START
                        else
                            Gravity.CENTER
                        tvStrikeValue.text = data.strikePrice.decimalForceTwoDigits()
                    }
                }
                is ItemOptionsCenterCounterCurrentCenterBinding -> {
                    with(itemBinding) {
                        // Both current-value layouts hide their left part when only one side is
                        // shown; the other three layouts switch gravity instead.
                        this.lvLeftSide.visibility = if (counterType == CounterType.BOTH_CALL_AND_PUT) {
                            View.VISIBLE
                        } else View.GONE

                        tvStrikeValue.text = data.strikePrice.decimalForceFourDigits()
                    }
                }
                is ItemOptionsCenterCounterCurrentCoincideBinding -> {
                    with(itemBinding) {
                        this.lvLeftSide.visibility = if (counterType == CounterType.BOTH_CALL_AND_PUT) {
                            View.VISIBLE
                        } else View.GONE

                        tvStrikeValue.text = data.strikePrice.decimalForceTwoDigits()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CounterOptionCenterHolder {
        // Any viewType outside the first four indexes falls through to the coincide layout.
        val binding = if (viewType == CounterStrikeViewType.NORMAL.index) {
            ItemOptionsCenterCounterNormalBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        } else if (viewType == CounterStrikeViewType.NEARLY_HIGHER.index) {
            ItemOptionsCenterCounterNearlyHigherBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        } else if (viewType == CounterStrikeViewType.NEARLY_LOWER.index) {
            ItemOptionsCenterCounterNearlyLowerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        } else if (viewType == CounterStrikeViewType.CURRENT_CENTER.index) {
            ItemOptionsCenterCounterCurrentCenterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        } else {
            ItemOptionsCenterCounterCurrentCoincideBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }

        return CounterOptionCenterHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        // The tag on the model, set by handleFindCurrentStrike, picks the layout for this
        // position.
        return getItem(position).type.index
    }

    override fun onBindViewHolder(holder: CounterOptionCenterHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private fun handleFindCurrentStrike() {
        // Clears the previous pass's tags on the shared objects. The stored indexes point into the
        // base list, which has no inserted row, so they still reach the right objects.
        if (indexCurrentStrikeValue > -1) {
            listOldNormalStrike[indexCurrentStrikeValue].type = CounterStrikeViewType.NORMAL
            if (!isCurrentCoincide) {
                listOldNormalStrike[indexNearlyHigherValue].type = CounterStrikeViewType.NORMAL
                listOldNormalStrike[indexNearlyLowerValue].type = CounterStrikeViewType.NORMAL
            }
        }
        listStrike.clear()
        listStrike.addAll(listOldNormalStrike)
        // The search relies on ascending order. For strikes 10, 20, 30: current 25 gives index 2,
        // current 20 gives 1, and current 35 gives -1, so no row is tagged.
        indexCurrentStrikeValue = listStrike.indexOfFirst { it.strikePrice >= currentStrikeValue }
        if (indexCurrentStrikeValue >= 0) {
            val data = listStrike[indexCurrentStrikeValue]
            // On an exact match the strike row itself becomes the current row and nothing is
            // inserted; for example, current 20 among 10, 20, 30.
            if (data.strikePrice == currentStrikeValue) {
                isCurrentCoincide = true
                data.type = CounterStrikeViewType.CURRENT_COINCIDE
            } else if (indexCurrentStrikeValue > 0) {
                isCurrentCoincide = false
                indexNearlyHigherValue = indexCurrentStrikeValue
                listStrike[indexCurrentStrikeValue].type = CounterStrikeViewType.NEARLY_HIGHER
                indexNearlyLowerValue = indexCurrentStrikeValue - 1
                listStrike[indexCurrentStrikeValue - 1].type = CounterStrikeViewType.NEARLY_LOWER
                listStrike.add(indexCurrentStrikeValue, OptionChainModel(currentStrikeValue, type = CounterStrikeViewType.CURRENT_CENTER))
            }
        }
    }

    /**
     * Counts the submitted list, so the inserted center row is included.
     */
    override fun getItemCount(): Int {
        return currentList.size
    }

    /**
     * Cleared so handleFindCurrentStrike does not reuse indexes from a list that is being replaced
     * or re-sorted.
     */
    private fun resetWhenApplyNewList() {
        indexCurrentStrikeValue = -1
        isCurrentCoincide = true
        indexNearlyHigherValue = -1
        indexNearlyLowerValue = -1
    }

    fun setList(data: List<OptionChainModel>) {
        resetWhenApplyNewList()
        listOldNormalStrike.clear()
        listOldNormalStrike.addAll(data)
        handleFindCurrentStrike()
        // toList passes a new instance each time. ListAdapter ignores a submitList call that
        // passes the list it already holds. The old list is dropped first, so the new rows are in
        // at once (no diff on a background thread) before the price columns scroll with them.
        submitList(null)
        submitList(listStrike.toList())
    }

    fun addMoreList(data: List<OptionChainModel>) {
        // The sort below moves the marked rows away from their stored indexes, so they are set
        // back to NORMAL here, before it.
        listOldNormalStrike.forEach { it.type = CounterStrikeViewType.NORMAL }
        resetWhenApplyNewList()
        listOldNormalStrike.addAll(data)
        if (listOldNormalStrike.size > 1)
            // Keeps the ascending order that the search in handleFindCurrentStrike depends on.
            listOldNormalStrike.sortBy { it.strikePrice }
        handleFindCurrentStrike()
        // Unlike setList, this does not submit null first, so ListAdapter diffs the new copy
        // against the rows already shown.
        submitList(listStrike.toList())
    }

    fun setCurrentStrike(value: Double?) {
        // Only stores the value; rows are retagged at the next setList, addMoreList or
        // updateCurrentStrike.
        currentStrikeValue = value ?: 0.0
    }

    /**
     * set current strike price and update list draw
     */
    fun updateCurrentStrike(value: Double?) {
        currentStrikeValue = value ?: 0.0
        handleFindCurrentStrike()
        submitList(listStrike.toList())
    }

    /**
     * Returns the live display list, not a copy, including any inserted center row; changes made
     * through it bypass submitList.
     */
    val list : MutableList<OptionChainModel>
        get() = listStrike

    /**
     * Scans a list assumed ascending and returns the last index whose strike is at or below
     * target, plus whether that strike is strictly below it; it reads no adapter state. With
     * strikes 10, 20, 30: target 25 gives (1, true), target 20 gives (1, false), and target 5 or
     * an empty list gives (-1, false). A null target counts as 0.0.
     */
    fun findClosestIndex(numbers: List<OptionChainModel>, target: Double?): Pair<Int, Boolean> {
        var closestIndex = -1
        var isClosestSmaller = false

        for (index in numbers.indices) {
            val difference = (target ?: 0.0) - numbers[index].strikePrice

            when {
                difference > 0 -> {
                    closestIndex = index
                    isClosestSmaller = true
                }
                difference == 0.0 -> {
                    closestIndex = index
                    isClosestSmaller = false
                }
                else -> break
            }
        }

        return Pair(closestIndex, isClosestSmaller)
    }
}
