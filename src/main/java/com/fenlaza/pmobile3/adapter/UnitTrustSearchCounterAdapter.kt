/*
 * Shows unit trust counter search results, one row per fund, with fund name, market and a symbol
 * line built by setTextSymbolCounter. setList replaces the whole list and redraws it. Tapping a
 * row sends its counterID to the callback from setOnItemClick, and rows without a counterID ignore
 * taps.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.databinding.ItemSearchCounterUnitTrustBinding
import com.fenlaza.pmobile3.extensions.setTextSymbolCounter
import com.fenlaza.pmobile3.model.responseapimodel.FundCounterUnitTrustModel

class UnitTrustSearchCounterAdapter :
    RecyclerView.Adapter<UnitTrustSearchCounterAdapter.UnitTrustSearchCounterHolder>() {

    /**
     * Holds the list passed to setList by reference rather than copying it.
     */
    private var mListCounterUnitTrust = arrayListOf<FundCounterUnitTrustModel>()
    private var mCallBack: ((String) -> Unit)? = null

    fun setList(listCounterUnitTrust: ArrayList<FundCounterUnitTrustModel>) {
        this.mListCounterUnitTrust = listCounterUnitTrust
        notifyDataSetChanged()
    }

    fun setOnItemClick(callBack: ((String) -> Unit)) {
        this.mCallBack = callBack
    }

    inner class UnitTrustSearchCounterHolder(var itemBinding: ItemSearchCounterUnitTrustBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UnitTrustSearchCounterHolder {
        /**
         * Requires the parent's context to be an Activity, because the inflater is taken from it
         * and the cast fails otherwise.
         */
        val inflater = (parent.context as Activity).layoutInflater
        val binding: ItemSearchCounterUnitTrustBinding =
            ItemSearchCounterUnitTrustBinding.inflate(inflater, parent, false)
        return UnitTrustSearchCounterHolder(binding)
    }

    override fun onBindViewHolder(holder: UnitTrustSearchCounterHolder, position: Int) {
        holder.itemBinding.run {
            // getOrNull yields null for a position past the end instead of throwing, and every
            // field below then receives null.
            val itemData = mListCounterUnitTrust.getOrNull(position)
            tvCounterNameUT.text = itemData?.fundName
            tvCounterMarketUT.text = itemData?.market
            // All four values may be null here; how they are combined into the shown text is
            // decided by setTextSymbolCounter.
            tvCounterSymbolDisplayUT.setTextSymbolCounter(
                product = itemData?.product,
                symbol = itemData?.symbol,
                counterID = itemData?.counterID,
                symbolDisplay = itemData?.symbolDisplay
            )

            root.setOnClickListener {
                // Nothing fires when counterID is null or before setOnItemClick has been called.
                itemData?.counterID?.let {
                    mCallBack?.invoke(it)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mListCounterUnitTrust.size
    }
}
