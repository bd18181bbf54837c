package com.fenlaza.pmobile3.extensions

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Patterns
import androidx.core.text.HtmlCompat
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.AccountType
import com.fenlaza.pmobile3.constant.AccountTypeLevel
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.utils.EncryptUtil
import java.nio.charset.StandardCharsets
import java.util.Locale
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

@OptIn(ExperimentalContracts::class)
fun CharSequence?.isNotNullOrEmpty(): Boolean {
    contract { returns(true) implies (this@isNotNullOrEmpty != null) }
    return !this.isNullOrEmpty()
}

@OptIn(ExperimentalContracts::class)
fun <T> Collection<T>?.isNotNullOrEmpty(): Boolean {
    contract { returns(true) implies (this@isNotNullOrEmpty != null) }
    return !this.isNullOrEmpty()
}

@JvmName("isNotNullOrEmptyOf")
@OptIn(ExperimentalContracts::class)
fun isNotNullOrEmpty(value: CharSequence?): Boolean {
    contract { returns(true) implies (value != null) }
    return !value.isNullOrEmpty()
}

/** value when it has text, else the fallback. */
inline fun String?.ifBlankOrNull(defaultValue: () -> String): String =
    if (this.isNullOrBlank()) defaultValue() else this

fun String.upperCase(): String = uppercase(Locale.ROOT)

fun String.lowerCase(): String = lowercase(Locale.ROOT)

fun String.firstLetterUpperCase(): String =
    lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) }

fun String.containLowerCase(keyword: String): Boolean =
    lowercase(Locale.ROOT).contains(keyword.lowercase(Locale.ROOT))

fun String.removeBreakLine(): String = replace("\n", " ").replace("\r", "")

/** Product icons arrive as e.g. "FX\nMINI": one word, no line breaks or spaces. */
fun String.removeBreakLineAndSpaces(): String = replace("\n", "").replace("\r", "").replace(" ", "")

fun String?.removeSpaces(): String = this?.replace(" ", "").orEmpty()

fun String.removeAllSpaces(): String = replace(Regex("\\s+"), "")

fun String.removeAllPercentStr(): String = replace("%", "")

fun String.isMatchesRegex(regex: String): Boolean = matches(Regex(regex))

fun String?.isEmailValid(): Boolean =
    !this.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String?.isPhoneValid(): Boolean =
    !this.isNullOrBlank() && this.matches(Regex("^\\+?[0-9]{8,15}$"))

/** An email as the API takes it: trimmed and in lower case. */
fun String.validateEmail(): String = trim().lowercase(Locale.ROOT)

/** An email shown masked: the first two characters of the name, then stars ("ab****@mail.com"). */
@JvmName("validateEmailOf")
fun validateEmail(email: String): String {
    val at = email.indexOf('@')
    if (at <= 0) return email
    val name = email.substring(0, at)
    val visible = name.take(2)
    return visible + "*".repeat((name.length - visible.length).coerceAtLeast(1)) + email.substring(at)
}

/** A preference key of the signed-in user (key + "_" + account number). */
fun String.appendUserId(): String = "${this}_${PrefUser.getAccountNo()}"

/** A one-time code spaced in threes for reading, e.g. "123 456". */
fun String.addSpaceToChar(): String = chunked(3).joinToString(" ")

fun String.appendHttp(): String? =
    if (startsWith("http://", true) || startsWith("https://", true)) this else "https://$this"

fun String.isImageUrl(): Boolean {
    val path = substringBefore('?').lowercase(Locale.ROOT)
    return listOf(".png", ".jpg", ".jpeg", ".gif", ".webp", ".bmp").any { path.endsWith(it) }
}

/** The path of a link after its host ("" for a bare host). */
fun String.getPathLink(): String {
    val withoutScheme = substringAfter("://", this)
    return withoutScheme.substringAfter('/', "").trimEnd('/')
}

fun String.replaceHtmlSpace(): String = replace("&nbsp;", " ")

/** Wraps each image of an article in a link to itself, so a tap on it can open the picture. */
fun String.clickAbleImageHtml(): String =
    replace(Regex("<img([^>]*?)src=\"([^\"]+)\"([^>]*)>")) {
        "<a href=\"${it.groupValues[2]}\"><img${it.groupValues[1]}src=\"${it.groupValues[2]}\"${it.groupValues[3]}></a>"
    }

/** Removes the links of an html text, keeping their words; a line break tag becomes breakTag. */
fun String.hiddenHrefHtm(breakTag: String): String =
    replace(Regex("<a[^>]*>"), "").replace("</a>", "").replace("\n", breakTag)

/** The tags (#topic, \$counter, @people) of a post's content, in order. */
fun String.getTag(context: Context): List<String> =
    Regex("[#$@][\\w.]+").findAll(this).map { it.value }.toList()

/** The first web address in a text (a matched hyperlink may carry words around it). */
fun getLinkFromStringObject(text: String?): String? {
    if (text.isNullOrBlank()) return null
    val matcher = Patterns.WEB_URL.matcher(text)
    return if (matcher.find()) matcher.group().appendHttp() else null
}

/** The path of an API address, used as the name of its performance trace. */
fun String.getEndpointUrl(): String {
    val withoutScheme = substringAfter("://", this)
    return "/" + withoutScheme.substringAfter('/', "").substringBefore('?')
}

@JvmName("getEndpointUrlOf")
fun getEndpointUrl(url: String): String = url.getEndpointUrl()

fun String.convertStringToUTF8(): String =
    String(toByteArray(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8).takeIf { !it.contains('\uFFFD') } ?: this

fun String.aesEncrypt(): String? = EncryptUtil.aesEncrypt(this)

/**
 * The chart page address: the base address with the contract, its exchange, the encrypted token,
 * the display mode, the product, the market and whether prices are delayed.
 */
fun String.getUrlChartWebView(
    contractCode: String?,
    exchangeCode: String,
    token: String?,
    mode: String = "",
    productType: String = "",
    marketCode: String? = null,
    delayIndicator: Any? = null
): String {
    val params = linkedMapOf(
        "contractCode" to contractCode.orEmpty(),
        "exchangeCode" to exchangeCode,
        "token" to token.orEmpty(),
        "mode" to mode,
        "product" to productType,
        "marketCode" to marketCode.orEmpty(),
        "delay" to (delayIndicator?.toString() ?: "")
    ).filterValues { it.isNotEmpty() }
    val query = params.entries.joinToString("&") { "${it.key}=${java.net.URLEncoder.encode(it.value, "UTF-8")}" }
    return if (query.isEmpty()) this else if (contains('?')) "$this&$query" else "$this?$query"
}

/** The detail address of a fund order, e.g. "ut/order/123". */
fun getUrlOrderDetailByProduct(product: String?, orderNo: String?): String =
    "${product.orEmpty().lowercase(Locale.ROOT)}/order/${orderNo.orEmpty()}"

fun String?.orEmptyPMP(): String = if (this.isNullOrEmpty()) "-" else this

fun Any?.toStringOrEmpty(): String = this?.toString().orEmpty()

fun Any.wrapByParenthesis(): String = "($this)"

fun String.isFloat(): Boolean = replace(",", "").toFloatOrNull() != null

/** True for text that is not a number (commas, a sign and a percent sign allowed). */
fun String.isNotDigitType(): Boolean =
    replace(",", "").replace("%", "").replace("+", "").trim().toBigDecimalOrNull() == null

fun toBold(text: String): Spannable = SpannableString(text).apply {
    setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

@JvmName("loadByHtmlOf")
fun loadByHtml(html: String?): Spanned = HtmlCompat.fromHtml(html.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)

fun String?.loadByHtml(): Spanned = loadByHtml(this)

val AccountType.levelType: AccountTypeLevel
    get() = getLevelType()

/** The display name of an order type code ("LO" -> Limit ...); an unknown code as it is. */
fun String?.getMarketOrderDisplay(context: Context?): String? {
    if (this == null || context == null) return this
    return when (this.uppercase(Locale.ROOT)) {
        "LO", "LIMIT" -> context.getString(R.string.limitLabel)
        "MO", "MARKET" -> context.getString(R.string.marketLabel)
        else -> this
    }
}

@JvmName("getMarketOrderDisplayOf")
fun getMarketOrderDisplay(orderType: String?, context: Context?): String? = orderType.getMarketOrderDisplay(context)

fun String.getOrderTypeDisplay(): String = when (uppercase(Locale.ROOT)) {
    "LO", "LIMIT" -> "Limit"
    "MO", "MARKET" -> "Market"
    else -> this
}

/**
 * A screener value with a unit as a number for sorting: "1.5B" -> 1.5e9, "20M" -> 2e7,
 * "3K" -> 3000, "12%" -> 12. Text that is not a number sorts as 0.
 */
fun String?.getValueMobileUnit(): Double {
    val value = this?.replace(",", "")?.replace("%", "")?.trim().orEmpty()
    val multiplier = when (value.lastOrNull()?.uppercaseChar()) {
        'K' -> 1e3
        'M' -> 1e6
        'B' -> 1e9
        'T' -> 1e12
        else -> 1.0
    }
    val number = if (multiplier == 1.0) value else value.dropLast(1)
    return (number.toDoubleOrNull() ?: 0.0) * multiplier
}
