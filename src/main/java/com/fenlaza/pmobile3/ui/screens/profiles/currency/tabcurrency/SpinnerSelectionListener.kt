package com.fenlaza.pmobile3.ui.screens.profiles.currency.tabcurrency

import android.widget.TextView
import com.fenlaza.pmobile3.adapter.AdapterCurrencyConversion
import com.fenlaza.pmobile3.model.CurrencyConversionModel

/**
 * A currency picked in the spinner is marked in its dropdown and shown beside the amount field.
 */
internal class SpinnerSelectionListener(
    private val adapter: AdapterCurrencyConversion,
    private val currencyView: TextView,
    private val dataRes: CurrencyConversionModel?
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        adapter.setSelectedItem(position)
        currencyView.text = dataRes?.currencies?.getOrNull(position).orEmpty()
    }
}
