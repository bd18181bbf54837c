/*
 * Supplies spinner views for a list of strings, optionally passed through convertToDateStr with
 * "MMM yyyy" for both patterns. getView builds the closed view through initView, except inside the
 * ListView with id popupHistoryDate, which gets dropdown-styled rows. Every build inflates a fresh
 * binding and ignores convertView. The index set by setChoose decides which dropdown row is
 * highlighted.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.core.content.ContextCompat
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemSpinnerItemTransactionHistoryBinding
import com.fenlaza.pmobile3.databinding.ItemSpinnerTransactionDropdownBinding
import com.fenlaza.pmobile3.utils.convertToDateStr

class TradeArrayAdapter(
    context: Context,
    list: List<String>,
    val isCenterOffset: Boolean = false,
    val isCenterDropDown: Boolean? = null,
    val backgroundRes: Int? = null,
    val isHaveFormatDate: Boolean = true
) : ArrayAdapter<String>(context, 0, list) {

    /**
     * Highlighted dropdown position. It starts at 0, so the first row is highlighted until
     * setChoose runs. It is not checked against the list size, and changing it does not redraw
     * rows already shown.
     */
    private var mIndex = 0

    fun setChoose(index: Int) {
        mIndex = index
    }

    fun getIndex(): Int {
        return mIndex
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return when {
            parent is ListView && parent.id == R.id.popupHistoryDate -> getDropDownView(position, convertView, parent)
            else -> initView(position, parent)
        }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initViewDropDown(position, parent)
    }

    private fun initView(position: Int, parent: ViewGroup): View {
        // With isHaveFormatDate false, the raw item is shown. The inflation below casts
        // parent.context to Activity, which throws for any other context.
        val content = if (isHaveFormatDate) getItem(position)?.convertToDateStr("MMM yyyy", "MMM yyyy") else getItem(position)

        val binding = ItemSpinnerItemTransactionHistoryBinding.inflate(
            (parent.context as Activity).layoutInflater,
            parent,
            false
        )

        binding.tvSpinner.apply {
            text = content
            gravity = if (isCenterOffset) Gravity.CENTER else Gravity.CENTER_VERTICAL
        }

        backgroundRes?.let {
            // runCatching swallows any failure from setBackgroundResource, such as an unknown id,
            // and leaves the layout's own background.
            runCatching {
                binding.tvSpinner.setBackgroundResource(it)
            }
        }

        return binding.root
    }

    private fun initViewDropDown(position: Int, parent: ViewGroup): View {
        val content = if (isHaveFormatDate) getItem(position)?.convertToDateStr("MMM yyyy", "MMM yyyy") else getItem(position)

        val binding = ItemSpinnerTransactionDropdownBinding.inflate(
            (parent.context as Activity).layoutInflater,
            parent,
            false
        )

        binding.tvSpinner.apply {
            text = content
            gravity = if (isCenterDropDown == true) Gravity.CENTER else Gravity.CENTER_VERTICAL
            // Only the row at mIndex gets colorSecondary with white text. For example, after
            // setChoose(2) the third row is highlighted and a null isCenterDropDown still means
            // vertical centering.
            setBackgroundColor(
                ContextCompat.getColor(
                    context, if (mIndex == position) R.color.colorSecondary else R.color.colorGrayBackground1
                )
            )
            setTextColor(
                ContextCompat.getColor(
                    context, if (mIndex == position) android.R.color.white else R.color.colorRegular
                )
            )
        }

        return binding.root
    }
}
