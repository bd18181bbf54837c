package com.fenlaza.pmobile3.ui.common

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

/**
 * The blocking progress shown while an API request runs. One dialog at a time; a second show
 * while it is open does nothing. A context that is not a live activity shows nothing.
 */
object ProgressDialogApiRequest {
    private var dialog: Dialog? = null

    @JvmStatic
    fun showProgressDialog(context: Context?) {
        val activity = context as? Activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        if (dialog?.isShowing == true) return
        dialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(ProgressBar(activity))
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    @JvmStatic
    fun dismissProgressDialog() {
        dialog?.let {
            val owner = it.ownerActivity ?: (it.context as? Activity)
            if (it.isShowing && owner?.isDestroyed != true) {
                runCatching { it.dismiss() }
            }
        }
        dialog = null
    }

    @JvmStatic
    fun dismissDialog() = dismissProgressDialog()

    @JvmStatic
    fun isShowing(): Boolean = dialog?.isShowing == true
}
