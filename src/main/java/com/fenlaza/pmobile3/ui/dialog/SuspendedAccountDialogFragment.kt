/*
 * Builds a non-cancelable alert whose message comes from the arguments set by newInstance.
 * showDialog looks up the activity the application records as current and adds the dialog there
 * through the overridden show, which commits with state loss allowed. dismiss likewise skips the
 * saved-state check, so the dialog can be added and removed even after the activity has saved its
 * state. If the current activity is not an AppCompatActivity, showDialog does nothing.
 */
package com.fenlaza.pmobile3.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.AppApplication

/**
 * Tells the user the account is suspended, with the server's message (or the default text).
 * Shown over the current activity, once at a time.
 */
class SuspendedAccountDialogFragment : DialogFragment() {

    /**
     * This is read lazily from the arguments, so it only has a value once newInstance has set
     * them.
     */
    private val message: String? by lazy { arguments?.getString(KEY_MESSAGE) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps leave the dialog open; only the OK button closes it.
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.suspend_account_title)
            .setMessage(message.takeUnless { it.isNullOrBlank() } ?: getString(R.string.suspend_account_content))
            .setPositiveButton(R.string.okLabel) { _, _ -> dismiss() }
            .create()
    }

    fun showDialog() {
        (AppApplication.instance.currentActivity as? AppCompatActivity)?.run {
            // The tag check stops a second suspension report from stacking another copy of the
            // dialog.
            if (supportFragmentManager.findFragmentByTag(TAG) == null) {
                show(supportFragmentManager, TAG)
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().apply {
            add(this@SuspendedAccountDialogFragment, tag)
            commitAllowingStateLoss()
        }
    }

    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    companion object {
        const val TAG = "SuspendedAccountDialogFragment"
        private const val KEY_MESSAGE = "KEY_MESSAGE"

        fun newInstance(message: String?): SuspendedAccountDialogFragment =
            SuspendedAccountDialogFragment().apply {
                arguments = bundleOf(KEY_MESSAGE to message)
            }
    }
}
