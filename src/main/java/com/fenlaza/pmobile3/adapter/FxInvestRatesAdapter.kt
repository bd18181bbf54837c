/*
 * Shows currency pairs with bid, offer, high, low, open and close prices in a RecyclerView, and
 * applies live price changes to single rows. The caller supplies the list with setList and a tap
 * handler with setCallback. A full bind draws every cell of a row. updateListWithPMP posts a map
 * of changed fields as a payload, which the three-argument onBindViewHolder passes to
 * updateUIFromData; that path updates both the cell text and the item in the shared list, so a
 * later full rebind shows the newest price. The orientation flag sets the guideline position and
 * whether the low, open and close cells are shown.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.databinding.ItemCounterFxinvestRatesBinding
import com.fenlaza.pmobile3.extensions.getCurrencyFlag
import com.fenlaza.pmobile3.extensions.setBackGroundTextPMP
import com.fenlaza.pmobile3.model.responseapimodel.CounterDefaultFxInvest

class FxInvestRatesAdapter(var isLandScape: Boolean = false) : RecyclerView.Adapter<FxInvestRatesAdapter.RxInvestRatesHolder>() {
    inner class RxInvestRatesHolder(var itemViewBinding: ItemCounterFxinvestRatesBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root)

    /**
     * Holds the caller's list reference without copying it, and payload updates change its items
     * in place.
     */
    private var mFxStockList: List<CounterDefaultFxInvest> = mutableListOf()

    /**
     * Receives a currency code, the row's item, and true for a bid tap or false for an offer tap.
     */
    private var mCallback: ((type : String, item : CounterDefaultFxInvest, isBid : Boolean) -> Unit)? = null

    fun setList(list: List<CounterDefaultFxInvest>) {
        mFxStockList = list
        notifyDataSetChanged()
    }

    fun setCallback(callback: (type : String, item : CounterDefaultFxInvest, isBid : Boolean) -> Unit) {
        mCallback = callback
    }

    fun setIsLandScape(isLandScape: Boolean) {
        this.isLandScape = isLandScape
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RxInvestRatesHolder {
        // The cast requires the parent's context to be an Activity; any other context throws
        // ClassCastException.
        return RxInvestRatesHolder(ItemCounterFxinvestRatesBinding.inflate((parent.context as Activity).layoutInflater,parent,false))
    }

    override fun onBindViewHolder(holder: RxInvestRatesHolder, position: Int) {
        val itemData = mFxStockList[position]
        holder.itemViewBinding.apply {
            // Portrait puts the guideline at 35% of the row width, landscape at 20%.
            val percentGuideLine: Float = if (!isLandScape) 0.35f else 0.20f
            guidelineSvWatchList.setGuidelinePercent(percentGuideLine)

            // Clearing the flag first stops a recycled row from keeping the previous pair's image
            // when this currency is null or has no flag resource.
            ivFirstCountryRates.setImageDrawable(null)
            itemData.baseCurrency?.let { currency ->
                currency.getCurrencyFlag()?.let { ivFirstCountryRates.setImageResource(it) }
            }
            tvFirstCountryRates.text = itemData.baseCurrency
            ivSecondCountryRates.setImageDrawable(null)
            itemData.quoteCurrency?.let { currency ->
                currency.getCurrencyFlag()?.let { ivSecondCountryRates.setImageResource(it) }
            }
            tvSecondCountryRates.text = itemData.quoteCurrency
            iclBidInvestRate.tvPriceRates.text = itemData.bid
            iclOfferInvestRate.tvPriceRates.text = itemData.ask
            iclHighInvestRate.tvPriceRates.text = itemData.high
            iclLowInvestRate.tvPriceRates.text = itemData.low
            iclOpenInvestRate.tvPriceRates.text = itemData.open
            iclCloseInvestRate.tvPriceRates.text = itemData.close
            // A full bind clears all six backgrounds so a highlight from an earlier payload update
            // does not carry over to a recycled holder.
            iclHighInvestRate.tvPriceRates.background = null
            iclBidInvestRate.tvPriceRates.background = null
            iclOfferInvestRate.tvPriceRates.background = null
            iclLowInvestRate.tvPriceRates.background = null
            iclOpenInvestRate.tvPriceRates.background = null
            iclCloseInvestRate.tvPriceRates.background = null

            updateViewOrientation(this, isLandScape)

            // A bid tap reports the base currency and an offer tap the quote currency, each with
            // the row's current item.
            iclBidInvestRate.tvPriceRates.setOnClickListener {
                mCallback?.invoke(itemData.baseCurrency.toString(), itemData, true)
            }
            iclOfferInvestRate.tvPriceRates.setOnClickListener {
                mCallback?.invoke(itemData.quoteCurrency.toString(), itemData, false)
            }
        }
    }

    override fun onBindViewHolder(holder: RxInvestRatesHolder, position: Int, payloads: List<Any?>) {
        holder.itemViewBinding.apply {
            // With no payloads, the superclass method falls through to the two-argument full bind.
            if (payloads.isNotEmpty()) {
                val itemData = mFxStockList[position]
                payloads.forEach {
                    // Only map payloads are applied and other payload types are skipped. Several
                    // queued maps are applied in order, so a later value for a key overwrites an
                    // earlier one.
                    if (it is LinkedHashMap<*, *>) {
                        updateUIFromData(it, this, itemData)
                    }
                }
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    private fun updateUIFromData(
        linkMapPMP: LinkedHashMap<*, *>,
        viewBinding: ItemCounterFxinvestRatesBinding?,
        itemData: CounterDefaultFxInvest
    ) {
        viewBinding?.apply {
            // A key that is missing from the map leaves that field and its cell unchanged. For
            // example, a map holding only the bid key with "1.0850" changes only the bid cell and
            // itemData.bid.
            linkMapPMP.apply {
                get(PMPFieldsForSetting.BID_PRICE.columnsSettingModel.value)?.let {
                    updateUIWithField(
                        iclBidInvestRate.tvPriceRates,
                        itemData.bid,
                        it.toString()
                    )
                    // The item is updated after the cell, so the next payload compares against
                    // this value.
                    itemData.bid = it.toString()
                }

                get(PMPFieldsForSetting.ASK_PRICE.columnsSettingModel.value)?.let {
                    updateUIWithField(
                        iclOfferInvestRate.tvPriceRates,
                        itemData.ask,
                        it.toString()
                    )
                    itemData.ask = it.toString()
                }

                get(PMPFieldsForSetting.DAY_HIGH.columnsSettingModel.value)?.let {
                    updateUIWithField(
                        iclHighInvestRate.tvPriceRates,
                        itemData.high,
                        it.toString()
                    )
                    itemData.high = it.toString()
                }

                get(PMPFieldsForSetting.DAY_LOW.columnsSettingModel.value)?.let {
                    updateUIWithField(
                        iclLowInvestRate.tvPriceRates,
                        itemData.low,
                        it.toString()
                    )
                    itemData.low = it.toString()
                }

                get(PMPFieldsForSetting.OPEN_PRICE.columnsSettingModel.value)?.let {
                    updateUIWithField(
                        iclOpenInvestRate.tvPriceRates,
                        itemData.open,
                        it.toString()
                    )
                    itemData.open = it.toString()
                }

                get(PMPFieldsForSetting.LAST_DONE.columnsSettingModel.value)?.let {
                    updateUIWithField(
                        iclCloseInvestRate.tvPriceRates,
                        itemData.close,
                        it.toString()
                    )
                    itemData.close = it.toString()
                }
            }
        }
    }

    private fun updateViewOrientation(
        viewBinding: ItemCounterFxinvestRatesBinding?,
        isLandScape: Boolean
    ) {
        viewBinding?.apply {
            // Low, open and close appear only in landscape; GONE in portrait makes them take no
            // space.
            iclLowInvestRate.root.visibility = if (isLandScape) View.VISIBLE else View.GONE
            iclOpenInvestRate.root.visibility = if (isLandScape) View.VISIBLE else View.GONE
            iclCloseInvestRate.root.visibility = if (isLandScape) View.VISIBLE else View.GONE
        }
    }

    private fun updateUIWithField(textView: TextView, oldData: String?, currentData: String) {
        // With no earlier value there is nothing to compare, so only the text is set and the
        // background is left as it was.
        oldData?.let { setBackGroundTextPMP(textView, it, currentData) }
        textView.text = currentData
    }

    override fun getItemCount(): Int {
        return mFxStockList.size
    }

    fun updateListWithPMP(index: Int, linkedHashMapPMP: LinkedHashMap<String, String>) {
        // Passing the map as a payload makes RecyclerView call the three-argument bind for this
        // index instead of a full rebind; the index must be within the current list.
        this.notifyItemChanged(index, linkedHashMapPMP)
    }
}
