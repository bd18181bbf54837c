/*
 * Backs a RecyclerView of CounterSbp rows, each showing a company name, an amount input, a select
 * radio and a delete icon. setList sorts the rows by company name and finds the preferred row. The
 * bind and input handlers then write the edited text back into the row models, and each change
 * re-sums the amounts and pushes the total as a string through the data callback. The isAmendPlan
 * flag picks the storage: in amend mode amounts live in netamt and flags are encoded "Y"/"N";
 * otherwise amounts live in amount and valueOfBuyAmount and flags are "1"/"0". A single selected
 * index is kept in step with the preferred flag and is shifted when rows are deleted, and
 * callbacks must be registered before setList for the first total to reach them.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemTradeEditCounterSbpBinding
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimal
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimalNumber
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.formatInputToDecimalPlaces
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.extensions.dialog.showDialogConfirmOrCancelData
import com.fenlaza.pmobile3.model.responseapimodel.CounterSbp
import com.fenlaza.pmobile3.utils.decimalForceTwoDigits
import com.fenlaza.pmobile3.utils.decimalForceTwoDigitsTotal
import java.math.BigDecimal

class TradeEditCounterSbpAdapter : RecyclerView.Adapter<TradeEditCounterSbpAdapter.TradeEditCounterSbpHolder>() {
    companion object {
        const val STATE_YES = "Y"
        const val STATE_NO = "N"
        const val VALUE_TRUE = "1"
        const val VALUE_FALSE = "0"
        /**
         * Also seeds the sum: toLong() turns 0.0 into a BigDecimal zero as the fold start in
         * getTotalBuyAmount.
         */
        private const val TOTAL_AMOUNT_DEFAULT = 0.0
        /**
         * Marks "no row selected" for mIndexSelectedItem; indexOfFirst returns the same -1 when no
         * row is preferred.
         */
        private const val POSITION_DEFAULT = -1
        private const val FIRST_ITEM_INDEX = 0
    }
    private var mCallbackData: ((String) -> Unit)? = null
    private var mCallbackCheck: ((counterSbPs: List<CounterSbp>, counterSbp: CounterSbp, isAmendPlan: Boolean) -> Unit)? =
        null
    internal var mCallbackDataAfterDelete: ((arrCounter: ArrayList<CounterSbp>) -> Unit)? = null
    internal var mIsAmendPlan = false
    /**
     * Set from the input focus state; the input callback in onCreateViewHolder writes netamt or
     * amount only while this is true.
     */
    private var needHandleTextWatcher = false
    internal var mListCounterRsp: MutableList<CounterSbp> = mutableListOf()
    internal var mIndexSelectedItem = POSITION_DEFAULT
    private var mIsShowImageDelete: Boolean = true
    /**
     * Last text delivered by any row's input callback, shared by all rows and copied into a row by
     * handleIsAmendPlan during bind.
     */
    private var contentTextChange: String = ""

    fun setList(listCounterRsp: List<CounterSbp>, isAmendPlan: Boolean) {
        // Set first, because valueTrue below depends on the mode to choose between "Y" and "1".
        mIsAmendPlan = isAmendPlan
        val counterRspSort = listCounterRsp.sortedBy { it.companyName }
        // A lone row is forced to be preferred and selected, so a single counter is always chosen;
        // with zero or several rows the first preferred one wins, or -1 if none is.
        val initIndexPref = if (counterRspSort.size == 1) {
            counterRspSort[FIRST_ITEM_INDEX].apply {
                preffered = valueTrue()
                isSelected = true
            }
            FIRST_ITEM_INDEX
        } else {
            counterRspSort.indexOfFirst { item ->
                item.preffered == valueTrue()
            }
        }
        // The isNotEmpty guard is needed because an empty list yields -1 from indexOfFirst.
        if (counterRspSort.isNotEmpty() && initIndexPref != POSITION_DEFAULT) {
            counterRspSort[initIndexPref].run {
                isSelected = true
            }
        }

        mIndexSelectedItem = initIndexPref
        mListCounterRsp = counterRspSort.toMutableList()
        // Pushes the initial total at once, so the caller shows the sum without waiting for an
        // edit.
        val backData = getTotalBuyAmount()
        mCallbackData?.invoke(backData.toString())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TradeEditCounterSbpHolder {
        val binding: ItemTradeEditCounterSbpBinding =
            ItemTradeEditCounterSbpBinding.inflate((parent.context as Activity).layoutInflater, parent, false)
        val holder: TradeEditCounterSbpHolder = TradeEditCounterSbpHolder(binding)
        // Holders are never recycled, so each row keeps its own input and listeners and never
        // shows another row's text.
        holder.setIsRecyclable(false)
        holder.itemBinding.edtAmountCounterSbp.formatInputToDecimalPlaces("2", 16) {
            contentTextChange = it
            // Looked up per callback rather than captured, so the row still matches after
            // deletions shift positions; getOrNull turns -1 into null.
            val position = holder.bindingAdapterPosition
            val counterRsp = mListCounterRsp.getOrNull(position)
            if (needHandleTextWatcher) {
                if (mIsAmendPlan) {
                    if (holder.bindingAdapterPosition == position) {
                        counterRsp?.netamt = it
                    }
                } else {
                    if (holder.bindingAdapterPosition == position) {
                        counterRsp?.amount = it.convertStringToDouble()
                    }
                }
            }
            // Written even when the input has no focus, so the non-amend total always matches the
            // visible text.
            counterRsp?.valueOfBuyAmount = it
            mCallbackData?.invoke(getTotalBuyAmount().toString())
        }
        return holder
    }

    override fun getItemCount(): Int {
        return mListCounterRsp.size
    }

    fun clearCounter(counterRsp: CounterSbp) {
        counterRsp.apply {
            preffered = valueFalse()
            valueOfBuyAmount = ""
        }
    }

    fun setCallBackCheck(callback: (counterSbPs: List<CounterSbp>, counterSbp: CounterSbp, isAmendPlan: Boolean) -> Unit) {
        mCallbackCheck = callback
    }

    fun setCallBackData(callback: (total: String) -> Unit) {
        mCallbackData = callback
    }

    fun setCallBackDataAfterDelete(callback: (arrCounter: ArrayList<CounterSbp>) -> Unit) {
        mCallbackDataAfterDelete = callback
    }

    override fun onBindViewHolder(holder: TradeEditCounterSbpHolder, position: Int) {
        val counter: CounterSbp = mListCounterRsp[position]
        val itemBinding: ItemTradeEditCounterSbpBinding = holder.itemBinding
        (itemBinding.edtAmountCounterSbp.tag as? TextWatcher)?.let { itemBinding.edtAmountCounterSbp.removeTextChangedListener(it) }
        if (counter.valueOfBuyAmount.isNotNullOrEmpty()) {
            itemBinding.edtAmountCounterSbp.setText(counter.valueOfBuyAmount)
        } else {
            formatAmountWithTwoDecimalPlaces(itemBinding)
        }
        // In amend mode the stored netamt wins over valueOfBuyAmount, shown with two digits; an
        // empty netamt falls back to reformatting the current text.
        if (mIsAmendPlan) {
            val initialValue = counter.netamt?.let { it.convertStringToDouble() }
            handleInputMismatchAndSetInitialValue(
                itemBinding,
                initialValue?.decimalForceTwoDigits()
            )
        }
        itemBinding.rdSelectCounterSbp.isChecked = counter.isSelected

        // Derives amount from what the input now shows; a blank input gives 0.0.
        counter.amount = if (itemBinding.edtAmountCounterSbp.text.isNullOrBlank()) {
            TOTAL_AMOUNT_DEFAULT
        } else {
            itemBinding.edtAmountCounterSbp.text.toString().convertStringToDouble()
        }
        itemBinding.tvNameCounterEdit.text = counter.companyName
        showIvDelete(itemBinding.edtAmountCounterSbp, itemBinding.ivDeleteItemCounterRsp)
        handleIsAmendPlan(holder, position, counter)

        itemBinding.edtAmountCounterSbp.setOnFocusChangeListener { _, hasFocus ->
            needHandleTextWatcher = hasFocus
            if (!hasFocus) formatAmountWithTwoDecimalPlaces(itemBinding)
        }

        actionClickDeleteItemCounterRsp(itemBinding, holder, counter)
        settingEvnetsEdtAmountAndCheckBox(itemBinding, position)
        // Amend totals are re-sent on every bind, because the bind may have just rewritten netamt.
        if (mIsAmendPlan) {
            mCallbackData?.invoke(getTotalBuyAmount().toString())
        }

    }

    private fun handleIsAmendPlan(
        holder: TradeEditCounterSbpHolder,
        position: Int,
        counterRsp: CounterSbp,
    ) {
        // Writes the shared contentTextChange into this row only when the holder still sits at the
        // bound position.
        if (holder.bindingAdapterPosition == position) {
            if (mIsAmendPlan) {
                counterRsp.netamt = contentTextChange
            } else {
                counterRsp.amount = contentTextChange.convertStringToDouble()
            }
        }
    }

    private fun actionClickDeleteItemCounterRsp(
        itemBinding: ItemTradeEditCounterSbpBinding,
        holder: TradeEditCounterSbpHolder,
        counter: CounterSbp
    ) {
        itemBinding.ivDeleteItemCounterRsp.setOnClickListener {
            // Captured at tap time; the confirm lambda uses this value for the notify calls and
            // the index shift.
            val position: Int = holder.bindingAdapterPosition
            itemBinding.root.context?.let {
                itemBinding.root.context.getString(R.string.removePlanLabel).let { title ->
                    itemBinding.root.context.getString(R.string.removePlanMessLabel)
                        .let { content -> "$content\n\n ${counter.companyName}" }
                        .let { message ->
                            it.showDialogConfirmOrCancelData(
                                title,
                                message
                            ) {
                                mListCounterRsp.remove(counter)
                                clearCounter(counter)
                                notifyItemChanged(FIRST_ITEM_INDEX)
                                notifyItemRemoved(position)
                                notifyItemRangeChanged(position, itemCount)
                                when {
                                    // Keeps the selected index on the same row: with 3 selected
                                    // and row 1 deleted it becomes 2; deleting the selected row
                                    // clears it to -1.
                                    mIndexSelectedItem == position -> {
                                        mIndexSelectedItem = POSITION_DEFAULT
                                    }
                                    mIndexSelectedItem > position -> {
                                        mIndexSelectedItem -= 1
                                    }
                                }
                                // clearCounter has already set the removed row's flag to
                                // valueFalse, so when one row is left it becomes preferred and
                                // selected.
                                if (mListCounterRsp.size == 1 && counter.preffered != valueTrue()) {
                                    mIndexSelectedItem = FIRST_ITEM_INDEX
                                    mListCounterRsp[mIndexSelectedItem].preffered = valueTrue()
                                }
                                // Passes a copy, so the receiver's list is separate from
                                // mListCounterRsp.
                                mCallbackDataAfterDelete?.invoke(ArrayList(mListCounterRsp))
                            }
                        }
                }
            }
            // Runs from the click handler itself, not from the confirm lambda.
            mCallbackData?.invoke(getTotalBuyAmount().toString())
        }
    }

    private fun handleInputMismatchAndSetInitialValue(
        itemBinding: ItemTradeEditCounterSbpBinding,
        initialValue: String?,
    ) {
        // Calls setText only when the text differs from the stored value, avoiding a needless
        // rewrite.
        if (itemBinding.edtAmountCounterSbp.text.toString() != initialValue) {
            if (initialValue.isNotNullOrEmpty()) itemBinding.edtAmountCounterSbp.setText(initialValue)
            else formatAmountWithTwoDecimalPlaces(itemBinding)
        }
    }

    private fun formatAmountWithTwoDecimalPlaces(itemBinding: ItemTradeEditCounterSbpBinding) {
        // Parses the current text and writes it back in the two-digit total format used on focus
        // loss and radio changes.
        itemBinding.edtAmountCounterSbp.setText(
            itemBinding.edtAmountCounterSbp.text.toString().convertStringToDouble().decimalForceTwoDigitsTotal()
        )
    }

    private fun settingEvnetsEdtAmountAndCheckBox(
        itemBinding: ItemTradeEditCounterSbpBinding,
        position: Int,
    ) {
        // Captured at bind time; the handlers below update this object even if its position later
        // changes.
        val counterRsp = mListCounterRsp[position]
        itemBinding.rdSelectCounterSbp.setOnSafeclickListener {
            // Tapping the already-selected row does nothing, so no check callback fires.
            if (mIndexSelectedItem == position) return@setOnSafeclickListener
            val currentIndexSelectedItem = mIndexSelectedItem
            mIndexSelectedItem = position
            counterRsp.isSelected = itemBinding.rdSelectCounterSbp.isChecked
            // Clears the previously selected row's flags; getOrNull skips this when the old index
            // is -1 or past the end after deletions.
            mListCounterRsp.getOrNull(currentIndexSelectedItem)?.apply {
                preffered = valueFalse()
                isSelected = false
            }
            counterRsp.preffered = valueTrue()
            // Sends the whole list and the new choice, so the caller can act on the changed
            // selection.
            mCallbackCheck?.invoke(mListCounterRsp, counterRsp, mIsAmendPlan)
        }
        // Any checked change reformats the row's amount to two digits.
        itemBinding.rdSelectCounterSbp.setOnCheckedChangeListener { _, _ ->
            itemBinding.edtAmountCounterSbp.setText(
                itemBinding.edtAmountCounterSbp.text.toString().convertStringToDouble().decimalForceTwoDigitsTotal()
            )
        }

        // Replaces the focus listener set in onBindViewHolder, because a view holds one focus
        // listener.
        itemBinding.edtAmountCounterSbp.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                itemBinding.edtAmountCounterSbp.setText(
                    itemBinding.edtAmountCounterSbp.text.toString().convertStringToDouble().decimalForceTwoDigitsTotal()
                )
            }
        }

        itemBinding.edtAmountCounterSbp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                val text = charSequence.toString()
                // Keeps amount, valueOfBuyAmount and, in amend mode, netamt equal to the typed
                // text on every keystroke.
                counterRsp.amount = itemBinding.edtAmountCounterSbp.text.toString().convertStringToDouble()
                if (mIsAmendPlan) {
                    counterRsp?.apply {
                        netamt = text
                    }
                }
                counterRsp?.apply {
                    valueOfBuyAmount = text
                }
            }

            override fun afterTextChanged(editable: Editable?) {
            }

        }.also { itemBinding.edtAmountCounterSbp.tag = it })
    }

    /**
     * Sums valueOfBuyAmount normally and netamt in amend mode; a missing or unconvertible value
     * adds zero. Two rows whose values convert to 10.50 and 2.25 give 12.75, and an empty list
     * gives the converted "0.0".
     */
    private fun getTotalBuyAmount(): BigDecimal {
        return if (mListCounterRsp.isNotEmpty()) {
            if (!mIsAmendPlan) {
                mListCounterRsp.fold(initial = BigDecimal.valueOf(TOTAL_AMOUNT_DEFAULT.toLong())) { sum, element ->
                    sum + (element.valueOfBuyAmount.convertStringToBigDecimal()
                        ?: "$TOTAL_AMOUNT_DEFAULT".convertStringToBigDecimalNumber())
                }
            } else {
                mListCounterRsp.fold(initial = BigDecimal.valueOf(TOTAL_AMOUNT_DEFAULT.toLong())) { sum, element ->
                    sum + (element.netamt?.let { it.convertStringToBigDecimalNumber() }
                        ?: "$TOTAL_AMOUNT_DEFAULT".convertStringToBigDecimalNumber())
                }
            }
        } else "$TOTAL_AMOUNT_DEFAULT".convertStringToBigDecimalNumber()
    }

    fun showImageDelete(isShowImageDelete: Boolean) {
        mIsShowImageDelete = isShowImageDelete
        // A full refresh is needed because every row's input and icon depend on this flag.
        notifyDataSetChanged()
    }

    private fun showIvDelete(edtAmountCounterSbp: EditText, ivDeleteItemCounterRsp: ImageView) {
        if (mIsShowImageDelete) {
            edtAmountCounterSbp.isEnabled = true
            edtAmountCounterSbp.setBackgroundResource(R.drawable.trade_button_drawable_gray444856)
            // A lone row's delete icon is INVISIBLE, so the last counter can't be removed but the
            // layout keeps its space; read-only mode disables the input and uses GONE.
            itemCount.let {
                if (it == 1) {
                    ivDeleteItemCounterRsp.visibility = View.INVISIBLE
                } else {
                    ivDeleteItemCounterRsp.visibility = View.VISIBLE
                }
            }
        } else {
            edtAmountCounterSbp.isEnabled = false
            edtAmountCounterSbp.background = null
            ivDeleteItemCounterRsp.visibility = View.GONE
        }
    }

    /**
     * True when any row carries the preferred flag or a selection index is set, so either source
     * counts as a choice.
     */
    fun hasCheckedPreffered(): Boolean {
        val isSelectedItem = mListCounterRsp.filterTo(ArrayList()) {
            it.preffered == valueTrue()
        }.isNotEmpty()
        return isSelectedItem || mIndexSelectedItem != POSITION_DEFAULT
    }


    fun getCounterSubmit(): List<CounterSbp> {
        // Returns the live list the adapter edits, not a copy, so later edits show through.
        return mListCounterRsp
    }

    /**
     * Internal because callers need the flag encoding that matches the current mode.
     */
    internal fun valueTrue(): String {
        return if (mIsAmendPlan) {
            STATE_YES
        } else {
            VALUE_TRUE
        }
    }

    private fun valueFalse(): String {
        return if (mIsAmendPlan) {
            STATE_NO
        } else {
            VALUE_FALSE
        }
    }

    inner class TradeEditCounterSbpHolder(items: ItemTradeEditCounterSbpBinding) :
        RecyclerView.ViewHolder(items.root) {
        var itemBinding: ItemTradeEditCounterSbpBinding = items
    }
}
