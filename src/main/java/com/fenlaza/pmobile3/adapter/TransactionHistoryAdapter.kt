/*
 * Renders a mixed list of currency groups, each a stock or a CFD group model, into the shared
 * group layout, with one row per entry built by addRow. Sorting is not done here. A tap on a
 * control header reports the field and the group position through the callback. The caller sorts
 * and hands the sorted rows back through updateItemChanged, which swaps them into that model and
 * rebinds that position. The sort direction from setSortType and the last tapped field are held
 * once for all groups. The fold state is kept on each model.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.TransactionHistory
import com.fenlaza.pmobile3.databinding.ItemGroupTransactionHistoryBinding
import com.fenlaza.pmobile3.databinding.ItemTransactionHistoryBinding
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

/**
 * Transaction history of the stock and CFD accounts: one group per currency, each group holding
 * its rows (date, description, debit or credit, balance) under a header that sorts them.
 * The groups are [TransHistoryModifyModel] (stock) or [TransactionHistoryCFDModifyModel] (CFD).
 */
class TransactionHistoryAdapter : RecyclerView.Adapter<TransactionHistoryAdapter.TransactionHistoryViewHolder>() {

    /**
     * Holds Any. Only the two group model types are drawn; any other object gives a group with no
     * currency, no rows and a folded state.
     */
    private var mListTransactionHistory: ArrayList<Any> = arrayListOf()
    /**
     * Receives the action string of the tapped header and the group's adapter position.
     */
    private var mCallbackSort: ((field: String, position: Int) -> Unit)? = null
    /**
     * Shared by every group: wherever the current field is marked, its arrow shows this one
     * direction.
     */
    private var mSortType = SortType.NORMAL.value
    /**
     * Action of the last tapped header. It stays empty until the first tap, so no header starts
     * out marked as current.
     */
    private var mSortField = ""

    fun setList(newList: List<Any>?) {
        // A null list empties the adapter; the adapter keeps its own copy of the list.
        mListTransactionHistory = ArrayList(newList ?: emptyList())
        notifyDataSetChanged()
    }

    /**
     * Only stores the value; arrows change on the next bind or the next header tap.
     */
    fun setSortType(sortType: Int) {
        mSortType = sortType
    }

    fun setCallBackSort(callback: (field: String, position: Int) -> Unit) {
        mCallbackSort = callback
    }

    inner class TransactionHistoryViewHolder(var itemViewBinding: ItemGroupTransactionHistoryBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root)

    /** Puts the sorted rows of one group in place and redraws it. */
    @Suppress("UNCHECKED_CAST")
    fun updateItemChanged(position: Int, list: List<Any>?) {
        /**
         * A position outside the list, or an unknown group type, leaves the data as it is. Because
         * of erasure, the cast checks only that it is a List, so the caller must pass rows of the
         * group's own row type.
         */
        when (val item = mListTransactionHistory.getOrNull(position)) {
            is TransHistoryModifyModel -> (list as? List<TransHistoryModel>)?.let { item.listCurrency = ArrayList(it) }
            is TransactionHistoryCFDModifyModel -> (list as? List<TransactionHistoryCurrencyCFD>)?.let { item.listCurrency = ArrayList(it) }
        }
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionHistoryViewHolder {
        // The RecyclerView's context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        val layoutInflater = (parent.context as Activity).layoutInflater
        val viewBinding = ItemGroupTransactionHistoryBinding.inflate(layoutInflater, parent, false)
        return TransactionHistoryViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: TransactionHistoryViewHolder, position: Int) {
        initViews(holder.itemViewBinding, position)
    }

    override fun getItemCount(): Int = mListTransactionHistory.size

    private fun initViews(viewBinding: ItemGroupTransactionHistoryBinding, position: Int) = viewBinding.run {
        val group = mListTransactionHistory[position]
        iclTransactionHistoryBondsControl.root.isGone = true
        tvTransactionHistorySubTotal.isVisible = true
        iclTransactionHistoryControl.tvCloseUnitPrice.isGone = true
        // Without this clear, rows from an earlier bind of a recycled view would remain above the
        // new ones.
        llTransactionHistoryItem.removeAllViews()
        // The two model types share field names but are handled apart here, so each branch is
        // written out. Each branch yields that group's stored fold state.
        val isExpand = when (group) {
            is TransHistoryModifyModel -> {
                tvTransactionHistoryCurrency.text = group.currency
                group.listCurrency.forEach {
                    addRow(this, it.date, it.description, it.debit, it.credit, it.balance, it.debitColor, it.creditColor)
                }
                group.isExpand
            }
            is TransactionHistoryCFDModifyModel -> {
                tvTransactionHistoryCurrency.text = group.currency
                group.listCurrency.forEach {
                    addRow(this, it.date, it.description, it.debit, it.credit, it.balance, it.debitColor, it.creditColor)
                }
                group.isExpand
            }
            else -> false
        }
        setUIExpand(this, isExpand)
        clTransactionHistory.setOnClickListener {
            // The expanded state is kept on the model so that it survives rebinding.
            val expand = !isExpanded(group)
            when (group) {
                is TransHistoryModifyModel -> group.isExpand = expand
                is TransactionHistoryCFDModifyModel -> group.isExpand = expand
            }
            setUIExpand(this, expand)
        }
        // Wires the three sort headers to this group's position.
        controlBarListener(this, position)
    }

    private fun isExpanded(group: Any): Boolean = when (group) {
        is TransHistoryModifyModel -> group.isExpand
        is TransactionHistoryCFDModifyModel -> group.isExpand
        else -> false
    }

    /**
     * Inflates one entry row into the group's container and fills its date, description, amount
     * and balance.
     */
    private fun addRow(
        viewBinding: ItemGroupTransactionHistoryBinding,
        date: String?, description: String?, debit: String?, credit: String?, balance: String?,
        debitColor: String?, creditColor: String?
    ) {
        val context = viewBinding.root.context
        val rowBinding = ItemTransactionHistoryBinding.inflate(
            LayoutInflater.from(context), viewBinding.llTransactionHistoryItem, false
        )
        // A row with a non-zero debit is a debit row; otherwise the credit is shown.
        val isDebit = debit.convertStringToNumber() != MIN_DEBIT_OR_CREDIT
        // A null or empty date hides the date view rather than showing a blank.
        rowBinding.tvTransactionHistoryDate.isVisible = date.isNotNullOrEmpty()
        if (rowBinding.tvTransactionHistoryDate.isVisible) {
            rowBinding.tvTransactionHistoryDate.text = date.orEmpty().convertToDateStr("dd-MMM-yyyy", "dd MMM yyyy")
        }
        rowBinding.tvTransactionHistoryDesc.text = description
        // The chosen text goes through formatDecimalST with the transaction-history totals
        // settings.
        rowBinding.tvTransactionHistoryCredit.text = (if (isDebit) debit else credit).formatDecimalST(
            ModuleDecimal.TRANSACTION_HISTORY, "SG,US", FieldDecimal.TOTALS
        )
        // Tested on the formatted text, not the raw value, so the number as displayed decides the
        // colour.
        val isRegular = rowBinding.tvTransactionHistoryCredit.text.toString().convertStringToNumber() == MIN_DEBIT_OR_CREDIT
        // Colour is looked up by name. A zero amount takes the regular label colour; otherwise the
        // model's debit or credit colour name is used. A null name becomes an empty string first.
        val colorText = when {
            isRegular -> context.getString(R.string.regularColorLabel)
            isDebit -> debitColor.orEmpty()
            else -> creditColor.orEmpty()
        }
        // Names are upper-cased before the resource lookup by name.
        rowBinding.tvTransactionHistoryCredit.setTextColor(context.getColorResourcesByName(colorText.upperCase()))
        rowBinding.tvTransactionHistoryBalance.text = balance.formatDecimalST(
            ModuleDecimal.TRANSACTION_HISTORY, "SG,US", FieldDecimal.TOTALS
        )
        viewBinding.llTransactionHistoryItem.addView(rowBinding.root)
    }

    /**
     * Shows or hides the control bar and the rows together, and swaps the subtotal arrow between
     * drop-down (open) and grey drop-up (folded).
     */
    private fun setUIExpand(itemView: ItemGroupTransactionHistoryBinding, isExpand: Boolean) {
        itemView.iclTransactionHistoryControl.root.isVisible = isExpand
        itemView.llTransactionHistoryItem.isVisible = isExpand
        itemView.tvTransactionHistorySubTotal.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0, if (isExpand) R.drawable.ic_arrow_drop_down else R.drawable.ic_arrow_drop_up_gray, 0
        )
    }

    // The three headers sort by description, debit/credit and balance, in TransactionHistory order.
    private fun controlBarListener(viewBinding: ItemGroupTransactionHistoryBinding, position: Int) {
        viewBinding.iclTransactionHistoryControl.run {
            // The view at index i is paired with TransactionHistory.values()[i]. The array order
            // must match the enum order, and the enum needs at least three constants.
            val axisViewArray = arrayOf(tvTransHistoryControlDesc, tvCloseOpenPriceRealized, tvNameFirstRightRealized)
            axisViewArray.forEachIndexed { index, textView ->
                textView.setCurrentSortField(TransactionHistory.values()[index].action)
                textView.setOnClickListener {
                    // The callback runs first. A caller that sorts and calls setSortType inside it
                    // has set the new direction before the arrows below are redrawn.
                    mCallbackSort?.invoke(TransactionHistory.values()[index].action, position)
                    mSortField = TransactionHistory.values()[index].action
                    // Only this group's three headers are redrawn now; other visible groups pick
                    // up the new field at their next bind.
                    axisViewArray.forEachIndexed { i, view -> view.setCurrentSortField(TransactionHistory.values()[i].action) }
                }
            }
        }
    }

    private fun TextView.setCurrentSortField(field: String) {
        setRightDrawable(getSortDrawableID(field == mSortField, mSortType))
    }

    companion object {
        /**
         * A debit or displayed amount that converts to exactly this value counts as zero.
         */
        private const val MIN_DEBIT_OR_CREDIT = 0f
    }
}
