/*
 * Builds a bottom sheet from a list of tooltip entries. onCreateDialog inflates the sheet, wires
 * the close icon to dismiss, and appends one title-and-content row per entry into llContent in
 * list order. The binding is kept in a field only so onDestroyView can drop it.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenlaza.pmobile3.databinding.BottomSheetDividendDetailsBinding
import com.fenlaza.pmobile3.databinding.LayoutItemCashDividendsDetailsCustomViewBinding
import com.fenlaza.pmobile3.extensions.setHeightBottomSheetDialog
import com.fenlaza.pmobile3.extensions.setOnSafeClick
import com.fenlaza.pmobile3.model.responseapimodel.StockInfoTooltipModel

/**
 * The information tooltip of the stock analytics' stock info: a sheet with one titled
 * explanation per entry, in the form of the dividend details sheet.
 */
class BottomSheetStockInfo(private val data: List<StockInfoTooltipModel>? = null) : BaseBottomSheetDialog() {

    private var binding: BottomSheetDividendDetailsBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val binding = BottomSheetDividendDetailsBinding.inflate(layoutInflater)
        this.binding = binding
        dialog.setContentView(binding.root)
        context?.let { dialog.setHeightBottomSheetDialog(it) }
        binding.ivCancel.setOnSafeClick { dismiss() }
        // A null or empty list gives a sheet with only its header and close icon. Entry text is
        // set as given, so a null title or content leaves that row's text empty.
        data?.forEach { item ->
            val bindingItem = LayoutItemCashDividendsDetailsCustomViewBinding.inflate(layoutInflater)
            bindingItem.tvTitle.text = item.title
            bindingItem.tvValue.text = item.content
            binding.llContent.addView(bindingItem.root)
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
