package com.fenlaza.pmobile3.extensions

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.navigation.NavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.CurrencyFlag
import com.fenlaza.pmobile3.constant.FlagCountry
import com.fenlaza.pmobile3.constant.TypeTargetValueTabIdeal
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.responseapimodel.ConfigSettingModel
import com.fenlaza.pmobile3.network.JsonHelper
import com.fenlaza.pmobile3.utils.HTMLHelper
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.min

fun TextView.setTextColorByDataAndSign(data: String?) {
    data.convertStringToNumber().apply {
        val textColor = when {
            this < 0 -> R.color.colorNegative
            this > 0 -> R.color.colorPositive
            else -> R.color.colorRegular
        }
        // Positive values get a leading "+" unless one is already present; zero stays plain.
        text = if ((this > 0) && data != null && !data.contains("+")) "+$data" else data
        setTextColor(ContextCompat.getColor(context, textColor))
    }
}

fun TextView.setDrawableByDataAndSign(data: String?) {
    data.convertStringToNumber().apply {
        val drawable = when {
            this < 0 -> R.drawable.btn_trade_dashboard_stock_negative
            this == 0f -> R.drawable.btn_trade_dashboard_stock_normal
            else -> R.drawable.btn_trade_dashboard_stock
        }
        text = if ((this > 0) && data != null && !data.contains("+")) "+$data" else data
        background = ContextCompat.getDrawable(context, drawable)
    }
}

fun String.getRegionCodes(): Int? {
    // Returns the first entry whose currency matches, or null if none does.
    return FlagCountry.values().find { it.country.currency == this }?.country?.countryResource
}

fun String.getCurrencyFlag(): Int? {
    return CurrencyFlag.values().find { it.country.currency == this }?.country?.countryResource
}

fun EditText.hideKeyBoardOnTouch(context: Context) {
    setOnFocusChangeListener { view, arg1 ->
        if (!arg1) {
            val inputMethodManager: InputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return@setOnFocusChangeListener
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        } else {
            // Moving the cursor to the end is posted so it runs after the current focus handling.
            this.post {
                setSelection(this.text.length)
            }
        }
    }
}


fun EditText.hideKeyBoardAndFormatNumberOnTouch(context: Context) {
    setOnFocusChangeListener { view, arg1 ->
        if (!arg1) {
            val formatNumber = this.text.toString().convertStringToBigDecimalNumber()
            this.setText(formatNumber.toString())
            val inputMethodManager: InputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    ?: return@setOnFocusChangeListener
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        } else {
            this.post {
                setSelection(this.text.length)
            }
        }
    }
}

/**
 * Turns the literal two characters backslash and n into real line breaks.
 */
fun String.reformatDownLine(): String {
    // auto next line
    return this.replace("\\n", "\n")
}

fun String.reFormatDisclaimerCFDString(): String {
    // Removes the literal text "\r", not real carriage returns.
    return this.replace("\\r", "")
}


fun String.reformatDownLineDouble(): String {
    // auto next line
    return this.replace("\n", "\n\n")
}

fun TextView.setTextColorValueTargetIdeal(valueItem: String?, data: String?) {
    val color = when {
        data?.upperCase() == TypeTargetValueTabIdeal.BUY_LABEL.type || data?.upperCase() == TypeTargetValueTabIdeal.ACCUMULATE_LABEL.type -> R.color.colorPositive
        data?.upperCase() == TypeTargetValueTabIdeal.SELL_LABEL.type || data?.upperCase() == TypeTargetValueTabIdeal.REDUCE_LABEL.type -> R.color.colorNegative
        else -> R.color.colorRegular
    }
    // An empty or null value shows "-" in the regular colour, whatever the label.
    text = if (valueItem.isNullOrEmpty()) "-" else valueItem
    setTextColor(
        ContextCompat.getColor(
            context,
            if (valueItem.isNullOrEmpty()) R.color.colorRegular else color
        )
    )
}

fun TextView.setTextColorBackgroundBuySell(data: String) {
    val drawable = when {
        data.upperCase() == TypeTargetValueTabIdeal.BUY_LABEL.type || data.upperCase() == TypeTargetValueTabIdeal.ACCUMULATE_LABEL.type -> R.drawable.back_status_target_green
        data.upperCase() == TypeTargetValueTabIdeal.SELL_LABEL.type || data.upperCase() == TypeTargetValueTabIdeal.REDUCE_LABEL.type -> R.drawable.back_status_target_red
        else -> R.drawable.back_status_target_gray
    }
    setBackgroundResource(drawable)
}

fun Context.getUrlLoadImagePreview(value: String): String {
    return "http://files.example/api/v4/files/" + value + "/preview"
}

fun NavController.checkInsFragmentBackStack(destinationId: Int): Boolean {
    var isInBackStack = true
    try {
        // getBackStackEntry throws when the destination is not on the back stack, which maps to
        // false.
        this.getBackStackEntry(destinationId)
    } catch (e: Exception) {
        isInBackStack = false
    }
    return isInBackStack
}

fun EditText.formatInputToIntegerPlaces(
    limitQuantity: Int? = Int.MAX_VALUE,
    callback: (() -> Unit)? = null,
    callbackTw: ((TextWatcher) -> Unit)? = null
) {
    val textWatcher = object : TextWatcher {
        var selectionStart = 0
        var selectionEnd = 0

        // Text before change
        var beforeInput = ""
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            beforeInput = "$s"
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            selectionStart = this@formatInputToIntegerPlaces.selectionStart
            selectionEnd = this@formatInputToIntegerPlaces.selectionEnd
            // Text after change
            val input = "$editable"
            // The listener is removed before setText and re-added after it, because setText would
            // otherwise fire afterTextChanged again and recurse.
            this@formatInputToIntegerPlaces.removeTextChangedListener(this)
            // Locale.ENGLISH fixes the grouping separator to ',' on every device, which
            // handleDeleteComma relies on; "#,###" also drops any fraction, e.g. 1234567 becomes
            // "1,234,567".
            val formatter = DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.ENGLISH))
            val output = when {
                // The limit counts the formatted text, commas included; longer input is reverted
                // to the text before the change.
                input.length > (limitQuantity ?: Int.MAX_VALUE) -> beforeInput
                input.isNotEmpty() -> handleDeleteComma(beforeInput, input, formatter, editable)
                else -> input
            }
            this@formatInputToIntegerPlaces.setText(output)
            this@formatInputToIntegerPlaces.addTextChangedListener(this)
            // Old cursor positions are clamped, since the output can be shorter than the raw
            // input.
            var selectionStartWell = min(selectionStart, output.length)
            var selectionEndWell = min(selectionEnd, output.length)
            // Shift the cursor by the separators added or removed by formatting
            if (input.length < output.length) {
                selectionEndWell++
                selectionStartWell++
            }
            // A shrunk length moves the cursor one place left, unless it was at the very start or
            // end.
            if (input.length > output.length && selectionEnd != input.length && selectionEnd != 0) {
                selectionEndWell--
                selectionStartWell--
            }
            this@formatInputToIntegerPlaces.setSelection(
                min(selectionStartWell, output.length),
                min(selectionEndWell, output.length)
            )
            callback?.invoke()
        }
    }
    // The caller gets the watcher so it can remove or reuse it later.
    callbackTw?.invoke(textWatcher)
    addTextChangedListener(textWatcher)
}

// When a comma was deleted, also removes the digit before it, then reformats the number
fun handleDeleteComma(
    textBefore: String,
    textLater: String,
    formatter: DecimalFormat,
    editable: Editable?
): String {
    if (textBefore.length > textLater.length) {
        for (indexLater in textLater.indices) {
            // The first mismatch at a position that held ',' means a comma was deleted; the digit
            // before it is removed too, e.g. "1,234" to "1234" gives "234".
            if (textLater[indexLater] != textBefore[indexLater] && textBefore[indexLater] == ',') {
                val newStr = textLater.removeRange(indexLater - 1, indexLater)
                return formatter.format(newStr.convertStringToDouble())
            }
        }
    }
    // Any other edit, including deleting the last character, only reformats the current text.
    return formatter.format("$editable".convertStringToDouble())
}

fun EditText.drawableRight(right: Int) =
    this.setCompoundDrawablesWithIntrinsicBounds(0, 0, right, 0)

fun EditText.initPopupSuggest(
    context: Context,
    callback: (Int?) -> Unit
): ListPopupWindow {
    val listPopupWindow = ListPopupWindow(context)
    listPopupWindow.anchorView = this
    // The popup closes before the callback receives the clicked position.
    listPopupWindow.setOnItemClickListener { _, _, i, _ ->
        listPopupWindow.dismiss()
        callback.invoke(i)
    }
    return listPopupWindow
}

fun EditText.showPopupSuggest(
    context: Context,
    listPopupWindow: ListPopupWindow?,
    listSuggest: List<String>?
) {
    // A popup whose single suggestion already equals the typed text is dismissed instead of shown.
    if (!listSuggest.isNullOrEmpty() && !(listSuggest.size == 1 && listSuggest[0] == this.text.toString())) {
        listPopupWindow?.anchorView = this
        listPopupWindow?.setAdapter(
            ArrayAdapter(
                context,
                R.layout.item_auto_complete_text_view,
                R.id.tvAutoCompleteAccountNo,
                listSuggest
            )
        )
        listPopupWindow?.show()
    } else {
        listPopupWindow?.dismiss()
    }
}

fun String.toLowerCaseFirst(): String {
    return try {
        // Capitalises the first letter and lowercases the rest, e.g. "hELLO" becomes "Hello"; an
        // empty string throws in substring and returns "".
        val firstChar = this.substring(0, 1).uppercase(Locale.ROOT)
        val remainingLower = this.substring(1).lowercase(Locale.ROOT)
        firstChar + remainingLower
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

fun String.isPDFUrlExist(): Boolean {
    var isExist = false
    // True only for URLs containing ".pdf" in any case that are not on docs.google.com.
    if (this.contains(".pdf", true)) {
        isExist = true
        if (this.contains("docs.google.com", true)) {
            isExist = false
        }
    }
    return isExist
}

fun getCorrectHTMLString(inputHtmlString: String): String {
    var outputHtmlString = inputHtmlString

    // Only strings that HTMLHelper does not treat as HTML are passed through fromHtml.
    if (!HTMLHelper.isHtmlString(outputHtmlString))
        outputHtmlString = HtmlCompat.fromHtml(inputHtmlString, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

    // target="_blank" is blanked in any letter case.
    return outputHtmlString.replace("target=\"_blank\"", "target=\"\"", true)
}

fun Context.getSettingsConfig(): ConfigSettingModel? {
    val settingsConfig =
        PrefUtil.getInstance(this).getValue("KEY_SETTING_CONFIG", "")
    return JsonHelper.getObject(
        settingsConfig,
        ConfigSettingModel::class.java
    )
}
