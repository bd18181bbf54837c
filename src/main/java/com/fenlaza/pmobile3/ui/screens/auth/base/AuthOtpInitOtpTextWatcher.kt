/*
 * Copies the hidden OTP input into the row of digit boxes and turns on Next once six characters
 * are typed. It then stores the input text on the screen.
 */
package com.fenlaza.pmobile3.ui.screens.auth.base

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatTextView
import com.fenlaza.pmobile3.databinding.FragmentSignUpOtpBinding

internal class AuthOtpInitOtpTextWatcher(
    private val binding: FragmentSignUpOtpBinding,
    private val fragment: AuthOtpScreen
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Example: five characters keep Next disabled, and six or more turn it on; a null text
        // counts as length zero.
        binding.btnNext.isEnabled = (s?.length ?: 0) >= 6 // Enable button when all fields are filled
        val fields = binding.layoutInputOtp.rootLayout
        for (index in 0 until fields.childCount) {
            // Children that are not AppCompatTextView are skipped; boxes past the text length are
            // cleared because getOrNull returns null.
            val textView = fields.getChildAt(index) as? AppCompatTextView
            textView?.text = s?.getOrNull(index)?.toString()
        }

        // Stores the current text of edtAutoFillCode, not s, on the screen.
        fragment.mOtpInput = binding.layoutInputOtp.edtAutoFillCode.text.toString()
    }
}
