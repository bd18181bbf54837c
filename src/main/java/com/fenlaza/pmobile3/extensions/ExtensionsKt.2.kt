package com.fenlaza.pmobile3.extensions

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.MainActivity
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.local.SessionPrefData
import com.fenlaza.pmobile3.ui.customview.DialogW8Form
import com.fenlaza.pmobile3.utils.USSOSession
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

@ColorRes
fun getColorDefaultPMP(data: String?, @ColorRes colorZero: Int = R.color.colorRegular) = when {
    data.convertStringToNumber() < 0 -> R.color.colorNegative
    // Zero gets its own color, which the caller can override.
    data.convertStringToNumber() == 0f -> colorZero
    else -> R.color.colorPositive
}

fun View.setBackGroundPMPFields(isIncrease: Boolean?) {
    setBackgroundResource(
        when {
            isIncrease == true -> R.drawable.bg_shape_green
            isIncrease == false -> R.drawable.bg_shape_red
            else -> 0
        }
    )
}

fun setBackGroundTextPMP(
    view: TextView, valueOld: String, value: String,
    @ColorRes colorDefault: Int = R.color.colorRegular,
    isPremarket: Boolean = false,
    isTopVolume: Boolean = false
) {
    // Equal numeric values produce no flash at all.
    if (value.convertStringToNumber() == valueOld.convertStringToNumber()) return
    val isIncrease = value.convertStringToNumber() > valueOld.convertStringToNumber()
    view.setBackGroundPMPFields(isIncrease)
    view.setTextColor(ContextCompat.getColor(view.context, android.R.color.white))
    // In premarket mode only the background is reset, so the text stays white after the flash.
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

fun setBackGroundTextPMPFXInvest(
    view: TextView, valueOld: String, value: String
) {
    if (value.convertStringToNumber() == valueOld.convertStringToNumber()) return
    val isIncrease = value.convertStringToNumber() > valueOld.convertStringToNumber()
    // The text color after the flash follows the direction of the change, not the sign of the
    // value.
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


fun View?.setBackGroundTextPMPUSSO(
    valueOld: Double?, value: Double?
) {
    if (valueOld != null && value != null) {
        // Unlike the String variants, equal values count as an increase and flash green.
        val isIncrease = value >= valueOld
        this?.setBackGroundPMPFields(isIncrease)
        Handler(Looper.getMainLooper()).postDelayed(
            {
                this?.setBackgroundColor(Color.TRANSPARENT)
            }, 500
        )
    } else {
        // When either value is null, any flash background is removed instead.
        this?.setBackGroundPMPFields(null)
    }
}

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
    view.setTextColor(
        ContextCompat.getColor(view.context, colorDefault)
    )
    // The default color is set first so that the text still gets it when equal values make
    // setBackGroundTextPMP return early.
    setBackGroundTextPMP(view, valueOld, value, colorDefault)
}

fun Activity.restartApp(
    navToForgotPassWithType: Int? = null,
    account: String? = null
) {
    // Session and cached state are cleared before the relaunch, so the new MainActivity starts
    // logged out.
    DialogW8Form.resetShowPopup()
    USSOSession.clear()
    SessionPrefData.setLoginState(this, false)
    PrefData.clearAllGroupWLData()
    if (this is MainActivity) {
        resetSession()
    }
    val restartIntent: Intent =
        Intent(this, MainActivity::class.java).apply {
            // CLEAR_TASK with NEW_TASK removes every activity in the task, so back cannot return
            // to the old screens.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }

    // The forgot-password extras are added only when a type is given, and the account may be null.
    if (navToForgotPassWithType != null) {
        restartIntent.apply {
            putExtra("KEY_IS_NAV_TO_FORGOT_PASS_TYPE", navToForgotPassWithType)
            putExtra("KEY_NAV_TO_FORGOT_PASS_ACCOUNT", account)
        }
    }
    startActivity(restartIntent)
    finish()
}
fun TextView.formatTextView(d: Double, currency: String = "", format: String = "#,##0.00") {
    // Locale.ENGLISH fixes the separators to ',' and '.' whatever the device locale is; with the
    // default format, 1234.5 becomes "1,234.50". The trim drops the trailing space when the
    // currency is empty.
    text = "${DecimalFormat(format, DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(d)} $currency".trim()
}

fun TextView.formatTextToInt(string: String?) {
    // The fraction is rounded away, so 1234567.6 is shown as "1,234,568".
    text = DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(string.convertStringToDouble())
}

fun TextView.setTextColorIPOPMPField(value: String) {
    setTextColor(
        ContextCompat.getColor(
            context,
            when {
                // A '-' anywhere in the string selects the negative color.
                value.contains('-') -> R.color.redB71010
                else -> R.color.green00D796
            }
        ))
}

fun TextView.setTextColorUSSOPMPField(value: Double? = null) {
    setTextColor(
        ContextCompat.getColor(
            context,
            when {
                // Null and zero share the neutral color.
                value == null || value == 0.0 -> R.color.colorRegular
                value < 0.0 -> R.color.colorNegative
                else -> R.color.colorPositive

            }
        ))
}

fun TextView.setFontFamilyStatusRewards(isCheck: Boolean) {
    typeface = if (isCheck) {
        ResourcesCompat.getFont(context, R.font.d_din_pro_bold)
    } else {
        ResourcesCompat.getFont(context, R.font.d_din_pro_medium)
    }
}

fun TextView.setFontFamilySelectedText(isCheck: Boolean) {
    typeface = if (isCheck) {
        ResourcesCompat.getFont(context, R.font.d_din_pro_medium)
    } else {
        ResourcesCompat.getFont(context, R.font.d_din_pro_regular)
    }
}

fun TextView.setFontFamilyTabLayout(isActivated: Boolean) {
    typeface = if (isActivated) {
        ResourcesCompat.getFont(context, R.font.d_din_pro_medium)
    } else {
        ResourcesCompat.getFont(context, R.font.d_din_pro_regular)
    }
}
fun TabLayout.setFontForTab() {
    this.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.view?.let {
                for (view in it.children) {
                    if (view is TextView) {
                        // The font follows the view's activated state when the callback runs.
                        view.setFontFamilyTabLayout(view.isActivated)
                    }
                }
            }
        }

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
fun String.formatCommonDecimal(): String {
    return DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(this.convertStringToDouble())
}
// Reformats the field with the watcher detached; drops the last typed digit once the decimal part gets too long.
fun formatEdittextTradeTicket(editable: EditText, textWatcher: TextWatcher, format :String = "#,###.###", noOfDecimal:Int = 5) {
    // The watcher is detached while the text is rewritten, because setText would otherwise call it
    // again and re-enter this function.
    editable.removeTextChangedListener(textWatcher)
    val formatter = DecimalFormat(format, DecimalFormatSymbols.getInstance(Locale.ENGLISH))
    var value = editable.text.toString()
    if (value.isNotEmpty()) {
        val itemEnd = value.substring(value.length - 1)
        val itemStart = value.substring(0, 1)
        val itemCut = value.substring(1)
        // A trailing point is left as typed, so the user can go on to enter decimals.
        if (itemEnd != ".") {
            if (itemStart == ".") {
                // For a leading point, everything after the first character is kept behind "0.",
                // so ".5" becomes "0.5".
                value = "0.$itemCut"
            } else {
                if (value.contains(".")) {
                    // With noOfDecimal = 5, "1.2345" passes because the point's index is 1 and 1
                    // >= 6 - 5; "1.23456" fails, and its last digit is dropped.
                    if (value.indexOf(".") >= value.length - noOfDecimal) {
                        if (itemEnd != "0") {
                            value = formatter.format(editable.text.toString().convertStringToBigDecimal())
                        } else {
                            // Inside this branch the value always contains a point, so a trailing
                            // zero after the point is left as typed rather than reformatted away.
                            if (!value.contains(".")) {
                                value = formatter.format(value.convertStringToBigDecimal())
                            }
                        }
                    } else {
                        value = value.substring(0, value.length - 1)
                    }

                } else {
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

    editable.setText(value)
    editable.addTextChangedListener(textWatcher)
    // The caret is moved to the end because setText resets it and the formatted text can differ in
    // length.
    editable.setSelection(editable.text.length)
}
