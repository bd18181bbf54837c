/*
 * Shows a titled disclaimer whose text comes from the fragment arguments set by newInstance, so it
 * survives recreation. onCreate sets the style, onCreateDialog builds and sizes the sheet, and
 * onDismiss re-enables the disclaimer link of a StockAnalyticsTab parent.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentDialogShowDisclamerTradeBinding
import com.fenlaza.pmobile3.extensions.setHeightBottomSheetDialog
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.counterdetailtab.analyticstab.StockAnalyticsTab

/**
 * Bottom sheet with the analysts' disclaimer of a counter. When it closes, the analytics tab that
 * opened it lets its disclaimer link be tapped again.
 */
class DialogDisclaimer : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog for
        // CustomBottomSheetDialogStyle to take effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setCanceledOnTouchOutside(true)
        context?.let { dialog.setHeightBottomSheetDialog(it, DialogShowDisclaimerTrade.HEIGHT_PERCENT_DIALOG) }
        val binding = FragmentDialogShowDisclamerTradeBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        binding.tvTitle.setText(R.string.disclaimerLabel)
        // A missing argument shows an empty body rather than failing.
        binding.tvContent.text = arguments?.getString(CONTENT_ARG).orEmpty()
        return dialog
    }

    /**
     * This runs for every dismissal, whether by an outside tap, back or code. When there is no
     * parent fragment, or it is not a StockAnalyticsTab, nothing else happens.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (parentFragment as? StockAnalyticsTab)?.enableClickDisclaimer()
    }

    companion object {
        private const val CONTENT_ARG = "CONTENT_ARG"

        @JvmStatic
        fun newInstance(content: String) = DialogDisclaimer().apply {
            arguments = bundleOf(CONTENT_ARG to content)
        }
    }
}
