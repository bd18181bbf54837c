/*
 * Shows a bottom sheet with a title and a list of disclaimer lines, both taken from the
 * constructor. onCreate applies the sheet style before the dialog is built. onCreateDialog then
 * asks setHeightBottomSheetDialog to size the sheet using HEIGHT_PERCENT_DIALOG, sets the inflated
 * binding as the content and fills in the text.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentDialogShowDisclamerTradeBinding
import com.fenlaza.pmobile3.extensions.setHeightBottomSheetDialog

class DialogShowDisclaimerTrade(val title: String = "", val disclaimer: List<String>? = null) :
  BottomSheetDialogFragment() {
  private var mDisclaimerTrade: FragmentDialogShowDisclamerTradeBinding? = null
  private var dialog: BottomSheetDialog? = null

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
    // Unlike the other dialogs here, this one closes when the user touches outside it.
    dialog?.setCanceledOnTouchOutside(true)
    context?.let { context -> dialog?.let { it.setHeightBottomSheetDialog(context, HEIGHT_PERCENT_DIALOG) } }
    mDisclaimerTrade = FragmentDialogShowDisclamerTradeBinding.inflate(layoutInflater)
    dialog?.setContentView(mDisclaimerTrade!!.root)
    initView()
    return dialog as BottomSheetDialog
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogStyle)
    // Its constructor's values are not saved, so when the system recreates it (the device
    // turned, the process restored) it closes unshown and the user opens it again.
    if (savedInstanceState != null) { showsDialog = false; dismiss() }
  }

  private fun initView() {
    mDisclaimerTrade?.let { binding ->
      binding.llDialogDisclaimer.post {
        binding.tvTitle.text = title
        // Each line is prefixed with a newline and the lines are joined with no separator, so
        // ["A", "B"] becomes "\nA\nB"; a null list sets the text to null.
        binding.tvContent.text = disclaimer?.joinToString(separator = "") { line -> "\n$line" }
      }
    }
  }

  companion object {
    /**
     * Passed as the height value to setHeightBottomSheetDialog.
     */
    const val HEIGHT_PERCENT_DIALOG = 40
  }
}
