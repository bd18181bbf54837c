/*
 * Shows a dialog with a description, a checkbox and an OK button; OK dismisses it and passes the
 * checkbox state to mOnClick. The content view is attached in onCreate, and the window is given a
 * transparent background and sized to its content. The companion holds a flag shared by every
 * instance, set by consumeShowPopup and cleared by resetShowPopup.
 */
package com.fenlaza.pmobile3.ui.customview

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenlaza.pmobile3.databinding.DialogW8formBinding

class DialogW8Form : Dialog {

    /**
     * Inflated with no parent at construction, so msg can be set before the dialog is shown.
     */
    private val binding = DialogW8formBinding.inflate(LayoutInflater.from(context))

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    var mOnClick: ((Boolean) -> Unit)? = null

    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(
        context, cancelable, cancelListener
    )

    init {
        // This init block runs for every constructor, and tapping outside never closes the dialog.
        setCanceledOnTouchOutside(false)
        binding.btnOk.setOnClickListener {
            // The dialog is dismissed before the callback runs, so the handler sees it already
            // closed.
            this@DialogW8Form.dismiss()
            mOnClick?.invoke(binding.cbRememberAccount.isChecked)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpView()
    }

    private fun setUpView() {
        setContentView(binding.root)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Wrap-content sizing plus the transparent background lets the layout's own shape
            // define the visible dialog.
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    var msg: String = ""
        set(value) {
            field = value
            // The text is written at once, since the binding already exists before onCreate.
            binding.tvDescription.text = field
        }

    companion object {
        /**
         * Starts false, and it is not tied to any dialog instance.
         */
        private var showPopupFirstTime = false

        fun isShowPopupFirstTime(): Boolean {
            return showPopupFirstTime
        }
        fun consumeShowPopup(){
            showPopupFirstTime = true
        }

        fun resetShowPopup(){
            showPopupFirstTime = false
        }
    }
}
