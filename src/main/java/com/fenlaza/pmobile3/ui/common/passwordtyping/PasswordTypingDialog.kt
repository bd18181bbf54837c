/*
 * Shows a non-cancellable dialog that asks for a password, or shows a warning message instead, and
 * reports the outcome through callbacks. onCreateDialog inflates the binding and wires the
 * listeners. setViewInvalidPassword switches between the typing and warning states, and
 * statusDialog decides what the OK button does. In the typing state, OK passes non-empty input to
 * onConfirmPass; in the warning state, it calls onInvalidSession. setViewInvalidPassword and
 * showError touch the lateinit binding, so they must run only after the dialog has been created.
 */
package com.fenlaza.pmobile3.ui.common.passwordtyping

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.DialogPasswordTypingBinding
import com.fenlaza.pmobile3.extensions.getAppString
import com.fenlaza.pmobile3.extensions.hide
import com.fenlaza.pmobile3.extensions.isShowPassword
import com.fenlaza.pmobile3.extensions.show
import com.fenlaza.pmobile3.ui.common.BaseDialogFragment

class PasswordTypingDialog : BaseDialogFragment() {

    private lateinit var binding: DialogPasswordTypingBinding
    /**
     * OK submits the password only in TYPING; in WARMING it fires onInvalidSession instead. Only
     * setViewInvalidPassword changes this value.
     */
    private var statusDialog: StatusDialog = StatusDialog.TYPING

    var onConfirmPass: ((String) -> Unit)? = null
    var onInvalidSession: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(): PasswordTypingDialog {
            return PasswordTypingDialog()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        val window = dialog.window
        // make dialog itself transparent
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding = DialogPasswordTypingBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(false)

        // This needs binding to be inflated first, so it has to come after the inflate call.
        initListener()
        return dialog
    }

    private fun initListener() {
        binding.ivEye.isShowPassword(binding.edtPasswordTyping)
        binding.edtPasswordTyping.setText(null)
        binding.edtPasswordTyping.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                //Empty
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                //Empty
            }

            override fun afterTextChanged(s: Editable?) {
                // Hides the error label once the field holds any text; clearing the field again
                // does not bring the label back.
                if (s.isNullOrEmpty().not()) {
                    binding.tvPasswordTypingInvalidPassword.hide()
                }
            }
        })
        binding.tvPasswordTypingOK.setOnClickListener {
            if (statusDialog == StatusDialog.TYPING) {
                onClickOK()
            } else onInvalidSession?.invoke()
        }
    }

    override fun onResume() {
        // The key listener returns true for KEYCODE_BACK, which consumes the key; every other key
        // returns false and is handled normally.
        super.onResume()
        /**
         Disable back-press on soft keyboard and device
         */
        dialog?.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    /**
     * With isInvalid true, only the message remains visible; with false, the typing controls come
     * back. The error label is hidden only in the invalid branch.
     */
    fun setViewInvalidPassword(isInvalid: Boolean, message: String) {
        if (isInvalid) {
            binding.tvContentDialog.text = message
            binding.tvContentDialog.show()
            binding.edtPasswordTyping.hide()
            binding.ivEye.hide()
            binding.tvPasswordTypingInvalidPassword.hide()
            statusDialog = StatusDialog.WARMING
        } else {
            binding.tvContentDialog.hide()
            binding.edtPasswordTyping.show()
            binding.ivEye.show()
            statusDialog = StatusDialog.TYPING
        }
    }

    fun showError(error: String) {
        binding.tvPasswordTypingInvalidPassword.show()
        binding.tvPasswordTypingInvalidPassword.text = error
    }

    private fun onClickOK() {
        // Empty input never reaches onConfirmPass; it shows the enter-password prompt in the error
        // label instead.
        if (binding.edtPasswordTyping.text.isNotEmpty()) {
            onConfirmPass?.invoke(binding.edtPasswordTyping.text.toString())
        } else {
            binding.tvPasswordTypingInvalidPassword.show()
            binding.tvPasswordTypingInvalidPassword.text = getAppString(R.string.pleaseEnterPasswordLabel)
        }
    }

    enum class StatusDialog {
        TYPING,
        WARMING
    }
}
