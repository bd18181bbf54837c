/*
 * Backs a spinner over plain strings. The closed spinner shows the item text, while drop-down rows
 * highlight the row at the index given to setChoose with a secondary background and white text,
 * and show other rows gray with regular text. setChoose only stores the index, so it must be
 * called before the list opens for the highlight to follow the choice. Every call inflates a fresh
 * view, and convertView is never reused.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemDropDownTimeSubscriptionMarketDataBinding
import com.fenlaza.pmobile3.databinding.ItemTimeSubscriptionMarketDataBinding

class TimeSubscriptionMarketDataAdapter(context: Context, list: List<String>) :
    ArrayAdapter<String>(context, 0, list) {
    /**
     * Defaults to 0, so the first row is highlighted until setChoose is called.
     */
    private var mIndex = 0

    fun setChoose(index: Int) {
        mIndex = index
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(position, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initViewDropDown(position, parent)
    }

    /**
     * The parent's context is cast to Activity to reach its layout inflater, so the spinner must
     * be hosted in an Activity.
     */
    private fun initView(position: Int, parent: ViewGroup): View {

        val binding = ItemTimeSubscriptionMarketDataBinding.inflate(
            (parent.context as Activity).layoutInflater,
            parent,
            false
        )
        val item = getItem(position)
        binding.tvTimeSubMarketData.text = item
        return binding.root
    }

    private fun initViewDropDown(position: Int, parent: ViewGroup): View {
        val binding = ItemDropDownTimeSubscriptionMarketDataBinding.inflate(
            (parent.context as Activity).layoutInflater,
            parent,
            false
        )

        val item = getItem(position)
        binding.tvDropdownTime.apply {
            this.text = item
            setBackgroundColor(
                ContextCompat.getColor(
                    this.context,
                    if (mIndex == position) R.color.colorSecondary else R.color.colorGrayBackground1
                )
            )
            setTextColor(
                ContextCompat.getColor(
                    this.context,
                    if (mIndex == position) android.R.color.white else R.color.colorRegular
                )
            )
        }


        return binding.root
    }

}
