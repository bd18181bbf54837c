/*
 * Extension functions for EditText, TextInputLayout and String: they debounce typing into search
 * callbacks, reformat numeric input as the user types (thousands grouping, a capped number of
 * decimals, an optional sign) and set input types, hints, focus and paste behaviour. The
 * formatting watchers share one sequence: snapshot the old text in beforeTextChanged, detach
 * themselves, build the new string, setText, re-attach, move the cursor and invoke the callback.
 * Detaching before setText is what stops the write from re-entering the same watcher. Each search
 * helper owns one main-looper Handler and one Runnable, so every keystroke cancels the pending run
 * and schedules a new one.
 */
package com.fenlaza.pmobile3.extensions

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.textfield.TextInputLayout
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.DataCapacityLimitParameter
import com.fenlaza.pmobile3.constant.InputEditText
import com.fenlaza.pmobile3.ui.customview.remove
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.min

/**
 * Debounce delay in milliseconds, shared by the three search helpers below.
 */
const val TIME_SEARCH_DEFAULT = 500L

/**
 * Debounced, trimmed search: blank input cancels the pending search and schedules nothing, so
 * clearing the field never fires the callback.
 */
fun EditText.onSearch(function: (String) -> Unit) {
    // Main looper, so the runnable runs on the UI thread, where the EditText may be read.
    val handler = Handler(Looper.getMainLooper())
    // The runnable reads the text when it fires, not when it is scheduled, so the callback sees
    // the latest content after the delay.
    val runnable = Runnable {
        function.invoke(this@onSearch.text.toString().trim())
    }
    this.watchText {
        // Removing before posting keeps at most one pending search per field: typing "abc" quickly
        // schedules three times but runs once, 500 ms after the "c".
        handler.removeCallbacks(runnable)
        // This checks the value that watchText passes in; because removeCallbacks ran first, a
        // blank value also cancels a search that was already scheduled.
        if (it.isBlank().not()) {
            handler.postDelayed(runnable, TIME_SEARCH_DEFAULT)
        }
    }
}

/**
 * Unlike onSearch, this posts even for blank text and passes the text untrimmed, so emptying the
 * field reports "" after the delay.
 */
fun EditText.onSearchWithBlank(function: (String) -> Unit) {
    val handler = Handler(Looper.getMainLooper())
    val runnable = Runnable {
        function.invoke(this@onSearchWithBlank.text.toString())
    }
    this.watchText {
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, TIME_SEARCH_DEFAULT)
    }
}

/**
 * Same behaviour as onSearchWithBlank: untrimmed text, and it fires on blank input too.
 */
fun EditText.onSearchNotTrim(function: (String) -> Unit) {
    val handler = Handler(Looper.getMainLooper())
    val runnable = Runnable {
        function.invoke(this@onSearchNotTrim.text.toString())
    }
    this.watchText {
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, TIME_SEARCH_DEFAULT)
    }
}

/**
 * Hooks two paths into one search: the soft keyboard's search action and a hardware Enter
 * key-down. Both setters replace any editor-action or key listener set earlier on this field.
 */
fun EditText.setOnKeySearchListener(doSearch: (v: View) -> Unit) {
    this.setOnEditorActionListener { v, actionId, _ ->
        var handled = false
        // Only the search action is consumed; for other actions it returns false, so default
        // editor handling continues.
        if ((actionId == EditorInfo.IME_ACTION_SEARCH)) {
            doSearch(v)
            handled = true
        }
        handled
    }
    // Filtering on ACTION_DOWN keeps the key-up of the same press from running a second search;
    // returning true consumes Enter, so the field gets no default Enter handling.
    this.setOnKeyListener { v, keyCode, event ->
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            doSearch(v)
            true
        } else false
    }
}


/*
* fun for edittext
* format :nDecimal
* */
private const val formatTwoDecimal = "#,###."

/**
 * Reformats on every change inside onTextChanged and then forces the cursor to the end, wherever
 * the edit happened. The pattern is "#,###." plus one optional fraction digit per unit of the
 * converted count; a count of 2 gives "#,###.##".
 */
fun EditText.formatInputTowDecimalPlaces(noOfDecimalFormat: Int, callback: ((String) -> Unit)? = null) {
    this.addTextChangedListener(object : TextWatcher {
        // do nothing
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // The watcher removes itself so that the setText call further down does not re-enter
            // onTextChanged; it is re-added right after the write.
            this@formatInputTowDecimalPlaces.removeTextChangedListener(this)
            var decimalFormat = formatTwoDecimal
            // fun to set format N decimal with input value "2"
            for (i in 1..noOfDecimalFormat.toString().convertStringToNumberToLong()) {
                decimalFormat = "$decimalFormat#"
            }
            // English symbols fix "." as the decimal separator and "," as the grouping separator
            // on every device locale, which the character checks below rely on.
            val goodCopy = DecimalFormat(decimalFormat, DecimalFormatSymbols.getInstance(Locale.ENGLISH))
            var editText: String = s.toString()
            // Empty text skips every rule and is written back as is.
            if (editText.isNotEmpty()) {
                val lastText = editText.substring(editText.length - 1) // get last char of editText
                val firstText = editText.substring(0, 1) // get first char of editText
                val checkText =
                    editText.substring(1) // get text after first char when first char equal "." => add "0." before
                /* fun to check last char
                if last char of editText isn't "." then do something => can compare the last char with number
                if last char = "." then do nothing
                * */
                if (lastText != ".") {
                    // A trailing "." is left alone so the user can go on typing fraction digits;
                    // formatting "12." would drop the dot because every fraction digit in the
                    // pattern is optional.
                    if (firstText == ".") {
                        // edittext will not begin with "." => will add "0."
                        editText = "0.$checkText"
                    } else if (editText.contains(".") && editText.indexOf(".") < editText.length - noOfDecimalFormat - 1) {
                        // more than N decimal places => delete the last char
                        editText = editText.substring(0, editText.length - 1)
                    } else if (lastText == "0") {
                        // A trailing "0" after a dot is kept unformatted, so "1.50" keeps its
                        // zero; without a dot it is grouped, so "1000" becomes "1,000".
                        if (!editText.contains(".")) {
                            // if first of edittext diff "0." then will format money
                            editText = goodCopy.format(s.toString().convertStringToDouble())
                        }
                    } else {
                        // format money with edittext
                        editText = goodCopy.format(s.toString().convertStringToDouble())
                    }
                }
            }
            // Runs for every path, including unchanged text; the callback receives exactly what
            // was written.
            this@formatInputTowDecimalPlaces.setText(editText)
            this@formatInputTowDecimalPlaces.addTextChangedListener(this)
            this@formatInputTowDecimalPlaces.setSelection(editText.length)
            callback?.invoke(editText)
        }

        override fun afterTextChanged(s: Editable?) {
            // do nothing
        }
    })
}


/**
 * Formats in afterTextChanged and rolls back to the pre-edit text when the integer part grows past
 * limitValue. The decimal count comes in as a string, and a count that converts to 0 switches to
 * integer-only mode. A minus sign is kept, and the cursor is moved to follow the grouping
 * separators that were added or removed.
 */
fun EditText.formatInputToDecimalPlaces(
    decimalNumber: String,
    limitValue: Int = Int.MAX_VALUE,
    callback: ((String) -> Unit)? = null
) {
    this.addTextChangedListener(object : TextWatcher {
        // Snapshot taken in beforeTextChanged; it serves as the rollback value for over-limit or
        // rejected edits.
        var inputBefore = ""
        var selectionStart = 0
        var selectionEnd = 0

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            inputBefore = s.toString()
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // do nothing
        }

        override fun afterTextChanged(s: Editable?) {
            // Captured before setText, which would otherwise move the cursor.
            selectionStart = this@formatInputToDecimalPlaces.selectionStart
            selectionEnd = this@formatInputToDecimalPlaces.selectionEnd
            // True when decimalNumber converts to zero; the pattern then has no fraction part, and
            // a typed "." is rejected further down.
            val isDecimal = decimalNumber.convertStringToNumber().toInt() == 0
            this@formatInputToDecimalPlaces.removeTextChangedListener(this)
            var decimalFormat = if (isDecimal) "#,###" else formatTwoDecimal
            for (i in 1..decimalNumber.convertStringToNumberToLong()) {
                decimalFormat = "$decimalFormat#"
            }
            val goodCopy = DecimalFormat(decimalFormat, DecimalFormatSymbols.getInstance(Locale.ENGLISH))
            var showData: String // set initial number
            var editText = s.toString() // get text from edittext
            // The part before the first dot, passed through remove with a comma predicate; its
            // length against limitValue decides whether the whole edit is replaced by inputBefore.
            val limitValueValidate = s.toString() // get text validate
                .substringBefore(".") // remove decimal part
                .remove { it == ',' } // remove delimiter part

            editText = if (limitValueValidate.length > limitValue) inputBefore else editText
            // Any "-" anywhere marks the value negative; every dash is stripped and a single "-"
            // is prefixed at the end, so typing "5-" yields "-5".
            val showZero = editText.contains("-")
            val zeroText = if (showZero) "-" else ""
            editText = editText.replace("-", "")
            if (editText.isNotEmpty()) {
                showData = editText
                val lastText = editText.substring(editText.length - 1) // get last char of editText
                val firstText = editText.substring(0, 1) // get first char of editText
                val checkText = editText.substring(1) // get text after first char when first char equal "." => add "0." before
                /* fun to check last char
                if last char of editText isn't "." then do something => can compare the last char with number
                if last char = "." then do nothing
                */
                val indexOfDot = editText.indexOf(".")
                // A comma after the dot means one was typed inside the fraction; only that last
                // comma is removed, so "1.2,3" becomes "1.23" before it is parsed and formatted.
                val lastIndexOfComma = editText.lastIndexOf(",")
                // Number of characters after the first dot; for "1.234" this is 3.
                val afterMark = if (indexOfDot != -1) {
                    editText.substring(editText.indexOf(".") + 1).length
                } else {
                    0
                }
                if (lastIndexOfComma > indexOfDot && indexOfDot != -1) {
                    showData = goodCopy.format(editText.substringBeforeLast(",").plus(editText.substringAfterLast(",")).convertStringToDouble())
                } else if (lastText != "." || isDecimal) {
                    // In integer-only mode a typed dot is rejected by restoring the previous text.
                    if (lastText == "." && isDecimal) {
                        showData = inputBefore
                    } else if (firstText == "-") {
                        // do nothing
                    } else if (firstText == ".") {
                        // edittext will not begin with "." => will add "0."
                        val lengthDecimal = editText.substring(editText.indexOf(".") + 1).convertStringToNumberToLong()
                        showData = if (lengthDecimal.toString().length > decimalNumber.convertStringToNumber()) {
                            inputBefore
                        } else {
                            goodCopy.format("0.$checkText".convertStringToDouble())
                        }
                    } else if (editText.contains(".") && afterMark > decimalNumber.convertStringToNumberToLong()) {
                        // Cuts to exactly N fraction digits without regrouping: with N = 2,
                        // "1.234" becomes substring(0, 1 + 2 + 1), which is "1.23".
                        showData = editText.substring(0, indexOfDot + decimalNumber.convertStringToNumber().toInt() + 1)
                    } else if (lastText == "0" && editText.contains(".")) {
                        // Only the integer part is formatted and the fraction is appended
                        // verbatim, so the trailing zero survives: "1234.50" becomes "1,234" +
                        // ".50".
                        showData = editText.substring(0, indexOfDot)
                        showData = goodCopy.format(showData.convertStringToDouble())
                        showData += "." + editText.subSequence(indexOfDot + 1, editText.length)
                    } else {
                        showData = goodCopy.format(editText.convertStringToBigDecimalNumber())
                    }
                }
            } else {
                showData = editText
            }
            showData = zeroText + showData
            this@formatInputToDecimalPlaces.setText(showData)
            this@formatInputToDecimalPlaces.addTextChangedListener(this)
            // The cursor mapping assumes at most one separator changed. Old positions are clamped
            // to the new length, shifted right by one if the text grew and left by one if it
            // shrank with the cursor at neither end. For example, deleting the end "4" of "1,234"
            // gives "1,23" with the cursor at 4, the end, so there is no shift and it is clamped
            // to 3 in "123".
            val maxSelectionCharacter = showData.length
            var newSelectionStart = min(selectionStart, maxSelectionCharacter)
            var newSelectionEnd = min(selectionEnd, maxSelectionCharacter)
            if (s.toString().length < showData.length) {
                // In this case, the user has just inserted a comma to the left of the cursor position.
                newSelectionStart += 1
                newSelectionEnd += 1
            }
            if (s.toString().length > showData.length && selectionEnd != s.toString().length && selectionEnd != 0) {
                // In this case, the user just deletes one comma from the left of the cursor position.
                newSelectionStart -= 1
                newSelectionEnd -= 1
            }

            // Clamped again because the +1 shift can pass the end.
            newSelectionStart = min(newSelectionStart, showData.length)
            newSelectionEnd = min(newSelectionEnd, showData.length)

            this@formatInputToDecimalPlaces.setSelection(newSelectionStart, newSelectionEnd)
            // The callback gets the signed, formatted text.
            callback?.invoke(showData)
        }
    })
}

/**
 * Pattern prefix that the two formatters below extend with one optional "#" per allowed decimal.
 */
private const val formatDecimal = "#,###."

/**
 * Int-count variant of the formatter above that scrubs with getOnlyNumber before each parse, so
 * any non-digit character is dropped. The length limit counts every digit, fraction digits
 * included: "12.34" counts as 4.
 */
fun EditText.formatInputNumberToDecimal(
    decimalNumber: Int,
    limitValue: Int = Int.MAX_VALUE,
    callback: ((String) -> Unit)? = null
) {
    this.addTextChangedListener(object : TextWatcher {
        var inputBefore = ""
        var selectionStart = 0
        var selectionEnd = 0

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            inputBefore = s.toString()
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // do nothing
        }

        override fun afterTextChanged(s: Editable?) {
            selectionStart = this@formatInputNumberToDecimal.selectionStart
            selectionEnd = this@formatInputNumberToDecimal.selectionEnd
            this@formatInputNumberToDecimal.removeTextChangedListener(this)
            var showNumber = ""
            var decimalFormat = if (decimalNumber == 0) {
                "#,###"
            } else {
                formatDecimal
            }
            // fun to set format N decimal with input value "2"
            for (i in 1..decimalNumber) {
                decimalFormat = "$decimalFormat#"
            }
            val goodCopy = DecimalFormat(decimalFormat, DecimalFormatSymbols.getInstance(Locale.ENGLISH))
            var editText: String = s.toString()
            val onlyNumber = editText.getOnlyNumber()
            // Over the limit, the whole edit is replaced by the pre-edit snapshot, which is then
            // re-formatted.
            if (onlyNumber.length > limitValue) editText = inputBefore
            if (editText.isNotEmpty()) {
                var negativeText = ""
                // When a "-" is present, the first character is moved into negativeText and
                // prefixed back unchanged at the end.
                if (editText.contains("-")) {
                    negativeText = editText.substring(0, 1)
                    editText = editText.substring(1)
                }
                // The remainder can be empty when the user typed only the sign; showNumber then
                // stays "" and just the sign is written.
                if (editText.isNotEmpty()) {
                    if (editText.contains(".")) {
                        val firstText = editText.substring(0, 1)
                        val checkText = editText.substring(1)
                        // A leading dot is completed with a zero: "." shows as "0." and ".5" as
                        // "0.5".
                        if (firstText == ".") {
                            showNumber = if (checkText.isEmpty()) {
                                "0."
                            } else {
                                goodCopy.format("0.${checkText.getOnlyNumber()}".convertStringToDouble())
                            }
                        } else {
                            var afterDot = editText.substringAfterLast(".").getOnlyNumber()
                            // An empty fraction means the dot was just typed; the dot is kept
                            // unless the digit count is already at the limit. With limit 5,
                            // "12345." becomes "12,345".
                            showNumber = if (afterDot.length == 0) {
                                if (onlyNumber.length >= limitValue) {
                                    goodCopy.format(editText.substringBeforeLast(".")
                                                        .getOnlyNumber().convertStringToDouble())
                                } else {
                                    goodCopy.format(editText.substringBeforeLast(".").getOnlyNumber().convertStringToDouble()) + "."
                                }
                            } else {
                                // The fraction is cut to decimalNumber digits and appended
                                // verbatim, so "1234.50" shows as "1,234.50" with its zero.
                                if (afterDot.getOnlyNumber().length > decimalNumber) afterDot = afterDot.substring(0, decimalNumber)
                                goodCopy.format(editText.substringBeforeLast(".").getOnlyNumber().convertStringToDouble()) + "." + afterDot
                            }
                        }
                    } else {
                        showNumber = goodCopy.format(editText.convertStringToDouble())
                    }
                }
                showNumber = negativeText + showNumber
                this@formatInputNumberToDecimal.setText(showNumber)
            } else {
                showNumber = editText
                this@formatInputNumberToDecimal.setText(showNumber)
            }
            this@formatInputNumberToDecimal.addTextChangedListener(this)
            // Same one-separator cursor adjustment as in formatInputToDecimalPlaces.
            val maxSelectionCharacter = showNumber.length
            var newSelectionStart = min(selectionStart, maxSelectionCharacter)
            var newSelectionEnd = min(selectionEnd, maxSelectionCharacter)
            if (s.toString().length < showNumber.length) {
                // In this case, the user has just inserted a comma to the left of the cursor position.
                newSelectionStart += 1
                newSelectionEnd += 1
            }
            if (s.toString().length > showNumber.length && selectionEnd != s.toString().length && selectionEnd != 0) {
                // In this case, the user just deletes one comma from the left of the cursor position.
                newSelectionStart -= 1
                newSelectionEnd -= 1
            }

            newSelectionStart = min(newSelectionStart, showNumber.length)
            newSelectionEnd = min(newSelectionEnd, showNumber.length)

            this@formatInputNumberToDecimal.setSelection(newSelectionStart, newSelectionEnd)
            callback?.invoke(showNumber)
        }
    })
}

/**
 * Removes every non-digit, including "-", "." and ",": "-1,234.5" becomes "12345".
 */
fun String.getOnlyNumber(): String = replace("[^\\d]".toRegex(), "")

/**
 * Always uses a fraction pattern and applies no sign handling. A trailing "." leaves the text
 * unformatted, and an over-limit edit rolls back to the snapshot.
 */
fun EditText.autoFormatInputToDecimal(
    decimalNumber: Int,
    limitValue: Int = Int.MAX_VALUE,
    callback: ((String) -> Unit)? = null
) {
    this.addTextChangedListener(object : TextWatcher {
        var inputBefore = ""
        var selectionStart = 0
        var selectionEnd = 0

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            inputBefore = s.toString()
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // do nothing
        }

        override fun afterTextChanged(s: Editable?) {
            selectionStart = this@autoFormatInputToDecimal.selectionStart
            selectionEnd = this@autoFormatInputToDecimal.selectionEnd
            this@autoFormatInputToDecimal.removeTextChangedListener(this)
            var showNumber: String
            var decimalFormat = formatDecimal
            // fun to set format N decimal with input value "2"
            for (i in 1..decimalNumber) {
                decimalFormat = "$decimalFormat#"
            }
            val goodCopy = DecimalFormat(decimalFormat, DecimalFormatSymbols.getInstance(Locale.ENGLISH))
            // Integer-only formatter used when the fraction is too long: the integer part is
            // grouped and the first N fraction digits are appended verbatim, so with N = 2,
            // "1234.567" becomes "1,234.56".
            val goodCopy1 = DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.ENGLISH))
            var editText: String = s.toString()
            val limitValueValidate =
                s.toString().substringBefore(".") // get text validate
                    .remove { it == ',' } // remove delimiter part

            // Limit check on the part before the first dot, as in formatInputToDecimalPlaces.
            editText = if (limitValueValidate.length > limitValue) inputBefore else editText
            if (editText.isNotEmpty()) {
                showNumber = editText // set initial number
                val lastText = editText.substring(editText.length - 1) // get last char of editText
                val firstText = editText.substring(0, 1) // get first char of editText
                val checkText =
                    editText.substring(1) // get text after first char when first char equal "." => add "0." before
                /* fun to check last char
                if last char of editText isn't "." then do something => can compare the last char with number
                if last char = "." then do nothing
                */

                val indexOfDot = editText.indexOf(".")
                val lastIndexOfComma = editText.lastIndexOf(",")

                // A comma inside the fraction is removed and the rest re-formatted, as in
                // formatInputToDecimalPlaces.
                if (lastIndexOfComma > indexOfDot && indexOfDot != -1) {
                    showNumber = goodCopy.format(editText.substringBeforeLast(",").plus(editText.substringAfterLast(",")).convertStringToDouble())
                } else if (lastText != ".") {
                    if (firstText == ".") {
                        // edittext will not begin with "." => will add "0."
                        val lengthDecimal = editText.substring(editText.indexOf(".") + 1).convertStringToNumberToLong()
                        // A leading dot is reverted to inputBefore when the converted fraction
                        // digits are longer than decimalNumber; otherwise it is formatted as "0."
                        // plus the rest.
                        showNumber = if (lengthDecimal.toString().length > decimalNumber) {
                            inputBefore
                        } else {
                            goodCopy.format("0.$checkText".convertStringToDouble())
                        }
                    } else if (editText.contains(".")) {
                        val afterDot = editText.substring(editText.indexOf(".") + 1)
                        if (afterDot.length > decimalNumber) {
                            showNumber = goodCopy1.format(editText.substringBefore(".").convertStringToNumber()) + "." + editText.substring(editText.indexOf(".") + 1, editText.indexOf(".") + decimalNumber + 1)
                        } else {
                            // A fraction within the limit goes through optional-digit formatting,
                            // so trailing fraction zeros are dropped: "1.50" shows as "1.5".
                            showNumber = goodCopy.format(editText.convertStringToDouble())
                        }
                    } else {
                        showNumber = goodCopy.format(editText.convertStringToDouble())
                    }
                }
            } else {
                showNumber = editText
            }
            this@autoFormatInputToDecimal.setText(showNumber)
            this@autoFormatInputToDecimal.addTextChangedListener(this)
            val maxSelectionCharacter = showNumber.length
            var newSelectionStart = min(selectionStart, maxSelectionCharacter)
            var newSelectionEnd = min(selectionEnd, maxSelectionCharacter)
            if (s.toString().length < showNumber.length) {
                // In this case, the user has just inserted a comma to the left of the cursor position.
                newSelectionStart += 1
                newSelectionEnd += 1
            }
            if (s.toString().length > showNumber.length && selectionEnd != s.toString().length && selectionEnd != 0) {
                // In this case, the user just deletes one comma from the left of the cursor position.
                newSelectionStart -= 1
                newSelectionEnd -= 1
            }

            newSelectionStart = min(newSelectionStart, showNumber.length)
            newSelectionEnd = min(newSelectionEnd, showNumber.length)

            this@autoFormatInputToDecimal.setSelection(newSelectionStart, newSelectionEnd)
            callback?.invoke(showNumber)
        }
    })
}

/**
 * Appends " *" to the current hint, coloured red by a span over just those two characters; the
 * hint is converted to a String first, so any spans it had are lost, and each call appends another
 * asterisk.
 */
fun TextInputLayout.addRedAsterisk() {
    val txtOrg = this.hint.toString()
    val builder = SpannableStringBuilder()
    builder.append(txtOrg)
    val start = builder.length
    builder.append(" *")
    val end = builder.length
    builder.setSpan(ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.hint = builder
}

fun EditText.setDigits(digits: String) {
    // Only characters in digits are accepted from key input.
    keyListener = DigitsKeyListener.getInstance(digits)
    // setRawInputType changes the input type without replacing the key listener set above; setting
    // inputType would reset it.
    setRawInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) // Disable suggestion from text field
}

/**
 * Numeric password input with a bundled font, followed by showPass.
 */
fun EditText.setOnlyShowDigits() {
    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
    typeface = context?.let { ResourcesCompat.getFont(it, R.font.d_din_pro_medium) }
    showPass()
}

/**
 * A null data gives empty text with the cursor at 0.
 */
fun EditText.setCursorToEnd(data: String?) {
    this.setText(data)
    this.setSelection(this.text.length)
}

/**
 * Any other InputEditText value leaves inputType unchanged.
 */
fun EditText.setInputType(input: InputEditText) {
    when (input) {
        InputEditText.NUMBER_DECIMAL -> {
            inputType = (InputType.TYPE_CLASS_NUMBER
                    or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        }
        InputEditText.NUMBER_SIGNAL -> {
            inputType =
                (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
                        or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        }
        else -> {
        }
    }
}

/**
 * Setting the value goes through setText, so attached TextWatchers, such as the formatters above,
 * run on it.
 */
var EditText.value: String
    get() = this.text.toString()
    set(value) {
        this.setText(value)
    }

/**
 * Highlights characters past limitSize with a background colour and reports the overflow count;
 * the text is never truncated. Under or at the limit the callback gets (0, false) on every change.
 */
fun EditText.onLimitText(
    limitSize: Int = DataCapacityLimitParameter.NUM_LIMIT_TEXT_COMMENT_POST.value,
    colorIdRes: Int = R.color.colorNegative,
    limitCallback: (value: Int, isLimit: Boolean) -> Unit
) {
    // Rewrites the text as a SpannableString with one background span from numLimitText to the
    // end: with a limit of 10 and 13 characters it covers indices 10 to 13.
    fun setLimitText(text: EditText, s: String, numLimitText: Int, colorId: Int) {
        val string =
            SpannableString(s)
        string.setSpan(
            BackgroundColorSpan(colorId),
            numLimitText,
            s.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text.setText(string)
    }

    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val length = this@onLimitText.length()
            if (length > limitSize) {
                // Detached so setText does not re-trigger this watcher; the cursor is then forced
                // to the end.
                this@onLimitText.removeTextChangedListener(this)
                setLimitText(this@onLimitText, s.toString(), limitSize, ContextCompat.getColor(context, colorIdRes))
                this@onLimitText.setSelection(length)
                this@onLimitText.addTextChangedListener(this)
                // The count passed is the overflow: 13 characters with a limit of 10 reports 3.
                limitCallback.invoke(length - limitSize, true)
            } else {
                limitCallback.invoke(0, false)
            }
        }

    })
}

fun EditText.clear() {
    // Clears the Editable in place, so attached TextWatchers see the deletion.
    this.text.clear()
    this.isEnabled = false
    this.isEnabled = true
}

fun EditText.preventPasteToEditText() {
    // Returning false from onCreateActionMode stops the selection action mode, with its cut, copy
    // and paste options, from starting; long click is disabled as well.
    this.customSelectionActionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
        }
    }
    this.isLongClickable = false
}

/**
 * On focus loss, non-empty text is parsed to BigDecimal, trailing zeros are stripped and the
 * result is written as a plain string with no exponent: "1.500" becomes "1.5" and "100" stays
 * "100". This replaces any existing focus listener, and the keyboard is hidden on every focus
 * loss.
 */
fun EditText?.trailingZerosAfterLoseFocus() {
    this?.apply {
        setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val textInputView = text?.toString()
                if (isNotNullOrEmpty(textInputView)) {
                    val inputNumber = textInputView.convertStringToBigDecimalNumber().stripTrailingZeros()
                    // setText here runs any attached formatting watcher, which can re-apply
                    // grouping.
                    setText(String.format("%s", inputNumber.toPlainString()))
                }
                this.hideKeyBoard()
            }
        }
    }
}

/**
 * Returning false leaves the action unconsumed, so the editor's default handling of Done still
 * runs after focus is cleared.
 */
fun EditText?.clearFocusWhenDoneAction() {
    this?.setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            this.clearFocus()
        }
        false
    }
}

/**
 * Works only on API 33+ with a non-null activity. Once a window-insets animation on the decor root
 * ends with the IME hidden, focus moves from editText to its parent; this registration replaces
 * any earlier insets-animation callback on that view.
 */
fun clearFocusWhenBackActionTiramisu(editText: EditText?, ac: Activity?) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ac != null) {
        ViewCompat.setWindowInsetsAnimationCallback(
            ac.window.decorView.rootView,
            object : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
                // Insets pass through unchanged; only the end of the animation matters.
                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: MutableList<WindowInsetsAnimationCompat>,
                ): WindowInsetsCompat = insets

                override fun onEnd(animation: WindowInsetsAnimationCompat) {
                    // Comparing with false skips the case where the root insets are null, so focus
                    // moves only when the IME is known to be hidden.
                    if (ac.window.decorView.rootView.rootWindowInsets?.isVisible(WindowInsetsCompat.Type.ime()) == false) {
                        editText?.clearFocus()
                        (editText?.parent as? View)?.requestFocus()
                    }
                }
            })
    }
}
