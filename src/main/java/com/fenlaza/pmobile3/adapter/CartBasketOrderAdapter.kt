/*
 * Shows basket order rows in a list and, on the edit screen, lets the user change each non-total
 * row's investment amount. setList stores the rows and rebuilds mListUpdateValue, a parallel list
 * with one UpdateCartBasketModel per row in the same order. The bind step looks up entries in that
 * list by adapter position, so setList must run before any edits are read. Text-change and
 * focus-loss listeners write the typed amount back into those entries. getListData and
 * getListDelete then hand the edited amounts and the rows flagged for deletion to the caller.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.constant.DividendOption
import com.fenlaza.pmobile3.databinding.ItemCartBasketOrderBinding
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimal
import com.fenlaza.pmobile3.extensions.formatStringRemoLast0
import com.fenlaza.pmobile3.model.BasketOrderModel
import com.fenlaza.pmobile3.model.UpdateCartBasketModel
import com.fenlaza.pmobile3.ui.customview.CartFormatEditText
import java.util.ArrayList

/**
 * When isEditScreen is true, non-total rows show an editable amount field instead of a plain
 * label.
 */
class CartBasketOrderAdapter(var isEditScreen: Boolean) :
    RecyclerView.Adapter<CartBasketOrderAdapter.CartViewHolder>() {

    private var mListHistoryAlert: List<BasketOrderModel> = ArrayList<BasketOrderModel>()
    /**
     * Index-aligned with mListHistoryAlert: entry i holds the editable copy of row i.
     */
    var mListUpdateValue = mutableListOf<UpdateCartBasketModel>()
    var clickItem: View.OnClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): CartViewHolder {
        val binding = ItemCartBasketOrderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return CartViewHolder(binding)
    }

    /**
     * Returns a new list holding only the entries that have a basketID. The entries are the same
     * objects the adapter keeps editing.
     */
    fun getListData(): ArrayList<UpdateCartBasketModel> {
        return ArrayList(mListUpdateValue.filter { it.basketID != null })
    }

    override fun onBindViewHolder(holder: CartViewHolder, position: Int) {
        // Keeps this holder out of the recycle pool, so its views are not rebound to a different
        // position.
        holder.setIsRecyclable(false)
        val currentItem = mListHistoryAlert[position]

        val isUpdateItem = !currentItem.isTotal && isEditScreen

        val itemBinding = holder.itemBinding

        itemBinding.root.setOnClickListener(clickItem)

        if (isUpdateItem) {
            itemBinding.edtInstrustAmount.setText(currentItem.invAmount)
            itemBinding.edtInstrustAmount.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        val value = itemBinding.edtInstrustAmount.text.toString().trim()
                        // On focus loss the cleaned-up amount is written into the existing entry
                        // for this position. An out-of-range position yields null, and nothing is
                        // written.
                        updateFocusChange(value, mListUpdateValue.getOrNull(position))
                    }
                }

            itemBinding.edtInstrustAmount.addNumericValueChangedListener(
                object :
                    CartFormatEditText.AutoFormatEditTextWatcher {
                    override fun onChanged(value: String) {
                        val item = mListUpdateValue.getOrNull(position)
                        val currentValue = value.toString().trim()
                        val newData = UpdateCartBasketModel(
                            item?.basketID,
                            if (currentValue == "" || currentValue == ".") {
                                "0"
                            } else {
                                currentValue.replace(",", "")
                            },
                            item?.fundCode
                        )
                        // Replaces the whole entry at this position, keeping its basketID and
                        // fundCode.
                        mListUpdateValue[position] = newData
                    }
                })
        }

        itemBinding.edtInstrustAmount.visibility = if (isUpdateItem) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the label's space in the layout while the edit field is
        // shown.
        itemBinding.tvInstrustAmount.visibility =
            if (isUpdateItem) View.INVISIBLE else View.VISIBLE

        itemBinding.tvInstrustAmount.text = currentItem.invAmount
        itemBinding.tvCurrency.text = currentItem.paymentCurrency
        itemBinding.tvFundSource.text = currentItem.fundSource
        itemBinding.tvDividend.text =
            getValueDividend(currentItem.dividendOption ?: "")
        itemBinding.tvSaleCharge.text = currentItem.salesCharge
        // Row height comes from the model rather than from the layout.
        itemBinding.containerView.layoutParams.height = currentItem.heightLayout
    }

    /**
     * Normalises a typed amount. Empty or "." becomes "", and a leading dot gets a zero, so ".5"
     * becomes "0.5" before conversion. The text is then formatted through
     * convertStringToBigDecimal and formatStringRemoLast0, and commas are removed. A null
     * conversion result leaves invAmount null.
     */
    fun updateFocusChange(value: String, item: UpdateCartBasketModel?) {
        val result = if (value == "" || value == ".") {
            ""
        } else {
            if (value.first().toString() == ".") {
                val newNum = value.replace(".", "0.")
                newNum.convertStringToBigDecimal()?.formatStringRemoLast0()
            } else {
                value.convertStringToBigDecimal()?.formatStringRemoLast0()
            }
        }
        item?.invAmount = result?.replace(",", "")
    }

    private fun getValueDividend(dividendOption: String): String {
        // Known option codes are shown as their display value, and any other code is shown
        // unchanged.
        return when (dividendOption) {
            DividendOption.REINVEST.option -> DividendOption.REINVEST.value
            DividendOption.WITHDRAW.option -> DividendOption.WITHDRAW.value
            else -> dividendOption
        }
    }

    override fun getItemCount(): Int {
        return mListHistoryAlert.size
    }

    fun setList(list: List<BasketOrderModel>) {
        mListHistoryAlert = list
        setUpListUpdate()
        notifyDataSetChanged()
    }

    /**
     * basketID is turned into a string and commas are stripped from invAmount, so stored amounts
     * are plain numbers such as "1000.5".
     */
    private fun setUpListUpdate() {
        mListUpdateValue.clear()
        mListHistoryAlert.forEach {
            mListUpdateValue.add(
                UpdateCartBasketModel(
                    it.basketID?.toString(),
                    it.invAmount?.replace(",", ""),
                    it.fundCode
                )
            )
        }
    }

    /**
     * Only rows whose isDelete flag is set are returned.
     */
    fun getListDelete(): List<BasketOrderModel> {
        return mListHistoryAlert.filter { it.isDelete }
    }

    inner class CartViewHolder(var itemBinding: ItemCartBasketOrderBinding) :
        RecyclerView.ViewHolder(itemBinding.root)
}
