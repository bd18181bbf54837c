/*
 * Shows a non-cancelable progress dialog under the fixed tag "dialogFragmentProgress".
 * show(manager) refuses a second display when this instance is already shown or the manager
 * already holds a fragment with that tag. dismiss() does nothing unless this instance was shown
 * and the activity's state is not yet saved. isShown links the two calls.
 */
package com.fenlaza.pmobile3.extensions.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fenlaza.pmobile3.databinding.FragmentProgressDialogBinding

class ProgressDialogFragment : DialogFragment() {

    private var binding: FragmentProgressDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setupDialog()
        binding = FragmentProgressDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    private fun setupDialog() {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Disables Back and outside taps, so only dismiss() closes the dialog.
        isCancelable = false
    }

    private var isShown = false
    fun show(manager: FragmentManager) {
        if (isShown) return
        if (manager.findFragmentByTag("dialogFragmentProgress") != null) return
        isShown = true
        super.show(manager, "dialogFragmentProgress")
    }

    override fun dismiss() {
        // This instance was never shown, so there is nothing to dismiss
        if (!isShown) return
        // Dismissing after the state is saved would throw, so skip it
        if (activity?.supportFragmentManager?.isStateSaved == true) return
        isShown = false
        super.dismiss()
    }
}
