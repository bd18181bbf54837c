/*
 * Shows watch-list counters as rows that can be ticked for selection and reordered by dragging,
 * keeping the row order and each row's selection flag in one internal list of CounterDetail. Each
 * checkbox tap flips the model's flag and reports through the callback whether any row is still
 * selected, and clearAllItemSelected unticks rows through a partial rebind. Drags start from the
 * handle or a long press through startDragListener; each move swaps entries in the list, and the
 * swap listener runs when a row is released. Callers read the resulting order and selection
 * through the getters.
 */
package com.fenlaza.pmobile3.adapter.phase1

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.CFDMarket
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.ItemEditWatchlistBinding
import com.fenlaza.pmobile3.extensions.formatDecimalBO
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.rcv.ItemMoveCallback
import com.fenlaza.pmobile3.extensions.rcv.StartDragListener
import com.fenlaza.pmobile3.extensions.setBackGroundProductIcon
import com.fenlaza.pmobile3.extensions.setTextSymbolCounter
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.utils.formatDateBondDetail
import com.fenlaza.pmobile3.utils.parseBondDate
import java.util.Collections

class EditWatchListAdapter : RecyclerView.Adapter<EditWatchListAdapter.EditWatchListViewHolder>(),
    ItemMoveCallback.ItemTouchHelperContract {

    /**
     * Copied into on setList so the caller's list can change freely, but the CounterDetail objects
     * are shared, so isSelected changes are visible to whoever supplied them.
     */
    private var mListCountersPrices = arrayListOf<CounterDetail>()

    /**
     * Receives true while at least one row is selected and false once none are.
     */
    private var mCallback: ((Boolean) -> Unit)? = null

    private var mOnSwapItemListener: (() -> Unit)? = null

    var startDragListener: StartDragListener? = null

    fun setOnSwapItemListener(listener: () -> Unit) {
        mOnSwapItemListener = listener
    }

    fun setCallback(callback: (Boolean) -> Unit) {
        mCallback = callback
    }

    fun setList(list: List<CounterDetail>) {
        mListCountersPrices.clear()
        mListCountersPrices.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Only rows that were selected get a partial rebind, with a Boolean payload that
     * onBindViewHolder routes to bindSelectedState, so untouched rows are not redrawn.
     */
    fun clearAllItemSelected() {
        mListCountersPrices.forEachIndexed { index, counterDetail ->
            if (counterDetail.isSelected) {
                counterDetail.isSelected = false
                notifyItemChanged(index, true)
            }
        }
        mCallback?.invoke(isCountersSelected())
    }

    /**
     * A null counterID becomes an empty string here, whereas getCounters keeps the nulls.
     */
    fun getCountersIdSelected(): List<String> =
        mListCountersPrices.filter { it.isSelected }.map { it.counterID ?: "" }

    fun getCounters(): List<String?> = mListCountersPrices.map { it.counterID }

    fun isCountersSelected(): Boolean = mListCountersPrices.any { it.isSelected }

    fun getCountersCountSelected(): Int = mListCountersPrices.count { it.isSelected }

    inner class EditWatchListViewHolder(var binding: ItemEditWatchlistBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Every view is set on each bind, so nothing from a previously bound counter carries over
         * on a recycled holder.
         */
        fun bind(data: CounterDetail, holder: EditWatchListViewHolder) {
            with(binding) {
                tvProductName.text = data.displayNameInWL
                cbSettingEdit.isChecked = data.isSelected
                // CFD_DMA and RED_FX rows show their enum's icon text; every other product shows
                // its own productIcon.
                tvProductCounter.text = when (data.product) {
                    ProductFlag.CFD_DMA.nameID.product -> {
                        ProductFlag.CFD_DMA.nameID.icon
                    }
                    ProductFlag.RED_FX.nameID.product -> {
                        ProductFlag.RED_FX.nameID.icon
                    }
                    else -> {
                        data.productIcon
                    }
                }
                // ETF rows pick their background by icon, all others by product code.
                if (data.productIcon == ProductFlag.ETF.nameID.icon) {
                    cardCounterProduct.setBackGroundProductIcon(data.productIcon.toString())
                } else {
                    cardCounterProduct.setBackGroundProductIcon(data.product.toString())
                }

                tvSymbolDisplay.run {
                    // Bond rows show currency, coupon and maturity joined by spaces. For example,
                    // currency "USD" with no coupon rate gives "USD" plus two spaces, then the
                    // formatted maturity date, or the perpetual label when no maturity date is
                    // set.
                    if (data.product == ProductFlag.BONDS.nameID.product) {
                        val currency = data.currency.orEmpty()
                        val couponRate =
                            if (data.couponRate.isNotNullOrEmpty()) data.couponRate.formatDecimalBO(
                                ModuleDecimal.COUNTER_DETAIL,
                                fieldDecimal = FieldDecimal.PRICE
                            ) else ""
                        val maturityDate = data.maturityDate.orEmpty()
                        text = buildString {
                            append(currency)
                            append(" ")
                            append(couponRate)
                            append(" ")
                            if (!maturityDate.isNullOrEmpty()) {
                                maturityDate.parseBondDate().apply {
                                    // A maturity date that does not parse leaves the text ending
                                    // in a space, with neither a date nor the perpetual label.
                                    if (this != null) {
                                        append(this.formatDateBondDetail())
                                    }
                                }
                            } else {
                                append(binding.root.resources.getString(R.string.perpLabel))
                            }
                        }
                    } else {
                        setTextSymbolCounter(
                            data.product, data.counterID, data.symbol, data.symbolDisplay,
                            data.exchangeDisplay
                        )
                    }
                }
                fractionalShareIndicator.visibility =
                    if (data.isFractionalEnable()) View.VISIBLE else View.GONE
                if (data.isDelayIndicator()) {
                    imgDelay.visibility = View.VISIBLE
                } else {
                    imgDelay.visibility = View.GONE
                }
                cbSettingEdit.setOnClickListener {
                    // Flips the model itself so the choice survives recycling, and
                    // getCountersIdSelected and isCountersSelected see it at once.
                    data.isSelected = !data.isSelected
                    mCallback?.invoke(isCountersSelected())
                }
                btnMoveItem.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        startDragListener?.requestDrag(holder)
                    }
                    false
                }
                root.setOnLongClickListener {
                    startDragListener?.requestDrag(holder)
                    false
                }
                cbSettingEdit.setOnLongClickListener {
                    startDragListener?.requestDrag(holder)
                    false
                }
            }
        }

        /**
         * Only resets the checkbox; the model flag was already cleared by clearAllItemSelected.
         */
        fun bindSelectedState() {
            binding.cbSettingEdit.isChecked = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditWatchListViewHolder {
        // The parent's context must be an Activity, or this cast throws.
        val binding =
            ItemEditWatchlistBinding.inflate((parent.context as Activity).layoutInflater, parent, false)
        return EditWatchListViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: EditWatchListViewHolder, position: Int) {
        val data = mListCountersPrices[position]
        holder.bind(data, holder)
    }

    override fun onBindViewHolder(
        holder: EditWatchListViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            // Any Boolean first payload unticks the checkbox. Other payload types change nothing,
            // and an empty payload list falls back to a full bind.
            when (payloads[0]) {
                is Boolean -> holder.bindSelectedState()
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    private fun checkCFDIndex(counterID: String): Boolean =
        counterID.contains(CFDMarket.INDEX_MARKET.type) && counterID.contains(
            CFDMarket.INDEX_EXCHANGE.type
        )


    override fun getItemCount(): Int = mListCountersPrices.size


    override fun onRowMoved(recyclerView: RecyclerView, fromPosition: Int, toPosition: Int) {
        // Each call swaps just the two given positions, so a long drag reorders the list one step
        // at a time.
        Collections.swap(mListCountersPrices, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onRowSelected(viewHolder: RecyclerView.ViewHolder) {
        //Do nothing
    }

    override fun onRowClear(viewHolder: RecyclerView.ViewHolder) {
        // Lets the owner react once per released drag rather than on every intermediate swap.
        mOnSwapItemListener?.invoke()
    }
}
