package com.fenlaza.pmobile3.extensions

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.StateTrailingStop
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlin.math.min

fun EditText.outFocusTrailingStop(
    isTrailing: Boolean,
    decimal: Int,
    min: String,
    max: String,
    callback: (StateTrailingStop) -> Unit
) {
    setOnFocusChangeListener { v, hasFocus ->
        if (!hasFocus) {
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(v.windowToken, 0)
            // Minus signs are removed only for the blank test. The value parsed below still uses
            // the raw text.
            val currentValue = text.toString().replace("-", "")
            if (currentValue.isBlank()) {
                if (isTrailing) {
                    callback(StateTrailingStop.MIN)
                } else {
                    callback(StateTrailingStop.NORMAL)
                }
                // A field holding only "-" is cleared on focus loss.
                setText(currentValue)
                return@setOnFocusChangeListener
            }
            val newTrailingValue = text.toString().convertStringToBigDecimalNumber(decimal)
            when {
                // Exact matches are tested before the range check, so a value on a bound reports
                // MIN or MAX rather than NORMAL. compareTo ignores scale, so 1.0 equals 1.00.
                newTrailingValue.compareTo(min.convertStringToBigDecimalNumber(decimal)) == 0 -> {
                    callback(StateTrailingStop.MIN)

                }
                newTrailingValue.compareTo(max.convertStringToBigDecimalNumber(decimal)) == 0 -> {
                    callback(StateTrailingStop.MAX)
                }
                (newTrailingValue.compareTo(max.convertStringToBigDecimalNumber(decimal)) <= 0 &&
                        newTrailingValue.compareTo(min.convertStringToBigDecimalNumber(decimal)) >= 0) -> {
                    callback(StateTrailingStop.NORMAL)

                }
                else -> {
                    callback(StateTrailingStop.OUT_OF_RANGE)

                }
            }

            // On focus loss the text is truncated to decimal places, never rounded up.
            setText(text.toString().convertStringToBigDecimalNumber(decimal).toPlainString().formatDecimal(decimal, decimal, RoundingMode.DOWN, false))

        }
    }
}

/**
 * The part before the point may keep at most maxLength digits. With maxLength 3, "12345.6" becomes
 * "123.456" before truncation to decimal places, while "12345" becomes "123". Digits are moved in
 * one case and dropped in the other.
 */
private fun getTextToDisplay(textValue: String, maxLength: Int, decimal: Int): String {
    var text: String? = textValue
    if (text.contains(".")) {
        val decimalPart = text.split(".").getOrNull(0) ?: "0"
        if (decimalPart.length <= maxLength) {
            // A point just typed is added back after the integer part is formatted alone, so the
            // user can keep typing decimals.
            if (text.last().toString() == ".") {
                return "${decimalPart.formatDecimal(0, 0, RoundingMode.DOWN, false)}."
            }
            text = text.formatDecimal(decimal, decimal, RoundingMode.DOWN, false)
        } else {
            // Too many integer digits: move the decimal point to sit after maxLength digits
            text = text.replace(".", "")
            val firstString = text.substring(0, maxLength)
            val secondString = text.substring(maxLength, text.length)
            text = "$firstString.$secondString".formatDecimal(decimal, decimal, RoundingMode.DOWN, false)
        }
    } else {
        if (text.length > maxLength) {
            text = text.substring(0, maxLength)
        }
        text = text.formatDecimal(0, 0, RoundingMode.DOWN, false)
    }



    return text ?: ""
}

/**
 * This uses the same classification as the focus listener. min and max are parsed again on every
 * call.
 */
private fun compareTrailingValueAndGetState(
    value: BigDecimal,
    decimal: Int,
    min: String,
    max: String
): StateTrailingStop {
    return when {
        value.compareTo(min.convertStringToBigDecimalNumber(decimal)) == 0 -> {
            StateTrailingStop.MIN
        }
        value.compareTo(max.convertStringToBigDecimalNumber(decimal)) == 0 -> {
            StateTrailingStop.MAX
        }
        value.compareTo(min.convertStringToBigDecimalNumber(decimal)) >= 0 &&
                value.compareTo(max.convertStringToBigDecimalNumber(decimal)) <= 0 -> {
            StateTrailingStop.NORMAL
        }
        else -> {
            StateTrailingStop.OUT_OF_RANGE
        }
    }
}

fun EditText.formatTrailingStopAndLimit(
    isTrailing: Boolean,
    decimal: Int,
    min: String,
    max: String,
    maxLength: Int,
    callback: (StateTrailingStop) -> Unit,
    calculateGross: (String) -> Unit
) {
    this.addTextChangedListener(object : TextWatcher {
        var selectionStart = 0
        var selectionEnd = 0
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            val oldValue = s.toString()
            // A field that is empty or holds only minus signs is not rewritten. It reports MIN for
            // trailing and NORMAL otherwise, then clears the gross value with "".
            if (text.toString().isEmpty() || text.toString().replace("-", "").isEmpty()) {
                this@formatTrailingStopAndLimit.gravity = Gravity.START
                if (isTrailing) {
                    callback(StateTrailingStop.MIN)
                } else {
                    callback(StateTrailingStop.NORMAL)
                }
                calculateGross("")
                return
            } else this@formatTrailingStopAndLimit.gravity = Gravity.CENTER_HORIZONTAL
            // setText resets the selection, so it is read before the text is rewritten.
            selectionStart = this@formatTrailingStopAndLimit.selectionStart
            selectionEnd = this@formatTrailingStopAndLimit.selectionEnd
            // Detach while rewriting the text so the change does not trigger this watcher again
            this@formatTrailingStopAndLimit.removeTextChangedListener(this)
            var value = this@formatTrailingStopAndLimit.text.toString()

            // Any character other than a digit, '.' or '-' is stripped, so text from an earlier
            // format pass can be parsed again.
            value = value.replace("[^\\d.-]".toRegex(), "")
            value = getTextToDisplay(value, maxLength, decimal)
            val newValue = value.convertStringToBigDecimalNumber(decimal)

            // The state is reported for the formatted value, before that value is written back.
            callback(compareTrailingValueAndGetState(newValue, decimal, min, max))
            this@formatTrailingStopAndLimit.setText(value)
            this@formatTrailingStopAndLimit.addTextChangedListener(this)
            // Keep the cursor in place when formatting adds or removes characters
            var selectionStartValue: Int =
                min(selectionStart, this@formatTrailingStopAndLimit.text.length)
            var selectionEndValue: Int =
                min(selectionEnd, this@formatTrailingStopAndLimit.text.length)
            // The cursor shifts by only one position, however many characters formatting added or
            // removed. It is not moved left when it was at the start or at the end of the old
            // text.
            if (oldValue.length < this@formatTrailingStopAndLimit.text.length) {
                selectionEndValue += 1
                selectionStartValue += 1
            }
            if (oldValue.length > this@formatTrailingStopAndLimit.text.length && selectionEnd != oldValue.length && selectionEnd != 0) {
                selectionEndValue -= 1
                selectionStartValue -= 1
            }
            this@formatTrailingStopAndLimit.setSelection(selectionStartValue, selectionEndValue)
            calculateGross(value)
        }
    })
}

fun TextView.upToCaseFirstCharacter(text: String) {
    // text must not be empty, because substring(0, 1) throws on an empty string.
    val firstCharacter = text.substring(0, 1).upperCase()
    val remainingCharacters = text.substring(1)
    this.text = firstCharacter + remainingCharacters.lowercase(Locale.ROOT)
}

fun String.upToCaseFirstCharacter(): String {
    // An empty or one-character string skips the split.
    return if (this.length == 1 || this.isEmpty()) {
        this.upperCase()
    } else {
        val firstCharacter = this.substring(0, 1).upperCase()
        val remainingCharacters = this.substring(1)
        firstCharacter + remainingCharacters.lowercase(Locale.ROOT)
    }
}

fun BottomSheetDialog.setHeightBottomSheetDialog(
    context: Context,
    heightPercent: Int = 80
) {
    setOnShowListener { dialog ->
        context.setupHeight(dialog as BottomSheetDialog, heightPercent)
    }
}

fun Context.setupHeight(bottomSheetDialog: BottomSheetDialog, heightPercent: Int) {
    // Nothing changes if the dialog has no design_bottom_sheet view.
    val bottomSheet = bottomSheetDialog.findViewById<View>(com.fenlaza.pmobile3.R.id.design_bottom_sheet) as? FrameLayout
    if (bottomSheet != null) {
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        // With a window height of 2000 px and heightPercent 80, the sheet is 1600 px. A value of
        // 100 or more fills the parent.
        layoutParams.height =
            if (heightPercent >= 100) ViewGroup.LayoutParams.MATCH_PARENT else getWindowHeight() * heightPercent / 100
        bottomSheet.layoutParams = layoutParams
        // The sheet opens expanded to the set height instead of stopping at the peek height.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}

fun Context.getWindowHeight(): Int {
    // For a context that is not an Activity, the metrics keep their default of 0, so the result is
    // 0.
    val displayMetrics = DisplayMetrics()
    (this as? Activity)?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
    return displayMetrics.heightPixels
}


fun Context.getWindowWidth(): Int {
    val displayMetrics = DisplayMetrics()
    (this as? Activity)?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
    return displayMetrics.widthPixels
}


fun TextView.setTextColorByData(data: String?) {
    val value = data.convertStringToNumber()
    val color = when {
        value < 0 -> R.color.colorNegative
        value > 0 -> R.color.colorPositive
        else -> R.color.colorRegular
    }
    this.text = data
    val colorCompat = ContextCompat.getColor(context, color)
    this.setTextColor(colorCompat)
}

fun TextView.setTextColorOnlyNegativeData(data: String?) {
    val value = data.convertStringToNumber()
    val color = when {
        value < 0 -> R.color.colorNegative
        else -> R.color.colorRegular
    }
    this.text = data
    val colorCompat = ContextCompat.getColor(context, color)
    this.setTextColor(colorCompat)
}

fun TextView.setColorText(data: String?, colorZero: Int = R.color.colorRegular) {
    val value = data.convertStringToNumber()
    val color = when {
        value < 0 -> R.color.colorNegative
        // Only an exact 0 selects colorZero.
        value == 0f -> colorZero
        else -> R.color.colorPositive
    }
    val colorCompat = ContextCompat.getColor(context, color)
    this.setTextColor(colorCompat)
}

fun String?.formatUnrealisedPLValue(defaultValue: String): String {
    return if (isNotNullOrEmpty(this)) formatWithPlus(this) else defaultValue
}

fun TextView.setDrawableByData(data: String?) {
    val value = data.convertStringToNumber()
    val drawable = when {
        value < 0 -> R.drawable.btn_trade_dashboard_stock_negative
        value == 0f -> R.drawable.zero_value_portfolio
        else -> R.drawable.btn_trade_dashboard_stock
    }
    // A null value is shown as "0".
    this.text = data ?: "0"
    this.background = ContextCompat.getDrawable(context, drawable)
}

fun View.setDrawableByDataSmartPark(data: String?) {
    val value = data.convertStringToNumber()
    val drawable = when {
        value < 0 -> R.drawable.btn_trade_dashboard_stock_negative
        value == 0f -> R.drawable.zero_value_portfolio
        else -> R.drawable.btn_trade_dashboard_stock
    }
    this.background = ContextCompat.getDrawable(context, drawable)
}

fun View.setBackgroundWithPMP(data: String?) {
    val value = data.convertStringToNumber()
    val color = when {
        value > 0 -> R.color.colorOpacity00D796
        value < 0 -> R.color.colorRedOpacityFF0000
        else -> R.color.colorIndicesItemBg
    }
    // The filter is applied to the existing background, so background must be non-null. SRC_ATOP
    // keeps the drawable's shape and replaces its colour.
    this.background.colorFilter =
        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            ContextCompat.getColor(context, color),
            BlendModeCompat.SRC_ATOP
        )
}
