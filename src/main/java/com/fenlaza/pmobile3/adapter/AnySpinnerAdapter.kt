/*
 * Adapts a list of any objects for a Spinner, showing a label only for
 * DropDownCorporateActionModel items. The closed spinner shows the prefix plus the display name,
 * with an optional fixed background colour. Drop-down rows mark the row whose position equals the
 * index given to setChoose. Every call inflates a new view and never reuses convertView. When the
 * parent is the ListView with id popupHistoryDate, getView returns the drop-down style instead.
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
import com.fenlaza.pmobile3.databinding.ItemAnySpinnerBinding
import com.fenlaza.pmobile3.databinding.ItemSpinnerDropdownBinding
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.DropDownCorporateActionModel

class AnySpinnerAdapter(
    context: Context,
    list: List<Any>,
    val backGroundColor: Int? = null
) :
    ArrayAdapter<Any>(context, 0, list) {
    private var prefix: String = ""
    fun setPrefixTitle(prefix: String) {
        this.prefix = prefix
    }

    /**
     * Only setChoose changes this, so the highlight does not follow the spinner's own selection
     * unless the caller updates it. It starts at 0.
     */
    private var index: Int = 0
    fun setChoose(index: Int) {
        this.index = index
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Rows in that ListView get the highlighted drop-down style rather than the closed-spinner
        // look.
        if (parent is ListView && parent.id == R.id.popupHistoryDate) {
            return getDropDownView(position, convertView, parent)
        }
        return initView(position, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initViewDropDown(position, parent)
    }

    private fun initView(position: Int, parent: ViewGroup): View {
        // Items of any other type give a null name, which shows as just the prefix here.
        val item = getItem(position) as? DropDownCorporateActionModel
        val displayName = item?.displayName
        val binding =
            ItemAnySpinnerBinding.inflate(
                (parent.context as Activity).layoutInflater,
                parent,
                false
            )
        binding.tvSpinner.apply {
            // For example, prefix "A: " and name "B" show "A: B", and with no prefix only the name
            // is shown.
            text = "$prefix${displayName.orEmpty()}"
            if (backGroundColor != null) {
                setBackgroundColor(backGroundColor)
            }
            gravity = Gravity.START or Gravity.CENTER
        }
        return binding.root
    }

    private fun initViewDropDown(position: Int, parent: ViewGroup): View {
        val item = getItem(position) as? DropDownCorporateActionModel
        val displayName = item?.displayName
        val binding =
            ItemSpinnerDropdownBinding.inflate(
                (parent.context as Activity).layoutInflater,
                parent,
                false
            )
        binding.tvSpinner.apply {
            text = displayName
            gravity = Gravity.START or Gravity.CENTER
            // The chosen row gets the secondary background with white text, and the others get the
            // gray background with the regular colour.
            setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (index == position) R.color.colorSecondary else R.color.colorGrayBackground1
                )
            )
            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (index == position) android.R.color.white else R.color.colorRegular
                )
            )
        }
        return binding.root
    }
}
