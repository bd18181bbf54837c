/*
 * Fills a dropdown with rows built from a list of mixed model types and reports which entry the
 * user taps. setList takes an untyped ArrayList, and onBindViewHolder decides for each item which
 * field becomes the row's label and which becomes the value passed back. Each tap calls the
 * callback with the label, the value and the position, and the row whose label equals the string
 * given to setItemSelected is drawn in the highlight color. setCallBack must be called before any
 * row is tapped, and setList before the list can show any rows.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemDropDownEnetBinding
import com.fenlaza.pmobile3.model.FundSource
import com.fenlaza.pmobile3.model.OtherAccount
import com.fenlaza.pmobile3.model.RewardOption
import com.fenlaza.pmobile3.model.SupportedWithdrawalType
import com.fenlaza.pmobile3.model.WithdrawalType
import com.fenlaza.pmobile3.model.responseapimodel.TradeWithdrawActionDataModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeWithdrawBankDataModel

class FundSourceAdapter : RecyclerView.Adapter<FundSourceAdapter.FundSourceViewHolder>() {

    /**
     * Holds items of several model types; an item whose type is not matched in onBindViewHolder is
     * bound without a label or click handler being set.
     */
    private lateinit var mListFundSource: ArrayList<*>

    /**
     * Receives the label, the value and the position; because it is lateinit, a tap before
     * setCallBack throws UninitializedPropertyAccessException.
     */
    private lateinit var mCallBack: ((String?, String?, Int) -> Unit?)

    /**
     * Label compared with each row's label to choose the highlight color.
     */
    private var itemSelected: String = ""

    inner class FundSourceViewHolder(val itemBinding: ItemDropDownEnetBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    fun setList(list: ArrayList<*>) {
        mListFundSource = list
        notifyDataSetChanged()
    }

    fun setCallBack(callback: ((String?, String?, Int) -> Unit?)) {
        mCallBack = callback
    }

    /**
     * Does not redraw; the new highlight appears when rows are next bound, for example after
     * setList.
     */
    fun setItemSelected(item: String) {
        itemSelected = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FundSourceViewHolder {
        return FundSourceViewHolder(
            ItemDropDownEnetBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * Sets the label and colors it colorHighLight when it equals itemSelected, or colorRegular
     * otherwise; for example, with itemSelected set to "USD", a row labelled "USD" is highlighted
     * and a row labelled "EUR" is not.
     */
    private fun handleItemDropDownEnet(tvItemSelect: TextView, dataSelected: String?) {
        tvItemSelect.run {
            text = dataSelected
            setTextColor(
                ContextCompat.getColor(
                    context, if (dataSelected == itemSelected) R.color.colorHighLight else R.color.colorRegular
                )
            )
        }
    }

    override fun onBindViewHolder(holder: FundSourceViewHolder, position: Int) {
        val data = mListFundSource[position]
        val itemBinding = holder.itemBinding

        itemBinding.root.run {
            background = ContextCompat.getDrawable(
                context, R.drawable.ripple_drag_over_background_item
            )
            // The branches map fields differently: FundSource and SupportedWithdrawalType send
            // text and value, WithdrawalType sends its currency with a null value, RewardOption
            // sends its amount, and OtherAccount sends an empty value.
            when (data) {
                is FundSource -> {
                    itemBinding.tvAccountNoEnet.run {
                        // Null text clears the row's text and shows it in the regular color.
                        handleItemDropDownEnet(this, data.text)
                        // position is captured at bind time, so the callback reports the index
                        // this row had when it was last bound.
                        setOnClickListener {
                            mCallBack.invoke(
                                data.text,
                                data.value,
                                position
                            )
                        }
                    }
                }

                is SupportedWithdrawalType -> {
                    itemBinding.tvAccountNoEnet.run {
                        handleItemDropDownEnet(this, data.text)
                        setOnClickListener {
                            mCallBack.invoke(
                                data.text,
                                data.value,
                                position
                            )
                        }
                    }
                }

                is WithdrawalType -> {
                    itemBinding.tvAccountNoEnet.run {
                        handleItemDropDownEnet(this, data.currency)
                        setOnClickListener {
                            mCallBack.invoke(
                                data.currency,
                                null,
                                position
                            )
                        }
                    }
                }

                is RewardOption -> {
                    itemBinding.tvAccountNoEnet.run {
                        handleItemDropDownEnet(this, data.text)
                        setOnClickListener {
                            mCallBack.invoke(
                                data.text,
                                data.amount,
                                position
                            )
                        }
                    }
                }

                is OtherAccount -> {
                    itemBinding.tvAccountNoEnet.run {
                        handleItemDropDownEnet(this, data.text)
                        setOnClickListener {
                            mCallBack.invoke(
                                data.text,
                                "",
                                position
                            )
                        }
                    }
                }

                is TradeWithdrawActionDataModel -> {
                    itemBinding.tvAccountNoEnet.run {
                        // The label is set only when display is non-null, but a tap still sends
                        // display and the id converted to a string either way.
                        data.display?.let { handleItemDropDownEnet(this, data.display) }
                        setOnClickListener {
                            mCallBack.invoke(
                                data.display,
                                data.id.toString(),
                                position
                            )
                        }
                    }
                }

                is TradeWithdrawBankDataModel -> {
                    itemBinding.tvAccountNoEnet.run {
                        // Follows the same pattern with displayName as the label and the bank code
                        // as the value passed back.
                        data.displayName?.let { handleItemDropDownEnet(this, data.displayName) }
                        setOnClickListener {
                            mCallBack.invoke(
                                data.displayName,
                                data.code,
                                position
                            )
                        }
                    }
                }
            }
        }


    }

    override fun getItemCount(): Int {
        // Returns 0 until setList has initialized the list, so the adapter can be attached before
        // any data arrives.
        return if (this::mListFundSource.isInitialized) mListFundSource.size else 0
    }
}
