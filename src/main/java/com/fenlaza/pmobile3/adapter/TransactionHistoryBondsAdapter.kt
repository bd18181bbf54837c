/*
 * Renders transaction history as one expandable group per currency, with a header showing the
 * currency and a body that is rebuilt as one inflated row per entry in that group's listCurrency.
 * setList must be called before binding, because the list field is lateinit. Full binds go through
 * initViews. Payload binds replace entries in place by index and then reuse initViews. Expand
 * state lives on each model's isExpand, so it survives view recycling. The description column's
 * sort arrow reflects mSortField and mSortType, which the host sets and reads back through the
 * sort callback.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.TransactionHistory
import com.fenlaza.pmobile3.databinding.ItemGroupTransactionHistoryBinding
import com.fenlaza.pmobile3.databinding.ItemTransactionHistoryBondsBinding
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.formatDecimalST
import com.fenlaza.pmobile3.extensions.getColorResourcesByName
import com.fenlaza.pmobile3.extensions.getSortDrawableID
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.setRightDrawable
import com.fenlaza.pmobile3.extensions.upperCase
import com.fenlaza.pmobile3.model.TransactionHistoryCFDModifyModel
import com.fenlaza.pmobile3.model.responseapimodel.TransHistoryModel
import com.fenlaza.pmobile3.model.responseapimodel.TransHistoryModifyModel
import com.fenlaza.pmobile3.model.responseapimodel.TransactionHistoryCurrencyCFD
import com.fenlaza.pmobile3.utils.convertToDateStr

class TransactionHistoryBondsAdapter : RecyclerView.Adapter<TransactionHistoryBondsAdapter.TransactionHistoryViewHolder>() {

    /**
     * Set only by setList; until then getItemCount reports 0 so no bind reads it.
     */
    private lateinit var mListTransactionHistory: List<TransHistoryModifyModel>
    private var mCallbackSort: ((field: String, position: Int) -> Unit)? = null
    /**
     * Supplied by the host via setSortType and only passed to getSortDrawableID, so the arrow
     * direction follows whatever the host last set.
     */
    private var mSortType = SortType.NORMAL.value
    /**
     * Empty until the description control is first clicked, so no column is shown as the active
     * sort field before that.
     */
    private var mSortField = ""

    fun setList(newList: List<TransHistoryModifyModel>) {
        mListTransactionHistory = newList
        notifyDataSetChanged()
    }

    fun setSortType(sortType: Int) {
        mSortType = sortType
    }

    fun setCallBackSort(callback: (field: String, position: Int) -> Unit) {
        mCallbackSort = callback
    }

    inner class TransactionHistoryViewHolder(var itemViewBinding: ItemGroupTransactionHistoryBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root)

    @Suppress("UNCHECKED_CAST")
    fun updateItemChanged(position: Int, list: List<Any>?) {
        /**
         * The element type is already TransHistoryModifyModel, so the is-check always passes; the
         * replacement list is applied only when it casts to ArrayList, but the row is redrawn
         * either way.
         */
        val item = mListTransactionHistory[position]
        // Update the item at the specified position
        if (item is TransHistoryModifyModel) {
            (list as? ArrayList<TransHistoryModel>)?.let { item.listCurrency = it }
        }
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionHistoryViewHolder {
        // Requires the RecyclerView's context to be an Activity, or the cast throws.
        val layoutInflater = (parent.context as Activity).layoutInflater
        val viewBinding = ItemGroupTransactionHistoryBinding.inflate(layoutInflater, parent, false)
        return TransactionHistoryViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: TransactionHistoryViewHolder, position: Int) {
        val itemData = mListTransactionHistory[position]
        initViews(holder.itemViewBinding, itemData, position)
    }

    private fun initViews(viewBinding: ItemGroupTransactionHistoryBinding, itemData: TransHistoryModifyModel, position: Int) = viewBinding.run {
        viewBinding.tvTransactionHistorySubTotal.isVisible = true
        viewBinding.iclTransactionHistoryControl.root.isGone = true
        viewBinding.iclTransactionHistoryBondsControl.root.isVisible = true

        // Clears any icon on the second column, since it never gets a sort listener.
        viewBinding.iclTransactionHistoryBondsControl.tvCloseOpenPriceRealized.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        // Refreshes the description arrow on every bind so recycled holders do not keep a stale
        // sort icon.
        viewBinding.iclTransactionHistoryBondsControl.tvTransHistoryControlDesc.setCurrentSortField()
        // Header
        viewBinding.tvTransactionHistoryCurrency.text = itemData.currency

        // Body
        viewBinding.llTransactionHistoryItem.removeAllViews()
        // The container was emptied just above, because a recycled holder still holds the previous
        // group's rows.
        itemData.listCurrency.forEach {
            val itemTransactionBinding = ItemTransactionHistoryBondsBinding.inflate(
                LayoutInflater.from(viewBinding.root.context as Activity),
                llTransactionHistoryItem,
                false
            )
            // Be careful debit or credit
            val convertDebit = it.debit.convertStringToNumber()
            // A row counts as debit whenever its debit parses to anything other than zero; debit
            // "0" and credit "150" shows the credit value.
            val isDebit = convertDebit != MIN_DEBIT_OR_CREDIT
            // Date
            itemTransactionBinding.tvTransactionHistoryDate.isVisible = it.date.isNotNullOrEmpty()
            if (itemTransactionBinding.tvTransactionHistoryDate.isVisible) {
                itemTransactionBinding.tvTransactionHistoryDate.text = it.date.convertToDateStr(
                    "dd-MMM-yyyy",
                    "dd MMM yyyy"
                )
            }
            // Description
            itemTransactionBinding.tvTransactionHistoryDesc.text = it.description
            // Credit
            itemTransactionBinding.tvTransactionHistoryCredit.text = (if (isDebit) it.debit else it.credit).formatDecimalST(
                ModuleDecimal.TRANSACTION_HISTORY,
                "SG,US",
                FieldDecimal.TOTALS
            )
            // Re-parses the formatted text, so an amount that formats to zero, such as debit 0 and
            // credit 0, gets the regular colour instead of a debit or credit colour.
            val isRegular = itemTransactionBinding.tvTransactionHistoryCredit.text.toString().convertStringToNumber() == MIN_DEBIT_OR_CREDIT
            val colorText = when {
                isRegular -> itemTransactionBinding.root.context.getString(R.string.regularColorLabel)
                isDebit -> it.debitColor
                else -> it.creditColor
            }
            // Colour names are upper-cased before lookup, so the model's debitColor or creditColor
            // must match a resource name in that form.
            itemTransactionBinding.tvTransactionHistoryCredit.setTextColor(
                itemTransactionBinding.root.context.getColorResourcesByName(
                    colorText.upperCase()
                )
            )
            viewBinding.llTransactionHistoryItem.addView(itemTransactionBinding.root)
        }

        // Applies the stored state after the rows exist, so a collapsed group hides its freshly
        // built rows.
        setUIExpand(viewBinding, itemData.isExpand)

        // Add listener for layout
        viewBinding.clTransactionHistory.run {
            setOnClickListener {
                // Toggled on the model rather than the view, so a rebind restores the same expand
                // state.
                itemData.isExpand = !itemData.isExpand
                setUIExpand(viewBinding, itemData.isExpand)
            }
        }
        // Add click events for the sort controls
        controlBarListener(viewBinding, position)
    }

    private fun setUIExpand(itemView: ViewBinding, isExpand: Boolean) {
        // Callers always pass the group binding; any other ViewBinding would fail this cast.
        itemView as ItemGroupTransactionHistoryBinding
        itemView.iclTransactionHistoryBondsControl.root.isVisible = isExpand
        itemView.llTransactionHistoryItem.isVisible = isExpand
        // Expanded groups show the drop-down arrow and collapsed groups show the grey drop-up
        // arrow.
        itemView.tvTransactionHistorySubTotal.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            if (isExpand) R.drawable.ic_arrow_drop_down else R.drawable.ic_arrow_drop_up_gray,
            0
        )
    }

    override fun getItemCount(): Int {
        return if (::mListTransactionHistory.isInitialized) mListTransactionHistory.size else 0
    }

    override fun onBindViewHolder(
        holder: TransactionHistoryViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is read, and only when it is an ArrayList; its position i
        // replaces listCurrency[i], so every index must already exist in that list.
        if (payloads.isNotEmpty()) {
            val firstPayload = payloads.first()
            if (firstPayload is ArrayList<*>) {
                firstPayload.forEachIndexed { index, payload ->
                    when (payload) {
                        is TransHistoryModel -> {
                            (mListTransactionHistory[position] as? TransHistoryModifyModel)?.let {
                                it.listCurrency[index] = payload
                            }
                        }

                        is TransactionHistoryCurrencyCFD -> {
                            (mListTransactionHistory[position] as? TransactionHistoryCFDModifyModel)?.let {
                                it.listCurrency[index] = payload
                            }
                        }
                    }
                }
                // The rows are rebuilt only when the container already holds at least one child
                // row; otherwise only the model lists are updated here.
                holder.itemViewBinding.llTransactionHistoryItem.getChildAt(0)?.let {
                    initViews(holder.itemViewBinding, mListTransactionHistory[position], position)
                }
            }
        } else {
            // An empty payload list falls back to a full bind through the two-argument
            // onBindViewHolder.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    // Event when click
    private fun controlBarListener(controlBarBinding: ItemGroupTransactionHistoryBinding?,
                                   position: Int) {
        controlBarBinding?.iclTransactionHistoryBondsControl?.run {
            val axisViewArray = arrayOf(tvTransHistoryControlDesc, tvCloseOpenPriceRealized)
            // Only index 0, the description column, gets a click listener; the second view stays
            // inert.
            axisViewArray.forEachIndexed { index, textView ->
                if (index == 0) {
                    textView.setOnClickListener {
                        // The host is notified before mSortField changes, so it sees the new field
                        // with the old local state and is expected to update mSortType via
                        // setSortType.
                        mCallbackSort?.invoke(TransactionHistory.values()[index].action, position)
                        mSortField = TransactionHistory.values()[index].action
                        textView.setCurrentSortField()
                    }
                }
            }
        }
    }

    private fun TextView.setCurrentSortField() {
        this.setRightDrawable(
            getSortDrawableID(TransactionHistory.values().firstOrNull()?.action == mSortField, mSortType)
        )
    }

    companion object {
        /**
         * Zero is the line between an absent and a present amount for both the debit choice and
         * the regular-colour check.
         */
        private const val MIN_DEBIT_OR_CREDIT = 0f
    }
}
