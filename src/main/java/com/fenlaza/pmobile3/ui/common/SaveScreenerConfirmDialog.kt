/*
 * Shows a dialog, which a touch outside does not close, where the user edits a screener's name and
 * description. The fields are prefilled from a ScreenerInfoResModel that newInstance stores in the
 * arguments, and both strings go to confirmCallBack once they pass length checks. onViewCreated
 * fills the fields before attaching listeners, so the prefill raises no error. Text changes, focus
 * gains and positive clicks all go through checkError, which writes to the one tvError label
 * shared by both fields and returns whether it now shows an error. Lengths are measured on trimmed
 * text, but the callback gets the untrimmed text.
 */
package com.fenlaza.pmobile3.ui.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.LayoutSaveScreenerDialogBinding
import com.fenlaza.pmobile3.model.screener.ScreenerInfoResModel

/***
 * Dialog xác nhận khi lưu bộ lọc.
 */
class SaveScreenerConfirmDialog : BaseDialogFragment() {
    /**
     * Set in onCreateView; while it is null, the helpers below do nothing and report no error.
     */
    private var mBinding: LayoutSaveScreenerDialogBinding? = null
    private val modelScreenEdit by lazy {
        arguments?.getParcelable<ScreenerInfoResModel>(ARG_MODEL_SCREENER)
    }
    /**
     * Held only on this instance and not in the arguments, so the caller assigns it after
     * newInstance; if it is null, a valid positive click only dismisses.
     */
    var confirmCallBack: ((name: String, description: String) -> Unit)? = null
    /**
     * Never reset once true; until then, gaining focus does not recheck a field, so an untouched
     * field shows no error on focus.
     */
    private var isUserHasEdit = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = LayoutSaveScreenerDialogBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog?.setCanceledOnTouchOutside(false)
        return mBinding?.root
    }

    companion object {
        private const val ARG_MODEL_SCREENER = "ARG_MODEL_SCREENER"
        private const val MAX_LENGTH_NAME = 50
        private const val MAX_LENGTH_DESCRIPTION = 150

        @JvmStatic
        fun newInstance(model: ScreenerInfoResModel) =
            SaveScreenerConfirmDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_MODEL_SCREENER, model)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    private fun initView() {
        mBinding?.apply {
            editTextDes.setText(modelScreenEdit?.screenerDesc)
            editTextName.setText(modelScreenEdit?.screenerName)
            tvError.visibility = View.GONE
            editTextName.requestFocus()
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    private fun initListener() {
        mBinding?.apply {
            btnNegative.setOnClickListener { dismiss() }
            btnPositive.setOnClickListener {
                isUserHasEdit = true
                // tvError reflects only the last field checked, so any visible error blocks
                // submission; otherwise checkValidate rechecks both fields, name first.
                if (tvError.visibility == View.VISIBLE) return@setOnClickListener
                if (checkValidate()) {
                    // Dismiss is requested before the callback runs, so the callback acts on an
                    // already closing dialog.
                    dismiss()
                    confirmCallBack?.invoke(
                        editTextName.text.toString(),
                        editTextDes.text.toString()
                    )
                }
            }
            editTextName.setOnFocusChangeListener { it, focus ->
                val editText = it as EditText
                if (focus) {
                    if (isUserHasEdit) checkError(editText.text.trim().length, true)
                }
            }
            editTextDes.setOnFocusChangeListener { it, focus ->
                val editText = it as EditText
                if (focus) {
                    if (isUserHasEdit) checkError(editText.text.trim().length, false)
                }
            }

            editTextName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    isUserHasEdit = true
                    // Trimming means a name of only spaces, such as three spaces, counts as 0 and
                    // shows the empty-name error.
                    checkError(p0?.trim()?.length ?: 0, true)
                }
            })

            editTextDes.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    isUserHasEdit = true
                    checkError(p0?.trim()?.length ?: 0, false)
                }
            })
        }
    }

    /**
     * Returns true when it shows an error. Because both fields share tvError, a clean result for
     * one field hides an error raised by the other; for example, typing a valid description clears
     * the empty-name message.
     */
    private fun checkError(length: Int, isName: Boolean): Boolean {
        mBinding?.apply {
            if (length == 0) {
                if (isName) {
                    tvError.text = getString(R.string.notEnterNameLabel)
                    tvError.visibility = View.VISIBLE
                    return true
                }
                // An empty description is allowed and clears whatever error was shown.
                tvError.text = ""
                tvError.visibility = View.GONE
                return false
            }

            val maxLength = if (isName) MAX_LENGTH_NAME else MAX_LENGTH_DESCRIPTION
            // The limit is inclusive: a 50-character name or a 150-character description is
            // rejected, while 49 and 149 characters pass.
            if (length >= maxLength) {
                tvError.text =
                    if (isName) getString(R.string.nameTooLongErrorLabel, maxLength) else getString(
                        R.string.descTooLongErrorLabel,
                        maxLength
                    )
                tvError.visibility = View.VISIBLE
                return true
            }
            tvError.text = ""
            tvError.visibility = View.GONE
            return false
        }
        return false
    }

    private fun checkValidate(): Boolean {
        mBinding?.apply {
            if (checkError(editTextName.text.trim().length, true)) return false
            if (checkError(editTextDes.text.trim().length, false)) return false
            return true
        }
        return false
    }
}
