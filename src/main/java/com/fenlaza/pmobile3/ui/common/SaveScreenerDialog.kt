/*
 * Lets the user name and describe a screener prefilled from a ScreenerModel that newInstance puts
 * in the arguments, then passes both texts to a private callback set through setConfirmCallBack.
 * initView fills title and description before initListener attaches watchers, so the prefill
 * triggers no validation. Edits, focus gains and positive clicks all run checkError against the
 * single shared tvError label. Lengths here are raw, not trimmed, so spaces count toward both the
 * empty and the maximum limits.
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
import com.fenlaza.pmobile3.model.screener.ScreenerModel

/***
 * Dialog xác nhận khi lưu bộ lọc.
 */
class SaveScreenerDialog : BaseDialogFragment() {
    /**
     * Bound in onCreateView; the helpers act only while it is non-null and otherwise report no
     * error.
     */
    private var mBinding: LayoutSaveScreenerDialogBinding? = null
    /**
     * Read lazily from the arguments on first use in initView; it is null without newInstance, and
     * then both fields start empty.
     */
    private val modelScreenEdit by lazy {
        arguments?.getParcelable<ScreenerModel>(ARG_MODEL_SCREENER)
    }
    private var confirmCallBack: ((name: String, description: String) -> Unit)? = null
    /**
     * Never reset; it keeps focus gains from showing an error for a field before any edit or
     * positive click.
     */
    private var isUserHasEdit = false

    /**
     * Replaces any earlier callback; with null, a valid positive click only dismisses.
     */
    fun setConfirmCallBack(callBack: ((name: String, description: String) -> Unit)?) {
        this.confirmCallBack = callBack
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = LayoutSaveScreenerDialogBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(false)
        return mBinding?.root
    }

    companion object {
        private const val ARG_MODEL_SCREENER = "ARG_MODEL_SCREENER"
        private const val MAX_LENGTH_NAME = 50
        private const val MAX_LENGTH_DESCRIPTION = 150

        @JvmStatic
        fun newInstance(model: ScreenerModel) =
            SaveScreenerDialog().apply {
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
            editTextDes.setText(modelScreenEdit?.des)
            editTextName.setText(modelScreenEdit?.title)
            tvError.visibility = View.GONE
            editTextName.requestFocus()
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
    }

    private fun initListener() {
        mBinding?.apply {
            btnNegative.setOnClickListener { dismiss() }
            btnPositive.setOnClickListener {
                isUserHasEdit = true
                // Any visible error blocks submission, even one left by the other field; otherwise
                // checkValidate rechecks name then description.
                if (tvError.visibility == View.VISIBLE) return@setOnClickListener
                if (checkValidate()) {
                    dismiss()
                    confirmCallBack?.invoke(
                        editTextName.text.toString(),
                        editTextDes.text.toString(),
                    )
                }
            }
            editTextName.setOnFocusChangeListener { it, focus ->
                val editText = it as EditText
                if (focus) {
                    // Runs only on gaining focus, so the label switches to the focused field's
                    // state.
                    if (isUserHasEdit) checkError(editText.text.length, true)
                }
            }
            editTextDes.setOnFocusChangeListener { it, focus ->
                val editText = it as EditText
                if (focus) {
                    if (isUserHasEdit) checkError(editText.text.length, false)
                }
            }

            editTextName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    isUserHasEdit = true
                    // Raw length: a name of three spaces has length 3 and passes, while an empty
                    // field gives 0 and the empty-name error.
                    checkError(p0?.length ?: 0, true)
                }
            })

            editTextDes.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    isUserHasEdit = true
                    checkError(p0?.length ?: 0, false)
                }
            })
        }
    }

    /**
     * Returns true when it shows an error; since tvError is shared, a clean result for one field
     * hides the other field's message.
     */
    private fun checkError(length: Int, isName: Boolean): Boolean {
        mBinding?.apply {
            if (length == 0) {
                if (isName) {
                    tvError.text = getString(R.string.notEnterNameLabel)
                    tvError.visibility = View.VISIBLE
                    return true
                }
                // The description is optional, so empty text clears the label instead of failing.
                tvError.text = ""
                tvError.visibility = View.GONE
                return false
            }

            val maxLength = if (isName) MAX_LENGTH_NAME else MAX_LENGTH_DESCRIPTION
            // The limit is inclusive: 50 name characters or 150 description characters already
            // fail.
            if (length >= maxLength) {
                tvError.text =
                    if (isName) {
                        getString(R.string.nameTooLongErrorLabel, maxLength)
                    } else {
                        getString(
                            R.string.descTooLongErrorLabel,
                            maxLength,
                        )
                    }
                tvError.visibility = View.VISIBLE
                return true
            }
            tvError.text = ""
            tvError.visibility = View.GONE
            return false
        }
        return false
    }

    /**
     * Stops at the first failing field, so a name error is shown ahead of a description error; it
     * returns false when the binding is gone.
     */
    private fun checkValidate(): Boolean {
        mBinding?.apply {
            if (checkError(editTextName.text.length, true)) return false
            if (checkError(editTextDes.text.length, false)) return false
            return true
        }
        return false
    }
}
