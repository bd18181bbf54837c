package com.fenlaza.pmobile3.extensions

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.constant.CFDMarket
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.DialogAlertBinding
import com.fenlaza.pmobile3.model.responseapimodel.OrderStatusDetailModel
import com.fenlaza.pmobile3.model.responseapimodel.TransactionHistoryFxModel
import com.fenlaza.pmobile3.utils.formatDateBondDetail
import com.fenlaza.pmobile3.utils.parseBondDate
import org.json.JSONObject

fun EditText.setSwitchPasswordDialog(iconIsShow: Int, iconHide: Int, isShowPassWord: Boolean) {
    var isShow = isShowPassWord
    setSwitchPasswordDialogDrawable(isShow, iconIsShow, iconHide)
    this.drawableRightClick {
        isShow = !isShow
        setSwitchPasswordDialogDrawable(isShow, iconIsShow, iconHide)
    }
}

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
    text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

fun ImageView.isShowPassword(
    edtPassword: EditText,
    iconIsShow: Int = R.drawable.ic_show_eye_dialog_confirm,
    iconHide: Int = R.drawable.ic_hide_eye_dialog_confirm,
    isShowPassWord: Boolean = false
) {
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
    val dialog = Dialog(this)
    // The receiver must be an Activity, or this cast throws ClassCastException.
    val dialogBinding = DialogAlertBinding.inflate((this as Activity).layoutInflater)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    dialog.setCanceledOnTouchOutside(isCancelable)
    dialog.setCancelable(isCancelable)

    // Runs on every kind of dismissal (OK, cancel, back or outside touch), so the network-dialog
    // flag is cleared however the dialog closes.
    dialog.setOnDismissListener {
        if (isNetwork == true) {
            AppApplication.setShowingNetworkDialog(false)
        }
        onDismiss?.invoke()
    }

    // 70% of the window width in portrait, 30% otherwise; for example a 1080 px window gives 756
    // px in portrait and 324 px in landscape.
    val width = (dialogBinding.root.context.getWindowWidth() * (if (dialogBinding.root.context.isPortTraitScreen())
        0.7
    else
        0.3)).toInt()
    dialogBinding.apply {
        containerDialogAlert.apply {
            // Setting both min and max pins the container to exactly this width.
            minWidth = width
            maxWidth = width
        }
        title?.let {
            tvTitleAlert.text = it
        }
        // Hidden when the caller passes null or "" explicitly; the default title is the app name.
        tvTitleAlert.isVisible = title.isNullOrEmpty().not()
        tvMessageAlert.text = mess
        buttonText?.let {
            btnOkDialog.text = it
        }
        buttonNegativeText?.let {
            btnCancelDialog.text = it
        }
        // The OK callback is invoked before dismiss is requested, while the cancel listener is
        // invoked after.
        btnOkDialog.setOnClickListener {
            callBack?.invoke()
            dialog.dismiss()
        }
        // The cancel button is wired and made visible only when requested.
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
 * The primary key is tried first, then each alternative in order. A missing key and a JSON null
 * are treated alike, and null comes back when none has a value.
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
    // Funds show the bare symbol with no exchange prefix.
    return if (this.product?.upperCase() == ProductFlag.FUNDS.nameID.product || this.product?.upperCase() == ProductFlag.FUNDS_RSP.nameID.product) {
        "${this.symbol ?: ""}"
    } else if (this.product?.upperCase() == ProductFlag.FUTURE_FX.nameID.product
        || this.product?.upperCase() == ProductFlag.STOCK.nameID.product
    ) {
        "${this.exchange}: ${this.symbol}"
    } else {
        if (isFxOrder) {
            "${this.symbol}"
        } else {
            // With no exchange, it falls back to the third segment of the counter ID.
            val exchangeDisplay = if (this.exchange.isNullOrEmpty()) {
                this.counterID?.getExchangeDisplay()
            } else {
                this.exchange
            }

            "$exchangeDisplay: ${this.symbol}"
        }
    }
}

fun TransactionHistoryFxModel.getDataSymbol(isFxOrder: Boolean = false): String {
    var symbol = ""
    val exchangeDisplay = this.counterId?.getExchangeDisplay()
    symbol = if (isFxOrder) {
        "${this.data?.symbol}"
    } else {
        // Outside FX, both the exchange and the symbol must be non-empty, otherwise the result is
        // "".
        if (exchangeDisplay.isNotNullOrEmpty() && this.data?.symbol.isNotNullOrEmpty()) {
            "${this.counterId?.getExchangeDisplay()}: ${this.data?.symbol}"
        } else {
            ""
        }
    }

    return symbol
}

fun OrderStatusDetailModel.getDataSymbolDisplayBonds(context: Context): String {
    var maturityDate: String? = null
    // A blank maturity date shows the perpetual label in place of a date.
    if (this.maturityDate.isNullOrEmpty()) {
        maturityDate = context.getString(R.string.perpLabel)
    } else {
        val date = this.maturityDate?.parseBondDate()
        if (date != null) {
            maturityDate = date.formatDateBondDetail()
        }
    }

    // Gives currency, coupon rate and maturity, for example "USD 5.25 <formatted date>".
    return "${this.counterCurrency} ${this.couponRate} $maturityDate"
}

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
    return if (this != null) {
        // Fewer than three segments gives the text "null" because getOrNull yields null before
        // toString; only a null receiver gives "". For example "A/B/SGX/C" gives "SGX".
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
    var exchangeDisplay = exchangeDisplays

    // A caller-supplied exchange wins; otherwise it is taken from the counter ID.
    if (exchangeDisplay.isNullOrEmpty()) {
        exchangeDisplay = counterID.getExchangeDisplay()
    }

    if (counterID.isNotNullOrEmpty()) {
        counterID?.getMarket()
    }

    val isFXOutStanding =
        product == ProductFlag.RED_FX.nameID.product || product == ProductFlag.MINI_FX.nameID.product

    val symbolFinal = if (isFXOutStanding) {
        // A non-null symbolDisplay wins over symbol even when it is empty.
        if (symbol.isNullOrEmpty() && symbolDisplay.isNullOrEmpty()) {
            "-"
        } else symbolDisplay ?: symbol
    } else if (product == ProductFlag.FUNDS.nameID.product || product == ProductFlag.FUNDS_RSP.nameID.product) {
        // A null fund symbol shows "-", or blank when called from the outstanding detail screen.
        symbol ?: if (isFromOutStandingDetail) "" else "-"
    } else {
        if (symbol.isNotNullOrEmpty() || exchangeDisplay.isNotNullOrEmpty()) {
            // CFD index counters take their symbol from the counter ID rather than from the passed
            // symbol.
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
    // These products show the symbol alone with no exchange prefix.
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
    // A null counter ID is never a CFD index.
    return this != null &&
        this.contains(CFDMarket.INDEX_MARKET.type) &&
        this.contains(CFDMarket.INDEX_EXCHANGE.type)
}
