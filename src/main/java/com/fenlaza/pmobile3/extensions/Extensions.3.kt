package com.fenlaza.pmobile3.extensions

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.Layout
import android.text.StaticLayout
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.constant.AccountType
import com.fenlaza.pmobile3.constant.AccountTypeLevel
import com.fenlaza.pmobile3.ui.customview.AutoFormatEditText

import java.io.Serializable
import java.math.BigInteger
import java.security.MessageDigest

/**
 * BigInteger with signum 1 keeps the digest positive, so no minus sign appears. toString(16) drops
 * leading zero nibbles, and padStart restores the fixed 64-character width.
 */
fun String.hashSha256(): String {
    return BigInteger(1, MessageDigest.getInstance("SHA-256")
        .digest(this.toByteArray()))
        .toString(16).padStart(64, '0')
}

/**
 * Returns an empty string when no context is available.
 */
fun getAppString(stringId: Int, context: Context? = AppApplication.instance): String{
    return context?.getString(stringId).orEmpty()
}

fun getAppDrawable(drawableId: Int, context: Context?= AppApplication.instance): Drawable? =
    context?.let { ContextCompat.getDrawable(it, drawableId) }

/**
 * Returns 0 when no context is available.
 */
@ColorInt
fun getAppColor(@ColorRes colorRes: Int, context: Context?= AppApplication.instance): Int =
    context?.let { ContextCompat.getColor(it, colorRes) } ?: 0

/**
 * string is a price value
 * if string = "1234.25" -> return 2
 * if string = "50" -> return 1 (no dot, the fallback "," is counted)
 * **/
fun String.getAmountNumberAfterDotsOfString(string: String): Int =
    string.substringAfterLast(".", ",").length

fun setDecimalForFormatEditText(etFromValue: AutoFormatEditText, limit: Int, decimalScale: Int?) {
    etFromValue.setPrecision(limit)
    // A null scale means no decimal places.
    etFromValue.setScale(decimalScale ?: 0)
}

fun Fragment.navigateToCounterDetailBonds(counterID: String?) {
    findNavController().navigateWithAnim(
        R.id.moveToCounterDetailScreenBonds,
        bundleOf("COUNTER_DETAIL_ID_ARG" to counterID)
    )
}

fun ViewPager2.registerOnPageChangeCallbackNeedCalculateHeight(fragments: List<Any?>) {
    // Posted so the pager is attached and laid out before pages are measured.
    rootView.post {
        // ViewPager2 rejects an offscreen limit of 0, so an empty list keeps the default. One page
        // per fragment keeps every page's view alive for measuring.
        if (fragments.isNotEmpty())
            offscreenPageLimit = fragments.size

        registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                (fragments.getOrNull(position) as? Fragment)?.let { v ->
                    if (v.view != null) {
                        v.view?.updatePagerHeightForChild(this@registerOnPageChangeCallbackNeedCalculateHeight)
                    } else {
                        // The fragment's view doesn't exist yet, so measure it once the view
                        // lifecycle owner is published. The observer is bound to the fragment's
                        // lifecycle.
                        v.viewLifecycleOwnerLiveData.observe(v, {
                            v.view?.updatePagerHeightForChild(this@registerOnPageChangeCallbackNeedCalculateHeight)
                        })
                    }
                }
            }
        })
    }
}

fun View.updatePagerHeightForChild(pager: ViewPager2) {
    // Posted so this view has a final width. The height is left unspecified to get the content's
    // natural height.
    post {
        measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        // Params are reassigned only on change, which triggers a relayout without looping on equal
        // heights.
        if (pager.layoutParams.height != measuredHeight) {
            pager.layoutParams = (pager.layoutParams)
                .also {
                    it.height = measuredHeight
                }
        }
    }
}

/**
 * Only CASH_TRADING maps to NON_LEDGER; every other type is LEDGER.
 */
fun AccountType.getLevelType(): AccountTypeLevel = when(this) {
    AccountType.CASH_TRADING -> AccountTypeLevel.NON_LEDGER
    else -> AccountTypeLevel.LEDGER
}

/**
 * With no context both sides fall back to -1f, so the result is 1f rather than a negative value.
 * Example: a 32px dimension at density 2.0 gives 16.0.
 */
fun getAppDimensionDivDestiny(dimenId: Int, context: Context? = AppApplication.instance): Float =
    (context?.resources?.getDimension(dimenId) ?: -1f)/
            (context?.resources?.displayMetrics?.density ?: -1f)

inline fun <reified T: Parcelable> Bundle.getParcelableCustom(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        /**
         * The typed overload exists from API 33. Older releases use the untyped call.
         */
        this.getParcelable(key, T::class.java)
    else
        this.getParcelable<T>(key)

inline fun <reified T: Serializable> Bundle.getSerializableCustom(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        this.getSerializable(key, T::class.java)
    else
        this.getSerializable(key) as? T

inline fun <reified T> Any?.safeCast(): T? = this as? T

fun visibilityButtonClose(s: Editable?, edt: EditText){
    if (s?.isNotEmpty() == true)
        edt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close, 0)
    else
        edt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
}

fun <K : String, T> Map<K, List<T>>.sortedByKeyAndValue(
    isAscending: Boolean = true,
    sortedValue: (List<T>) -> List<T>
): List<T> {
    val result = mutableListOf<T>()
    // Null keys are dropped. String keys sort lexicographically, so "10" comes before "9". Each
    // key's group is ordered by sortedValue and appended in key order.
    val keys = if (isAscending) keys.filterNotNull().sorted() else keys.filterNotNull().sortedDescending()

    keys.forEach { key ->
        get(key)?.let { value ->
            result.addAll(sortedValue(value))
        }
    }
    return result
}

fun <K : Double, T> Map<K, List<T>>.sortedByKeyDoubleAndValue(
    isAscending: Boolean = true,
    sortedValue: (List<T>) -> List<T>
): List<T> {
    val result = mutableListOf<T>()
    // Double keys sort numerically, so 9.0 comes before 10.0.
    val keys = if (isAscending) keys.filterNotNull().sorted() else keys.filterNotNull().sortedDescending()

    keys.forEach { key ->
        get(key)?.let { value ->
            result.addAll(sortedValue(value))
        }
    }
    return result
}

inline fun <T, R : Comparable<R>> List<T>.directionalSortedBy(
    isAscending: Boolean,
    crossinline selectorBlock: (T) -> R
): List<T> = if (isAscending) sortedBy { selectorBlock(it) }
        else sortedByDescending { selectorBlock(it) }

/**
 * Only direct children are disabled; deeper descendants keep their state.
 */
fun ViewGroup.dismissClick() {
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        child.isClickable = false
        child.isEnabled = false
    }
}

fun String.formatChangePercentValue(): String {
    // "1.5" becomes "1.5%", while "1.5%" is returned unchanged.
    if (!contains("%")) {
        return "$this%"
    }
    return this
}

fun TextView.setCheckChangeWithAnimation(isCheck: Boolean) {
    val scaleIn = ScaleAnimation(
        0.0f, 1.0f, // Start and end values for the X axis scaling
        0.0f, 1.0f, // Start and end values for the Y axis scaling
        Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
        Animation.RELATIVE_TO_SELF, 0.5f  // Pivot point of Y scaling
    )
    scaleIn.duration = 150

    val scaleOutAnim = ScaleAnimation(
        1.0f, 0.0f, // Start and end values for the X axis scaling
        1.0f, 0.0f, // Start and end values for the Y axis scaling
        Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
        Animation.RELATIVE_TO_SELF, 0.5f  // Pivot point of Y scaling
    )
    scaleOutAnim.duration = 150

    if (isCheck) {
        startAnimation(scaleIn)
    } else {
        startAnimation(scaleOutAnim)
    }
}

fun TextView.setOnlyCheckedWithAnimation(isChecked: Boolean) {
    // Unchecking plays no animation.
    if (isChecked) {
        val scaleIn = ScaleAnimation(
            0.0f, 1.0f, // Start and end values for the X axis scaling
            0.0f, 1.0f, // Start and end values for the Y axis scaling
            Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
            Animation.RELATIVE_TO_SELF, 0.5f  // Pivot point of Y scaling
        )
        scaleIn.duration = 150

        startAnimation(scaleIn)
    }
}

fun AutoFormatEditText.setupPrecisionAndScale(precision: Int = 11, scale: Int = 2) {
    this.setPrecision(precision)
    this.setScale(scale)
}

fun <T> runIf(condition: Boolean, block: () -> T): T? = if (condition) block() else null

fun Int.convertSPtoPX(): Float {
    val metrics = Resources.getSystem().displayMetrics
    // The sp factor comes from the API 34+ conversion, otherwise from scaledDensity. Example: 14
    // at factor 2.0 gives 28f.
    return this * (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, metrics)
    else
        metrics.scaledDensity)
}

/**
 * Both results are roughly line counts: full-text layout height over the height of a one-character
 * layout. Example: 60px over 20px gives 3.0.
 */
private fun calculateLineHeight(text: String, textView: AppCompatTextView): Pair<Float, Float> {
    // Before layout the width is 0, so subtracting padding can go negative. The coercion keeps
    // StaticLayout from getting a negative width.
    val availableWidth = (textView.width - textView.paddingStart - textView.paddingEnd
            - textView.compoundDrawablePadding
            - textView.compoundDrawables.sumOf { it?.intrinsicWidth ?: 0 }).coerceAtLeast(0)
    val alignment = Layout.Alignment.ALIGN_NORMAL
    val defaultHeight = StaticLayout(
        text.firstOrNull().toString(),
        textPaintMax,
        availableWidth,
        alignment,
        textView.lineSpacingMultiplier,
        textView.lineSpacingExtra,
        textView.includeFontPadding
    ).height

    val removeFontHeight = StaticLayout(
        text.firstOrNull().toString(), textPaintMin
        , availableWidth, alignment,
        textView.lineSpacingMultiplier, textView.lineSpacingExtra, textView.includeFontPadding
    ).height

    val currentHeight = StaticLayout(
        text, textPaintMax,
        availableWidth, alignment,
        textView.lineSpacingMultiplier, textView.lineSpacingExtra, textView.includeFontPadding
    ).height

    val currentRemoveFontHeight = StaticLayout(
        text, textPaintMin,
        availableWidth, alignment, textView.lineSpacingMultiplier,
        textView.lineSpacingExtra, textView.includeFontPadding
    ).height

    val ratio = currentHeight.toFloat() / defaultHeight
    val ratioRemoveFont = currentRemoveFontHeight.toFloat() / removeFontHeight
    return Pair(ratio, ratioRemoveFont)
}
