/*
 * Collects Kotlin extension and top-level helper functions for the app's Android screens. They
 * cover span-based text styling, price-change flashes, number formatting and input watchers,
 * navigation and app restart, alert dialogs, tooltips and popups, status bar appearance, and
 * share-link creation. Most helpers act on the receiver view directly and read colors, drawables
 * and fonts from app resources, so callers pass raw strings or numbers. The flash helpers set a
 * green or red background at once and post a reset 500 ms later on the main looper, against the
 * same view. The input watchers detach themselves before rewriting the text and reattach
 * afterwards, so their own setText does not re-enter them. The settings-based flags parse the JSON
 * config stored in preferences on every call.
 */
package com.fenlaza.pmobile3.extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.NavController
import androidx.navigation.navOptions
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.config.ACCOUNT_SUSPEND_CODE
import com.fenlaza.pmobile3.config.NEED_UPDATE_APP_CODE
import com.fenlaza.pmobile3.config.SERVER_DOWN_CODE
import com.fenlaza.pmobile3.config.SESSION_INVALID_CODE
import com.fenlaza.pmobile3.constant.FundSourceUT
import com.fenlaza.pmobile3.ui.common.SafeClickListener
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.utils.spannable.appendIcon
import com.fenlaza.pmobile3.utils.spannable.appendThreeSpace
import java.util.Locale
import kotlinx.coroutines.Job
import timber.log.Timber
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextWatcher
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout
import com.fenlaza.pmobile3.app.MainActivity
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.KEY_SETTING_CONFIG
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.local.SessionPrefData
import com.fenlaza.pmobile3.ui.customview.DialogW8Form
import com.fenlaza.pmobile3.utils.USSOSession
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import android.text.Editable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenlaza.pmobile3.constant.KEY_IS_NAV_TO_FORGOT_PASS_TYPE
import com.fenlaza.pmobile3.constant.KEY_NAV_TO_FORGOT_PASS_ACCOUNT
import com.fenlaza.pmobile3.constant.REGEX_FORMAT_NUMBER_DIGIT
import com.fenlaza.pmobile3.constant.StateTrailingStop
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.min
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import androidx.core.text.HtmlCompat
import com.fenlaza.pmobile3.constant.CurrencyFlag
import com.fenlaza.pmobile3.constant.FlagCountry
import com.fenlaza.pmobile3.constant.TypeTargetValueTabIdeal
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.responseapimodel.ConfigSettingModel
import com.fenlaza.pmobile3.network.JsonHelper
import com.fenlaza.pmobile3.utils.HTMLHelper
import android.app.Dialog
import android.widget.ImageView
import androidx.core.view.isVisible
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.constant.CFDMarket
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.DialogAlertBinding
import com.fenlaza.pmobile3.model.responseapimodel.OrderStatusDetailModel
import com.fenlaza.pmobile3.model.responseapimodel.TransactionHistoryFxModel
import com.fenlaza.pmobile3.utils.formatDateBondDetail
import com.fenlaza.pmobile3.utils.parseBondDate
import org.json.JSONObject
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import com.appsflyer.share.LinkGenerator
import com.github.mikephil.charting.data.LineDataSet
import com.fenlaza.pmobile3.appsflyer.AppsFlyerKey
import com.fenlaza.pmobile3.constant.ThemeApp
import com.fenlaza.pmobile3.databinding.LayoutTooltipCounterPartyBinding
import com.fenlaza.pmobile3.databinding.LayoutTooltipFontChangeBinding
import com.fenlaza.pmobile3.databinding.LayoutTooltipTradeTicketBinding
import com.fenlaza.pmobile3.databinding.LayoutTooltipTradeUnitShareTicketBinding
import com.fenlaza.pmobile3.extensions.dialog.ProgressDialogFragment
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.LinkShareDataModel
import com.fenlaza.pmobile3.ui.customview.Tooltip
import kotlin.math.roundToInt
import android.text.Spannable
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.constant.AccountType
import com.fenlaza.pmobile3.constant.AmountColor
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.databinding.LayoutTradeControlBarBinding
import com.fenlaza.pmobile3.databinding.PopupHistoryDateBinding
import com.fenlaza.pmobile3.ui.common.CommonUtils

/**
 * Wraps the callback in a SafeClickListener and installs it with setOnClickListener, which
 * replaces any click listener the view already had.
 */
fun View.setOnSafeclickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}

/**
 * Finds the FundSourceUT entry whose fundSource equals this string exactly (case-sensitive) and
 * returns its value; a string that matches no entry gives 0.
 */
fun String.getFundSource() : Int{
  return  FundSourceUT.values().firstOrNull { it.fundSource == this}?.value ?: 0
}

/**
 * Returns a SpannableString of this text with the first case-insensitive match of highLightText
 * colored with colorZ, a resolved color int rather than a resource ID. When there is no match the
 * plain text comes back without spans. Example: "Apple Inc".highlightText("inc", c) colors indices
 * 6 to 9, and the text keeps its capital I.
 */
fun String.highlightText(highLightText: String, colorZ: Int): SpannableString {

    val spannableString: SpannableString
    // The lowercase copy is used only to find the match; the span goes on the original text, so
    // its casing is kept.
    val strLowerCase = this.lowercase(Locale.ROOT)
    val indexHighlightString = strLowerCase.indexOf(
        highLightText.lowercase(Locale.ROOT)
    )
    if (indexHighlightString < 0) {
        spannableString = SpannableString(this)
    } else {
        val normalFGSpan = ForegroundColorSpan(colorZ)
        spannableString = SpannableString(this)
        spannableString.setSpan(
            normalFGSpan, indexHighlightString, indexHighlightString + highLightText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannableString

}

/**
 * Colors the first case-sensitive occurrence of highLightText in the view's current text with
 * colorHighLight and replaces the text with the spanned copy. Only the first occurrence is
 * colored; when the string is absent the view is left untouched.
 */
fun TextView.highlightText(highLightText: String) {

    val text = this.text
    val indexHighlightString = text.indexOf(highLightText)
    if (indexHighlightString < 0) {
        return
    } else {
        val normalFGSpan = context?.let { ContextCompat.getColor(it,R.color.colorHighLight) }?.let { ForegroundColorSpan(it) }
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            normalFGSpan, indexHighlightString, indexHighlightString + highLightText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setText(spannableString)
    }

}

/**
 * Top-level paints are created once, when this file's class is first loaded, and are shared by
 * every caller, so changing one paint's size or color changes it for all users. This one is sized
 * at 12 sp.
 */
val textPaintMax = TextPaint().apply {
    isAntiAlias = true
    textSize = 12.convertSPtoPX()
}

/**
 * Companion shared paint at 9 sp, created and shared in the same way.
 */
val textPaintMin = TextPaint().apply {
    isAntiAlias = true
    textSize = 9.convertSPtoPX()
}

/**
 * Works like highlightText but with a caller-chosen color; colorText must be a color resource ID,
 * because it goes through ContextCompat.getColor and is not used as a raw color.
 */
fun TextView.setColorAPartOfText(highLightText: String, colorText : Int = R.color.colorF89520) {

    val text = this.text
    val indexHighlightString = text.indexOf(highLightText)
    if (indexHighlightString < 0) {
        return
    } else {
        val normalFGSpan = context?.let { ContextCompat.getColor(it,colorText) }?.let { ForegroundColorSpan(it) }
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            normalFGSpan, indexHighlightString, indexHighlightString + highLightText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setText(spannableString)
    }

}

/**
 * Styles the first case-sensitive occurrence with three spans over the same range: 1.33 times the
 * size, bold, and the given color resource. When the string is absent the text is not changed.
 */
fun TextView.setColorAPartOfTextQuiz(highLightText: String, colorText : Int = R.color.colorF89520) {

    val text = this.text
    val indexHighlightString = text.indexOf(highLightText)
    if (indexHighlightString < 0) {
        return
    } else {
        val normalFGSpan = context?.let {
            ContextCompat.getColor(
                it,
                colorText
            )
        }?.let { ForegroundColorSpan(it) }
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            RelativeSizeSpan(1.33f),
            indexHighlightString,
            indexHighlightString + highLightText.length,
            0
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            indexHighlightString,
            indexHighlightString + highLightText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            normalFGSpan, indexHighlightString, indexHighlightString + highLightText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setText(spannableString)
    }

}

/**
 * Underlines the first case-sensitive occurrence of underLineText; when it is absent the view is
 * left as it was.
 */
fun TextView.underlineText(underLineText: String) {
    val text = this.text
    val indexHighlightString = text.indexOf(underLineText)
    if (indexHighlightString < 0) {
        return
    } else {
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            UnderlineSpan(),
            indexHighlightString, indexHighlightString + underLineText.length,
            0
        )
        setText(spannableString)
    }

}

/**
 * Wraps the first occurrence in a TypefaceSpan built from the family-name string passed below;
 * when the string is absent nothing changes.
 */
fun TextView.highLightTypeFaceText(highLightText: String) {
    val text = this.text
    val indexHighlightString = text.indexOf(highLightText)
    if (indexHighlightString < 0) {
        return
    } else {
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            TypefaceSpan("d_din_pro_bold.otf"), indexHighlightString,
            indexHighlightString + highLightText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setText(spannableString)
    }

}

/**
 * Builds the text, then three spaces, then an icon: a null text becomes empty, appendThreeSpace
 * adds the gap, and appendIcon receives the drawable and the dp8 dimension converted to pixels.
 * The result replaces the whole text.
 */
fun TextView.setDrawableToText(text: String?, drawableID: Int) {

    val spannableBuilder = SpannableStringBuilder()
        .append(text ?: "")
        .appendThreeSpace()
        .appendIcon(context, drawableID, context.resources.getDimensionPixelSize(R.dimen.dp8))

    setText(spannableBuilder)
}

/**
 * Hides the soft keyboard for the window that owns the given view; the view has to be attached,
 * because its window token names the window and a detached view has none.
 */
fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Treats a touch release whose raw X is within the right compound drawable's width of the view's
 * right edge as a tap on that drawable: it calls callback and consumes the event. Other events
 * return false so normal editing continues. Example: a 48 px drawable and v.right 1000 fire on a
 * release at rawX 952 or more. setOnTouchListener replaces any earlier touch listener.
 */
@SuppressLint("ClickableViewAccessibility")
fun EditText.drawableRightClick(callback: () -> Unit) {
    setOnTouchListener { v, event ->
        // Width of the right compound drawable, if any
        val drawableWidth = compoundDrawables.getOrNull(2)?.bounds?.width()
        if ((event.action == MotionEvent.ACTION_UP) && drawableWidth != null && event.rawX >= (v.right - drawableWidth)
        ) {
            callback()
            true
        } else {
            false
        }
    }
}
/**
 * TextView variant that fires on the press (ACTION_DOWN) rather than the release; it reads
 * compoundDrawables[2] directly, so it expects a right compound drawable to be set.
 */
@SuppressLint("ClickableViewAccessibility")
fun TextView.drawableRightClickTextView(callback: () -> Unit) {
    setOnTouchListener { v, event ->

        if ((event.action == MotionEvent.ACTION_DOWN) && event.rawX >= (v.right - compoundDrawables[2].bounds.width()) ) {
            callback()
            true
        } else {
            false
        }
    }
}

/**
 * Returns the value EncryptUtil.decryptData gives for the "DEVICE_ID" key, or an empty string when
 * that result is null.
 */
fun Context.getDeviceID(): String {
    return EncryptUtil.decryptData(this, "DEVICE_ID").orEmpty()
}

/**
 * Orientation checks accept a null context; null gives false both here and in isLandScapeScreen.
 */
val Context?.isPortTraitScreen: Boolean
    get() = this?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT

val Context?.isLandScapeScreen: Boolean
    get() = this?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE

/**
 * Flips the requested orientation: a portrait configuration requests landscape, and any other
 * configuration, including landscape or undefined, requests portrait. A null activity does
 * nothing.
 */
fun Activity?.rotateScreen() {
    this?.requestedOrientation =
        if (!this.isPortTraitScreen) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

}

fun Activity.setPortTraitOrientation() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}

/**
 * Check currently Network is available.
 */
fun Context.isNetworkAvailable(): Boolean {
    // On API 29 and later only the active network is checked, and it must report
    // NET_CAPABILITY_INTERNET, which means the network claims internet access rather than that
    // access was validated. Older versions scan all networks and return true as soon as one
    // NetworkInfo is connected. A missing ConnectivityManager, no active network or no
    // capabilities all give false.
    val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val activeNetwork: Network = connectivityManager.activeNetwork ?: return false
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        return when {
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> true
            else -> false
        }
    } else {
        connectivityManager.allNetworks.forEach {
            val networkInfo = connectivityManager.getNetworkInfo(it)
            if (networkInfo != null && networkInfo.isConnected){
                return true
            }
        }
        return false
    }
}

/**
 * @param message The message will be displayed on form screen when EditText is not valid.
 * @return Return true if EditText has valid text, else return false.
 */
fun EditText.validate(message: String): Boolean {
    // Sets the field's error to message when the text is null or empty and clears it otherwise;
    // the result comes from the error itself, so whitespace-only text still counts as valid.
    error = if (text.isNullOrEmpty()) message else null
    return error == null
}

/**
 * Navigates with fade-in and fade-out animations. When popupToId is given, the back stack is
 * popped up to and including that destination before the new one is pushed.
 */
fun NavController.navigateWithAnim(idDestination: Int, bundle: Bundle? = null,popupToId: Int? = null) {
    val optionsBuilder = navOptions {
        anim {
            enter = android.R.anim.fade_in
            exit = android.R.anim.fade_out
        }
        popupToId?.let {
            popUpTo(it){
                inclusive = true
            }

        }
    }
    // Any exception from navigate, such as a destination the current graph cannot reach, is logged
    // through Timber and swallowed, so a failed navigation leaves the screen unchanged.
    try {
        navigate(
            idDestination, bundle,optionsBuilder
        )
    } catch (e :Exception) {
        Timber.e(e)
    }
}

/**
 * Launches a coroutine in the lifecycle scope that suspends until the lifecycle is at least
 * resumed and then navigates with the default fade. The returned Job lets the caller cancel a
 * navigation that is still waiting.
 */
fun NavController.lifeCycleNavigate(lifecycle : LifecycleCoroutineScope, resId: Int): Job {
    return lifecycle.launchWhenResumed {
        navigateWithAnim(resId)
    }
}

/**
 * Maps a numeric string to a color resource: below zero gives colorNegative, exactly zero gives
 * colorZero, and anything above gives colorPositive. Example: "-0.5" gives colorNegative and "0"
 * gives colorZero.
 */
@ColorRes
fun getColorDefaultPMP(data: String?, @ColorRes colorZero: Int = R.color.colorRegular) = when {
    data.convertStringToNumber() < 0 -> R.color.colorNegative
    data.convertStringToNumber() == 0f -> colorZero
    else -> R.color.colorPositive
}

/**
 * true selects the green shape, false the red one, and null passes resource 0, which removes the
 * background.
 */
fun View.setBackGroundPMPFields(isIncrease: Boolean?) {
    setBackgroundResource(
        when {
            isIncrease == true -> R.drawable.bg_shape_green
            isIncrease == false -> R.drawable.bg_shape_red
            else -> 0
        }
    )
}

/**
 * Flashes a price cell when value differs from valueOld: a green or red background by direction
 * and white text, then after 500 ms the background goes transparent. Outside premarket the text
 * color returns to colorDefault, or to white when isTopVolume; in premarket only the background is
 * reset, so the text stays white. Equal values return at once without touching the view. Example:
 * old "10.5" and new "10.6" give a green flash.
 */
fun setBackGroundTextPMP(
    view: TextView, valueOld: String?, value: String?,
    @ColorRes colorDefault: Int = R.color.colorRegular,
    isPremarket: Boolean = false,
    isTopVolume: Boolean = false
) {
    if (value.convertStringToNumber() == valueOld.convertStringToNumber()) return
    val isIncrease = value.convertStringToNumber() > valueOld.convertStringToNumber()
    view.setBackGroundPMPFields(isIncrease)
    view.setTextColor(ContextCompat.getColor(view.context, android.R.color.white))
    if (!isPremarket) {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                view.setBackgroundColor(Color.TRANSPARENT)
                view.setTextColor(
                    ContextCompat.getColor(view.context, checkColor(isTopVolume, colorDefault))
                )
            }, 500
        )
    } else {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                view.setBackgroundColor(Color.TRANSPARENT)
            }, 500
        )
    }
}

/**
 * US market variant: the flash direction comes from comparing newValueBG with oldValueBG, while
 * the final text color after 500 ms comes from setColorMarketWithPMP applied to valueText, so the
 * two can be driven by different values.
 */
fun TextView.setBackGroundTextPMPUSMarket(
    oldValueBG: String,
    newValueBG: String,
    valueText: String,
) {
    if (newValueBG.convertStringToNumber() == oldValueBG.convertStringToNumber()) return

    val isIncrease = newValueBG.convertStringToNumber() > oldValueBG.convertStringToNumber()
    setBackGroundPMPFields(isIncrease)
    setTextColor(ContextCompat.getColor(context, android.R.color.white))
    Handler(Looper.getMainLooper()).postDelayed(
        {
            setBackgroundColor(Color.TRANSPARENT)
            setColorMarketWithPMP(valueText, true)
        }, 500
    )
}

/**
 * FX variant: after the flash the text stays colored by the direction of this change, positive
 * when the value rose and negative when it fell, not by the sign of the value itself.
 */
fun setBackGroundTextPMPFXInvest(
    view: TextView, valueOld: String, value: String
) {
    if (value.convertStringToNumber() == valueOld.convertStringToNumber()) return
    val isIncrease = value.convertStringToNumber() > valueOld.convertStringToNumber()
    val textColor = if (isIncrease) R.color.colorPositive else R.color.colorNegative
    view.setBackGroundPMPFields(isIncrease)
    view.setTextColor(ContextCompat.getColor(view.context, android.R.color.white))
    Handler(Looper.getMainLooper()).postDelayed(
        {
            view.setBackgroundColor(Color.TRANSPARENT)
            view.setTextColor(ContextCompat.getColor(view.context, textColor))
        }, 500
    )
}

/**
 * After the 500 ms flash, the text color is set by setColorTextByPMP using the new value and
 * isChangeColorZeroValue.
 */
fun TextView.blinkChangePMPFields(
    valueOld: String,
    value: String,
    isChangeColorZeroValue: Boolean
) {
    if (value.convertStringToNumber() == valueOld.convertStringToNumber()) return
    val isIncrease = value.convertStringToNumber() > valueOld.convertStringToNumber()
    setBackGroundPMPFields(isIncrease)
    setTextColor(ContextCompat.getColor(context, android.R.color.white))

    Handler(Looper.getMainLooper()).postDelayed(
        {
            setBackgroundColor(Color.TRANSPARENT)
            setColorTextByPMP(value, isChangeColorZeroValue)
        }, 500
    )
}

/**
 * Double-based flash for a nullable view: value greater than or equal to valueOld counts as a
 * rise, so equal values still flash green, and text color is never touched. When either value is
 * null the background is cleared at once and no reset is posted.
 */
fun View?.setBackGroundTextPMPUSSO(
    valueOld: Double?, value: Double?
) {
    if (valueOld != null && value != null) {
        val isIncrease = value >= valueOld
        this?.setBackGroundPMPFields(isIncrease)
        Handler(Looper.getMainLooper()).postDelayed(
            {
                this?.setBackgroundColor(Color.TRANSPARENT)
            }, 500
        )
    } else {
        this?.setBackGroundPMPFields(null)
    }
}

/**
 * Same rule as setBackGroundTextPMPUSSO, but the text turns white during the flash and afterwards
 * takes its color from the sign of valueColorText, independent of the flash direction.
 */
fun TextView?.setBackGroundTextPMPUSSOBigValue(
    valueOld: Double?, value: Double?, valueColorText: Double
) {
    if (valueOld != null && value != null) {
        val isIncrease = value >= valueOld
        this?.setBackGroundPMPFields(isIncrease)
        this?.apply {
            setTextColor(ContextCompat.getColor(context, android.R.color.white))
        }
        Handler(Looper.getMainLooper()).postDelayed(
            {
                this?.setBackgroundColor(Color.TRANSPARENT)
                this?.setTextColorUSSOPMPField(valueColorText)
            }, 500
        )
    } else {
        this?.setBackGroundPMPFields(null)
    }
}

fun setBackGroundTextPMPDependOnOther(
    view: TextView, valueOld: String, value: String, @ColorRes colorDefault: Int = R.color.colorRegular
) {
    // colorDefault is applied first, so that when the values are equal and setBackGroundTextPMP
    // returns early the text still shows the default color; when they differ the flash overrides
    // it.
    view.setTextColor(
        ContextCompat.getColor(view.context, colorDefault)
    )
    setBackGroundTextPMP(view, valueOld, value, colorDefault)
}

/**
 * Logs out locally and relaunches MainActivity as a fresh task. Popup state, the USSO session, the
 * login flag and the group data are cleared before the new activity starts, so it reads the
 * cleared state. When navToForgotPassWithType is set, both forgot-password extras are added;
 * account may be null.
 */
fun Activity.restartApp(
    navToForgotPassWithType: Int? = null,
    account: String? = null
) {
    DialogW8Form.resetShowPopup()
    USSOSession.clear()
    SessionPrefData.setLoginState(this, false)
    PrefData.clearAllGroupWLData()
    if (this is MainActivity) {
        resetSession()
    }
    val restartIntent: Intent =
        Intent(this, MainActivity::class.java).apply {
            // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK;
            // together they drop every activity in the task, so Back cannot return to the screens
            // that were open before.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }

    if (navToForgotPassWithType != null) {
        restartIntent.apply {
            putExtra(KEY_IS_NAV_TO_FORGOT_PASS_TYPE, navToForgotPassWithType)
            putExtra(KEY_NAV_TO_FORGOT_PASS_ACCOUNT, account)
        }
    }
    startActivity(restartIntent)
    finish()
}
/**
 * Formats d with the pattern and English symbols (comma grouping, dot decimal) whatever the device
 * locale is, appends the currency, and trims, so a null or empty currency leaves no trailing
 * space. Example: 1234.5 with "USD" gives "1,234.50 USD". DecimalFormat rounds HALF_EVEN by
 * default, so 0.125 gives "0.12".
 */
fun TextView.formatTextView(d: Double, currency: String? = "", format: String = "#,##0.00") {
    text = "${DecimalFormat(format, DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(d)} ${currency.orEmpty()}".trim()
}

/**
 * Shows the number as a grouped integer with HALF_EVEN rounding: "1234567.8" gives "1,234,568".
 */
fun TextView.formatTextToInt(string: String?) {
    text = DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(string.convertStringToDouble())
}

/**
 * Any '-' anywhere in the string selects red; everything else, zero included, is green.
 */
fun TextView.setTextColorIPOPMPField(value: String) {
    setTextColor(
        ContextCompat.getColor(
            context,
            when {
                value.contains('-') -> R.color.redB71010
                else -> R.color.green00D796
            }
        ))
}

/**
 * null or exactly 0.0 gives the regular color, values below zero the negative color, and the rest
 * the positive color.
 */
fun TextView.setTextColorUSSOPMPField(value: Double? = null) {
    setTextColor(
        ContextCompat.getColor(
            context,
            when {
                value == null || value == 0.0 -> R.color.colorRegular
                value < 0.0 -> R.color.colorNegative
                else -> R.color.colorPositive

            }
        ))
}

/**
 * Checked items use the bold font and unchecked items the medium one.
 */
fun TextView.setFontFamilyStatusRewards(isCheck: Boolean) {
    typeface = if (isCheck) {
        ResourcesCompat.getFont(context, R.font.d_din_pro_bold)
    } else {
        ResourcesCompat.getFont(context, R.font.d_din_pro_medium)
    }
}

/**
 * Selected text uses the medium font and unselected text the regular one.
 */
fun TextView.setFontFamilySelectedText(isCheck: Boolean) {
    typeface = if (isCheck) {
        ResourcesCompat.getFont(context, R.font.d_din_pro_medium)
    } else {
        ResourcesCompat.getFont(context, R.font.d_din_pro_regular)
    }
}

/**
 * Activated tab text uses the medium font and other tab text the regular one.
 */
fun TextView.setFontFamilyTabLayout(isActivated: Boolean) {
    typeface = if (isActivated) {
        ResourcesCompat.getFont(context, R.font.d_din_pro_medium)
    } else {
        ResourcesCompat.getFont(context, R.font.d_din_pro_regular)
    }
}
/**
 * Adds a listener (it does not replace earlier ones) that, when a tab is selected or unselected,
 * walks the direct children of that tab's view and sets the font of each TextView from its
 * isActivated flag. Tabs already selected before this call keep their current font until the next
 * selection change.
 */
fun TabLayout.setFontForTab() {
    this.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.view?.let {
                for (view in it.children) {
                    if (view is TextView) {
                        view.setFontFamilyTabLayout(view.isActivated)
                    }
                }
            }
        }

        // Reselecting a tab changes nothing, so its font is left as it is.
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.view?.let {
                for (view in it.children) {
                    if (view is TextView) {
                        view.setFontFamilyTabLayout(view.isActivated)
                    }
                }
            }
        }
    })
}
/**
 * Parses this string to a Double and formats it with two decimals and English grouping, for
 * example "1234.5" gives "1,234.50".
 */
fun String.formatCommonDecimal(): String {
    return DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(this.convertStringToDouble())
}
// Reformats the field with the watcher detached; drops the last typed digit once the decimal part gets too long.
fun formatEdittextTradeTicket(editable: EditText, textWatcher: TextWatcher, format :String = "#,###.###", noOfDecimal:Int = 5) {
    // Detaching the watcher first keeps the setText below from re-entering it; the watcher is
    // added back after the new text is set and before the cursor moves to the end.
    editable.removeTextChangedListener(textWatcher)
    val formatter = DecimalFormat(format, DecimalFormatSymbols.getInstance(Locale.ENGLISH))
    var value = editable.text.toString()
    if (value.isNotEmpty()) {
        // itemEnd is the last character and itemStart the first; a trailing "." is left as typed
        // so the user can go on entering decimals.
        val itemEnd = value.substring(value.length - 1)
        val itemStart = value.substring(0, 1)
        val itemCut = value.substring(1)
        if (itemEnd != ".") {
            if (itemStart == ".") {
                // A leading dot becomes "0." plus the rest, so ".5" turns into "0.5".
                value = "0.$itemCut"
            } else {
                if (value.contains(".")) {
                    // Formatting goes on only while the dot is within the last noOfDecimal
                    // positions, that is at most noOfDecimal minus one digits after it. With 5:
                    // "1.2345" (dot at 1, length 6) is reformatted, while "1.23456" drops its last
                    // digit.
                    if (value.indexOf(".") >= value.length - noOfDecimal) {
                        // With a dot present and a final "0", the text is left as typed, so an
                        // entry such as "1.50" is not collapsed by the pattern while the user is
                        // still typing.
                        if (itemEnd != "0") {
                            value = formatter.format(editable.text.toString().convertStringToBigDecimal())
                        } else {
                            if (!value.contains(".")) {
                                value = formatter.format(value.convertStringToBigDecimal())
                            }
                        }
                    } else {
                        value = value.substring(0, value.length - 1)
                    }

                } else {
                    // Without a dot the value is always reformatted to add grouping, whether or
                    // not the last digit is zero: "12345" gives "12,345" and "1000" gives "1,000".
                    if (itemEnd != "0") {
                        value = formatter.format(editable.text.toString().convertStringToBigDecimal())
                    } else {
                        if (!value.contains(".")) {
                            value = formatter.format(value.convertStringToBigDecimal())
                        }
                    }
                }
            }
        }
    }

    // The text is written back even when nothing changed, and the cursor always ends up at the
    // end.
    editable.setText(value)
    editable.addTextChangedListener(textWatcher)
    editable.setSelection(editable.text.length)
}

/**
 * Installs a focus listener, replacing any earlier one, that acts when the field loses focus. It
 * hides the keyboard, compares the entered value with min and max at the given decimal scale,
 * reports the state, and rewrites the text. Equality checks come first, so a value equal to both
 * bounds reports MIN. Example with min "0.5", max "10", decimal 2: "0.50" gives MIN, "10" gives
 * MAX, "3" gives NORMAL and "12" gives OUT_OF_RANGE.
 */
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
            val currentValue = text.toString().replace("-", "")
            // Blank input, after removing minus signs, reports MIN for a trailing stop and NORMAL
            // otherwise; the text is reset to the stripped value and no range check runs.
            if (currentValue.isBlank()) {
                if (isTrailing) {
                    callback(StateTrailingStop.MIN)
                } else {
                    callback(StateTrailingStop.NORMAL)
                }
                setText(currentValue)
                return@setOnFocusChangeListener
            }
            val newTrailingValue = text.toString().convertStringToBigDecimalNumber(decimal)
            when {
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

            // The final text uses formatDecimal with the same decimal count for both limits and
            // RoundingMode.DOWN, so extra digits are cut rather than rounded up.
            setText(text.toString().convertStringToBigDecimalNumber(decimal).toPlainString().formatDecimal(decimal, decimal, RoundingMode.DOWN, false))

        }
    }
}

/**
 * Limits how many digits come before the dot to maxLength and formats what remains. With a dot and
 * a short enough part before it, a trailing dot keeps that part formatted with no decimals plus
 * "." so typing can continue; otherwise the whole text is formatted to decimal places. Without a
 * dot the text is cut to maxLength characters and formatted with no decimals, so with maxLength 3,
 * "12345" gives "123".
 */
private fun getTextToDisplay(textValue: String, maxLength: Int, decimal: Int): String {
    var text: String = textValue
    if (text.contains(".")) {
        val decimalPart = text.split(".").getOrNull(0) ?: "0"
        if (decimalPart.length <= maxLength) {
            if (text.last().toString() == ".") {
                return "${decimalPart.formatDecimal(0, 0, RoundingMode.DOWN, false)}."
            }
            text = text.formatDecimal(decimal, decimal, RoundingMode.DOWN, false)
        } else {
            // Too many integer digits: move the decimal point to sit after maxLength digits
            text = text.replace(".", "")
            // Example with maxLength 3: "1234.5" becomes "12345" and then "123.45" before it is
            // formatted.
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

    return text
}

/**
 * Uses the same ordering as outFocusTrailingStop: equality with min, then equality with max, then
 * the inclusive range giving NORMAL, and anything else giving OUT_OF_RANGE.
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

/**
 * Adds a live watcher that reformats on every edit. Text that is empty, or only minus signs,
 * switches the gravity to START, reports MIN for a trailing stop or NORMAL otherwise, and calls
 * calculateGross with an empty string, leaving the text as it is. Any other text is centered,
 * stripped with REGEX_FORMAT_NUMBER_DIGIT, limited by getTextToDisplay, classified, written back
 * with the cursor kept in place, and the displayed string is passed to calculateGross.
 */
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
        // The selection fields belong to the watcher object and are overwritten on each run; they
        // hold the cursor as it was just after the user's edit.
        var selectionStart = 0
        var selectionEnd = 0
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // oldValue is the edited text before formatting; its length is later compared with the
            // formatted length to decide how to move the cursor.
            val oldValue = s.toString()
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
            selectionStart = this@formatTrailingStopAndLimit.selectionStart
            selectionEnd = this@formatTrailingStopAndLimit.selectionEnd
            // Detach while rewriting the text so the change does not trigger this watcher again
            this@formatTrailingStopAndLimit.removeTextChangedListener(this)
            var value = this@formatTrailingStopAndLimit.text.toString()

            value = value.replace(REGEX_FORMAT_NUMBER_DIGIT.toRegex(), "")
            value = getTextToDisplay(value, maxLength, decimal)
            val newValue = value.convertStringToBigDecimalNumber(decimal)

            callback(compareTrailingValueAndGetState(newValue, decimal, min, max))
            this@formatTrailingStopAndLimit.setText(value)
            this@formatTrailingStopAndLimit.addTextChangedListener(this)
            // Keep the cursor in place when formatting adds or removes characters
            var selectionStartValue: Int =
                min(selectionStart, this@formatTrailingStopAndLimit.text.length)
            var selectionEndValue: Int =
                min(selectionEnd, this@formatTrailingStopAndLimit.text.length)
            // When formatting made the text longer, for example by adding a comma, the cursor
            // moves right by one. When it got shorter and the cursor was neither at the end nor at
            // the start, it moves left by one. Only one position is adjusted even if the length
            // changed by more. Example: typing a fourth 9 in "999" leaves the cursor at 4, the
            // text becomes "9,999" and the cursor moves to 5.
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

/**
 * Capitalizes the first character with upperCase and lowercases the rest with Locale.ROOT; text
 * must be non-empty, since substring(0, 1) throws StringIndexOutOfBoundsException on an empty
 * string.
 */
fun TextView.upToCaseFirstCharacter(text: String) {
    val firstCharacter = text.substring(0, 1).upperCase()
    val remainingCharacters = text.substring(1)
    this.text = firstCharacter + remainingCharacters.lowercase(Locale.ROOT)
}

/**
 * Empty and one-character strings go through upperCase whole; longer ones keep only the first
 * character upper, so "hELLO" gives "Hello".
 */
fun String.upToCaseFirstCharacter(): String {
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
    // setOnShowListener replaces any earlier show listener; the height can only be set once the
    // dialog is shown, because that is when its sheet container can be found.
    setOnShowListener { dialog ->
        context.setupHeight(dialog as BottomSheetDialog, heightPercent)
    }
}

/**
 * Looks up the design_bottom_sheet container; when it is present, sets its height to heightPercent
 * of the window height using integer division, or MATCH_PARENT at 100 or more, and expands the
 * sheet. Example: a 2000 px window at 80 gives 1600 px. When the container is not found nothing
 * changes.
 */
fun Context.setupHeight(bottomSheetDialog: BottomSheetDialog, heightPercent: Int) {
    val bottomSheet = bottomSheetDialog.findViewById<View>(com.fenlaza.pmobile3.R.id.design_bottom_sheet) as? FrameLayout
    if (bottomSheet != null) {
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height =
            if (heightPercent >= 100) ViewGroup.LayoutParams.MATCH_PARENT else getWindowHeight() * heightPercent / 100
        bottomSheet.layoutParams = layoutParams
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}

/**
 * Metrics are filled only when the context is an Activity; for any other context the new
 * DisplayMetrics keeps its default of 0, so the result is 0.
 */
fun Context.getWindowHeight(): Int {
    val displayMetrics = DisplayMetrics()
    (this as? Activity)?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
    return displayMetrics.heightPixels
}

/**
 * Same rule as getWindowHeight: only an Activity context gives a non-zero width.
 */
fun Context.getWindowWidth(): Int {
    val displayMetrics = DisplayMetrics()
    (this as? Activity)?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
    return displayMetrics.widthPixels
}

/**
 * Sets data as the text and colors it by sign: below zero negative, above zero positive, and zero
 * or anything the parser reads as zero regular.
 */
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

/**
 * Only negative values are highlighted; zero and positive values both use the regular color.
 */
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

/**
 * Colors the text by the sign of data without changing the text; zero uses colorZero.
 */
fun TextView.setColorText(data: String?, colorZero: Int = R.color.colorRegular) {
    val value = data.convertStringToNumber()
    val color = when {
        value < 0 -> R.color.colorNegative
        value == 0f -> colorZero
        else -> R.color.colorPositive
    }
    val colorCompat = ContextCompat.getColor(context, color)
    this.setTextColor(colorCompat)
}

fun String?.formatUnrealisedPLValue(defaultValue: String): String {
    // Non-empty input goes through formatWithPlus; null or empty input returns defaultValue
    // unchanged.
    return if (isNotNullOrEmpty(this)) formatWithPlus(this) else defaultValue
}

/**
 * Picks the background drawable by sign, with a separate zero drawable, and shows "0" when data is
 * null.
 */
fun TextView.setDrawableByData(data: String?) {
    val value = data.convertStringToNumber()
    val drawable = when {
        value < 0 -> R.drawable.btn_trade_dashboard_stock_negative
        value == 0f -> R.drawable.zero_value_portfolio
        else -> R.drawable.btn_trade_dashboard_stock
    }
    this.text = data ?: "0"
    this.background = ContextCompat.getDrawable(context, drawable)
}

/**
 * Same sign-to-drawable mapping as setDrawableByData for any view, leaving text alone.
 */
fun View.setDrawableByDataSmartPark(data: String?) {
    val value = data.convertStringToNumber()
    val drawable = when {
        value < 0 -> R.drawable.btn_trade_dashboard_stock_negative
        value == 0f -> R.drawable.zero_value_portfolio
        else -> R.drawable.btn_trade_dashboard_stock
    }
    this.background = ContextCompat.getDrawable(context, drawable)
}

/**
 * Tints the existing background with an SRC_ATOP color filter chosen by sign; the view must
 * already have a background drawable, because the filter is set on it directly.
 */
fun View.setBackgroundWithPMP(data: String?) {
    val value = data.convertStringToNumber()
    val color = when {
        value > 0 -> R.color.colorOpacity00D796
        value < 0 -> R.color.colorRedOpacityFF0000
        else -> R.color.colorIndicesItemBg
    }
    this.background.colorFilter =
        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            ContextCompat.getColor(context, color),
            BlendModeCompat.SRC_ATOP
        )
}

/**
 * Colors by sign and adds a "+" to positive values that lack one: "1.2" becomes "+1.2", while
 * "+1.2" and "-1.2" stay as they are.
 */
fun TextView.setTextColorByDataAndSign(data: String?) {
    data.convertStringToNumber().apply {
        val textColor = when {
            this < 0 -> R.color.colorNegative
            this > 0 -> R.color.colorPositive
            else -> R.color.colorRegular
        }
        text = if ((this > 0) && data != null && !data.contains("+")) "+$data" else data
        setTextColor(ContextCompat.getColor(context, textColor))
    }
}

/**
 * Uses the same "+" rule as setTextColorByDataAndSign; zero gets the normal stock drawable,
 * negatives the negative one and positives the default one.
 */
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

/**
 * Returns the resource of the first FlagCountry whose country currency equals this string, or null
 * when none matches.
 */
fun String.getRegionCodes(): Int? {
    return FlagCountry.values().find { it.country.currency == this }?.country?.countryResource
}

/**
 * Returns the resource of the first CurrencyFlag whose country currency equals this string, or
 * null when none matches.
 */
fun String.getCurrencyFlag(): Int? {
    return CurrencyFlag.values().find { it.country.currency == this }?.country?.countryResource
}

fun EditText.hideKeyBoardOnTouch(context: Context) {
    // Replaces any earlier focus listener. Losing focus hides the keyboard using the passed
    // context; gaining focus moves the cursor to the end.
    setOnFocusChangeListener { view, hasFocus ->
        if (!hasFocus) {
            val inputMethodManager: InputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return@setOnFocusChangeListener
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        } else {
            // The cursor move is posted to the view's queue, so it runs after the current focus
            // handling finishes rather than during it.
            this.post {
                setSelection(this.text.length)
            }
        }
    }
}

/**
 * Same focus handling as hideKeyBoardOnTouch, but on losing focus the text is first rewritten
 * through convertStringToBigDecimalNumber; any TextWatcher attached to the field sees that
 * setText.
 */
fun EditText.hideKeyBoardAndFormatNumberOnTouch(context: Context) {
    setOnFocusChangeListener { view, hasFocus ->
        if (!hasFocus) {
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
 * Replaces each two-character sequence of a backslash and n with a real newline; newlines already
 * in the string are left alone.
 */
fun String.reformatDownLine(): String {
    // auto next line
    return this.replace("\\n", "\n")
}

/**
 * Removes each two-character sequence of a backslash and r; real carriage returns stay in the
 * text.
 */
fun String.reFormatDisclaimerCFDString(): String {
    return this.replace("\\r", "")
}

/**
 * Doubles every real newline, so "a\nb" becomes "a\n\nb"; running reformatDownLine first makes
 * escaped breaks double as well.
 */
fun String.reformatDownLineDouble(): String {
    // auto next line
    return this.replace("\n", "\n\n")
}

/**
 * Colors valueItem positive when data is a BUY or ACCUMULATE label, negative for SELL or REDUCE,
 * and regular otherwise. An empty or null valueItem shows "-" in the regular color, whatever data
 * says.
 */
fun TextView.setTextColorValueTargetIdeal(valueItem: String?, data: String?) {
    val color = when {
        data?.upperCase() == TypeTargetValueTabIdeal.BUY_LABEL.type || data?.upperCase() == TypeTargetValueTabIdeal.ACCUMULATE_LABEL.type -> R.color.colorPositive
        data?.upperCase() == TypeTargetValueTabIdeal.SELL_LABEL.type || data?.upperCase() == TypeTargetValueTabIdeal.REDUCE_LABEL.type -> R.color.colorNegative
        else -> R.color.colorRegular
    }
    text = if (valueItem.isNullOrEmpty()) "-" else valueItem
    setTextColor(
        ContextCompat.getColor(
            context,
            if (valueItem.isNullOrEmpty()) R.color.colorRegular else color
        )
    )
}

/**
 * Uses the same label groups for the background: buy-side labels green, sell-side labels red, any
 * other gray.
 */
fun TextView.setTextColorBackgroundBuySell(data: String) {
    val drawable = when {
        data.upperCase() == TypeTargetValueTabIdeal.BUY_LABEL.type || data.upperCase() == TypeTargetValueTabIdeal.ACCUMULATE_LABEL.type -> R.drawable.back_status_target_green
        data.upperCase() == TypeTargetValueTabIdeal.SELL_LABEL.type || data.upperCase() == TypeTargetValueTabIdeal.REDUCE_LABEL.type -> R.drawable.back_status_target_red
        else -> R.drawable.back_status_target_gray
    }
    setBackgroundResource(drawable)
}

fun Context.getUrlLoadImagePreview(value: String): String {
    // Inserts value between a fixed files-API prefix and a "/preview" suffix as it is, without URL
    // encoding.
    return "http://files.example/api/v4/files/" + value + "/preview"
}

fun NavController.checkInsFragmentBackStack(destinationId: Int): Boolean {
    var isInBackStack = true
    // getBackStackEntry throws IllegalArgumentException when the destination is not on the back
    // stack; any exception here gives false.
    try {
        this.getBackStackEntry(destinationId)
    } catch (e: Exception) {
        isInBackStack = false
    }
    return isInBackStack
}

/**
 * Adds a watcher that groups whole numbers with commas, rolls back input longer than
 * limitQuantity, and handles deleting a comma. The limit counts the commas too: with 5, typing
 * into "1,234" gives "1,2345" (length 6), which reverts to "1,234". A null limit means no limit,
 * and callback runs after every processed change.
 */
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
            // This snapshot of the text before the edit is used both for the length rollback and
            // by handleDeleteComma.
            beforeInput = "$s"
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            selectionStart = this@formatInputToIntegerPlaces.selectionStart
            selectionEnd = this@formatInputToIntegerPlaces.selectionEnd
            // Text after change
            val input = "$editable"
            this@formatInputToIntegerPlaces.removeTextChangedListener(this)
            val formatter = DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.ENGLISH))
            // Empty input is written back as is, so the field can be cleared completely.
            val output = when {
                input.length > (limitQuantity ?: Int.MAX_VALUE) -> beforeInput
                input.isNotEmpty() -> handleDeleteComma(beforeInput, input, formatter, editable)
                else -> input
            }
            this@formatInputToIntegerPlaces.setText(output)
            this@formatInputToIntegerPlaces.addTextChangedListener(this)
            var selectionStartWell = min(selectionStart, output.length)
            var selectionEndWell = min(selectionEnd, output.length)
            // Shift the cursor by the separators added or removed by formatting
            if (input.length < output.length) {
                selectionEndWell++
                selectionStartWell++
            }
            if (input.length > output.length && selectionEnd != input.length && selectionEnd != 0) {
                selectionEndWell--
                selectionStartWell--
            }
            // The positions are clamped again because the increment can push them past the end of
            // the text.
            this@formatInputToIntegerPlaces.setSelection(
                min(selectionStartWell, output.length),
                min(selectionEndWell, output.length)
            )
            callback?.invoke()
        }
    }
    // The watcher is handed out before it is attached, so the caller can keep a reference and
    // remove it later.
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
    // Only a deletion, where the text got shorter, is examined. The first index where the texts
    // differ and the old character there was a comma marks a deleted comma. Example: "1,234"
    // becomes "1234"; index 1 differs and held a comma, index 0 is removed, and "234" is the
    // result.
    if (textBefore.length > textLater.length) {
        for (indexLater in textLater.indices) {
            if (textLater[indexLater] != textBefore[indexLater] && textBefore[indexLater] == ',') {
                val newStr = textLater.removeRange(indexLater - 1, indexLater)
                return formatter.format(newStr.convertStringToDouble())
            }
        }
    }
    // Any other edit formats the whole edited text, so "12345" gives "12,345".
    return formatter.format("$editable".convertStringToDouble())
}

/**
 * Sets only the right compound drawable with its intrinsic bounds, which clears any left, top or
 * bottom drawable.
 */
fun EditText.drawableRight(right: Int) =
    this.setCompoundDrawablesWithIntrinsicBounds(0, 0, right, 0)

/**
 * Creates a suggestion popup anchored to this field but does not show it; an item click dismisses
 * the popup first and then passes the tapped position to callback.
 */
fun EditText.initPopupSuggest(
    context: Context,
    callback: (Int?) -> Unit
): ListPopupWindow {
    val listPopupWindow = ListPopupWindow(context)
    listPopupWindow.anchorView = this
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
    // The popup is dismissed when the list is null or empty, or holds a single item equal to the
    // current text, so a finished entry does not keep suggesting itself.
    if (!listSuggest.isNullOrEmpty() && !(listSuggest.size == 1 && listSuggest[0] == this.text.toString())) {
        listPopupWindow?.anchorView = this
        // A new adapter is built on every call, showing each item in tvAutoCompleteAccountNo
        // inside the item_auto_complete_text_view layout.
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
    // Uppercases the first character and lowercases the rest with Locale.ROOT, so "aBC" gives
    // "Abc"; an empty string makes substring throw, which is caught, printed, and turned into an
    // empty result.
    return try {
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
    // Case-insensitive: true only when ".pdf" appears anywhere and "docs.google.com" does not, so
    // "Report.Pdf?x=1" gives true.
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

    // Text that HTMLHelper does not accept as HTML runs through fromHtml and back to a plain
    // string, which drops tags and decodes entities.
    if (!HTMLHelper.isHtmlString(outputHtmlString))
        outputHtmlString = HtmlCompat.fromHtml(inputHtmlString, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

    // In both cases every target="_blank" is changed to an empty target, ignoring case.
    return outputHtmlString.replace("target=\"_blank\"", "target=\"\"", true)
}

fun Context.getSettingsConfig(): ConfigSettingModel? {
    // The JSON stored under KEY_SETTING_CONFIG is read and parsed again on every call, and the
    // result can be null.
    val settingsConfig =
        PrefUtil.getInstance(this).getValue(KEY_SETTING_CONFIG, "")
    return JsonHelper.getObject(
        settingsConfig,
        ConfigSettingModel::class.java
    )
}

fun EditText.setSwitchPasswordDialog(
    iconIsShow: Int = R.drawable.ic_show_eye_dialog_confirm,
    iconHide: Int = R.drawable.ic_hide_eye_dialog_confirm,
    isShowPassWord: Boolean = false
) {
    // The visibility state lives in this closure and flips on each tap of the right drawable;
    // drawableRightClick replaces the field's touch listener.
    var isShow = isShowPassWord
    setSwitchPasswordDialogDrawable(isShow, iconIsShow, iconHide)
    this.drawableRightClick {
        isShow = !isShow
        setSwitchPasswordDialogDrawable(isShow, iconIsShow, iconHide)
    }
}

/**
 * Hidden state shows iconHide and shown state iconIsShow, then showPass applies the same state to
 * the field.
 */
private fun EditText.setSwitchPasswordDialogDrawable(
    isShow: Boolean,
    iconIsShow: Int,
    iconHide: Int
) {
    val drawable = if (!isShow) iconHide else iconIsShow
    this.drawableRight(drawable)
    this.showPass(isShow)
}

fun TextView.setTextDescription(content: String) {
    // The content is rendered as HTML in legacy mode, so block elements are separated by blank
    // lines.
    text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

fun ImageView.isShowPassword(
    edtPassword: EditText,
    iconIsShow: Int = R.drawable.ic_show_eye_dialog_confirm,
    iconHide: Int = R.drawable.ic_hide_eye_dialog_confirm,
    isShowPassWord: Boolean = false
) {
    // Same toggle as setSwitchPasswordDialog, but driven by clicks on a separate ImageView, so the
    // EditText's touch listener is left alone.
    var isShow = isShowPassWord
    isShowPasswordDrawable(isShow, iconIsShow, iconHide, edtPassword)
    this.setOnClickListener {
        isShow = !isShow
        isShowPasswordDrawable(isShow, iconIsShow, iconHide, edtPassword)
    }
}

private fun ImageView.isShowPasswordDrawable(
    isShow: Boolean,
    iconIsShow: Int,
    iconHide: Int,
    edtPassword: EditText
) {
    // The icon is chosen the same way as for the EditText toggle, then showPass updates
    // edtPassword.
    val drawable = if (!isShow) iconHide else iconIsShow
    setImageResource(drawable)
    edtPassword.showPass(isShow)
}

fun Context.getAlertDialog(
    mess: String,
    buttonText: String? = null,
    isShowNegativeBtn: Boolean = false,
    title: String? = getString(R.string.commonAppName),
    buttonNegativeText: String? = null,
    isCancelable: Boolean = true,
    isNetwork: Boolean? = null,
    cancelListener: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    callBack: (() -> Unit)? = null
): Dialog {
    // Builds an alert Dialog and returns it without showing it; the caller decides when to call
    // show.
    val dialog = Dialog(this)
    // The receiver must be an Activity, because the cast to Activity for layoutInflater throws
    // ClassCastException for any other context.
    val dialogBinding = DialogAlertBinding.inflate((this as Activity).layoutInflater)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    dialog.setCanceledOnTouchOutside(isCancelable)
    dialog.setCancelable(isCancelable)

    // The dismiss listener runs on every dismissal, whether from OK, cancel, Back or an outside
    // tap. For network dialogs it clears the app-wide flag on AppApplication before onDismiss.
    dialog.setOnDismissListener {
        if (isNetwork == true) {
            AppApplication.setShowingNetworkDialog(false)
        }
        onDismiss?.invoke()
    }

    // The width is fixed to 70 percent of the window width in portrait and 30 percent otherwise; a
    // 1080 px portrait window gives 756 px.
    val width = (dialogBinding.root.context.getWindowWidth() * (if (dialogBinding.root.context.isPortTraitScreen)
        0.7
    else
        0.3)).toInt()
    dialogBinding.apply {
        containerDialogAlert.apply {
            minWidth = width
            maxWidth = width
        }
        title?.let {
            tvTitleAlert.text = it
        }
        // The title row is shown only for a non-empty title; the default title is the app name, so
        // passing null or "" hides it.
        tvTitleAlert.isVisible = title.isNullOrEmpty().not()
        tvMessageAlert.text = mess
        buttonText?.let {
            btnOkDialog.text = it
        }
        buttonNegativeText?.let {
            btnCancelDialog.text = it
        }
        // OK runs callBack before dismissing, so callBack runs before onDismiss.
        btnOkDialog.setOnClickListener {
            callBack?.invoke()
            dialog.dismiss()
        }
        // The negative button is wired and made visible only when requested; it dismisses first
        // and then runs cancelListener.
        if (isShowNegativeBtn) {
            btnCancelDialog.setOnClickListener {
                dialog.dismiss()
                cancelListener?.invoke()
            }
            btnCancelDialog.isVisible = true
        }
    }
    dialog.setContentView(dialogBinding.root)
    return dialog
}

/**
 * Returns the value under key when it is present and not JSON null; otherwise tries each
 * alternative key in order and returns the first one present, or null if none is. getString turns
 * numbers and booleans into strings. Example: {"b":"x"} with key "a" and alternative ["b"] gives
 * "x".
 */
fun JSONObject.getStringValue(key: String, alternative: Array<String> = arrayOf()): String? {
    if (!this.isNull(key)) {
        return this.getString(key)
    } else {
        alternative.forEach {
            if (!this.isNull(it)) {
                return this.getString(it)
            }
        }
    }
    return null
}

fun OrderStatusDetailModel.getDataSymbolDisplay(isFxOrder: Boolean = false): String {
    // Funds and fund RSP products show the symbol alone, and an empty string when it is null.
    return if (this.product?.upperCase() == ProductFlag.FUNDS.nameID.product || this.product?.upperCase() == ProductFlag.FUNDS_RSP.nameID.product) {
        "${this.symbol ?: ""}"
    } else if (this.product?.upperCase() == ProductFlag.FUTURE_FX.nameID.product
        || this.product?.upperCase() == ProductFlag.STOCK.nameID.product
    ) {
        "${this.exchange}: ${this.symbol}"
    } else {
        // For other products, an FX order shows the symbol only; otherwise the exchange falls back
        // to the third segment of counterID when the stored exchange is empty.
        if (isFxOrder) {
            "${this.symbol}"
        } else {
            val exchangeDisplay = if (this.exchange.isNullOrEmpty()) {
                this.counterID?.getExchangeDisplay()
            } else {
                this.exchange
            }

            "$exchangeDisplay: ${this.symbol}"
        }
    }
}

/**
 * For an FX order only the symbol is shown; otherwise the result is "exchange: symbol" when both
 * parts are non-empty, and an empty string when either is missing.
 */
fun TransactionHistoryFxModel.getDataSymbol(isFxOrder: Boolean = false): String {
    var symbol = ""
    val exchangeDisplay = this.counterId?.getExchangeDisplay()
    symbol = if (isFxOrder) {
        "${this.data?.symbol}"
    } else {
        if (exchangeDisplay.isNotNullOrEmpty() && this.data?.symbol.isNotNullOrEmpty()) {
            "${this.counterId?.getExchangeDisplay()}: ${this.data?.symbol}"
        } else {
            ""
        }
    }

    return symbol
}

/**
 * Builds "currency coupon maturity". An empty maturity date shows the perpetual label, a date that
 * parses is shown through formatDateBondDetail, and a date that does not parse leaves maturity
 * null.
 */
fun OrderStatusDetailModel.getDataSymbolDisplayBonds(context: Context): String {
    var maturityDate: String? = null
    if (this.maturityDate.isNullOrEmpty()) {
        maturityDate = context.getString(R.string.perpLabel)
    } else {
        val date = this.maturityDate?.parseBondDate()
        if (date != null) {
            maturityDate = date.formatDateBondDetail()
        }
    }

    return "${this.counterCurrency} ${this.couponRate} $maturityDate"
}

/**
 * RED_FX and MINI_FX products show the symbol alone, or empty when it is null; every other product
 * shows "market: symbol".
 */
fun TransactionHistoryFxModel.getDataSymbol(): String {
    var symbol =
        if (this.data?.product?.upperCase() == ProductFlag.RED_FX.nameID.product || this.data?.product?.upperCase() == ProductFlag.MINI_FX.nameID.product) {
            this.data?.symbol ?: ""
        } else {
            "${this.data?.market}: ${this.data?.symbol}"
        }
    return symbol
}

// Third "/"-separated segment of a counter ID
fun String?.getExchangeDisplay(): String {
    // With fewer than three segments, getOrNull gives null and toString turns it into the text
    // null; a null receiver gives an empty string.
    return if (this != null) {
        this.split("/").getOrNull(2).toString()
    } else {
        ""
    }
}

fun TextView.setTextSymbolCounter(
    product: String? = null,
    counterID: String? = null,
    symbol: String? = null,
    symbolDisplay: String? = null,
    exchangeDisplays: String? = null,
    isFromOutStandingDetail: Boolean = false
) {
    // An explicit exchangeDisplays value wins; only when it is null or empty is the exchange taken
    // from counterID.
    var exchangeDisplay = exchangeDisplays

    if (exchangeDisplay.isNullOrEmpty()) {
        exchangeDisplay = counterID.getExchangeDisplay()
    }

    if (counterID.isNotNullOrEmpty()) {
        counterID?.getMarket()
    }

    val isFXOutStanding =
        product == ProductFlag.RED_FX.nameID.product || product == ProductFlag.MINI_FX.nameID.product

    // FX outstanding rows prefer symbolDisplay over symbol and show "-" only when both are null or
    // empty.
    val symbolFinal = if (isFXOutStanding) {
        if (symbol.isNullOrEmpty() && symbolDisplay.isNullOrEmpty()) {
            "-"
        } else symbolDisplay ?: symbol
    } else if (product == ProductFlag.FUNDS.nameID.product || product == ProductFlag.FUNDS_RSP.nameID.product) {
        // Funds show the symbol; a null symbol gives an empty string on the outstanding detail
        // screen and "-" elsewhere.
        symbol ?: if (isFromOutStandingDetail) "" else "-"
    } else {
        // Other products show "exchange: text", where CFD index counters use the last counterID
        // segment and the rest prefer symbolDisplay; "-" appears only when both symbol and
        // exchange are empty.
        if (symbol.isNotNullOrEmpty() || exchangeDisplay.isNotNullOrEmpty()) {
            val text =
                if (counterID.isCdfIndex()) getSymbolCFDIndex(counterID) else symbolDisplay ?: symbol.orEmpty()

            "$exchangeDisplay: $text"
        } else {
            "-"
        }
    }

    text = symbolFinal
}

fun TextView.setSymbolCounterSearchScreener(
    product: String? = null,
    counterID: String? = null,
    symbol: String? = null,
    exchangeDisplays: String? = null,
    symbolDisplay: String? = null
) {
    var text: String
    // Funds and both FX products show the bare symbol or "-"; other products show the exchange
    // with symbolDisplay, not symbol.
    if (product == ProductFlag.FUNDS.nameID.product || product == ProductFlag.RED_FX.nameID.product || product == ProductFlag.MINI_FX.nameID.product) {
        text = symbol ?: "-"
    } else {
        var exchangeDisplay = exchangeDisplays
        if (exchangeDisplay.isNullOrEmpty()) {
            exchangeDisplay = counterID.getExchangeDisplay()
        }
        if (counterID.isCdfIndex()) {
            text = "$exchangeDisplay: ${getSymbolCFDIndex(counterID)}"
        } else {
            text = "$exchangeDisplay: $symbolDisplay"
        }
    }
    setText(text)
}

// A CFD index counter contains both the index market and the index exchange markers
fun String?.isCdfIndex(): Boolean {
    // A null counter is never a CFD index; both marker strings must appear somewhere in the ID.
    return this != null &&
        this.contains(CFDMarket.INDEX_MARKET.type) &&
        this.contains(CFDMarket.INDEX_EXCHANGE.type)
}

// Extension helpers that build and show tooltips, set the status bar
// appearance, and generate share links.

/** This function is to see the symbol Of the CFD Index */
fun getSymbolCFDIndex(counterId: String?): String {
    // Returns the last "/"-separated segment; a string without a slash comes back whole, and null
    // gives an empty string.
    return counterId?.split("/")?.last() ?: ""
}

fun String?.getProduct(): String {
    // Returns the first "/"-separated segment, which always exists, so a string without slashes
    // comes back whole; null gives an empty string.
    return this?.let { it.split("/").getOrNull(0).toString() } ?: ""
}

fun String?.getMarket(): String {
    // Returns the second "/"-separated segment; a single-segment ID gives the text null, and a
    // null receiver gives an empty string.
    return this?.let { it.split("/").getOrNull(1).toString() } ?: ""
}

/**
 * This function replaces the underscores in the counter ID with slashes
 */
fun String?.formatUnderlinedInCounterID(): String {
    // A null receiver gives the text null, because toString is applied to the null result of the
    // safe call.
    return this?.replace("_", "/", true).toString()
}

/**
 * Sets the soft input mode and reapplies the status bar appearance
 */
fun Window?.setSoftInputModeWithNoChangeColorStatusBar(
    inputMode: Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
) {
    this?.let {
        it.setSoftInputMode(inputMode)
        // The status bar appearance is reapplied right after the input mode is set, using the
        // current theme.
        applyStatusBarColor()
    }
}

/**
 * The Light theme requests dark status bar icons (APPEARANCE_LIGHT_STATUS_BARS), and every other
 * theme clears that flag. On API 30 and later this goes through WindowInsetsController and changes
 * only that flag; older versions assign systemUiVisibility directly, which replaces every other
 * flag in it. A null window returns at once.
 */
fun Window?.applyStatusBarColor() {
    if (this == null) return
    when (context.getSettingGeneralApp().theme) {
        ThemeApp.Light -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                decorView.windowInsetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }

        else -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                decorView.windowInsetsController?.setSystemBarsAppearance(
                    0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                decorView.systemUiVisibility = 0
            }
        }
    }
}

fun LineDataSet?.orEmptyLineDataSet(): LineDataSet {
    // A null data set is replaced by an empty LineDataSet with a blank label.
    return this ?: LineDataSet(emptyList(), "")
}

/**
 * Shows a wrap-content tooltip below anchor, shifted by xoff and yoff, with the arrow and bubble
 * drawn in either the default style or the trade-ticket style. The popup is focusable and has a
 * transparent background drawable; it is not kept anywhere, so the user dismisses it.
 */
fun Context.showInfoTooltip(anchor: View, content: String, xoff: Int, yoff: Int, isDefaultBg: Boolean = false) {
    val viewInflate = LayoutTooltipTradeTicketBinding
            .inflate(LayoutInflater.from(this))
    viewInflate.tvContent.text = content
    viewInflate.ivArrow.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                if (isDefaultBg) R.drawable.ic_arrow_up_tool_tip_default else R.drawable.ic_arrow_up_tool_tip
            )
    )
    viewInflate.layoutContent.background =
        ContextCompat.getDrawable(
            this,
            if (isDefaultBg) R.drawable.bg_tooltip_trade_ticket_default else R.drawable.bg_tooltip_trade_ticket
        )
    val popup = PopupWindow(viewInflate.tooltip, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    popup.elevation = 10f
    popup.showAsDropDown(anchor, xoff, yoff)
}

/**
 * Uses the same layout with counter-party styling; unlike showInfoTooltip, no background drawable
 * is set on the popup itself.
 */
fun Context.showSyntheticTooltip(anchor: View, content: String, xoff: Int, yoff: Int) {
    val viewInflate = LayoutTooltipTradeTicketBinding.inflate(LayoutInflater.from(this))
    viewInflate.tvContent.text = content
    viewInflate.ivArrow.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_up_tool_tip_counter_party))
    viewInflate.layoutContent.background = ContextCompat.getDrawable(this, R.drawable.bg_tooltip_counter_party)
    val popup = PopupWindow(viewInflate.tooltip, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    popup.elevation = 10f
    popup.showAsDropDown(anchor, xoff, yoff)
}

/**
 * Full-width tooltip whose arrow is moved to xItem inside the popup, so it can point at one item
 * within the row.
 */
fun Context.showInfoCounterParty(anchor: View, content: String, xoff: Int, yoff: Int, xItem: Float) {
    val viewInflate = LayoutTooltipCounterPartyBinding.inflate(LayoutInflater.from(this))
    viewInflate.tvContent.text = content
    viewInflate.ivArrow.setImageDrawable(
        ContextCompat.getDrawable(
            this,
            R.drawable.ic_arrow_up_tool_tip_counter_party
        )
    )
    viewInflate.layoutContent.background = ContextCompat.getDrawable(this, R.drawable.bg_tooltip_counter_party)
    viewInflate.ivArrow.x = xItem
    val popup = PopupWindow(viewInflate.tooltip, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    popup.elevation = 10f
    popup.showAsDropDown(anchor, xoff, yoff)
}

/**
 * Renders the content as legacy HTML, shows the up arrow when showDefault and the down arrow
 * otherwise, and places both arrows at xItem.
 */
fun Context.showInfoTooltipFullScreen(
    anchor: View,
    content: String,
    xoff: Int,
    yoff: Int,
    xItem: Float,
    showDefault: Boolean = true
) {
    val viewInflate = LayoutTooltipTradeUnitShareTicketBinding
        .inflate(LayoutInflater.from(this))
    val html: Spanned = HtmlCompat.fromHtml(
        content,
        HtmlCompat.FROM_HTML_MODE_LEGACY,
    )
    viewInflate.tvContent.text = html
    viewInflate.ivArrowUp.isVisible = showDefault
    viewInflate.ivArrowDown.isVisible = !showDefault
    viewInflate.ivArrowUp.x = xItem
    viewInflate.ivArrowDown.x = xItem
    val popup = PopupWindow(viewInflate.tooltip, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    popup.elevation = 10f
    popup.showAsDropDown(anchor, xoff, yoff)
}

fun Activity.showToolTipMarket(anchor: View, content: String) {
    // Block elements are separated by single line breaks rather than the legacy blank lines.
    val html: Spanned =
        HtmlCompat.fromHtml(
            content,
            HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE or
                HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or
                HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or
                HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or
                HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or
                HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
        )
    // The last character of the parsed text is dropped, and toString removes the spans, so Tooltip
    // receives plain text; empty HTML gives an empty tooltip.
    val htmlForToolTip = if (html.isNotEmpty()) html.subSequence(0, html.length - 1) else ""
    Tooltip(anchor, htmlForToolTip.toString()).show()
}

fun Context.showFontChangeTooltip(anchor: View, width: Int, height: Int, xoff: Int, yoff: Int, currentTextSize: Float, onTextSizeSelected: (Float) -> Unit) {
    val binding = LayoutTooltipFontChangeBinding.inflate(LayoutInflater.from(this))

    // textSize is in pixels, so currentTextSize must be a pixel value that matches one option
    // exactly; with no match, all three options keep their layout colors.
    when (currentTextSize) {
        binding.tv14.textSize -> {
            binding.tv14.setTextColor(ContextCompat.getColor(this, R.color.colorHighLight))
            binding.tv16.setTextColor(ContextCompat.getColor(this, R.color.colorRegular))
            binding.tv18.setTextColor(ContextCompat.getColor(this, R.color.colorRegular))
        }

        binding.tv16.textSize -> {
            binding.tv14.setTextColor(ContextCompat.getColor(this, R.color.colorRegular))
            binding.tv16.setTextColor(ContextCompat.getColor(this, R.color.colorHighLight))
            binding.tv18.setTextColor(ContextCompat.getColor(this, R.color.colorRegular))
        }

        binding.tv18.textSize -> {
            binding.tv14.setTextColor(ContextCompat.getColor(this, R.color.colorRegular))
            binding.tv16.setTextColor(ContextCompat.getColor(this, R.color.colorRegular))
            binding.tv18.setTextColor(ContextCompat.getColor(this, R.color.colorHighLight))
        }
    }

    val popup = PopupWindow(binding.tooltip, width, height, true)
    popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    popup.elevation = 10f
    popup.showAsDropDown(anchor, xoff, yoff)

    // Each option reports its own pixel size and then closes the popup.
    binding.tv14.setOnClickListener {
        onTextSizeSelected(binding.tv14.textSize)
        popup.dismiss()
    }

    binding.tv16.setOnClickListener {
        onTextSizeSelected(binding.tv16.textSize)
        popup.dismiss()
    }

    binding.tv18.setOnClickListener {
        onTextSizeSelected(binding.tv18.textSize)
        popup.dismiss()
    }
}

fun String.formatAccountDetailTopBoard(): String {
    return when {
        // Empty gives "-" and exactly "0" gives "0.00"; any other text, such as "0.0", is returned
        // unchanged.
        this.isEmpty() -> "-"
        this == "0" -> "0.00"
        else -> this
    }
}

fun Fragment.onGenerateLink(data: LinkShareDataModel, onGenLink: (generatedLink: String) -> Unit) {
    // A progress dialog is shown in the child fragment manager while the link is generated and
    // closed in both response callbacks.
    val progressDialog = ProgressDialogFragment()
    if (!progressDialog.isVisible) {
        progressDialog.show(childFragmentManager)
    }

    // Builds an AppsFlyer invite link, adding each optional field only when it is set; articleId
    // and counterId are both added under the same ID key.
    val linkGenerator = LinkGenerator("User_invite")
    linkGenerator.addParameter(AppsFlyerKey.SCREEN_NAME.value, data.screenName)
    data.groupId?.let { linkGenerator.addParameter(AppsFlyerKey.GROUP_ID.value, it) }
    data.postId?.let { linkGenerator.addParameter(AppsFlyerKey.POST_ID.value, it) }
    data.analystId?.let {
        linkGenerator.addParameter(AppsFlyerKey.ANALYST_CALL_ID.value, it)
    }
    data.contentURI?.let {
        linkGenerator.addParameter(AppsFlyerKey.CONTENT_URI.value, it)
    }
    data.articleId?.let {
        linkGenerator.addParameter(AppsFlyerKey.ID.value, it)
    }
    data.counterId?.let {
        linkGenerator.addParameter(AppsFlyerKey.ID.value, it)
    }
    data.counterArticleId?.let {
        linkGenerator.addParameter(AppsFlyerKey.ARTICLE_ID.value, it)
    }
    // A missing image URL is replaced with a fixed default logo, a blank description with "", and
    // a blank title with the share_default_title string.
    linkGenerator.addParameter(
        AppsFlyerKey.AF_IMAGE.value,
        data.imageUrl ?: "https://www.tradeapp.example/images/logo.jpg"
    )
    linkGenerator.addParameter(
        AppsFlyerKey.AF_DESCRIPTION.value,
        data.description.ifBlankOrNull {
            ""
        }
    )
    linkGenerator.addParameter(
        AppsFlyerKey.AF_TITLE.value,
        data.title.ifBlankOrNull {
            getString(R.string.share_default_title)
        }
    )
    linkGenerator.setBrandDomain("app.tradeapp.example")
    linkGenerator.generateLink(context, object : LinkGenerator.ResponseListener {
        override fun onResponse(s: String) {
            if (progressDialog.isVisible) {
                progressDialog.dismiss()
            }
            onGenLink(s)
        }

        // On error only the progress dialog is closed and onGenLink is not called, so the caller
        // receives nothing.
        override fun onResponseError(s: String) {
            if (progressDialog.isVisible) {
                progressDialog.dismiss()
            }
        }
    })
}

fun dpToPx(context: Context, dp: Int): Int {
    val displayMetrics = context.resources.displayMetrics
    // Uses xdpi, the measured horizontal density, rather than the logical density: 10 dp at xdpi
    // 320 gives 20 px.
    return (dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()
}

// Each title line contributes at most two lines to the control bar.
fun AppCompatTextView.setMaxLinesForControlBar(titles: String? = null) {
    // Lines come from titles when given, otherwise from the view's own text; an empty string still
    // counts as one title line.
    val textTitles = titles ?: this.text.toString()
    var maxLine = 0
    textTitles.split("\n").forEach { title ->
        val lineHeight = calculateLineHeight(title, this)
        val again = lineHeight.first
        val lineBreak = lineHeight.second
        // For each line, calculateLineHeight gives a pair. A pair of (2, 1) uses 1; a first value
        // above 2 uses the second capped at 2; otherwise the first is used, capped at 2. The
        // integer sum becomes maxLines. Example: pairs (1, 1) and (3, 2) give 1 + 2 = 3.
        val result = if (again == 2f && lineBreak == 1f) {
            lineBreak.coerceAtMost(2f)
        } else {
            when {
                again > 2f -> {
                    lineBreak.coerceAtMost(2f)
                }
                else -> {
                    again.coerceAtMost(2f)
                }
            }
        }
        maxLine += result.toInt()
    }
    maxLines = maxLine
}

fun LayoutTradeControlBarBinding.setMaxLinesForControlBar() {
    val view = root
    // When the bar is not laid out yet, or a layout is pending, measuring is deferred to a
    // one-shot layout listener so the line counts use the final widths; otherwise all three are
    // measured at once.
    if (!ViewCompat.isLaidOut(view) || view.isLayoutRequested) {
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself first, so later layouts do not recompute the line
                // limits.
                view.removeOnLayoutChangeListener(this)
                tvTradeFirstControlBar.setMaxLinesForControlBar()
                tvTradeSecondControlBar.setMaxLinesForControlBar()
                tvTradeThirdControlBar.setMaxLinesForControlBar()
            }
        })
    } else {
        tvTradeFirstControlBar.setMaxLinesForControlBar()
        tvTradeSecondControlBar.setMaxLinesForControlBar()
        tvTradeThirdControlBar.setMaxLinesForControlBar()
    }
}

fun <T> List<T>?.toListOrEmpty(): List<T> {
    // A null list is replaced by a new empty list.
    return this ?: listOf()
}

fun String?.setTextAmountColor(textView: TextView) {
    // runCatching swallows any failure, such as an unknown color resource, leaving the current
    // text color unchanged.
    runCatching {
        val resColorId = (this).getTextAmountColorId()
        val color = ContextCompat.getColor(textView.context, resColorId)
        textView.setTextColor(color)
    }
}

fun getWarningCssColor(context: Context): String {
    // Builds a javascript: snippet that sets the color of every li and a element to the hex value
    // of colorRegular, resolved from context when this is called.
    return (
        "javascript:( function () { " +
            "document.querySelectorAll('li')." +
            "forEach( h => h.style.color = '${CommonUtils.getHexColorFromResource(
                context,
                R.color.colorRegular
            )}');" +
            "document.querySelectorAll('a')." +
            "forEach( h => h.style.color = '${CommonUtils.getHexColorFromResource(
                context,
                R.color.colorRegular
            )}');} )" +
            " ()"
        )
}

@ColorRes
fun String?.getTextAmountColorId(): Int {
    // Matches the AmountColor RED and GREEN values without regard to case; null and any other
    // value give the regular color.
    return when (this?.lowercase()) {
        AmountColor.RED.value.lowercase() -> {
            R.color.colorNegative
        }
        AmountColor.GREEN.value.lowercase() -> {
            R.color.colorPositive
        }
        else -> {
            R.color.colorRegular
        }
    }
}

fun String?.formatHTMLListElement(): String? {
    // Adds a <br> after every closing li tag, ignoring case; null stays null.
    return this?.replace("</li>", "</li><br>", ignoreCase = true)
}

/**
 * Sets the plain text first; when it has a dot and both highlight arguments are given, a 1.5x size
 * span covers highlightLength characters starting highlightPosition characters after the dot,
 * clamped to the end of the text. Example: "123.4567" with position 3 and length 2 enlarges "67"
 * at indices 6 to 8. A start past the end adds no span.
 */
fun TextView.setBigNumberTopCounter(value: String, highlightLength: Int? = null, highlightPosition: Int? = null) {
    text = value
    if (value.contains(".")) {
        val wordToSpan: Spannable = SpannableString(value)
        if (highlightPosition == null) return
        val currentPositionStartHighlight = value.indexOf(".") + highlightPosition
        if (highlightLength == null) return
        val currentPositionEndHighlight = highlightLength + currentPositionStartHighlight

        if (currentPositionStartHighlight < value.length) {
            wordToSpan.setSpan(
                RelativeSizeSpan(1.5f),
                currentPositionStartHighlight,
                if (currentPositionEndHighlight >= value.length) value.length else currentPositionEndHighlight,
                0
            )
        }
        text = wordToSpan
    }
}

fun RecyclerView.addOnScrollListenerVertical(scrollBy: (Int, Int) -> Unit) {
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Deltas are reported only while the list is being dragged or is settling after a
            // fling; scrolls that happen while the state is idle, such as programmatic jumps, are
            // ignored.
            when (recyclerView.scrollState) {
                RecyclerView.SCROLL_STATE_DRAGGING,
                RecyclerView.SCROLL_STATE_SETTLING -> {
                    scrollBy.invoke(dx, dy)
                }
            }
        }
    })
}

fun String?.toDefaultValueDash(): String {
    // Null and empty strings become "-".
    return if (this.isNullOrEmpty()) "-" else this
}

fun Activity.isFractionalShareEnabled(): Boolean {
    val config = getSettingsConfig()
    // True only when the first config entry with text "FRACTIONAL_SHARE_ENABLE" has the value "Y"
    // in any case; a missing config, missing entry or null value gives false.
    val configValue = config?.list?.firstOrNull { it.text == "FRACTIONAL_SHARE_ENABLE" }?.value
    return configValue.equals("Y", ignoreCase = true)
}

fun isAccountSmartPark(): Boolean {
        // True when the stored KEY_ACCOUNT_ID equals one of five AccountType account types.
        val accountId = PrefUtil.getInstance().getValue(KEY_ACCOUNT_ID, "")
        return accountId in listOf(
            AccountType.CUSTODIAN.accountType,
            AccountType.CASH_PLUS.accountType,
            AccountType.CASH_MANAGEMENT.accountType,
            AccountType.PREPAID.accountType,
            AccountType.MARGIN.accountType
        )
    }

fun nextSortType(sortType: Int?): Int {
    // Cycles NORMAL, then DES_SORT, then ASC_SORT, then back to NORMAL; null or any unknown value
    // starts at ASC_SORT.
    return when (sortType) {
        SortType.NORMAL.value -> SortType.DES_SORT.value
        SortType.DES_SORT.value -> SortType.ASC_SORT.value
        SortType.ASC_SORT.value -> SortType.NORMAL.value
        else -> SortType.ASC_SORT.value
    }
}

fun View.setHeight(value: Int) {
    // The view must already have layout params; assigning them back triggers a new layout with the
    // new height.
    val params: ViewGroup.LayoutParams = layoutParams
    params.height = value
    layoutParams = params
}

/**
 * Replaces the spinner's own dropdown with a custom popup list. Picking an item sets the spinner's
 * selection and dismisses the popup, and each click on dropdown creates a new PopupWindow as wide
 * as dropdown and tall enough for limitedSize rows. The popupWindow variable is shared by both
 * closures and holds the popup currently open.
 */
fun Spinner.setPopupOverlay(dropdown: View, adapter: ArrayAdapter<Any>, limitedSize: Int = 6) {
    val binding = PopupHistoryDateBinding.inflate(LayoutInflater.from(context))
    binding.popupHistoryDate.adapter = adapter
    var popupWindow: PopupWindow? = null
    // The scrollbar size is given in pixels.
    binding.popupHistoryDate.scrollBarSize = 20
    binding.popupHistoryDate.setOnItemClickListener { _, _, position, _ ->
        setSelection(position)
        popupWindow?.dismiss()
        popupWindow = null
    }
    dropdown.setOnSafeClick {
        // Popup height fits `limitedSize` rows of the list
        val window = PopupWindow(
            binding.root,
            dropdown.width,
            context.resources.getDimensionPixelSize(R.dimen.height_spin_funding_history) * limitedSize,
            true
        )
        popupWindow = window
        window.animationStyle = R.style.popupHistoryDate
        window.setBackgroundDrawable(ColorDrawable(0))
        window.elevation = context.resources.getDimensionPixelSize(R.dimen.dp10).toFloat()
        window.showAsDropDown(dropdown, 0, 0)
    }
}

fun Context.isEnableSparkChart(): Boolean {
    val config = getSettingsConfig()
    // True only when the first config entry with text "SPARKCHART_ENABLE" has the value "Y" in any
    // case; a missing config, entry or value gives false.
    val configValue = config?.list?.firstOrNull { it.text == "SPARKCHART_ENABLE" }?.value
    return configValue.equals("Y", ignoreCase = true)
}

inline fun <T, R : Comparable<R>> MutableList<T>.directionalSortBy(isAscending: Boolean, crossinline selectorBlock: (T) -> R?) {
    // Sorts in place by the selector; descending order swaps the comparator arguments.
    // compareValues puts null keys first when ascending and last when descending, and lists of
    // zero or one element are not sorted at all.
    if (isAscending) {
        if (size > 1) {
            sortWith { o1, o2 ->
                compareValues(selectorBlock(o1), selectorBlock(o2))
            }
        }
    } else {
        if (size > 1) {
            sortWith { o1, o2 ->
                compareValues(selectorBlock(o2), selectorBlock(o1))
            }
        }
    }
}

fun getColorBg(change: Float): Int {
    // Branches are checked in order and the first match wins, so boundary values go to the earlier
    // branch: exactly 2.5 gives Green4, 5.0 gives Green3, and -2.5 gives Red4. Example: 3.1 gives
    // Green3. NaN matches no range and falls through to red950000.
    return when {
        change == 0f -> R.color.colorGray
        change in 0f..2.5f -> R.color.colorGreen4
        change in 2.5f..5.0f -> R.color.colorGreen3
        change in 5.0f..7.5f -> R.color.colorGreen2
        change > 7.5f -> R.color.colorGreen1
        change in -2.5f..0f -> R.color.colorRed4
        change in -5.0f..-2.5f -> R.color.colorRed3
        change in -7.5f..-5.0f -> R.color.colorRed2
        change < -7.5f -> R.color.colorRed1
        else -> R.color.red950000
    }
}

/**
 * Top-volume rows return to white text after a flash; other rows use colorDefault.
 */
private fun checkColor(isTopVolume: Boolean, colorDefault: Int) = if (isTopVolume) R.color.WHITE else colorDefault

/**
 * True for any of the four configured codes: server down, account suspended, invalid session, or
 * update required.
 */
fun Int.isMainAPIError() =
    this == SERVER_DOWN_CODE ||
            this == ACCOUNT_SUSPEND_CODE ||
            this == SESSION_INVALID_CODE ||
            this == NEED_UPDATE_APP_CODE
