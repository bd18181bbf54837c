package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentDialogShowDisclamerTradeBinding
import com.fenlaza.pmobile3.extensions.setHeightBottomSheetDialog

/** Bottom sheet with a trade disclaimer given as one text (DialogShowDisclaimerTrade takes lines). */
class DialogDisclaimerTrade(val title: String = "", val disclaimer: String = "") : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogStyle)
        // Its constructor's values are not saved, so when the system recreates it (the device
        // turned, the process restored) it closes unshown and the user opens it again.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setCanceledOnTouchOutside(true)
        context?.let { dialog.setHeightBottomSheetDialog(it, DialogShowDisclaimerTrade.HEIGHT_PERCENT_DIALOG) }
        val binding = FragmentDialogShowDisclamerTradeBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        binding.tvTitle.text = title
        binding.tvContent.text = disclaimer
        return dialog
    }
}
