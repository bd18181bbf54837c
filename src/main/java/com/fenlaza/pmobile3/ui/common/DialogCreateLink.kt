/*
 * Collects a display text and a URL and turns them into a hyperlink tag covering the start and end
 * positions given to newInstance. The Confirm button is enabled only while both fields are
 * non-blank. On Confirm, an invalid URL shows tvError and keeps the dialog open. A valid URL is
 * trimmed, wrapped in a SuggestionTagModel, posted as the "HYPER_LINK_DIALOG" fragment result on
 * the activity's fragment manager, and then the dialog is dismissed.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.webkit.URLUtil
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.fenlaza.pmobile3.constant.TagType
import com.fenlaza.pmobile3.databinding.DialogCreateLinkBinding
import com.fenlaza.pmobile3.extensions.clear
import com.fenlaza.pmobile3.extensions.drawableRightClick
import com.fenlaza.pmobile3.extensions.setEnableWithAlpha
import com.fenlaza.pmobile3.extensions.visibilityButtonClose
import com.fenlaza.pmobile3.model.SuggestionTagModel

class DialogCreateLink : DialogFragment() {
    /**
     * Created in onCreateDialog, so it is null until then, and every access goes through a safe
     * call.
     */
    private var binding: DialogCreateLinkBinding? = null
    /**
     * -1 marks a position that was never supplied, and it is passed through unchanged into the
     * tag's start and end.
     */
    private var positionStart = -1
    private var positionEnd = -1


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The positions are re-read from arguments because fragment arguments survive recreation
        // while plain fields are reset to -1.
        arguments?.let { args ->
            positionStart = args.getInt("POSITION_START", -1)
            positionEnd = args.getInt("POSITION_END", -1)
        }
        val dialog = Dialog(requireContext())
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding = DialogCreateLinkBinding.inflate(layoutInflater)
        binding?.root?.let { layout ->
            dialog.setContentView(layout)
        }
        // Outside taps do not close the dialog, so it closes only through Cancel or a successful
        // Confirm.
        dialog.setCanceledOnTouchOutside(false)
        // This must run after inflation because it reads binding; with both fields empty at
        // creation, Confirm starts disabled.
        checkIsEnableButtonOk()
        initListener()
        return dialog
    }


    private fun initListener() {
        binding?.let { binding ->
            binding.btnCancel.setOnClickListener {
                dismiss()
            }

            binding.btnConfirm.setOnClickListener {
                if (URLUtil.isValidUrl(binding.edtURL.text.toString())) {
                    binding.tvError.visibility = View.GONE
                    val data = dataModel(
                        name = binding.edtText.text.toString(),
                        link = binding.edtURL.text.toString()
                    )
                    sentData(data)
                    dismiss()
                } else {
                    binding.tvError.visibility = View.VISIBLE
                }
            }

            binding.edtText.action()
            binding.edtURL.action()
        }
    }

    /**
     * The trimmed URL is stored as id and the trimmed text as tagName, alongside the positions
     * captured at creation.
     */
    private fun dataModel(name: String, link: String): SuggestionTagModel {
        return SuggestionTagModel(
            tagType = TagType.HYPERLINK.value,
            id = link.trim(),
            tagName = name.trim(),
            start = positionStart,
            end = positionEnd
        )
    }


    /**
     * Listeners must be registered on the activity's supportFragmentManager to receive this. If
     * activity is null nothing is sent, but the dialog still dismisses. bundleOf throws for value
     * types it cannot store.
     */
    private fun sentData(modelHyperLink: SuggestionTagModel) {
        this.activity?.supportFragmentManager?.setFragmentResult(
            "HYPER_LINK_DIALOG",
            bundleOf(
                Pair("HYPER_LINK_MODEL", modelHyperLink)
            )
        )
    }

    /**
     * Attached to both fields so that any edit to either field re-evaluates the Confirm button.
     */
    private fun EditText.action() {
        this.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                visibilityButtonClose(s, this@action)
                checkIsEnableButtonOk()
            }

        })

        this.drawableRightClick {
            this@action.clear()
        }
    }

    /**
     * isNullOrBlank treats whitespace-only input as empty, so "   " keeps Confirm disabled.
     */
    fun checkIsEnableButtonOk() {
        binding?.btnConfirm?.setEnableWithAlpha(
            !(binding?.edtText?.text.isNullOrBlank() || binding?.edtURL?.text.isNullOrBlank())
        )
    }

    companion object {

        @JvmStatic
        fun newInstance(positionStart :Int , positionEnd : Int) = DialogCreateLink().apply {
                this.positionStart = positionStart
                this.positionEnd = positionEnd
                arguments = bundleOf(
                    Pair("POSITION_START", positionStart),
                    Pair("POSITION_END", positionEnd)
                )
            }
    }
}
