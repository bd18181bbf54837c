/*
 * Logs the concrete dialog class name through Timber each time a subclass resumes.
 */
package com.fenlaza.pmobile3.ui.common

import androidx.fragment.app.DialogFragment
import timber.log.Timber

open class BaseDialogFragment : DialogFragment() {
    override fun onResume() {
        super.onResume()
        Timber.d("nameScreen: ${this::class.java.simpleName}")
    }
}
