/*
 * Null-tolerant FragmentManager extensions that check or dismiss dialog fragments, by tag or all
 * at once, plus one that stretches a DialogFragment's window full-screen and transparent.
 */
package com.fenlaza.pmobile3.digitalassetewallet.util

import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import timber.log.Timber

fun FragmentManager?.isShowingDialog(tag: String?): Boolean {
    // A null tag is searched as the empty string; a null manager finds nothing.
    val fragment = this?.findFragmentByTag(tag.orEmpty())
    Timber.d("isShowingDialog tag:${fragment?.tag}")
    // A found DialogFragment whose dialog is null is reported as not showing.
    return (fragment != null) && fragment is DialogFragment && fragment.dialog != null
}

fun FragmentManager?.dismissDialog(tag: String?) {
    val fragment = this?.findFragmentByTag(tag.orEmpty())
    Timber.d("dismissDialog tag:${fragment?.tag}")
    if (fragment != null && fragment is DialogFragment) {
        fragment.dismiss()
    }
}

fun FragmentManager?.dismissDialog() {
    // Only fragments this manager holds directly; non-dialog ones are skipped by the safe cast.
    for (fragment in this?.fragments.orEmpty()) {
        Timber.e("dismiss tag:${fragment.tag}")
        val dialog = fragment as? DialogFragment
        dialog?.dismiss()
    }
}

fun DialogFragment.setDialogMatchParent() {
    dialog?.window?.let {
        val param = it.attributes
        param.width = LinearLayout.LayoutParams.MATCH_PARENT
        param.height = LinearLayout.LayoutParams.MATCH_PARENT
        it.attributes = param
        it.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
