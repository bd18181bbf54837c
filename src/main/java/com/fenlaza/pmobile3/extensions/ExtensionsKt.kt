package com.fenlaza.pmobile3.extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.NavController
import androidx.navigation.navOptions
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FundSourceUT
import com.fenlaza.pmobile3.ui.common.SafeClickListener
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.utils.spannable.appendIcon
import com.fenlaza.pmobile3.utils.spannable.appendThreeSpace
import java.util.Locale
import kotlinx.coroutines.Job
import timber.log.Timber


fun View.setOnSafeclickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}

fun String.getFundSource() : Int{
  // A fund source string with no match maps to 0, and the first matching entry wins.
  return  FundSourceUT.values().firstOrNull { it.fundSource == this}?.value ?: 0
}

fun String.highlightText(highLightText: String, colorZ: Int): SpannableString {

    val spannableString: SpannableString
    // Both strings are lowercased with Locale.ROOT, so the match ignores case without depending on
    // the device language. The index found in the lowercased copy is applied to the original text.
    // For example, "Hello World".highlightText("world", c) colours indices 6 until 11.
    val strLowerCase = this.lowercase(Locale.ROOT)
    val indexHighlightString = strLowerCase.indexOf(
        highLightText.lowercase(Locale.ROOT)
    )
    // When there is no match, the result is a plain copy with no span.
    if (indexHighlightString < 0) {
        spannableString = SpannableString(this)
    } else {
        val normalFGSpan = ForegroundColorSpan(colorZ)
        spannableString = SpannableString(this)
        spannableString.setSpan(
            normalFGSpan, indexHighlightString, indexHighlightString + highLightText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannableString

}

fun TextView.highlightText(highLightText: String) {

    val text = this.text
    // The TextView variants match case-sensitively, and only the first occurrence gets a span.
    // When there is no match, the view's text is left as it is.
    val indexHighlightString = text.indexOf(highLightText)
    if (indexHighlightString < 0) {
        return
    } else {
        val normalFGSpan = context?.let { ContextCompat.getColor(it,R.color.colorHighLight) }?.let { ForegroundColorSpan(it) }
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            normalFGSpan, indexHighlightString, indexHighlightString + highLightText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setText(spannableString)
    }

}

/**
 * 12 and 9 are sp values converted to pixels. Each paint is built once, when this top-level
 * property is first initialised.
 */
val textPaintMax = TextPaint().apply {
    isAntiAlias = true
    textSize = 12.convertSPtoPX()
}

val textPaintMin = TextPaint().apply {
    isAntiAlias = true
    textSize = 9.convertSPtoPX()
}

fun TextView.setColorAPartOfText(highLightText: String, colorText : Int = R.color.colorF89520) {

    val text = this.text
    val indexHighlightString = text.indexOf(highLightText)
    if (indexHighlightString < 0) {
        return
    } else {
        val normalFGSpan = context?.let { ContextCompat.getColor(it,colorText) }?.let { ForegroundColorSpan(it) }
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            normalFGSpan, indexHighlightString, indexHighlightString + highLightText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setText(spannableString)
    }

}

fun TextView.setColorAPartOfTextQuiz(highLightText: String, colorText : Int = R.color.colorF89520) {

    val text = this.text
    val indexHighlightString = text.indexOf(highLightText)
    if (indexHighlightString < 0) {
        return
    } else {
        val normalFGSpan = context?.let {
            ContextCompat.getColor(
                it,
                colorText
            )
        }?.let { ForegroundColorSpan(it) }
        val spannableString = SpannableString(text)
        // The matched text is drawn 1.33 times larger, so a 15sp base becomes about 20sp. It is
        // also made bold and coloured, with all three spans over the same range.
        spannableString.setSpan(
            RelativeSizeSpan(1.33f),
            indexHighlightString,
            indexHighlightString + highLightText.length,
            0
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            indexHighlightString,
            indexHighlightString + highLightText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            normalFGSpan, indexHighlightString, indexHighlightString + highLightText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setText(spannableString)
    }

}

fun TextView.underlineText(underLineText: String) {
    val text = this.text
    val indexHighlightString = text.indexOf(underLineText)
    if (indexHighlightString < 0) {
        return
    } else {
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            UnderlineSpan(),
            indexHighlightString, indexHighlightString + underLineText.length,
            0
        )
        setText(spannableString)
    }

}

fun TextView.highLightTypeFaceText(highLightText: String) {
    val text = this.text
    val indexHighlightString = text.indexOf(highLightText)
    if (indexHighlightString < 0) {
        return
    } else {
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            TypefaceSpan("d_din_pro_bold.otf"), indexHighlightString,
            indexHighlightString + highLightText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setText(spannableString)
    }

}

fun TextView.setDrawableToText(text: String?, drawableID: Int) {

    // A null text is treated as empty, so only the spacer and the icon are shown.
    val spannableBuilder = SpannableStringBuilder()
        .append(text ?: "")
        .appendThreeSpace()
        .appendIcon(context, drawableID, context.resources.getDimensionPixelSize(R.dimen.dp8))

    setText(spannableBuilder)
}

fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flags of 0 hide the keyboard even if it was shown explicitly.
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

@SuppressLint("ClickableViewAccessibility")
fun EditText.drawableRightClick(callback: () -> Unit) {
    setOnTouchListener { v, event ->
        // Width of the right compound drawable, if any
        val drawableWidth = compoundDrawables.getOrNull(2)?.bounds?.width()
        // Only ACTION_UP inside the right drawable's width, measured from the view's right edge,
        // fires the callback and consumes the event. Every other event falls through to normal
        // EditText handling.
        if ((event.action == MotionEvent.ACTION_UP) && drawableWidth != null && event.rawX >= (v.right - drawableWidth)
        ) {
            callback()
            true
        } else {
            false
        }
    }
}
@SuppressLint("ClickableViewAccessibility")
fun TextView.drawableRightClickTextView(callback: () -> Unit) {
    // This variant fires on ACTION_DOWN, not on ACTION_UP.
    setOnTouchListener { v, event ->

        if ((event.action == MotionEvent.ACTION_DOWN) && event.rawX >= (v.right - compoundDrawables[2].bounds.width()) ) {
            callback()
            true
        } else {
            false
        }
    }
}

fun Context.getDeviceID(): String {
    return EncryptUtil.decryptData(this, "DEVICE_ID")
}

val Context?.isPortTraitScreen: Boolean
    get() = this?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT

val Context?.isLandScapeScreen: Boolean
    get() = this?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE

/**
 * Anything not portrait, including an undefined orientation, is requested as portrait, and
 * portrait switches to landscape. A null activity does nothing.
 */
fun Activity?.rotateScreen() {
    this?.requestedOrientation =
        if (!this.isPortTraitScreen) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

}

fun Activity.setPortTraitOrientation() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
}

/**
 * Check currently Network is available.
 */
fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    // From Q on, only the active network is checked, and it must report the internet capability.
    // Validation is not required.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val activeNetwork: Network = connectivityManager.activeNetwork ?: return false
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        return when {
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> true
            else -> false
        }
    } else {
        // Before Q, any network that reports itself connected counts.
        connectivityManager.allNetworks.forEach {
            val networkInfo = connectivityManager.getNetworkInfo(it)
            if (networkInfo != null && networkInfo.isConnected){
                return true
            }
        }
        return false
    }
}

/**
 * @param message The message will be displayed on form screen when EditText is not valid.
 * @return Return true if EditText has valid text, else return false.
 */
fun EditText.validate(message: String): Boolean {
    // Setting error to null clears an earlier message. Only emptiness is checked, so text made
    // only of spaces passes.
    error = if (text.isNullOrEmpty()) message else null
    return error == null
}

fun NavController.navigateWithAnim(idDestination: Int, bundle: Bundle? = null,popupToId: Int? = null) {
    val optionsBuilder = navOptions {
        anim {
            enter = android.R.anim.fade_in
            exit = android.R.anim.fade_out
        }
        // With inclusive set, the popupToId destination is popped as well before navigating.
        popupToId?.let {
            popUpTo(it){
                inclusive = true
            }

        }
    }
    // A failed navigation is only logged, so the caller gets no sign that it failed.
    try {
        navigate(
            idDestination, bundle,optionsBuilder
        )
    } catch (e :Exception) {
        Timber.e(e)
    }
}

fun NavController.lifeCycleNavigate(lifecycle : LifecycleCoroutineScope, resId: Int): Job {
    // launchWhenResumed waits until the lifecycle is resumed before navigating. Cancelling the
    // returned Job drops a navigation that is still pending.
    return lifecycle.launchWhenResumed {
        navigateWithAnim(resId)
    }
}
