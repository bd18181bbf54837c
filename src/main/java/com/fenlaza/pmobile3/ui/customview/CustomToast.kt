package com.fenlaza.pmobile3.ui.customview

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.fenlaza.pmobile3.R

/**
 * A short toast built from layout_toast_trade. With isError the icon (an error mark unless another
 * drawable is given) stands before the message. A finishing or missing activity shows nothing.
 */
fun Toast.showCustomToast(
    message: String,
    activity: Activity?,
    isError: Boolean = false,
    icon: Int = R.drawable.ic_error_empty
) {
    val act = activity ?: return
    if (act.isFinishing) return
    val layout: View = act.layoutInflater.inflate(R.layout.layout_toast_trade, null)
    layout.findViewById<TextView>(R.id.tvToastText)?.apply {
        text = message
        setCompoundDrawablesRelativeWithIntrinsicBounds(if (isError) icon else 0, 0, 0, 0)
    }
    this.apply {
        setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, 0, 0)
        duration = Toast.LENGTH_SHORT
        @Suppress("DEPRECATION")
        view = layout
        show()
    }
}

fun Activity?.showCustomToast(
    message: String,
    isError: Boolean = false,
    icon: Int = R.drawable.ic_error_empty
) {
    val activity = this ?: return
    Toast(activity).showCustomToast(message, activity, isError, icon)
}

/** A toast of the market screens (the trade toast's look, no icon), to be shown by the caller. */
fun Activity.createMarketToastMessage(message: String): Toast {
    val layout: View = layoutInflater.inflate(R.layout.layout_toast_trade, null)
    layout.findViewById<TextView>(R.id.tvToastText)?.text = message
    return Toast(this).apply {
        setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, 0, 0)
        duration = Toast.LENGTH_SHORT
        @Suppress("DEPRECATION")
        view = layout
    }
}

@JvmName("showCustomToastFor")
fun showCustomToast(
    activity: Activity?,
    message: String,
    isError: Boolean = false,
    icon: Int = R.drawable.ic_error_empty
) {
    activity?.showCustomToast(message, isError, icon)
}
