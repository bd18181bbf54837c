/*
 * Shows a full-height bottom sheet that lists one company's dividend details as rows of key and
 * value. The list and the company name travel through the fragment arguments set in newInstance
 * and are read lazily on first use. onCreateDialog builds the sheet, inflates the layout, sets its
 * height, fills the rows through initView and wires the close icon through handleEvent. Rows whose
 * key equals certain string resources get extra top or bottom margin and padding.
 */
package com.fenlaza.pmobile3.ui.common

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.BottomSheetDividendDetailsBinding
import com.fenlaza.pmobile3.databinding.LayoutItemCashDividendsDetailsCustomViewBinding
import com.fenlaza.pmobile3.extensions.setHeightBottomSheetDialog
import com.fenlaza.pmobile3.extensions.setOnSafeClick
import com.fenlaza.pmobile3.extensions.toDefaultValueDash
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.DataDividendDetails

class DialogBottomSheetDividendDetails : BaseBottomSheetDialog() {

    private var binding: BottomSheetDividendDetailsBinding? = null
    private var dialog: BottomSheetDialog? = null

    /**
     * Lazy, so it reads arguments only on first access, which is in initView; if the key is absent
     * it stays null and initView adds no rows.
     */
    private val data: ArrayList<DataDividendDetails>? by lazy { arguments?.getParcelableArrayList(DATA) }
    private val companyName: String? by lazy { arguments?.getString(NAME_COMPANY) }

    companion object {
        const val TAG = "DialogBottomSheetDividendDetails"

        private const val HEIGHT_FULL_SCREEN = 100

        private const val DATA = "DATA"
        private const val NAME_COMPANY = "NAME_COMPANY"

        @JvmStatic
        fun newInstance(listData: ArrayList<DataDividendDetails>, nameCompany: String?) = DialogBottomSheetDividendDetails().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(DATA, listData)
                putString(NAME_COMPANY, nameCompany)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class returns a BottomSheetDialog; any other Dialog type
        // throws ClassCastException here.
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = BottomSheetDividendDetailsBinding.inflate(layoutInflater)

        // The layout is set straight on the dialog, so this sheet's content is not built in
        // onCreateView.
        binding?.root?.let { dialog?.setContentView(it) }

        context?.let { dialog?.setHeightBottomSheetDialog(it, HEIGHT_FULL_SCREEN) }

        // Both helpers act only through binding, so they must run after it is assigned above;
        // while it is null they do nothing.
        initView()
        handleEvent()

        // Assigned at the top of this method, so it is non-null here.
        return dialog!!
    }

    private fun handleEvent() {
        binding?.let {
            it.ivCancel.setOnSafeClick {
                dismiss()
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun initView() {
        binding?.let { view ->
            val numberItem = data?.size ?: 0

            view.tvTitle.text = companyName

            // Rows are added in list order, and each pass inflates a new item view, so a list of 5
            // entries adds 5 children to llContent.
            for (position in 0 until numberItem) {
                val item = data?.getOrNull(position)

                val bindingItem = LayoutItemCashDividendsDetailsCustomViewBinding.inflate(layoutInflater)
                bindingItem.tvTitle.text = item?.key
                bindingItem.tvValue.text = item?.value?.toDefaultValueDash()

                // Keys are compared with localized strings, so a row matches only when its key
                // equals the resource text exactly; with no context nothing is applied.
                if (isNeedPaddingAndMarginTop(item, context)) {
                    context?.let {
                        // getDimension gives pixels as a float; the margin is cut to an Int inside
                        // setMarginsTop.
                        setMarginsTop(bindingItem, it.resources.getDimension(R.dimen.dp2))
                        setPaddingTop(bindingItem, it.resources.getDimension(R.dimen.dp16).toInt())
                    }
                }

                // Checked after the top spacing, so setMarginsBottom keeps the top margin that
                // setMarginsTop may have set on the same row.
                if (isNeedPaddingAndMarginBottom(item, context)) {
                    context?.let {
                        setMarginsBottom(bindingItem, it.resources.getDimension(R.dimen.dp2))
                        setPaddingBottom(bindingItem, it.resources.getDimension(R.dimen.dp16).toInt())
                    }
                }

                view.llContent.addView(bindingItem.root)
            }
        }
    }

    /**
     * True when the key equals one of four string resources; these rows get extra bottom spacing.
     */
    private fun isNeedPaddingAndMarginBottom(
        item: DataDividendDetails?,
        context: Context?
    ) =
        (item?.key == context?.getString(R.string.key_number_of_share) || item?.key == context?.getString(R.string.key_exchange_rate)
                || item?.key == context?.getString(R.string.key_less_custody_fee_sgd) || item?.key == context?.getString(R.string.key_credited_amount))

    /**
     * True when the key equals one of four other string resources; these rows get extra top
     * spacing.
     */
    private fun isNeedPaddingAndMarginTop(
        item: DataDividendDetails?,
        context: Context?
    ) =
        (item?.key == context?.getString(R.string.key_isin) || item?.key == context?.getString(R.string.key_currency_code)
                || item?.key == context?.getString(R.string.key_net_dividend_sgd) || item?.key == context?.getString(R.string.key_credit_amount_sgd))

    /**
     * Replaces the root's layout params with new width MATCH_PARENT, height WRAP_CONTENT params,
     * carrying over any existing left, right and bottom margins; when the root has no
     * MarginLayoutParams yet, those fall back to 0.
     */
    private fun setMarginsTop(binding: LayoutItemCashDividendsDetailsCustomViewBinding, margin: Float) {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(
            (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
            margin.toInt(),
            (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
            (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        )
        binding.root.layoutParams = params
    }

    /**
     * Same as setMarginsTop, but sets the bottom margin and keeps the existing top margin.
     */
    private fun setMarginsBottom(binding: LayoutItemCashDividendsDetailsCustomViewBinding, margin: Float) {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(
            (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
            (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
            (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
            margin.toInt()
        )
        binding.root.layoutParams = params
    }

    /**
     * Changes only the top padding and keeps the other three sides.
     */
    private fun setPaddingTop(binding: LayoutItemCashDividendsDetailsCustomViewBinding, padding: Int) {
        binding.root.setPadding(binding.root.paddingLeft, padding, binding.root.paddingRight, binding.root.paddingBottom)
    }

    /**
     * Changes only the bottom padding and keeps the other three sides.
     */
    private fun setPaddingBottom(binding: LayoutItemCashDividendsDetailsCustomViewBinding, padding: Int) {
        binding.root.setPadding(binding.root.paddingLeft, binding.root.paddingTop, binding.root.paddingRight, padding)
    }
}
