package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.DialogUserActionBinding

/**
 * Dialog hiển thị các hành động với người dùng: báo cáo, chặn
 */
class DialogUserAction(
    val callbackReport: (() -> Unit)? = null,
    val callbackBlock: (() -> Unit)? = null
) :
    BottomSheetDialogFragment(), View.OnClickListener {
    private var dialog: BottomSheetDialog? = null
    private var dialogUserActionBinding: DialogUserActionBinding? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds its dialog as a
        // BottomSheetDialog.
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialogUserActionBinding = DialogUserActionBinding.inflate(layoutInflater)
        dialogUserActionBinding?.root?.let { dialog?.setContentView(it) }
        if (dialog != null) {
            initListener()
        }
        return dialog!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle runs here, before onCreateDialog builds the dialog, so the custom bottom sheet
        // theme applies to it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogStyle)
        // Its constructor's values and callbacks are not saved, so when the system recreates it (the
        // device turned, the process restored) it closes unshown and the user opens it again.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    /**
     * Add listener
     */
    private fun initListener() {
        dialogUserActionBinding?.run {
            llReportUser.setOnClickListener(this@DialogUserAction)
            llBlockUser.setOnClickListener(this@DialogUserAction)
        }
    }

    override fun onClick(v: View?) {
        dialogUserActionBinding?.run {
            // Views are matched by identity against this binding's rows, and any other view is
            // ignored.
            when (v) {
                llReportUser -> {
                    // The callback runs first, while the sheet is still showing, and the sheet is
                    // dismissed afterwards.
                    callbackReport?.invoke()
                    dialog?.dismiss()
                }
                llBlockUser -> {
                    callbackBlock?.invoke()
                    dialog?.dismiss()
                }
                else -> {}
            }
        }
    }
}
