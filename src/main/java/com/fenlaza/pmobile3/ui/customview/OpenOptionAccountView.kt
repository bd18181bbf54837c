/*
 * Shows an option-account prompt whose text and begin button follow a three-state status, and
 * passes button clicks to a callback set by the caller. The binding is inflated and attached in
 * its field initialiser, before init wires the click listener, so every later call finds the
 * views.
 */
package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.LayoutOpenOptionAccountViewBinding
import com.fenlaza.pmobile3.extensions.showIf

class OpenOptionAccountView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    enum class CreateOptionAccountStatus {
        NOT_CREATE, PENDING_ACTIVE, CREATED
    }

    private var mBinding: LayoutOpenOptionAccountViewBinding =
        LayoutOpenOptionAccountViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The initial value skips the setter, so the layout's own text and button visibility hold
     * until the first status call.
     */
    private var status = CreateOptionAccountStatus.NOT_CREATE
        set(value) {
            mBinding.apply {
                when (value) {
                    CreateOptionAccountStatus.NOT_CREATE -> tvContent.setText(R.string.option_account_not_create_status)
                    CreateOptionAccountStatus.PENDING_ACTIVE -> tvContent.setText(R.string.option_account_pending_create_status)
                    else -> {
                    }
                }
                // CREATED leaves the text as it was, yet the button still hides, because only
                // NOT_CREATE shows it.
                btnBegin.showIf(value == CreateOptionAccountStatus.NOT_CREATE)
            }

            field = value
        }

    /**
     * Defaults to a no-op, so a click before a callback is registered does nothing.
     */
    private var onActivateAccount: () -> Unit = {}

    init {
        initListener()
    }

    private fun initListener() {
        mBinding.btnBegin.setOnClickListener {
            onActivateAccount()
        }
    }

    fun setOnActivateAccount(callback: () -> Unit) {
        onActivateAccount = callback
    }

    fun setStatusOptionAccount(status: CreateOptionAccountStatus) {
        this.status = status
    }
}
