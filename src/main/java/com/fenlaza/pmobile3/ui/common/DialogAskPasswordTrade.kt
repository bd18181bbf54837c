package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenlaza.pmobile3.databinding.DialogAskPasswordTradeBinding

class DialogAskPasswordTrade : BottomSheetDialogFragment() {

    private var dialog: BottomSheetDialog? = null
    /**
     * Set by setCallBack; a sheet recreated by the system has none, and its button only dismisses.
     */
    private lateinit var mCallback: (String) -> Unit
    /**
     * Inflated on first access in onCreateDialog, and that same view is reused afterwards.
     */
    private val binding by lazy { DialogAskPasswordTradeBinding.inflate(LayoutInflater.from(context)) }

    /**
     * callback is needed for functionality.
     *
     * @param callback is lambda. this callback is get what text of
     * editText
     */
    fun setCallBack(callback: (String) -> Unit) {
        mCallback = callback
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            DialogAskPasswordTrade()
    }

    /**
     * inflate view to dialog
     *
     * [dialog] the view to show
     *
     * [binding] the view will inflater
     *
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState) as? BottomSheetDialog
        dialog?.setContentView(binding.root)
        // The click listener is wired only when the cast to BottomSheetDialog succeeded.
        if (dialog != null) {
            initListener()
        }
        return dialog!!
    }

    /**
     * Get content of EditText
     *
     * [mCallback] is lambda. get content of EditText and send it to the caller
     *
     * [dialog.dismiss()] the dialog is dismissed after the click
     */
    private fun initListener() {
        binding.buttonTrade.setOnClickListener {
            // Sends the raw text, which may be empty, when a callback is set, then dismisses.
            if (::mCallback.isInitialized) mCallback(binding.edtPassword.text.toString())
            dialog?.dismiss()
        }
    }
}
