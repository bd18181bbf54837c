package com.fenlaza.pmobile3.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fenlaza.pmobile3.BuildConfig
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.CategoryCd
import com.fenlaza.pmobile3.constant.TypeReward
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.GrossValueAndMargin
import com.fenlaza.pmobile3.model.profileModel.RewardModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale

private const val MASK_ALL = "******"
private const val MASK_7_CHAR = "*******"
private const val MASK_3_CHAR = "***"
private const val LINK_PRESSED_ALPHA = 0.5f

/**
 * A link-like text: it is underlined and runs the action on a (safe) click.
 */
fun TextView.clickLink(action: () -> Unit) {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    setOnSafeClick { action() }
}

fun TextView.clickLink(listener: View.OnClickListener) {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    setOnSafeClick { listener.onClick(it) }
}

/** A clickable view that dims while it is pressed. */
@SuppressLint("ClickableViewAccessibility")
fun View.clickLinkOpacity(action: (View) -> Unit) {
    setOnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> v.alpha = LINK_PRESSED_ALPHA
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
        }
        false
    }
    setOnSafeClick { action(it) }
}

fun View.clickLinkOpacity(listener: View.OnClickListener) {
    clickLinkOpacity { listener.onClick(it) }
}

/**
 * Links in the text (web addresses) get linkColor and open through onLinkClick with the address;
 * the rest of the text keeps textColor.
 */
fun TextView.clickLinkMore(linkColor: Int, textColor: Int, onLinkClick: (String) -> Unit) {
    setTextColor(ContextCompat.getColor(context, textColor))
    val spannable = SpannableString(text)
    Linkify.addLinks(spannable, Linkify.WEB_URLS)
    spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { urlSpan ->
        val start = spannable.getSpanStart(urlSpan)
        val end = spannable.getSpanEnd(urlSpan)
        spannable.removeSpan(urlSpan)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onLinkClick(urlSpan.url)
            }

            override fun updateDrawState(ds: android.text.TextPaint) {
                ds.color = ContextCompat.getColor(context, linkColor)
                ds.isUnderlineText = false
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = spannable
    movementMethod = LinkMovementMethod.getInstance()
}

/** Sets content as text and makes its web addresses clickable through onLinkClick. */
fun TextView.setClickableLink(content: String?, onLinkClick: (String) -> Unit) {
    text = content.orEmpty()
    clickLinkMore(R.color.colorTextIndicesPurple, R.color.colorRegular, onLinkClick)
}

/** The empty or no-network message of a list, with its picture above the text. */
fun TextView.showPageNotData(message: String?, icon: Int, isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, icon, 0, 0)
    text = message
}

/** Password fields: shows the typed text (the default, for digits-only fields), or hides it behind dots. The caret stays at the end. */
fun EditText.showPass(isShow: Boolean = true) {
    transformationMethod = if (isShow) null else PasswordTransformationMethod.getInstance()
    setSelection(text?.length ?: 0)
}

/**
 * Amounts that can be hidden: shows value (colouring it by its sign with isDynamicTextColor),
 * or a mask when isShow is false.
 */
fun TextView.showPass(isShow: Boolean, textHideAllPass: String? = null, isDynamicTextColor: Boolean? = false) {
    if (isShow) {
        text = textHideAllPass ?: text
        if (isDynamicTextColor == true) {
            setTextColorByData(textHideAllPass)
        }
    } else {
        text = MASK_ALL
        if (isDynamicTextColor == true) {
            setTextColor(ContextCompat.getColor(context, R.color.colorRegular))
        }
    }
}

/**
 * Account and bank numbers: all but the last 4 characters masked (or the whole value with hide),
 * or the full value when shown. A value of 4 characters or fewer shows as it is.
 */
fun TextView.showPass7Char(
    shouldShowBankAccountNo: Boolean,
    fullValue: String? = null,
    isTranscriptionTable: Boolean? = null,
    hide: Boolean = false
) {
    val value = fullValue ?: text?.toString().orEmpty()
    text = when {
        shouldShowBankAccountNo -> value
        hide || value.length <= 4 -> if (hide) MASK_7_CHAR else value
        else -> MASK_7_CHAR + value.takeLast(4)
    }
}

fun TextView.showPass7Char(
    isTranscriptionTable: Boolean?,
    giroBankAcctNo: String?,
    hide: Boolean
) {
    showPass7Char(isTranscriptionTable == true, giroBankAcctNo, isTranscriptionTable, hide)
}

fun TextView.showPass3Char(isShow: Boolean, value: Any?) {
    text = if (isShow) value?.toString().orEmpty() else MASK_3_CHAR
}

fun TextView.showPass3CharWithParenthesis(isShow: Boolean, value: Any?) {
    text = if (isShow) value?.toString().orEmpty() else "($MASK_3_CHAR)"
}

/** Unrealised P/L with its percentage, in the colour of its sign, or masked. */
fun TextView.showInfoUnrealized(isShow: Boolean, value: Any?, percent: Any?, color: Int) {
    if (isShow) {
        val amount = value?.toString().takeUnless { it.isNullOrEmpty() } ?: "-"
        val pct = percent?.toString().takeUnless { it.isNullOrEmpty() }
        text = if (pct != null) "$amount ($pct)" else amount
        setTextColor(color)
    } else {
        text = MASK_ALL
        setTextColor(ContextCompat.getColor(context, R.color.colorRegular))
    }
}

fun TextView.setDrawableStart(drawableId: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawableId, 0, 0, 0)
}

@JvmName("setDrawableStartOf")
fun setDrawableStart(textView: TextView, drawableId: Int) {
    textView.setDrawableStart(drawableId)
}

fun TextView.setDrawableEnd(drawableId: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableId, 0)
}

/** Shows "-" for a missing or blank value, else the value with the suffix. */
fun TextView.setTextWithData(data: String?, suffix: String = "") {
    text = if (data.isNullOrBlank()) "-" else "$data$suffix"
}

/** "Last updated" time, in upper case (e.g. "10:15 AM 12 JUN 2024"). */
fun TextView.timeUpperCase(context: Context?, time: String?) {
    text = context?.getString(R.string.lastUpdateFormatLabel, time.orEmpty().uppercase(Locale.ENGLISH))
        ?: time.orEmpty().uppercase(Locale.ENGLISH)
}

/** A small "delayed" mark after the symbol, for prices that are not live. */
fun TextView.showDelayIndicator(isDelayIndicator: Boolean?) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        0, 0, if (isDelayIndicator == true) R.drawable.ic_delay_indicator_more_gray else 0, 0
    )
    compoundDrawablePadding = if (isDelayIndicator == true) resources.getDimensionPixelSize(R.dimen.dp4) else 0
}

/**
 * The account number of a trade ticket, given the account type that the sign-in stored
 * (KEY_ACCOUNT_ID); "-" when there is no account.
 */
fun TextView.setAccountInfoValue(accountType: String?) {
    val accountNo = PrefUser.getAccountNo(context)
    text = if (accountType.isNullOrBlank() || accountNo.isNullOrBlank()) "-" else accountNo
}

/**
 * The community mark of a user's category: a dot in the category colour after the name. As a
 * label (isLabel), the view is shown only for the special categories.
 */
fun TextView.setVisualCues(categoryCd: String?, isLabel: Boolean = false) {
    val color = when (categoryCd) {
        CategoryCd.TRADING_REPRESENTATIVE.value -> R.color.colorTR
        CategoryCd.PHILLIP_CAPITAL_STAFF.value -> R.color.colorStaff
        CategoryCd.VERIFIED_USER.value -> R.color.colorVerified
        CategoryCd.VERIFIED_PARTY.value -> R.color.colorVerifiedParty
        else -> null
    }
    if (isLabel) {
        visibility = if (color == null) View.GONE else View.VISIBLE
        return
    }
    if (color == null) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
    } else {
        val size = resources.getDimensionPixelSize(R.dimen.dp8)
        val dot = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ContextCompat.getColor(context, color))
            setSize(size, size)
        }
        dot.setBounds(0, 0, size, size)
        setCompoundDrawablesRelative(null, null, dot, null)
        compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.dp4)
    }
}

/** Text colour from "#RRGGBB"; a missing or bad code keeps the current colour. */
fun TextView.setColorFromHexCode(hexCode: String?) {
    if (hexCode.isNullOrBlank()) return
    runCatching { Color.parseColor(if (hexCode.startsWith("#")) hexCode else "#$hexCode") }
        .onSuccess { setTextColor(it) }
}

/** The actual figure of an economic event: positive above the consensus, negative below. */
fun TextView.setColorDataActual(actual: String?, consensus: String?, context: Context) {
    val actualValue = actual?.replace(Regex("[^0-9.\\-]"), "")?.toBigDecimalOrNull()
    val consensusValue = consensus?.replace(Regex("[^0-9.\\-]"), "")?.toBigDecimalOrNull()
    val color = when {
        actualValue == null || consensusValue == null -> R.color.colorRegular
        actualValue > consensusValue -> R.color.colorPositive
        actualValue < consensusValue -> R.color.colorNegative
        else -> R.color.colorRegular
    }
    setTextColor(ContextCompat.getColor(context, color))
}

/** Right-aligns a text that wraps onto several lines, left-aligns a one-line text. */
fun TextView.alignTextEndIfMultipleLines() {
    post {
        gravity = if (lineCount > 1) Gravity.END else Gravity.START
    }
}

fun TextView.setVersionApp() {
    text = "v${BuildConfig.VERSION_NAME}"
}

/** A password rule line: ticked and green when met, neutral for an empty field. */
fun TextView.setupValidatePassword(context: Context?, isValid: Boolean) {
    val ctx = context ?: this.context
    setDrawableStart(if (isValid) R.drawable.ic_v_pass else R.drawable.ic_x_no_pass)
    setTextColor(ContextCompat.getColor(ctx, if (isValid) R.color.colorTextIndicesGreen else R.color.colorNegative))
}

/** The status line of a reward card: its cost, or when it was redeemed, or when it expired. */
fun TextView.bindStatusItem(typeReward: TypeReward, data: RewardModel, isFree: Boolean) {
    text = when (typeReward) {
        TypeReward.NOT_YET_REDEEMED ->
            if (isFree) context.getString(R.string.freeLabel)
            else "${context.getString(R.string.pointRequiredLabel)} ${data.pointValue.orEmpty()}"
        TypeReward.REDEEMED -> context.getString(R.string.redeemedOnLabel, (data.redeemedOn ?: data.redeemOn).orEmpty())
        TypeReward.EXPIRED -> context.getString(R.string.expiredOnLabel, data.expiry.orEmpty())
        TypeReward.UNAVAILABLE -> context.getString(R.string.expiredLabel)
    }
}

/**
 * The time of a seminar: "dd MMM yyyy, HH:mm - HH:mm" on one day, or both full dates. The times
 * come as "yyyy-MM-dd HH:mm:ss", the form the seminar adapters' same-day check reads.
 */
fun TextView.convertDateSameDay(start: String, end: String, isSameDay: Boolean, isUpperCase: Boolean = false) {
    val input = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
    val dateFormat = SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.ENGLISH)
    val timeFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
    val startDate = runCatching { input.parse(start) }.getOrNull()
    val endDate = runCatching { input.parse(end) }.getOrNull()
    val value = when {
        startDate == null -> start
        endDate == null -> dateFormat.format(startDate)
        isSameDay -> "${dateFormat.format(startDate)} - ${timeFormat.format(endDate)}"
        else -> "${dateFormat.format(startDate)} - ${dateFormat.format(endDate)}"
    }
    text = if (isUpperCase) value.uppercase(Locale.ENGLISH) else value
}

fun TextView.setIconPrivacyGroup(isPublic: Boolean) {
    text = context.getString(if (isPublic) R.string.publicGroupLabel else R.string.privateGroupLabel)
    setDrawableStart(if (isPublic) R.drawable.ic_friends_privacy else R.drawable.ic_lock_privacy)
}

/** A tooltip with the remark text under the view, opened by a tap on the view. */
fun TextView.showToolTip(remarkDesc: String, iconResId: Int) {
    setOnClickListener { anchor ->
        val content = TextView(anchor.context).apply {
            text = remarkDesc
            setBackgroundResource(iconResId)
            val padding = resources.getDimensionPixelSize(R.dimen.dp8)
            setPadding(padding, padding, padding, padding)
        }
        PopupWindow(content, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            isOutsideTouchable = true
            showAsDropDown(anchor)
        }
    }
}

fun TextView.setTextViewEnable(isEnable: Boolean) {
    isEnabled = isEnable
    alpha = if (isEnable) 1f else 0.5f
}

private fun BigDecimal?.formatGross(decimal: Int, currency: String?): String =
    if (this == null) "-" else "${setScale(decimal, RoundingMode.HALF_UP).toPlainString().formatDecimal(decimal, decimal)} ${currency.orEmpty()}".trim()

/** Gross value of a CFD order: price x quantity x multiplier. */
fun TextView.setGrossValue(model: GrossValueAndMargin) {
    text = model.grossValue().formatGross(model.decimal, model.currency)
}

/** Margin of a CFD order: the gross value x the required margin (a percentage). */
fun TextView.setMarginValue(model: GrossValueAndMargin) {
    text = model.marginValue().formatGross(model.decimal, model.currency)
}

private fun GrossValueAndMargin.grossValue(): BigDecimal? {
    val p = price?.replace(",", "")?.toBigDecimalOrNull() ?: return null
    val q = quantity?.replace(",", "")?.toBigDecimalOrNull() ?: return null
    val m = multiplier?.toString()?.replace(",", "")?.toBigDecimalOrNull() ?: BigDecimal.ONE
    return p.multiply(q).multiply(m)
}

private fun GrossValueAndMargin.marginValue(): BigDecimal? {
    val gross = grossValue() ?: return null
    val margin = requireMargin?.toString()?.replace("%", "")?.replace(",", "")?.toBigDecimalOrNull() ?: return null
    return gross.multiply(margin).divide(BigDecimal(100))
}
