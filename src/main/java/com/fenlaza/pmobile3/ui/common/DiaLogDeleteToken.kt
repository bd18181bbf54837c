/*
 * Shows a dialog asking the user to confirm deleting a token. The user must tick an
 * acknowledgement checkbox, and a text block pairs the description with a clickable external link.
 * onCreateDialog inflates the binding first, because every later step reads it. It then styles the
 * confirm button from the checkbox's starting state, wires the click listeners and builds the
 * spannable text. The description, the link text and both callbacks come only through the
 * constructor.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.DialogConfirmDeleteTokenBinding
import com.fenlaza.pmobile3.model.responseapimodel.ContentModel
import com.fenlaza.pmobile3.utils.spannable.setLinkSpanText
import com.fenlaza.pmobile3.utils.spannable.withClickLinkDigitalToken
import com.fenlaza.pmobile3.utils.spannable.withClickLinkNameGroup

class DiaLogDeleteToken(
    val contentDialog: ContentModel = ContentModel(),
    val callback: ((Boolean) -> Unit)? = null,
    val knowLedgeCallback: (() -> Unit)? = null
) : DialogFragment() {

    /**
     * Assigned in onCreateDialog. The listeners and helpers below all read it, so none of them may
     * run before the dialog is created.
     */
    lateinit var binding: DialogConfirmDeleteTokenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its constructor's values and callbacks are not saved, so when the system recreates it (the
        // device turned, the process restored) it closes unshown and the user opens it again.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())

        binding = DialogConfirmDeleteTokenBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // confirm button state follows the checkbox
        initViewDialog(binding.cbAcceptAckNowLedged.isChecked)
        initEvents()
        highlightText(dialog)
        return dialog
    }

    /**
     * Builds the text in two parts. The first is the description plus a newline, with an empty
     * click action. The second is externalLinkDisplay parsed as legacy HTML and reduced to plain
     * text, whose click runs knowLedgeCallback. Nothing is set if the fragment has no context.
     */
    private fun highlightText(builder: Dialog) {
        context?.let {
            val content = SpannableStringBuilder()
                .withClickLinkNameGroup(
                    it,
                    contentDialog.description + "\n"
                ) {}
                .withClickLinkDigitalToken(
                    it,
                    HtmlCompat.fromHtml(contentDialog.externalLinkDisplay, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                ) {
                    knowLedgeCallback?.invoke()
                }
            binding.tvKnowledge.setLinkSpanText(content)
        }
    }

    private fun initEvents() {
        // Reads the checkbox after the click has toggled it, so the button style matches the new
        // state.
        binding.cbAcceptAckNowLedged.setOnClickListener {
            initViewDialog(binding.cbAcceptAckNowLedged.isChecked)
        }

        // Passes the checkbox state to callback on every click, but closes the dialog only when
        // the box is ticked.
        binding.btnConfirm.setOnClickListener {
            val isAccecptToken = binding.cbAcceptAckNowLedged.isChecked
            if (isAccecptToken) {
                dismiss()
            }
            callback?.invoke(isAccecptToken)
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Makes the confirm button's clickability and its highlight or subdued text color follow the
     * given checkbox state.
     */
    private fun initViewDialog(isChecked: Boolean) {
        context?.let {
            binding.btnConfirm.apply {
                isClickable = isChecked
                if (isClickable)
                    setTextColor(ContextCompat.getColor(it, R.color.colorHighLight))
                else
                    setTextColor(ContextCompat.getColor(it, R.color.colorSubText))
            }
        }
    }

    companion object {
        const val ALERT_DELETE_TOKEN = "ALERT_DELETE_TOKEN"
    }
}
