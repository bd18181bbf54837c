package com.fenlaza.pmobile3.utils

import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.ProductDecimal
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

private const val DASH = "-"

private fun String.toPlainNumber(): BigDecimal? = replace(",", "").replace("+", "").trim().toBigDecimalOrNull()

private fun Number.toBigDecimalValue(): BigDecimal = when (this) {
    is BigDecimal -> this
    is Double, is Float -> BigDecimal(toString())
    else -> BigDecimal.valueOf(toLong())
}

private fun formatWith(
    value: Any,
    pattern: String,
    locale: Locale = Locale.ENGLISH,
    roundingMode: RoundingMode = RoundingMode.HALF_UP
): String = DecimalFormat(pattern, DecimalFormatSymbols(locale)).apply {
    this.roundingMode = roundingMode
}.format(value)

/** Formats by the price rules of the product (a ProductFlag code) and market; no rule leaves the text as it is. */
fun String.formatDecimalByProduct(product: String?, market: String?): String? =
    DecimalFormatterUtil.formatDecimal(
        this, ProductDecimal.mappingProduct(product), ModuleDecimal.COUNTER_DETAIL, market, FieldDecimal.PRICE
    )

@JvmName("formatDecimalByProductOf")
fun formatDecimalByProduct(value: String?, product: String?, market: String?): String? =
    value?.formatDecimalByProduct(product, market)

/** A change percent with two decimals, keeping a "+" or "%" of the text. */
fun String.formatDecimalByChangePercent(): String? =
    DecimalFormatterUtil.formatDecimal(
        this, ProductDecimal.ST, ModuleDecimal.COUNTER_DETAIL, null, FieldDecimal.CHANGE_PERCENT, RoundingMode.HALF_UP
    )

@JvmName("formatDecimalByChangePercentOf")
fun formatDecimalByChangePercent(value: String?): String? = value?.formatDecimalByChangePercent()

/** Formats a number by a DecimalFormat pattern; text that is not a number comes back as it is. */
fun String?.formatDecimal(pattern: String = "#,###.##"): String {
    val number = this?.toPlainNumber() ?: return this.orEmpty()
    return formatWith(number, pattern)
}

@JvmName("formatDecimalOf")
fun formatDecimal(value: String?, pattern: String): String = value.formatDecimal(pattern)

/** As [formatDecimal], with the "+" of a positive value kept; null when the text is not a number. */
fun formatDecimalKeepSign(value: String?, pattern: String): String? {
    val number = value?.toPlainNumber() ?: return null
    val sign = if (value.trim().startsWith("+")) "+" else ""
    return sign + formatWith(number, pattern)
}

fun Number?.formatByPattern(pattern: String): String =
    this?.let { formatWith(it.toBigDecimalValue(), pattern) } ?: DASH

fun String?.formatByPattern(pattern: String): String {
    if (this == null) return DASH
    return toPlainNumber()?.let { formatWith(it, pattern) } ?: this
}

@JvmName("formatByPatternOf")
fun formatByPattern(value: Number?, pattern: String): String = value.formatByPattern(pattern)

fun Number.format(pattern: String, locale: Locale = Locale.ENGLISH): String =
    formatWith(toBigDecimalValue(), pattern, locale)

fun String.format(pattern: String, locale: Locale = Locale.ENGLISH): String =
    toPlainNumber()?.let { formatWith(it, pattern, locale) } ?: this

/** Always two decimals, no grouping, as typed in an amount field: 12.5 is "12.50". */
fun Number.decimalForceTwoDigits(
    locale: Locale = Locale.ENGLISH,
    roundingMode: RoundingMode = RoundingMode.HALF_UP
): String = formatWith(toBigDecimalValue(), "0.00", locale, roundingMode)

fun String.decimalForceTwoDigits(): String = toPlainNumber()?.decimalForceTwoDigits() ?: this

@JvmName("decimalForceTwoDigitsOf")
fun decimalForceTwoDigits(
    value: Number,
    locale: Locale = Locale.ENGLISH,
    roundingMode: RoundingMode = RoundingMode.HALF_UP
): String = value.decimalForceTwoDigits(locale, roundingMode)

/** Always two decimals with thousands grouped: 1234.5 is "1,234.50". */
fun Number.decimalForceTwoDigitsTotal(): String = formatWith(toBigDecimalValue(), "#,##0.00")

fun Number.decimalForceFourDigits(): String = formatWith(toBigDecimalValue(), "0.0000")

/** Up to two decimals with thousands grouped: 1234.5 is "1,234.5". */
fun Number.decimalTwoDigits(): String = formatWith(toBigDecimalValue(), "#,##0.##")

@JvmName("decimalTwoDigitsOf")
fun decimalTwoDigits(value: Number): String = value.decimalTwoDigits()

fun Number.decimalOneDigits(): String = formatWith(toBigDecimalValue(), "#,##0.0")

fun Double.showWithTwoDecimal(locale: Locale): String = formatWith(toBigDecimalValue(), "#,##0.00", locale)

/** A count with thousands grouped: "12345" is "12,345"; text that is not a number comes back as it is. */
fun String?.formatNumber(): String = formatDecimal("#,###")

/** "1.23" is "+1.23%", "-1.23" is "-1.23%"; the "-" placeholder stays. */
fun String.formatPlusValuePercent(): String {
    val text = trim().removeSuffix("%")
    val number = text.toPlainNumber() ?: return this
    val sign = if (number.signum() > 0 && !text.startsWith("+")) "+" else ""
    return "$sign$text%"
}
