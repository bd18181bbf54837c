/*
 * Supplies date-choice spinner views for a list of strings that are shown unchanged. The closed
 * view comes from initView, except inside the ListView with id popupHistoryDate, which gets
 * dropdown rows. The closed view inflates ItemDateTradeOrderDropDownBinding, while dropdown rows
 * inflate ItemDateTradeOrderBinding. setChoose stores the selected index, which drives both the
 * dropdown highlight and isToDay.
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
import com.fenlaza.pmobile3.databinding.ItemDateTradeOrderBinding
import com.fenlaza.pmobile3.databinding.ItemDateTradeOrderDropDownBinding

class TradeOrderArrayAdapter(
    context: Context,
    list: List<String>,
    private val mIsTextCenter: Boolean = true
) : ArrayAdapter<String>(context, 0, list) {

    private var mIndex = 0

    fun setChoose(index: Int) {
        mIndex = index
    }

    /**
     * True only when the chosen index is 0, which is also the state before any setChoose call.
     */
    fun isToDay(): Boolean {
        return mIndex == 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return when {
            parent is ListView && parent.id == R.id.popupHistoryDate -> getDropDownView(
                position,
                convertView,
                parent
            )
            else -> initView(position, parent)
        }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initViewDropDown(position, parent)
    }

    private fun initView(position: Int, parent: ViewGroup): View {
        val item = getItem(position)
        // Every call inflates a new binding and ignores convertView. parent.context must be an
        // Activity or the cast throws.
        val binding = ItemDateTradeOrderDropDownBinding.inflate(
            (parent.context as Activity).layoutInflater,
            parent,
            false
        )
        with(binding.tvSpinner) {
            text = item
            // mIsTextCenter defaults to true, so the text is centered unless the caller passes
            // false.
            gravity = if (mIsTextCenter) Gravity.CENTER else Gravity.CENTER_VERTICAL
            context?.run {
                setBackgroundResource(R.drawable.bg_transparent)
            }
        }
        return binding.root
    }

    private fun initViewDropDown(position: Int, parent: ViewGroup): View {
        val item = getItem(position)
        val binding = ItemDateTradeOrderBinding.inflate(
            (parent.context as Activity).layoutInflater,
            parent,
            false
        )
        with(binding.tvDateOrder) {
            text = item
            // The row at mIndex gets colorSecondary with white text, and the others get
            // colorGrayBackground1 with colorRegular. For example, setChoose(1) highlights the
            // second entry. Changing the index does not by itself redraw rows already shown.
            setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (mIndex == position) R.color.colorSecondary else R.color.colorGrayBackground1
                )
            )
            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (mIndex == position) android.R.color.white else R.color.colorRegular
                )
            )
        }
        return binding.root
    }
}
