/*
 * Shows the upcoming-corporate layout as a bottom sheet with no data or listeners of its own.
 * onCreate applies a custom style before the framework builds the dialog, and onCreateDialog
 * reuses the BottomSheetDialog from the superclass, lets a tap outside cancel it, and sets the
 * inflated layout as its content.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.DialogUpcomingCorporateBinding

class DialogUpComingCorporation : BottomSheetDialogFragment() {
    private var dialog: BottomSheetDialog? = null
    private var binding: DialogUpcomingCorporateBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The superclass builds a BottomSheetDialog, so this cast holds.
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog!!.setCanceledOnTouchOutside(true)

        binding = DialogUpcomingCorporateBinding.inflate(layoutInflater)
        binding?.root?.let {
            dialog?.setContentView(it)
        }
        return dialog!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog runs, to apply to the dialog.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogStyle)
    }

    companion object {
        /**
         * Tag string for this sheet.
         */
        const val TAG = "DIALOG_UPCOMING_CORPORATE"

        @JvmStatic
        fun newInstance() =
            DialogUpComingCorporation()
    }
}
