/*
 * Shows a bottom sheet with a title and fixed explanatory text that ends in a tappable link, and
 * the link's tap calls onTrailerFeesPress. The constructor values live only in properties.
 * onCreateDialog creates the sheet, inflates the binding, installs it as the content, and only
 * then calls initView to fill it. The dialog and binding fields are set there, and onDialogDismiss
 * and initView read them.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.alerts

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.DialogTrailerFeesBinding
import com.fenlaza.pmobile3.ui.common.BaseBottomSheetDialog
import com.fenlaza.pmobile3.utils.spannable.appendSpace
import com.fenlaza.pmobile3.utils.spannable.setLinkSpanText
import com.fenlaza.pmobile3.utils.spannable.withClickLinkSpanBlueLight

class DialogTrailerFeesAlert(
    val title: String? = null,
    val content: String? = null,
    val onTrailerFeesPress: (() -> Unit)? = null
) :
    BaseBottomSheetDialog() {
    private var dialog: BottomSheetDialog? = null
    private var dialogTrailerFeesBinding: DialogTrailerFeesBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its constructor's values and callbacks are not saved, so when the system recreates it (the
        // device turned, the process restored) it closes unshown and the user opens it again.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    companion object {
        /**
         * Unlike the constructor, this factory requires a non-null callback.
         */
        fun newInstance(
            title: String? = null,
            content: String? = null,
            onTrailerFeesPress: () -> Unit
        ) =
            DialogTrailerFeesAlert(title, content, onTrailerFeesPress)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast expects the base class to return a BottomSheetDialog; any other type would
        // throw here.
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialogTrailerFeesBinding = DialogTrailerFeesBinding.inflate(layoutInflater).apply {
            dialog?.setContentView(root)
        }
        // initView must follow the binding assignment, because with a null binding it silently
        // fills nothing.
        initView()
        return dialog!!
    }

    /**
     * Before onCreateDialog has run the dialog field is null and this call does nothing.
     */
    fun onDialogDismiss() {
        dialog?.dismiss()
    }

    private fun initView() {
        with(dialogTrailerFeesBinding) {
            this?.apply {
                tvTitle.text = this@DialogTrailerFeesAlert.title
                // The text is the string resource, a space, then a link span whose tap opens
                // nothing itself and only invokes the optional callback.
                val contentText = SpannableStringBuilder()
                    .append(getString(R.string.trailerFeesContent))
                    .appendSpace()
                    .withClickLinkSpanBlueLight(
                        root.context,
                        "https://www.cpf.gov.sg/member/faq/growing-your-savings/cpf-investment-schemes/what-are-trailer-fees"
                    ) {
                        onTrailerFeesPress?.invoke()
                    }
                tvContent.setLinkSpanText(contentText)
            }
        }
    }
}
