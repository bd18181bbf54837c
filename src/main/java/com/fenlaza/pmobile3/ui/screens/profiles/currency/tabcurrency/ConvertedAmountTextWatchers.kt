package com.fenlaza.pmobile3.ui.screens.profiles.currency.tabcurrency

import android.text.Editable
import android.text.TextWatcher
import com.fenlaza.pmobile3.databinding.FragmentConvertAmountScreenBinding

/**
 * A conversion is asked for by one amount only: typing the amount to receive clears the amount to
 * convert from.
 */
internal class ConvertedToTextWatcher(private val binding: FragmentConvertAmountScreenBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        if (!s.isNullOrEmpty() && !binding.edtConvertedFrom.edtCurrency.text.isNullOrEmpty()) {
            binding.edtConvertedFrom.edtCurrency.setText("")
        }
    }
}

/**
 * Typing the amount to convert from clears the amount to receive.
 */
internal class ConvertedFromTextWatcher(private val binding: FragmentConvertAmountScreenBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        if (!s.isNullOrEmpty() && !binding.edtConvertedTo.edtCurrency.text.isNullOrEmpty()) {
            binding.edtConvertedTo.edtCurrency.setText("")
        }
    }
}
