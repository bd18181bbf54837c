package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.content.Context
import androidx.viewbinding.ViewBinding

/**
 * Dialog that runs its onDismiss action (hiding the keyboard ...) before it closes through
 * dismissDialog. mBinding is the content it shows, for the code that fills it in later.
 */
class DialogCustomDismiss(context: Context) : Dialog(context) {

    var mBinding: ViewBinding? = null

    var onDismiss: (() -> Unit)? = null

    fun dismissDialog() {
        onDismiss?.invoke()
        dismiss()
    }
}
