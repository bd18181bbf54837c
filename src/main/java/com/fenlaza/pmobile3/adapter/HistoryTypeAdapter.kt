/*
 * Spinner adapter over HistoryType items that shows each item's display text and highlights the
 * chosen entry in the open drop-down. setChoose stores the selected index, and only drop-down rows
 * read it. Neither view reuses convertView, so each call inflates a fresh binding. The parent's
 * context must be an Activity, or the cast throws.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemDateTradeOrderBinding
import com.fenlaza.pmobile3.databinding.ItemDateTradeOrderDropDownBinding
import com.fenlaza.pmobile3.model.HistoryType

class HistoryTypeAdapter(context: Context, list: List<HistoryType>) : ArrayAdapter<HistoryType>(context, 0, list) {
    /**
     * Starts at 0, so the first item is highlighted until setChoose is called; the index is not
     * checked against the list size.
     */
    private var mIndex = 0

    /**
     * Does not notify the adapter; the new highlight appears when drop-down rows are next built.
     */
    fun setChoose(index: Int) {
        mIndex = index
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initViewDropDown(position, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(position, parent)
    }

    private fun initView(pos: Int, parent: ViewGroup): View {
        val mListItem = getItem(pos)
        val layoutInflater = (parent.context as Activity).layoutInflater
        val binding = ItemDateTradeOrderDropDownBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        // A null item shows an empty label.
        binding.tvSpinner.text = mListItem?.display ?: ""
        return binding.root
    }

    private fun initViewDropDown(position: Int, parent: ViewGroup): View {
        val mListItem = getItem(position)
        val layoutInflater = (parent.context as Activity).layoutInflater
        val binding = ItemDateTradeOrderBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        binding.tvDateOrder.text = mListItem?.display ?: ""
        // Selected row gets white text on colorSecondary; all others get colorRegular text on
        // colorGrayBackground1.
        binding.tvDateOrder.setTextColor(ContextCompat.getColor(binding.tvDateOrder.context, if (mIndex == position) android.R.color.white else R.color.colorRegular))
        binding.tvDateOrder.setBackgroundColor(
            ContextCompat.getColor(
                binding.tvDateOrder.context,
                if (mIndex == position) R.color.colorSecondary else R.color.colorGrayBackground1
            )
        )
        return binding.root
    }
}
