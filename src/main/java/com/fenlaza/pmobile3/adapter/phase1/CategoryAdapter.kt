package com.fenlaza.pmobile3.adapter.phase1

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemSpinnerItemTransactionHistoryBinding
import com.fenlaza.pmobile3.databinding.ItemSpinnerTransactionDropdownBinding

/**
 * The category spinner of the call-hotline form. The closed field shows the selected category;
 * in the dropdown that category is highlighted. The spinner draws its closed field with the
 * selected position, so that position is remembered there and the caller's
 * notifyDataSetChanged on selection redraws the highlight.
 */
class CategoryAdapter(
    private val activity: Activity,
    list: List<String?>
) : ArrayAdapter<String?>(activity, 0, list) {

    private var mSelectedIndex = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        mSelectedIndex = position
        val binding = ItemSpinnerItemTransactionHistoryBinding.inflate(activity.layoutInflater, parent, false)
        binding.tvSpinner.text = getItem(position)
        return binding.root
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = ItemSpinnerTransactionDropdownBinding.inflate(activity.layoutInflater, parent, false)
        val isSelected = position == mSelectedIndex
        binding.tvSpinner.apply {
            text = getItem(position)
            setBackgroundColor(
                ContextCompat.getColor(context, if (isSelected) R.color.colorSecondary else R.color.colorGrayBackground1)
            )
            setTextColor(
                ContextCompat.getColor(context, if (isSelected) android.R.color.white else R.color.colorRegular)
            )
        }
        return binding.root
    }
}
