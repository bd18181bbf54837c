/*
 * Shows a layout-based dialog with two actions. After newInstance, the caller sets the
 * open-account action with setOnOpenAccountClick. The action is kept only in a field, so a dialog
 * recreated by the framework has none and its Open account button just closes it.
 */
package com.fenlaza.pmobile3.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlaza.pmobile3.databinding.DialogNotifyNeedOpenAccountBinding

/**
 * Tells a user without a trading account that the feature needs one: Cancel closes it, Open
 * account closes it and runs the open-account action.
 */
class NotifyNeedToOpenAccDialog : BaseDialogFragment() {

    private var binding: DialogNotifyNeedOpenAccountBinding? = null
    private var onOpenAccountClick: (() -> Unit)? = null

    fun setOnOpenAccountClick(onOpenAccountClick: () -> Unit) {
        this.onOpenAccountClick = onOpenAccountClick
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogNotifyNeedOpenAccountBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the window background so only the inflated layout draws one.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding?.tvNotifyNeedOpenAccCancel?.setOnClickListener { dismiss() }
        binding?.tvNotifyNeedOpenAccOpenAcc?.setOnClickListener {
            // Dismissal comes first and the action runs afterwards. With no action set, the button
            // only closes the dialog.
            dismiss()
            onOpenAccountClick?.invoke()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = NotifyNeedToOpenAccDialog()
    }
}
