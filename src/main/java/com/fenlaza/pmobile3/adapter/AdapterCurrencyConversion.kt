/*
 * Backs a currency spinner, building each closed and drop-down row from a fresh binding. Each row
 * holds the currency name and, when getCurrencyFlag finds one, its flag image. The closed row is
 * plain, while the drop-down marks the row at the index given to setSelectedItem.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemSpinnerConversionCurrencyBinding
import com.fenlaza.pmobile3.extensions.getCurrencyFlag

class AdapterCurrencyConversion(context: Context, list: List<String>): ArrayAdapter<String>(context, 0, list) {
    private var mIndex = 0

    /**
     * Does not notify, so the new index shows the next time drop-down rows are built.
     */
    fun setSelectedItem(index: Int) {
        mIndex = index
    }
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(position, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initViewDropDown(position, parent)
    }

    private fun initView(position: Int, parent: ViewGroup): View {
        val curItem = getItem(position)
        // Requires the parent's context to be an Activity, because the cast throws otherwise.
        // convertView is not reused.
        val binding = ItemSpinnerConversionCurrencyBinding.inflate(
            (parent.context as Activity).layoutInflater,
            parent,
            false
        )
        binding.apply {
            tvCurrency.text = curItem
            curItem?.getCurrencyFlag()?.let {
                imgFlag.setImageResource(it)
            }
        }
        return binding.root
    }

    private fun initViewDropDown(position: Int, parent: ViewGroup): View {
        val curItem = getItem(position)
        val binding = ItemSpinnerConversionCurrencyBinding.inflate(
            (parent.context as Activity).layoutInflater,
            parent,
            false
        )
        binding.apply {
            tvCurrency.apply {
                text = curItem
                setTextColor(
                    ContextCompat.getColor(
                    root.context, if (mIndex == position) android.R.color.white else R.color.colorRegular
                )
                )
                this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            root.setBackgroundColor(ContextCompat.getColor(
                context,
                if (mIndex == position) R.color.colorHighLight else R.color.colorBackgroundMenuItem
            ))
            curItem?.getCurrencyFlag()?.let {
                imgFlag.setImageResource(it)
            }
        }

        return binding.root
    }
}
