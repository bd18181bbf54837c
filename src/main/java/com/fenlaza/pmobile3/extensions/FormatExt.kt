/*
 * Extension and top-level helpers that turn numeric strings, BigDecimals and timestamps into
 * display text. Many string helpers strip commas before parsing, so text that is already grouped,
 * such as "1,234.5", is accepted. When text is blank or not a number, they fall back to the input
 * itself or to a dash. Product-specific rules go through DecimalFormatterUtil, while plain
 * grouping uses DecimalFormat with English symbols. The @JvmName variants give Java callers
 * ordinary static functions with the same logic.
 */
package com.fenlaza.pmobile3.extensions

import android.content.Context
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.ProductDecimal
import com.fenlaza.pmobile3.utils.DecimalFormatterUtil
import com.fenlaza.pmobile3.utils.distanceToNow
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The text shown wherever a value is null or blank.
 */
private const val DASH = "-"

/** Formats by the bundled rules of product, module, market and field (see DecimalFormatterUtil). */
fun String?.formatDecimal(
    product: ProductDecimal?,
    module: ModuleDecimal?,
    market: String?,
    field: FieldDecimal?,
    roundMode: RoundingMode = RoundingMode.DOWN
): String? = DecimalFormatterUtil.formatDecimal(this, product, module, market, field, roundMode)

/**
 * Groups thousands with commas and keeps between decimals and maxDecimal fraction digits, e.g.
 * "1234.5".formatDecimal(2) is "1,234.50". Without decimals the value keeps its own, at most two:
 * a count "3" stays "3", an amount "3542.00" is "3,542.00". Text that is not a number comes back
 * as it is.
 */
fun String?.formatDecimal(
    decimals: Int? = null,
    maxDecimal: Int = decimals ?: 2,
    roundingMode: RoundingMode = RoundingMode.HALF_UP,
    isGrouping: Boolean = true
): String {
    // Commas are removed first so that grouped input parses again. Text that is not a number,
    // including blank text, comes back unchanged, and null becomes "".
    val number = this?.replace(",", "")?.trim()?.toBigDecimalOrNull() ?: return this.orEmpty()
    // With no decimals argument, the minimum is the number's own scale clamped to 0..maxDecimal:
    // "3542.00" gives 2, "3" gives 0, "1.23456" gives 2 and is shown as "1.23", and "1E+3" (scale
    // -3) gives 0.
    val minDecimals = decimals ?: number.scale().coerceIn(0, maxDecimal)
    return (DecimalFormat.getInstance(Locale.ENGLISH) as DecimalFormat).apply {
        // The symbols are set explicitly so that '.' and ',' are used whatever the device locale
        // is.
        decimalFormatSymbols = DecimalFormatSymbols(Locale.ENGLISH)
        isGroupingUsed = isGrouping
        minimumFractionDigits = minDecimals
        // maxOf keeps the maximum from falling below the minimum: formatDecimal(4, 2) shows four
        // fraction digits.
        maximumFractionDigits = maxOf(minDecimals, maxDecimal)
        // HALF_UP by default, so "2.345".formatDecimal(2) gives "2.35", whereas the product-rule
        // overload rounds DOWN by default.
        this.roundingMode = roundingMode
    }.format(number)
}

fun String?.formatDecimalBO(
    moduleDecimal: ModuleDecimal,
    market: String? = null,
    fieldDecimal: FieldDecimal = FieldDecimal.PRICE
): String? = formatDecimal(ProductDecimal.BO, moduleDecimal, market, fieldDecimal)

/**
 * Unlike formatDecimalBO, market has no default here.
 */
fun String?.formatDecimalCFD(
    moduleDecimal: ModuleDecimal,
    market: String?,
    fieldDecimal: FieldDecimal = FieldDecimal.PRICE
): String? = formatDecimal(ProductDecimal.CFD, moduleDecimal, market, fieldDecimal)

/**
 * The JvmName is required because this function and the extension above compile to the same static
 * signature.
 */
@JvmName("formatDecimalCFDOf")
fun formatDecimalCFD(
    value: String?,
    moduleDecimal: ModuleDecimal,
    market: String?,
    fieldDecimal: FieldDecimal = FieldDecimal.PRICE
): String? = value.formatDecimalCFD(moduleDecimal, market, fieldDecimal)

fun String?.formatDecimalST(
    moduleDecimal: ModuleDecimal,
    market: String?,
    fieldDecimal: FieldDecimal = FieldDecimal.PRICE
): String? = formatDecimal(ProductDecimal.ST, moduleDecimal, market, fieldDecimal)

/** Stock top movers of a market. */
fun String?.formatTopMove(fieldDecimal: FieldDecimal, market: String?): String? =
    formatDecimal(ProductDecimal.ST, ModuleDecimal.TOP_MOVER, market, fieldDecimal)

/** "1,234.50 SGD"; "-" with no value. */
@JvmName("formatMarketValueTotalOf")
fun formatMarketValueTotal(value: String?, currency: String?): String =
    if (value.isNullOrBlank()) DASH else "${value.formatDecimal(2)} ${currency.orEmpty()}".trim()

/**
 * With currency null, trim removes the trailing space: "1234.5" gives "1,234.50".
 */
fun String?.formatMarketValueTotal(currency: String?): String = formatMarketValueTotal(this, currency)

/** Unrealised P/L with its percentage: "+12.30 (+1.20%)"; "-" with no value. */
fun Context?.formatUnrealizedValue(
    value: String?,
    percent: String?,
    product: String? = null,
    market: String? = null
): String {
    // A blank value gives the dash even when a percent is present.
    if (value.isNullOrBlank()) return DASH
    // Falls back to the raw text if the product-rule formatter returns null.
    val amount = value.formatDecimal(ProductDecimal.mappingProduct(product), ModuleDecimal.ACCOUNT_MANAGER_HOLDING, market, FieldDecimal.PRICE_CHANGE) ?: value
    // The parenthesised percent is added only when percent is non-blank; otherwise only the amount
    // is returned.
    return if (percent.isNullOrBlank()) amount else "$amount (${percent.removeAllPercentStr()}%)"
}

/**
 * The JvmName is needed because a Context receiver compiles to the same first parameter as context
 * here.
 */
@JvmName("formatUnrealizedValueOf")
fun formatUnrealizedValue(
    context: Context?,
    value: String?,
    percent: String?,
    product: String? = null,
    market: String? = null
): String = context.formatUnrealizedValue(value, percent, product, market)

/** Without trailing zeros and in plain digits: 1.500 -> "1.5", 100 -> "100". */
fun BigDecimal.formatStringRemoLast0(): String = stripTrailingZeros().toPlainString()

/**
 * Commas are stripped, so "1,000.5" gives 1000.5; null, blank or non-numeric text gives null.
 */
fun String?.convertStringToBigDecimal(): BigDecimal? = this?.replace(",", "")?.trim()?.toBigDecimalOrNull()

/**
 * For example, "abc" gives defaultValue, which is zero unless another value is passed.
 */
fun String?.convertStringToBigDecimalWithDefaultValue(defaultValue: BigDecimal = BigDecimal.ZERO): BigDecimal =
    convertStringToBigDecimal() ?: defaultValue

/**
 * Can round down or pad: 2.345 at 2 gives 2.35, and 2 at 2 gives 2.00.
 */
fun BigDecimal.roundDecimals(decimals: Int): BigDecimal = setScale(decimals, RoundingMode.HALF_UP)

/**
 * Uses exactly decimals fraction digits with grouping; 1234.5 at 2 gives "1,234.50".
 */
private fun BigDecimal.formatGrouped(decimals: Int): String = (DecimalFormat.getInstance(Locale.ENGLISH) as DecimalFormat).apply {
    decimalFormatSymbols = DecimalFormatSymbols(Locale.ENGLISH)
    minimumFractionDigits = decimals
    maximumFractionDigits = decimals
    roundingMode = RoundingMode.HALF_UP
}.format(this)

/**
 * 1234.567 gives "1,234.57"; the four-decimals variant gives "1,234.5670".
 */
fun BigDecimal.formatStringSmartParkTwoDecimals(): String = formatGrouped(2)

fun BigDecimal.formatStringSmartParkFourDecimals(): String = formatGrouped(4)

fun BigDecimal.formatStringSmartParkMoney(): String = formatGrouped(2)

/**
 * The JvmName is needed because the extension and this function share the static signature
 * (BigDecimal).
 */
@JvmName("formatStringSmartParkMoneyOf")
fun formatStringSmartParkMoney(value: BigDecimal): String = value.formatStringSmartParkMoney()

/** "3.25" -> "3.25%"; "-" with no value. */
fun String?.getStringPercent(): String =
    if (this.isNullOrBlank()) DASH else "${this.removeAllPercentStr().formatDecimal(2)}%"

@JvmName("getStringPercentOf")
fun getStringPercent(value: String?): String = value.getStringPercent()

/** Puts "+" before a positive number; null for no value. */
fun String?.addPlusToString(): String? {
    // Returns null rather than a dash so that formatWithPlus can choose the fallback.
    if (this.isNullOrBlank()) return null
    // Commas and '%' are removed only for the sign test; the returned text keeps them, so
    // "1,200.5%" gives "+1,200.5%".
    val number = this.replace(",", "").replace("%", "").toBigDecimalOrNull()
    // Zero, negatives, text that is not a number, and text that already starts with "+" come back
    // unchanged.
    return if (number != null && number > BigDecimal.ZERO && !startsWith("+")) "+$this" else this
}

@JvmName("addPlusToStringOf")
fun addPlusToString(value: String?): String? = value.addPlusToString()

/**
 * Null or blank text gives the dash.
 */
fun String?.formatWithPlus(): String = this.addPlusToString() ?: DASH

@JvmName("formatWithPlusOf")
fun formatWithPlus(value: String?): String = value.formatWithPlus()

/** The colour of a signed value: positive, negative, or regular for zero and no value. */
fun getColorStatus(value: String?): Int {
    // Commas, '%' and '+' are removed before parsing, so "+1,200.5%" counts as positive.
    val number = value?.replace(",", "")?.replace("%", "")?.replace("+", "")?.toBigDecimalOrNull()
    return when {
        // Zero in any form, such as "0.00", and unparseable text both map to the regular colour.
        number == null || number.signum() == 0 -> R.color.colorRegular
        number.signum() > 0 -> R.color.colorPositive
        else -> R.color.colorNegative
    }
}

/**
 * Whitespace-only text counts as blank too.
 */
fun String.getNullOrEmpty(): String = ifBlank { DASH }

fun String.getNullOrEmptyZero(): String = ifBlank { "0" }

/**
 * Any zero ("0", "0.00", "0,000") becomes the dash; text that is not a number stays as it is.
 */
fun String.convertZeroToEmpty(): String =
    if (replace(",", "").toBigDecimalOrNull()?.signum() == 0) DASH else this

/**
 * "1234" gives "1,234.00"; text that is not a number is returned unformatted.
 */
fun String.formatAmount(): String =
    if (replace(",", "").toBigDecimalOrNull() == null) this else formatDecimal(2)

/** An amount without its currency: "SGD 1,000.00" -> "1,000.00". */
fun String.removeCurrency(): String = replace(Regex("[A-Za-z]"), "").trim()

fun Any?.formatString(): String? = when (this) {
    // Numbers go through BigDecimal and toPlainString to avoid exponent notation, so 1.0E7 gives
    // "10,000,000". formatDecimal(0, 2) keeps at most two decimals, so 3.14159 gives "3.14".
    null -> null
    is Number -> BigDecimal(toString()).stripTrailingZeros().toPlainString().formatDecimal(0, 2)
    else -> toString().formatDecimal(0, 2)
}

/**
 * The receiver is non-null, so formatString always returns text here: 2.5 gives "2.5%".
 */
fun Any.formatStringPerformance(): String = "${formatString()}%"

/**
 * '%' is added only once, so "3.2%" stays as it is; the number itself is not reformatted.
 */
fun String?.formatStringWithPercent(context: Context? = null): String =
    if (this.isNullOrBlank()) DASH else if (endsWith("%")) this else "$this%"

fun formatStringWithPercent(value: String?): String = value.formatStringWithPercent()

/** A value of the price board as a number; 0 for "-" and other text. */
fun String?.toNumberDefaultFromPMP(): Double = this?.replace(",", "")?.toDoubleOrNull() ?: 0.0

/**
 * Collapses runs of whitespace, newlines included, into single spaces; null gives "".
 */
fun formatDescriptionAmountHistory(description: String?): String =
    description.orEmpty().replace(Regex("\\s+"), " ").trim()

/** A date (epoch milliseconds as text) in the given pattern; the text itself when it isn't one. */
fun String?.formatDateFromTimestamp(pattern: String): String {
    // Only digit text that fits in a Long counts as milliseconds; an already formatted date comes
    // back unchanged, and null gives "".
    val millis = this?.toLongOrNull() ?: return this.orEmpty()
    // SimpleDateFormat uses the device's default time zone, and the English locale fixes the month
    // and day names.
    return SimpleDateFormat(pattern, Locale.ENGLISH).format(Date(millis))
}

/** "Just now", "5 minutes ago", "2 hours ago" ..., or the date for older times. */
fun String.convertFullDateTimeToTimeAgo(context: Context): String =
    distanceToNow(context, isScreenTimeAgo = true)
