package com.fenlaza.pmobile3.extensions

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.navOptions
import com.google.android.material.tabs.TabLayout
import com.sg.phillip.philliptotp.otp.OtpProvider
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.AccountID
import com.fenlaza.pmobile3.constant.ColorTypeOrder
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import java.math.BigDecimal
import java.text.DecimalFormat

fun NavController.navigateBottomWithAnim(
    @IdRes idDestination: Int,
    bundle: Bundle?,
    @IdRes popupToId: Int? = null
) {
    this.navigate(idDestination, bundle, navOptions {
        anim {
            enter = com.fenlaza.pmobile.common.ui.R.anim.anim_nav_set_brand_bottom
            exit = com.fenlaza.pmobile.common.ui.R.anim.anim_nav_pop_brand_bottom
        }
        // inclusive also removes popupToId itself from the back stack, not just the entries above
        // it.
        popupToId?.let { id ->
            popUpTo(id) {
                inclusive = true
            }
        }
    })
}

fun NavController.navigateBackWithAnim(
    @IdRes idDestination: Int,
    bundle: Bundle? = null,
    @IdRes popupToId: Int? = null
) {
    navigate(idDestination, bundle, navOptions {
        anim {
            enter = com.fenlaza.pmobile.common.ui.R.anim.anim_nav_set_brand_back
            exit = com.fenlaza.pmobile.common.ui.R.anim.anim_nav_pop_brand_back
        }
        popupToId?.let { id ->
            popUpTo(id) {
                inclusive = true
            }
        }
    })
}

fun Activity?.hideKeyboard() {
    // Does nothing when the activity is null or no view has focus.
    val view = this?.currentFocus
    view?.let {
        val inputMethodManager = this?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

fun Context.getColorResourcesByName(nameColor: String?): Int {
    return ContextCompat.getColor(this, when (nameColor) {
        // Labels are compared with localized strings, so a match depends on the current app
        // language. Null or unknown names fall back to colorRegular.
        getString(R.string.blackColorLabel) -> R.color.black
        getString(R.string.whiteColorLabel) -> R.color.colorRegular
        getString(R.string.greenColorLabel) -> R.color.colorPositive
        getString(R.string.redColorLabel) -> R.color.colorNegative
        getString(R.string.grayColorLabel) -> R.color.colorSubText
        else -> R.color.colorRegular
    })
}

fun Context.getColorResourcesByNameEnglish(nameColor: String?): Int {
    return ContextCompat.getColor(this, when (nameColor) {
        ColorTypeOrder.BLACK.toString() -> R.color.black
        ColorTypeOrder.WHITE.toString() -> R.color.colorRegular
        ColorTypeOrder.GREEN.toString() -> R.color.colorPositive
        ColorTypeOrder.RED.toString() -> R.color.colorNegative
        ColorTypeOrder.GRAY.toString() -> R.color.colorSubText
        else -> R.color.colorRegular
    })
}

fun Context.getColorResourcesByNameWithSingleLanguage(nameColor: String?): Int {
    return ContextCompat.getColor(this, when (nameColor) {
        "BLACK" -> R.color.black
        "WHITE" -> R.color.colorRegular
        "GREEN" -> R.color.colorPositive
        "RED" -> R.color.colorNegative
        "GRAY" -> R.color.colorSubText
        else -> R.color.colorRegular
    })
}

fun Activity.getNavigationBarHeight(): Int {
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    if (resourceId > 0) {
        return resources.getDimensionPixelSize(resourceId)
    }
    return 0
}

fun View?.hideKeyboardNow() {
    // A null receiver throws NullPointerException.
    val inputMethod = this!!.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethod.hideSoftInputFromWindow(windowToken, 0)
}

fun Context.showKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(
        view,
        InputMethodManager.SHOW_FORCED
    )
}

fun TextView.setSizeText(textSize: Int) {
    // textSize is a dimension resource id. Its pixel value is applied as px, so it is not scaled a
    // second time.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(textSize))
}

fun Guideline.setPercentForGuideline(value: Float) {
    val params: ConstraintLayout.LayoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
        guidePercent = value
    }

    // Assigning layoutParams back makes the view request a new layout, which mutating the params
    // alone does not.
    layoutParams = params
}

/**
 * Returns an empty string if any step throws, so callers must treat "" as no OTP. Otherwise the
 * code is 6 digits, built from the stored secret, the account number and the server-adjusted time.
 */
fun Context.getOTPFromSecretKey(): String {
    var otp = ""

    try {
        val provider = OtpProvider.getInstance(this)

        val decodeKey = provider.getEncryptedSecretKey(
            PrefUtil.getInstance(this).getValue(
                "KEY_SECRET_KEY", ""
            )
        )
        val junk = provider.encodeString(PrefUser.getAccountNo(this))
        otp = provider.getPhillipOTP(decodeKey, junk, 6, getTime())

    } catch (e: Exception) {
        e.printStackTrace()
    }

    return otp
}

/**
 * Adds the stored server offset, in seconds, to device epoch seconds. With no stored value the
 * offset is 0, so the device clock is used as is.
 */
fun Context.getTime(): Long =
    PrefUtil.getInstance(this)
        .getValue("KEY_SERVER_TIME", 0L) + (System.currentTimeMillis() / 1000)

/**
 * Seconds left in the current token window, using the same server-adjusted clock as getTime. With
 * a lifespan of 30 and a current time of 100, 100 % 30 = 10, so 20 is returned. On an exact
 * boundary it returns the full lifespan, never 0. tokenLifespan must be non-zero, or the modulo
 * throws ArithmeticException.
 */
fun Context.getTimeRemaining(tokenLifespan: Int): Long {
    val currentTime: Long = System.currentTimeMillis() / 1000 +
        PrefUtil.getInstance(this).getValue("KEY_SERVER_TIME", 0L)
    val tokenLifespanLong: Long = tokenLifespan.toLong()
    return tokenLifespanLong - (currentTime % tokenLifespanLong)
}

fun EditText.watchText(
    afterTextChanged: (() -> Unit)? = null,
    onTextChanged: (CharSequence?) -> Unit
) {
    // Each call adds another watcher. Earlier ones stay attached.
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged?.invoke()
        }

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            onTextChanged.invoke(s)
        }
    })
}

fun String?.convertStringToNumber(): Float {
    this?.let {
        try {
            // Keeps only digits, dots and minus signs, so "1,234.5 USD" parses as 1234.5. Text
            // left empty or malformed, like "1.2.3", falls back to 0.
            val result = it.replace("[^\\d.-]".toRegex(), "")
            return result.toFloat()
        } catch (e: NumberFormatException) {
            return 0f
        }
    } ?: return 0f
}

fun String?.convertStringToBigDecimalNumber(scale: Int? = null): BigDecimal {
    val response = try {
        this?.let {
            val result = it.replace("[^\\d.-]".toRegex(), "")
            BigDecimal(result)
        } ?: BigDecimal("0")
    } catch (e: java.lang.NumberFormatException) {
        BigDecimal("0")
    }
    // Only widens the scale, because setScale without a rounding mode throws when digits would be
    // dropped. With scale 2, "1.5" becomes 1.50 but "1.234" stays 1.234.
    return if (scale != null && scale >= response.scale()) {
        response.setScale(scale)
    } else {
        response
    }
}

fun String?.convertStringToInt(): Int {
    this?.let {
        try {
            // A decimal such as "12.5" is not a valid Int and yields 0, not 12.
            val result = it.replace("[^\\d.-]".toRegex(), "")
            return result.toInt()
        } catch (e: NumberFormatException) {
            return 0
        }
    } ?: return 0
}

fun String?.convertStringToNumberToLong(): Long {
    this?.let {
        try {
            val result = it.replace("[^\\d.-]".toRegex(), "")
            return result.toLong()
        } catch (e: NumberFormatException) {
            return 0
        }
    } ?: return 0
}

fun String?.convertStringToDouble(): Double {
    return try {
        // Only null maps to "0". An empty string after stripping throws and is caught as 0.0.
        val result = this?.replace("[^\\d.-]".toRegex(), "") ?: "0"
        result.toDouble()
    } catch (e: NumberFormatException) {
        "0".toDouble()
    }
}

fun String?.convertStringToDoubleOrNull(): Double? {
    this?.let {
        try {
            // Unlike convertStringToDouble, unparsable text gives null rather than 0.
            val result = it.replace("[^\\d.-]".toRegex(), "")
            return result.toDouble()
        } catch (e: NumberFormatException) {
            return null
        }
    } ?: return null
}

fun <T> List<T>.safeSublist(fromIndex: Int, toIndex: Int): List<T> {
    // Clamp both indices into range, with the start never past the end
    val lastIndex = toIndex.coerceAtLeast(0).coerceAtMost(size)
    val firstIndex = fromIndex.coerceAtLeast(0).coerceAtMost(lastIndex)
    return this.subList(firstIndex, lastIndex)
}

inline fun TabLayout.getOnTabSelected(crossinline onTabSelected: (position: Int) -> Unit) {
    this.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tabItem: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            onTabSelected.invoke(tab.position)
        }
    })
}

fun EditText.isValidEmail() = this.text.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(
    this.text.toString()
).matches()

fun Spinner.onItemSelected(callback: (position: Int) -> Unit) {
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            callback.invoke(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}

fun Context.formatNumberDecimalWithCommma(number: Float): String {
    // No fraction digits, so 1234.56 is formatted as "1,235". The grouping separator follows the
    // default locale.
    val df = DecimalFormat("#,###")
    return df.format(number)
}

fun Context.getFlagFromAccountID(accountID: String): Int {
    // Cash plus, prepaid and margin accounts share flag 7; every other account gets 1
    return if (accountID == AccountID.CASH_PLUS.value || accountID == AccountID.PREPAID.value || accountID == AccountID.MARGIN.value) {
        7
    } else {
        1
    }
}
