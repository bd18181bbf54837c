/*
 * Spinner adapter over a list of strings. The closed spinner shows the chosen text, optionally
 * with a down-arrow at its end, and the drop-down colours the row at the index given to setChoose
 * differently from the rest.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemDropDownEnetBinding
import com.fenlaza.pmobile3.databinding.ItemSpinnerEnetsBinding

class EnetArrayAdapter(context: Context, list: List<String>, private val isHaveDrawableIcon: Boolean = true) :
    ArrayAdapter<String>(context, 0, list) {

    /**
     * Index highlighted in the drop-down; it starts at 0, so the first row is highlighted until
     * setChoose is called.
     */
    private  var mIndex = 0

    fun setChoose(index: Int){
        // No notify call is made, so the new highlight appears the next time drop-down views are
        // built.
        mIndex = index
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initViewDropDown(position, convertView, parent)
    }

    private fun initView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        // convertView is never reused, so a fresh view is inflated on each call; parent.context
        // must be an Activity or the cast throws.
        val binding = ItemSpinnerEnetsBinding.inflate(
            (parent.context as Activity).layoutInflater,
            parent,
            false
        )
        binding.root.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (isHaveDrawableIcon) R.drawable.ic_arrow_bottom else 0, 0)
        binding.tvSpinnerEnet.text = item
        return binding.root
    }

    private fun initViewDropDown(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        val binding = ItemDropDownEnetBinding.inflate((parent.context as Activity).layoutInflater, parent, false)
        binding.tvAccountNoEnet.apply {
            text = item
            setTextColor(ContextCompat.getColor(context, if (mIndex == position) R.color.colorSecondary else R.color.colorRegular))
        }
        return binding.root
    }

}
