/*
 * Collects top-level extension and helper functions shared across screens. They cover navigation
 * with fixed enter and exit animations, keyboard control, color and text formatting for market
 * values, lenient string-to-number parsing, and view helpers for tabs, spinners, pagers, links and
 * animated checks. Most functions act only on their receiver and arguments. The ones that need
 * shared state read it from PrefUtil or PrefUser preferences (server time offset, secret key,
 * password policy), or fall back to AppApplication.instance when no context is passed. The OTP
 * code and the countdown both add the same stored offset to device clock seconds, so they stay in
 * step.
 */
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
import com.fenlaza.pmobile3.local.KEY_ENFORCE_POLICY
import com.fenlaza.pmobile3.local.KEY_SECRET_KEY
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import java.math.BigDecimal
import java.text.DecimalFormat
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import androidx.core.view.children
import com.fenlaza.pmobile3.constant.EnetTransactionStatus
import com.fenlaza.pmobile3.constant.OrderDetailType
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.REGEX_FORMAT_NUMBER_DIGIT
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.databinding.ItemChildTextTradeBinding
import com.fenlaza.pmobile3.databinding.LayoutFundSourceBinding
import com.fenlaza.pmobile3.model.FundSource
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import java.util.Locale
import android.content.res.Resources
import android.os.Build
import android.os.Parcelable
import android.text.Layout
import android.text.StaticLayout
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.constant.AccountType
import com.fenlaza.pmobile3.constant.AccountTypeLevel
import com.fenlaza.pmobile3.ui.customview.AutoFormatEditText
import java.io.Serializable
import java.math.BigInteger
import java.security.MessageDigest

/**
 * Navigates with the bottom-brand enter and exit animations; when popupToId is given, the back
 * stack is popped up to that destination first.
 */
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
        popupToId?.let { id ->
            popUpTo(id) {
                // Inclusive also removes the popupToId destination itself, so pressing back does
                // not return to it.
                inclusive = true
            }
        }
    })
}

/**
 * Same as navigateBottomWithAnim but uses the back-brand animation pair and makes the bundle
 * optional.
 */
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

/**
 * Hides the soft keyboard for whichever view currently has focus; when nothing is focused, or the
 * activity is null, it does nothing.
 */
fun Activity?.hideKeyboard() {
    val view = this?.currentFocus
    view?.let {
        val inputMethodManager = this?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

/**
 * Maps a localized color label to a color int by comparing it against string resources, so the
 * match follows the device language; null or unknown labels fall back to colorRegular, the same
 * color as white.
 */
fun Context.getColorResourcesByName(nameColor: String?): Int {
    return ContextCompat.getColor(this, when (nameColor) {
        getString(R.string.blackColorLabel) -> R.color.black
        getString(R.string.whiteColorLabel) -> R.color.colorRegular
        getString(R.string.greenColorLabel) -> R.color.colorPositive
        getString(R.string.redColorLabel) -> R.color.colorNegative
        getString(R.string.grayColorLabel) -> R.color.colorSubText
        else -> R.color.colorRegular
    })
}

/**
 * Same mapping as getColorResourcesByName, but keyed on ColorTypeOrder names instead of localized
 * labels.
 */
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

/**
 * Same mapping keyed on fixed uppercase literals; matching is case sensitive, so "red" falls to
 * the default colorRegular.
 */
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

/**
 * Looks up the platform's navigation_bar_height dimension by name; an identifier of 0 means the
 * resource does not exist, and then the height reported is 0.
 */
fun Activity.getNavigationBarHeight(): Int {
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    if (resourceId > 0) {
        return resources.getDimensionPixelSize(resourceId)
    }
    return 0
}

/**
 * Hides the keyboard using this view's window token; the receiver must be non-null, because the !!
 * below throws otherwise.
 */
fun View?.hideKeyboardNow() {
    val inputMethod = this!!.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethod.hideSoftInputFromWindow(windowToken, 0)
}

fun Context.showKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(
        view,
        InputMethodManager.SHOW_FORCED
    )
}

/**
 * textSize is a dimen resource id; it is resolved to pixels and applied as COMPLEX_UNIT_PX so the
 * size is not scaled a second time.
 */
fun TextView.setSizeText(textSize: Int) {
    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(textSize))
}

/**
 * Sets the guideline's position as a fraction of the parent, e.g. 0.3f places it at 30%.
 */
fun Guideline.setPercentForGuideline(value: Float) {
    val params: ConstraintLayout.LayoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
        guidePercent = value
    }

    // Assigning layoutParams back requests a layout pass; mutating the params object alone would
    // not.
    layoutParams = params
}

/**
 * Builds a 6-digit OTP for the current server-adjusted time from the stored secret key and the
 * account number; any exception is swallowed and an empty string is returned.
 */
fun Context.getOTPFromSecretKey(): String {
    var otp = ""

    try {
        val provider = OtpProvider.getInstance(this)

        // The stored KEY_SECRET_KEY value, defaulting to empty, is run through the provider before
        // use.
        val decodeKey = provider.getEncryptedSecretKey(
            PrefUtil.getInstance(this).getValue(
                KEY_SECRET_KEY, ""
            )
        )
        val encodedAccountNo = provider.encodeString(PrefUser.getAccountNo(this))
        // The fourth argument is the code length and getTime supplies the time in seconds.
        otp = provider.getPhillipOTP(decodeKey, encodedAccountNo, 6, getTime())

    } catch (e: Exception) {
        e.printStackTrace()
    }

    return otp
}

/**
 * Device epoch seconds plus the offset stored under KEY_SERVER_TIME, so the clock can be corrected
 * toward server time; with no stored value the result is plain device time.
 */
fun Context.getTime(): Long =
    PrefUtil.getInstance(this)
        .getValue("KEY_SERVER_TIME", 0L) + (System.currentTimeMillis() / 1000)

/**
 * Seconds left in the current token window; tokenLifespan must be positive, because the Long
 * modulo throws on zero.
 */
fun Context.getTimeRemaining(tokenLifespan: Int): Long {
    val currentTime: Long = System.currentTimeMillis() / 1000 +
        PrefUtil.getInstance(this).getValue("KEY_SERVER_TIME", 0L)
    val tokenLifespanLong: Long = tokenLifespan.toLong()
    // Example: with lifespan 30 and currentTime 1000, 1000 % 30 = 10, so 20 is returned; on an
    // exact multiple of 30 the full 30 is returned, never 0.
    return tokenLifespanLong - (currentTime % tokenLifespanLong)
}

/**
 * Registers a TextWatcher that forwards every change to onTextChanged and, when given, calls
 * afterTextChanged once each edit completes.
 */
fun EditText.watchText(
    afterTextChanged: (() -> Unit)? = null,
    onTextChanged: (CharSequence) -> Unit
) {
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
            // Passes the whole current text, not only the changed range.
            onTextChanged.invoke(s)
        }
    })
}

/**
 * Parses a formatted number after removing characters matched by REGEX_FORMAT_NUMBER_DIGIT; null
 * or unparseable input gives 0f.
 */
fun String?.convertStringToNumber(): Float {
    this?.let {
        try {
            val result = it.replace(REGEX_FORMAT_NUMBER_DIGIT.toRegex(), "")
            return result.toFloat()
        } catch (e: NumberFormatException) {
            return 0f
        }
    } ?: return 0f
}

/**
 * Parses into a BigDecimal with the same stripping, defaulting to zero on null or bad input. scale
 * only ever raises the scale, never lowers it.
 */
fun String?.convertStringToBigDecimalNumber(scale: Int? = null): BigDecimal {
    val response = try {
        this?.let {
            val result = it.replace(REGEX_FORMAT_NUMBER_DIGIT.toRegex(), "")
            BigDecimal(result)
        } ?: BigDecimal("0")
    } catch (e: java.lang.NumberFormatException) {
        BigDecimal("0")
    }
    // Example: "1.5" with scale 3 becomes 1.500, while "1.2345" with scale 2 is returned
    // unchanged, since lowering the scale with setScale and no rounding mode would throw.
    return if (scale != null && scale >= response.scale()) {
        response.setScale(scale)
    } else {
        response
    }
}

/**
 * Int variant of the lenient parser; values outside Int range also fail parsing and give 0.
 */
fun String?.convertStringToInt(): Int {
    this?.let {
        try {
            val result = it.replace(REGEX_FORMAT_NUMBER_DIGIT.toRegex(), "")
            return result.toInt()
        } catch (e: NumberFormatException) {
            return 0
        }
    } ?: return 0
}

/**
 * Long variant of the lenient parser; null, unparseable or out-of-range input gives 0.
 */
fun String?.convertStringToNumberToLong(): Long {
    this?.let {
        try {
            val result = it.replace(REGEX_FORMAT_NUMBER_DIGIT.toRegex(), "")
            return result.toLong()
        } catch (e: NumberFormatException) {
            return 0
        }
    } ?: return 0
}

/**
 * Double variant of the lenient parser; null is treated as "0", so the result is 0.0.
 */
fun String?.convertStringToDouble(): Double {
    return try {
        val result = this?.replace(REGEX_FORMAT_NUMBER_DIGIT.toRegex(), "") ?: "0"
        result.toDouble()
    } catch (e: NumberFormatException) {
        "0".toDouble()
    }
}

/**
 * Like convertStringToDouble, but returns null on null or unparseable input, so callers can tell
 * "0" apart from a missing value.
 */
fun String?.convertStringToDoubleOrNull(): Double? {
    this?.let {
        try {
            val result = it.replace(REGEX_FORMAT_NUMBER_DIGIT.toRegex(), "")
            return result.toDouble()
        } catch (e: NumberFormatException) {
            return null
        }
    } ?: return null
}

/**
 * Returns a sublist view that never throws for out-of-range indices.
 */
fun <T> List<T>.safeSublist(fromIndex: Int, toIndex: Int): List<T> {
    // Clamp both indices into range, with the start never past the end
    val lastIndex = toIndex.coerceAtLeast(0).coerceAtMost(size)
    val firstIndex = fromIndex.coerceAtLeast(0).coerceAtMost(lastIndex)
    // Example: size 5 with (-2, 10) gives indices 0..5, the whole list; (4, 2) gives 2..2, an
    // empty list.
    return this.subList(firstIndex, lastIndex)
}

/**
 * Calls onTabSelected with the newly selected tab's position; reselecting the current tab and
 * unselecting a tab trigger nothing.
 */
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

/**
 * True only when the text is non-empty and matches the platform's EMAIL_ADDRESS pattern.
 */
fun EditText.isValidEmail() = this.text.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(
    this.text.toString()
).matches()

/**
 * Replaces any existing selection listener with one that reports only the selected position;
 * "nothing selected" events are ignored.
 */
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

/**
 * "#,###" groups thousands and shows no fraction digits; for example 1234567.8f is rounded and
 * formatted as "1,234,568".
 */
fun Context.formatNumberDecimalWithCommma(number: Float): String {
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

/**
 * Colors the text by the sign of the parsed value: positive values use colorPositive and negative
 * ones colorNegative. Zero, null and unparseable input (all parsed as 0) use colorRegular before
 * market or colorChartUnChanged otherwise.
 */
fun TextView.setColorMarketWithPMP(data: String?, preMarket: Boolean) {
    val colorDefault =
        if (preMarket) R.color.colorRegular else R.color.colorChartUnChanged
    val valueChange = data.convertStringToNumber()
    context.apply {
        val color = when {
            valueChange > 0F -> R.color.colorPositive
            valueChange < 0F -> R.color.colorNegative
            else -> colorDefault
        }
        this@setColorMarketWithPMP.setTextColor(ContextCompat.getColor(this, color))
    }
}

/**
 * Uses colorRegular when data is null or empty and colorId otherwise.
 */
fun TextView.setColorHasDataOrNull(data: String?, colorId: Int) {
    context.apply {
        if (!data.isNotNullOrEmpty()) {
            this@setColorHasDataOrNull.setTextColor(ContextCompat.getColor(this, R.color.colorRegular))
            return
        }
        // Inside apply the receiver is the Context, which has no setTextColor, so this call
        // resolves to the outer TextView.
        setTextColor(ContextCompat.getColor(this, colorId))
    }
}

/**
 * Shows the data, or the defaultEmptyLabel string when data is null or empty.
 */
fun TextView.setTextHasDataOrNull(data: String?) {
    val value = data.takeIf { !it.isNullOrEmpty() } ?: context.getString(R.string.defaultEmptyLabel)
    this@setTextHasDataOrNull.text = value
}

/**
 * Puts the drawable at the left and clears the other three sides.
 */
fun TextView.setLeftDrawable(drawableID: Int) {
    setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, drawableID), null, null, null)
}

/**
 * Shows the expand icon at the end side when isExpand is true and the default icon otherwise; the
 * relative variant follows layout direction.
 */
fun TextView.setDrawableRightByArrow(isExpand: Boolean, iconExpand : Int = R.drawable.ic_arrow_up, iconDefault : Int = R.drawable.ic_arrow_down_sm) {
    this@setDrawableRightByArrow.setCompoundDrawablesRelativeWithIntrinsicBounds(
        null,
        null, ContextCompat.getDrawable(this@setDrawableRightByArrow.context, if (!isExpand) iconDefault else iconExpand)
        , null
    )
}

/**
 * White-icon version of setDrawableRightByArrow, with the same choice between expanded and default
 * icons.
 */
fun TextView.setDrawableRightByArrowWhite(
    isExpand: Boolean,
    iconExpand: Int = R.drawable.ic_arrow_up_white,
    iconDefault: Int = R.drawable.ic_arrow_down_white,
) {
    this@setDrawableRightByArrowWhite.setCompoundDrawablesRelativeWithIntrinsicBounds(
        null,
        null,
        ContextCompat.getDrawable(
            this@setDrawableRightByArrowWhite.context,
            if (!isExpand) iconDefault else iconExpand
        ),
        null
    )
}

/**
 * Stores the drawable id in the view's tag, then places the drawable on the right, clearing the
 * other sides.
 */
fun TextView.setRightDrawable(drawableId: Int) {
    tag = drawableId
    setCompoundDrawablesWithIntrinsicBounds(null, null, context?.let { ContextCompat.getDrawable(it, drawableId) }, null)
}

/**
 * Puts the drawable on top and clears the other sides.
 */
fun TextView.setTopDrawable(drawableId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(
        null,
        context?.let { ContextCompat.getDrawable(it, drawableId) },
        null,
        null,
    )
}

/**
 * Turns literal backslash-n sequences into real line separators, then removes every remaining
 * backslash. Example: the characters a\nb become "a", a line break, "b". Doing it in the other
 * order would leave a stray "n".
 */
fun String.formatTextDownTheLine(): String {
    return this.replace("\\n", System.getProperty("line.separator") ?: "\\n")
        .replace("\\", "")
}

/**
 * Converts real newlines into HTML line breaks for text rendered as HTML.
 */
fun String.formatHtmlTextBreakDown(): String {
    return this.replace("\n", "<br>")
}

/**
 * Calls callback on every text change, without passing the text itself.
 */
fun TextView.textViewChange(callback: () -> Unit) {
    // Check if editTextView data has been modified or not
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            callback.invoke()
        }
    })
}

/**
 * Rebuilds the fund-source list, one toggle item per FundSource, and checks the first one by
 * default.
 */
fun Activity.addChildToView(layout: LayoutFundSourceBinding, fundSources: List<FundSource>?, isClick: Boolean = true) {
    // Clears items from any earlier call, so calling again replaces the list instead of appending
    // to it.
    layout.llContentEQ.removeAllViews()
    fundSources?.forEachIndexed { index, fundSource ->
        val itemChildTextTradeBinding: ItemChildTextTradeBinding = ItemChildTextTradeBinding.inflate(layoutInflater)
        itemChildTextTradeBinding.tvItemChildTradeTicket.text = fundSource.text
        itemChildTextTradeBinding.tvItemChildTradeTicket.value = fundSource.value
        // When isClick is false the listener is still attached but does nothing, so the default
        // selection cannot change.
        itemChildTextTradeBinding.root.setOnClickListener {
            if (isClick) setCheckItemChild(it, layout)
        }
        if (index == 0) itemChildTextTradeBinding.root.isChecked = true
        layout.llContentEQ.addView(itemChildTextTradeBinding.root)
    }
}

/**
 * Makes the clicked child the only checked toggle. Example: with B checked, clicking C checks C
 * and unchecks B, while the unchecked A is skipped.
 */
fun setCheckItemChild(view: View, layout: LayoutFundSourceBinding) {
    layout.llContentEQ.children.forEach { child ->
        // Other buttons that are already unchecked are left untouched
        if (child != view && (child as? CustomMaterialToggleButton)?.isChecked == false) return@forEach
        (child as? CustomMaterialToggleButton)?.apply {
            // Only the clicked view ends up checked; a previously checked sibling is set to false.
            this.isChecked = child == view
        }
    }
}

/**
 * Picks a background drawable by product code; RED_FX and MINI_FX share one background, and
 * unknown codes get the generic icon background.
 */
fun getBackgroundProductIcon(context: Context, product: String): Drawable? {
    val resProductIcon = when(product) {
        ProductFlag.FUNDS.nameID.product -> R.drawable.bg_text_product_fund
        ProductFlag.CFD.nameID.product -> R.drawable.bg_text_product_icon_cfd
        ProductFlag.CFD_DMA.nameID.product -> R.drawable.bg_text_product_icon_cfd_dma
        ProductFlag.RED_FX.nameID.product, ProductFlag.MINI_FX.nameID.product -> R.drawable.bg_production_futures
        ProductFlag.FUTURE_FX.nameID.product -> R.drawable.bg_production_fx
        ProductFlag.BONDS.nameID.product -> R.drawable.bg_production_bo
        ProductFlag.ETF.nameID.product -> R.drawable.bg_product_etf
        else -> R.drawable.bg_text_product_icon
    }
    return ContextCompat.getDrawable(context, resProductIcon)
}

/**
 * Picks the card icon color by product code, with blue01417B for any code not listed.
 */
fun getColorForCardViewIcon(context: Context, product: String): Int {
    return ContextCompat.getColor(
        context,
        when(product) {
            ProductFlag.FUNDS.nameID.product -> R.color.blue6FA8DC
            ProductFlag.CFD.nameID.product -> R.color.green009E0F
            ProductFlag.CFD_DMA.nameID.product -> R.color.green09581A
            ProductFlag.FUTURE_FX.nameID.product -> R.color.yellowFFA43A
            ProductFlag.RED_FX.nameID.product -> R.color.colorRedD02B2B
            ProductFlag.BONDS.nameID.product -> R.color.colorRedD30F47
            else -> R.color.blue01417B
        }
    )
}

/**
 * Turns each given substring into a clickable, underlined, colorSecondary link that runs its
 * listener.
 */
fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(this.text)
    var startIndexOfLink = -1
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.color = ContextCompat.getColor(context, R.color.colorSecondary)
                textPaint.isUnderlineText = true
            }
            override fun onClick(view: View) {
                // Resets the selection after a tap so the link does not stay highlighted, then
                // redraws before calling the listener.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.second.onClick(view)
            }
        }
        // Each search starts just past the previous match, so links are found in the order given
        // and repeated text maps to its next occurrence.
        startIndexOfLink = this.text.toString().indexOf(link.first, startIndexOfLink + 1)
        // A missing substring is skipped; its -1 also restarts the search from the beginning for
        // the next link.
        if (startIndexOfLink == -1) continue
        spannableString.setSpan(
            clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // LinkMovementMethod is needed for taps to reach the ClickableSpans.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}

fun  TextView.setTextPercentByPMP(data: String) {
    // Appends "%" unless the value is empty, a lone "-", or already contains "%"; for example "12"
    // becomes "12%".
    text = if (TextUtils.isEmpty(data) || TextUtils.equals(data, "-") || data.contains("%")) data else "$data%"
}

fun TextView.setColorTextByPMP(data: String, isShowingChangeOption: Boolean) {
    // The first matching case wins: "-1.2" is negative and "+3" positive, while a lone "-" fails
    // the length check and falls through. "0" gets the unchanged color only when
    // isShowingChangeOption is set.
    val color = when {
        data.contains("-") && data.length > 1 -> R.color.colorNegative
        data.contains("+") -> R.color.colorPositive
        data.equals("0", true) && isShowingChangeOption -> R.color.colorChartUnChanged
        else -> R.color.colorRegular
    }
    context?.apply {
        setTextColor(ContextCompat.getColor(this, color))
    }
}

/**
 * Null, empty and whitespace-only text all become "-".
 */
fun getTextNullDefault(text: String?): String {
    return if (text.isNullOrBlank()) "-" else text
}

/**
 * Without the current sort column the neutral control icon is shown; otherwise ascending or
 * descending is shown, and NORMAL falls back to the control icon.
 */
fun getSortDrawableID(isCurrentSortType: Boolean, mSortType: Int): Int {
    val iconControl = R.drawable.ic_tab_control
    return when {
        !isCurrentSortType -> iconControl
        mSortType != SortType.NORMAL.value -> {
            if (mSortType == SortType.ASC_SORT.value) {
                R.drawable.ic_ascending
            } else {
                R.drawable.ic_descending
            }
        }
        else -> iconControl
    }
}

fun getColorTextAction(value: String?): Int {
    // Uppercasing with Locale.ROOT keeps the match independent of device language, e.g. "buy"
    // matches BUY on any locale.
    val color = when (value?.uppercase(Locale.ROOT)) {
        OrderDetailType.BUY.type,
        OrderDetailType.DONE.type -> R.color.colorPositive
        OrderDetailType.SWITCH_OUT.type,
        OrderDetailType.SWITCH_IN.type -> R.color.colorSecondaryVariant2
        OrderDetailType.RSP_MONTHLY.type,
        OrderDetailType.NEW_PLAN.type -> R.color.blue6FA8DC
        OrderDetailType.REJECTED.type,
        OrderDetailType.SELL.type -> R.color.colorNegative
        else -> R.color.colorRegular
    }
    return color
}

/**
 * Maps status "0" to success and "9" to cancel; any other code, including empty, maps to failure.
 */
fun getTransactionStatusMsg(statusCode: String): String {
    return when {
        statusCode == "0" -> EnetTransactionStatus.ENET_TRANSACTION_SUCCESS.status
        statusCode == "9" -> EnetTransactionStatus.ENET_TRANSACTION_CANCEL.status
        else -> EnetTransactionStatus.ENET_TRANSACTION_FAIL.status
    }
}

/**
 * Blocks typing a single whitespace character. Only one-character insertions are checked, so
 * longer input, such as pasted text, passes unchanged.
 */
fun EditText.disableSpace() {
    val filter = InputFilter { source, _, end, _, _, _ ->
        if (end == 1) {
            val ch = source!![0]
            if (Character.isWhitespace(ch)) {
                return@InputFilter ""
            }
        }
        null
    }
    // Assigning the array replaces any input filters set before, for example a length limit.
    this.filters = arrayOf(filter)
}

/**
 * When the stored policy flag is false, passwords of 8 or more characters are cut to their first
 * 8, e.g. "abcdefghij" gives "abcdefgh". A null context, or the default value true, leaves the
 * password unchanged.
 */
fun Context?.getPassWordWithPolicy(password: String): String {
    val isEnforcePasswordPolicy = this?.let { PrefUtil.getInstance(it).getValue(KEY_ENFORCE_POLICY, true) }
    return if (isEnforcePasswordPolicy == false && password.length >= 8) password.substring(0, 8) else password
}

/**
 * Returns the SHA-256 of the string's UTF-8 bytes as 64 lowercase hex characters.
 */
fun String.hashSha256(): String {
    // Signum 1 makes the digest read as non-negative; toString(16) drops leading zeros, which
    // padStart then restores to the full 64 characters.
    return BigInteger(1, MessageDigest.getInstance("SHA-256")
        .digest(this.toByteArray()))
        .toString(16).padStart(64, '0')
}

/**
 * Resolves a string with the given context, or the application instance by default; with no
 * context it returns an empty string.
 */
fun getAppString(stringId: Int, context: Context? = AppApplication.instance): String{
    return context?.getString(stringId).orEmpty()
}

/**
 * Resolves a drawable, returning null when no context is available.
 */
fun getAppDrawable(drawableId: Int, context: Context?= AppApplication.instance): Drawable? =
    context?.let { ContextCompat.getDrawable(it, drawableId) }

/**
 * Resolves a color int, returning 0 when no context is available.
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

/**
 * Applies the digit limit as precision and the decimal scale, using 0 when decimalScale is null.
 */
fun setDecimalForFormatEditText(etFromValue: AutoFormatEditText, limit: Int, decimalScale: Int?) {
    etFromValue.setPrecision(limit)
    etFromValue.setScale(decimalScale ?: 0)
}

/**
 * Opens the bond counter detail screen and passes counterID under COUNTER_DETAIL_ID_ARG.
 */
fun Fragment.navigateToCounterDetailBonds(counterID: String?) {
    findNavController().navigateWithAnim(
        R.id.moveToCounterDetailScreenBonds,
        bundleOf("COUNTER_DETAIL_ID_ARG" to counterID)
    )
}

/**
 * Makes the pager's height follow the selected page's content. The setup is posted so it runs
 * after the current layout pass.
 */
fun ViewPager2.registerOnPageChangeCallbackNeedCalculateHeight(fragments: List<Any?>) {
    rootView.post {
        if (fragments.isNotEmpty())
            // Keeping every page offscreen keeps each fragment's view alive, so it can be measured
            // when its page is selected.
            offscreenPageLimit = fragments.size

        registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                (fragments.getOrNull(position) as? Fragment)?.let { v ->
                    if (v.view != null) {
                        v.view?.updatePagerHeightForChild(this@registerOnPageChangeCallbackNeedCalculateHeight)
                    } else {
                        // When the page's view is not created yet, measurement waits until the
                        // fragment's view lifecycle owner is published and then measures once the
                        // view exists.
                        v.viewLifecycleOwnerLiveData.observe(v, {
                            v.view?.updatePagerHeightForChild(this@registerOnPageChangeCallbackNeedCalculateHeight)
                        })
                    }
                }
            }
        })
    }
}

/**
 * Sets the pager's height to this view's natural content height, measured after layout through
 * post.
 */
fun View.updatePagerHeightForChild(pager: ViewPager2) {
    post {
        // Uses the current width exactly and leaves the height unspecified, so measuredHeight is
        // the full content height.
        measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        // Layout params are reassigned only when the height actually changes, which avoids extra
        // layout passes.
        if (pager.layoutParams.height != measuredHeight) {
            pager.layoutParams = (pager.layoutParams)
                .also {
                    it.height = measuredHeight
                }
        }
    }
}

/**
 * Only CASH_TRADING is non-ledger; every other account type is treated as ledger.
 */
fun AccountType.getLevelType(): AccountTypeLevel = when(this) {
    AccountType.CASH_TRADING -> AccountTypeLevel.NON_LEDGER
    else -> AccountTypeLevel.LEDGER
}

/**
 * Converts a dimension from pixels to dp by dividing by density, e.g. 48px at density 3 gives 16.
 * With no context, both sides are -1f and the result is 1f.
 */
fun getAppDimensionDivDestiny(dimenId: Int, context: Context? = AppApplication.instance): Float =
    (context?.resources?.getDimension(dimenId) ?: -1f)/
            (context?.resources?.displayMetrics?.density ?: -1f)

/**
 * Uses the typed getParcelable on API 33 and above, and the untyped overload on older versions.
 */
inline fun <reified T: Parcelable> Bundle.getParcelableCustom(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        this.getParcelable(key, T::class.java)
    else
        this.getParcelable<T>(key)

/**
 * Same version split for Serializable; on older APIs a value of the wrong type gives null through
 * as?.
 */
inline fun <reified T: Serializable> Bundle.getSerializableCustom(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        this.getSerializable(key, T::class.java)
    else
        this.getSerializable(key) as? T

/**
 * Cast with a reified type, giving null instead of throwing when the value is not a T.
 */
inline fun <reified T> Any?.safeCast(): T? = this as? T

/**
 * Shows the close icon at the end of the field while it has text, and removes all compound
 * drawables when the text is empty.
 */
fun visibilityButtonClose(s: Editable?, edt: EditText){
    if (s?.isNotEmpty() == true)
        edt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close, 0)
    else
        edt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
}

/**
 * Flattens grouped lists in key order, with sortedValue applied within each group. Null keys are
 * dropped, so their lists are left out. Example: {"b":[..], "a":[..], null:[..]} ascending yields
 * a's items, then b's.
 */
fun <K : String?, T> Map<K, List<T>>.sortedByKeyAndValue(
    isAscending: Boolean = true,
    sortedValue: (List<T>) -> List<T>
): List<T> {
    val result = mutableListOf<T>()
    val keys = if (isAscending) keys.filterNotNull().sorted() else keys.filterNotNull().sortedDescending()

    keys.forEach { key ->
        get(key)?.let { value ->
            result.addAll(sortedValue(value))
        }
    }
    return result
}

/**
 * Same flattening as sortedByKeyAndValue, but ordered by numeric Double keys; null keys are also
 * dropped.
 */
fun <K : Double?, T> Map<K, List<T>>.sortedByKeyDoubleAndValue(
    isAscending: Boolean = true,
    sortedValue: (List<T>) -> List<T>
): List<T> {
    val result = mutableListOf<T>()
    val keys = if (isAscending) keys.filterNotNull().sorted() else keys.filterNotNull().sortedDescending()

    keys.forEach { key ->
        get(key)?.let { value ->
            result.addAll(sortedValue(value))
        }
    }
    return result
}

/**
 * Sorts by the selector in the requested direction and returns a new list, leaving the original
 * untouched.
 */
inline fun <T, R : Comparable<R>> List<T>.directionalSortedBy(
    isAscending: Boolean,
    crossinline selectorBlock: (T) -> R
): List<T> = if (isAscending) sortedBy { selectorBlock(it) }
        else sortedByDescending { selectorBlock(it) }

/**
 * Disables clicks and the enabled state on direct children only; nested descendants keep their
 * state.
 */
fun ViewGroup.dismissClick() {
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        child.isClickable = false
        child.isEnabled = false
    }
}

/**
 * Appends "%" unless the string already contains one, e.g. "3.5" becomes "3.5%".
 */
fun String.formatChangePercentValue(): String {
    if (!contains("%")) {
        return "$this%"
    }
    return this
}

/**
 * Plays a 150 ms scale-in from the center when checked, and a scale-out otherwise. Neither
 * animation sets fillAfter, so the view is drawn at full size again once it ends.
 */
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

/**
 * Plays the scale-in only when checked; unchecking starts no animation.
 */
fun TextView.setOnlyCheckedWithAnimation(isChecked: Boolean) {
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

/**
 * Defaults are 11 digits of precision and a scale of 2.
 */
fun AutoFormatEditText.setupPrecisionAndScale(precision: Int = 11, scale: Int = 2) {
    this.setPrecision(precision)
    this.setScale(scale)
}

/**
 * Runs block only when condition is true; otherwise returns null without running it.
 */
fun <T> runIf(condition: Boolean, block: () -> T): T? = if (condition) block() else null

/**
 * Converts sp to pixels using system display metrics. API 34 and above use the factor for 1sp from
 * applyDimension, and older versions use scaledDensity. Example: 14 at a factor of 3 gives 42f.
 */
fun Int.convertSPtoPX(): Float {
    val metrics = Resources.getSystem().displayMetrics
    return this * (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, metrics)
    else
        metrics.scaledDensity)
}

/**
 * Returns, for textPaintMax and textPaintMin in turn, how many times taller the full text's layout
 * is than a layout of its first character alone. Example: 20px for one character and 60px for the
 * full text gives 3.
 */
internal fun calculateLineHeight(text: String, textView: AppCompatTextView): Pair<Float, Float> {
    // The width left for text after padding, drawable padding and the widths of all compound
    // drawables, clamped at 0.
    val availableWidth = (textView.width - textView.paddingStart - textView.paddingEnd
            - textView.compoundDrawablePadding
            - textView.compoundDrawables.sumOf { it?.intrinsicWidth ?: 0 }).coerceAtLeast(0)
    val alignment = Layout.Alignment.ALIGN_NORMAL
    // the lines are counted in the font that the view draws them in
    textPaintMax.typeface = textView.typeface
    textPaintMin.typeface = textView.typeface
    // Every layout copies the view's line spacing and font padding settings, so the heights match
    // how the view draws its text.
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

    // Dividing by the single-character height removes the per-line height, so the ratio
    // approximates the number of lines for each paint.
    val ratio = currentHeight.toFloat() / defaultHeight
    val ratioRemoveFont = currentRemoveFontHeight.toFloat() / removeFontHeight
    return Pair(ratio, ratioRemoveFont)
}
