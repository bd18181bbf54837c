package com.fenlaza.pmobile3.ui.common

import android.content.Context
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.TextUtils
import androidx.core.content.res.ResourcesCompat
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.PriorityTag
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.utils.spannable.fontSpanText
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object CommonUtils {
    fun getDeviceName(): String {
        val manufacturer: String = Build.MANUFACTURER
        val model: String = Build.MODEL
        // The check is case-sensitive. Manufacturer "xyz" with model "xyz a1" gives "Xyz A1";
        // model "a1" gives "Xyz a1".
        return if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    /**
     * Uppercases the first letter after each whitespace run. Non-letters do not reset the flag, so
     * "1st" becomes "1St".
     */
    private fun capitalize(str: String): String {
        if (TextUtils.isEmpty(str)) {
            return str
        }
        val arr: CharArray = str.toCharArray()
        var capitalizeNext = true
        var phrase = ""
        for (c in arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c)
                capitalizeNext = false
                continue
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true
            }
            phrase += c
        }
        return phrase
    }

    fun checkIsValidAmount(amount: String): Boolean {
        val parsedAmount = amount.convertStringToDouble()
        // Both bounds are exclusive, so 300 itself is rejected.
        return parsedAmount > 300.0 && parsedAmount < Int.MAX_VALUE.toDouble()
    }

    fun roundUpAmountToInvest(amount: String): String {
        // Forces '.' as the separator in every locale. "#.00" always gives two decimals and no
        // leading zero: "12.5" → "12.50", "0.5" → ".50". Rounding is half-even.
        val otherSymbols = DecimalFormatSymbols(Locale.getDefault())
        otherSymbols.decimalSeparator = '.'
        val df = DecimalFormat("#.00", otherSymbols)
        return amount.toBigDecimalOrNull()?.let { df.format(it) } ?: amount
    }

    fun getHexColorFromResource(context: Context, colorId: Int): String {
        val colorString = context.resources.getString(colorId)
        // Keeps the last six hex digits and drops any alpha: "#FF1A2B3C" → "#1A2B3C".
        return "#" + colorString.takeLast(6)
    }

    /**
     * Check if a tag is one of predetermined values
     * @param tag: the tag to check
     */
    fun isPermitTag(tag: String?): Boolean {
        return PriorityTag.values().map { it.value }.contains(tag)
    }

    /**
     * Split a number to power of 2 such as [1,2,4,8,16,....]
     * @param original: The initial number
     * @return A descending list of powers of two that sum up to the initial number
     */
    fun splitToPowerOfTwoDecrease(original: Int?): List<Int> {
        // Null, zero or negative input yields an empty list.
        val splitResult = mutableListOf<Int>()
        original?.let { orig ->
            if (orig <= 0) return splitResult
            val powerOfTwoList = mutableListOf(1)
            // Doubles until the sum covers the input. For 13 this gives [1,2,4,8] with sum 15.
            while (powerOfTwoList.sum() < orig) {
                powerOfTwoList.add(powerOfTwoList.last() * 2)
            }
            // An exact power of two returns on its own, e.g. 8 → [8].
            if (powerOfTwoList.last() == orig) {
                splitResult.add(powerOfTwoList.last())
                return splitResult
            }
            var onGoingSum = splitResult.sum()
            // Greedy from the largest power. For 13: take 8, then 4, skip 2 (14 > 13), take 1 →
            // [8,4,1].
            for (i in powerOfTwoList.size - 1 downTo 0) {
                if (powerOfTwoList.elementAt(i) + onGoingSum <= orig) {
                    splitResult.add(powerOfTwoList.elementAt(i))
                    onGoingSum += powerOfTwoList.elementAt(i)
                    if (onGoingSum == orig) break
                }
            }
        }
        return splitResult
    }

    /**
     * Find the text and create the span text of the full text
     * @param context Context of view
     * @param textToHighlightRes String resource ID of the text to highlight (In full text also)
     * @param textFullRes String resource ID of full text
     * @param fontRes Font resource ID
     */
    fun createHighlightedText(
        context: Context,
        textToHighlightRes: Int,
        textFullRes: Int,
        fontRes: Int = R.font.d_din_pro_medium
    ): CharSequence = context.resources.run {
        // The highlight string is looked up inside the full string, so it must occur there.
        SpannableStringBuilder(getString(textFullRes)).apply {
            fontSpanText(getString(textToHighlightRes), ResourcesCompat.getFont(context, fontRes))
        }
    }
}
