/*
 * Shows a bottom sheet that sums up a trade order for the user to confirm. It reads the counter
 * from the fragment arguments, renders an optional HTML warning in a WebView, and fills a grid of
 * reusable label/value rows from a LiveData on a view model shared across the trade-ticket
 * navigation graph. Which LiveData it watches depends on isUnitShare: the unit-share path reads
 * tradeOrderResultLiveData, and the other path reads mTradeTicketModifyLiveData and splits into
 * fractional, limit, stop-limit/limit-if-touch and fallback layouts. Each layout puts different
 * fields into the same row slots, so a slot's binding name does not tell which value it shows.
 * Views are filled before the observer is registered, and a confirm tap hands the last built
 * TradeInfoEvent to the caller's callback.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat
import androidx.navigation.navGraphViewModels

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.AmountInType
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.FillDuring
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.OrderTypeTradeTicket
import com.fenlaza.pmobile3.constant.PaymentTypeMode
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.TimeInForceLimitUnitShare
import com.fenlaza.pmobile3.constant.TradeTicketAction
import com.fenlaza.pmobile3.constant.TradeTicketValidity
import com.fenlaza.pmobile3.constant.TriggerPriceTypeST
import com.fenlaza.pmobile3.databinding.DialogConfirmTradeTicketBinding
import com.fenlaza.pmobile3.databinding.ItemTradeTicketDialogBinding
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimalNumber
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.formatDecimal
import com.fenlaza.pmobile3.extensions.formatDecimalST
import com.fenlaza.pmobile3.extensions.getPx
import com.fenlaza.pmobile3.extensions.getWarningCssColor
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.extensions.setBackGroundProductIcon
import com.fenlaza.pmobile3.extensions.setHeightBottomSheetDialog
import com.fenlaza.pmobile3.extensions.setTextSymbolCounter
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.MapModel
import com.fenlaza.pmobile3.model.TradeInfoModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.model.responseapimodel.ETypeDataSettingConfig
import com.fenlaza.pmobile3.model.responseapimodel.TradeInfoEvent
import com.fenlaza.pmobile3.model.responseapimodel.TradeTicketModifyModel
import com.fenlaza.pmobile3.utils.formatDateStr
import com.fenlaza.pmobile3.utils.parseDate
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketViewModel

import java.math.BigDecimal
import java.text.DecimalFormat

import unnamed.AppDataManager

/**
 * Bottom sheet fragment that is also the click listener for its close and confirm views, so
 * onClick tells them apart by comparing the clicked view with the binding's views.
 */
class DialogConfirmTradeTicket : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Source of the optional warning HTML; only newInstance sets it, so after any other
     * construction it is null and initWarningMessage leaves the warning frame as the layout
     * defines it.
     */
    private var tradeInfoModel: TradeInfoModel? = null
    private var eTypeDataSettingConfig: ETypeDataSettingConfig = ETypeDataSettingConfig.None

    /**
     * Counter read back from the arguments in initViews; its currency and market feed the price
     * labels, the decimal formatting and the gross value suffix.
     */
    private var counterInfo: CounterInformationModel? = null
    /**
     * Non-null from onCreateDialog until onDestroyView; every writer reaches the views through
     * safe calls, so a LiveData update after the view is gone changes nothing.
     */
    private var mTradeTicketBinding: DialogConfirmTradeTicketBinding? = null
    /**
     * Same object that onCreateDialog returns; the close button dismisses through it.
     */
    private var dialog: BottomSheetDialog? = null
    /**
     * Caller's handler for the confirm tap; it receives tradeInfoEvent as it stands at that
     * moment, which may still be null.
     */
    private var callBack: ((e: TradeInfoEvent?) -> Unit)? = null
    /**
     * When set, links tapped in the warning HTML are passed here instead of being opened with an
     * ACTION_VIEW intent.
     */
    private var mOnClickHere: ((url: String) -> Unit)? = null

    /**
     * Chooses the observer in onCreateDialog: true reads the unit-share order result, false reads
     * the modify model.
     */
    private var isUnitShare: Boolean = false

    /**
     * Scoped to the nav_detail_trade_ticket graph, so the same instance is shared with other
     * destinations in it; the lazy lookup needs that graph on the back stack when the observers
     * first touch it.
     */
    private val mTradeTicketViewModel: TradeTicketViewModel by navGraphViewModels(R.id.nav_detail_trade_ticket)
    /**
     * Built only by initObserver from each non-null modify model; the unit-share observer never
     * assigns it.
     */
    private var tradeInfoEvent: TradeInfoEvent? = null

    companion object {
        const val COUNTER_INFORMATION_ARG = "COUNTER_INFORMATION_ARG"
        private const val MARKET_US = "US"
        /**
         * Builds the dialog: the counter goes into the arguments Bundle while the model, flags and
         * callbacks are plain fields, and a null isUnitShare counts as false.
         */
        @JvmStatic
        fun newInstance(
            tradeInfoModel: TradeInfoModel?,
            eTypeDataSettingConfig: ETypeDataSettingConfig,
            counterInformation: CounterInformationModel,
            isUnitShare: Boolean? = false,
            callBack: ((e: TradeInfoEvent?) -> Unit),
            onClickHere: ((url: String) -> Unit)? = null
        ) =
            DialogConfirmTradeTicket().apply {
                this.tradeInfoModel = tradeInfoModel
                this.eTypeDataSettingConfig = eTypeDataSettingConfig
                this.callBack = callBack
                this.mOnClickHere = onClickHere
                this.isUnitShare = isUnitShare ?: false

                val bundle = Bundle()
                // initViews reads this back with a safe cast and skips the whole counter header,
                // and the warning with it, if the entry is absent or of another type.
                bundle.putSerializable(COUNTER_INFORMATION_ARG, counterInformation)
                arguments = bundle
            }
    }

    /**
     * Number format for quantities: groups of three digits and at most three fraction digits with
     * trailing zeros dropped, so 1234.5 shows as 1,234.5, 1000.0 as 1,000 and 0.12345 as 0.123.
     */
    val formatter = DecimalFormat("#,###.###")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fields that newInstance sets are not saved, so when the system recreates it (the
        // device turned, the process restored) it closes unshown and the user opens it again.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    /**
     * Builds the dialog content in place of onCreateView: inflate the binding, set it as the sheet
     * content, fill the static views, register one LiveData observer, wire the clicks, then size
     * the sheet.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        mTradeTicketBinding = DialogConfirmTradeTicketBinding.inflate(layoutInflater).apply {
            dialog?.setContentView(root)
        }

        // Must run before the observer delivers: it sets the fill-during row's visibility by
        // market, and initViewTabLimit later reads that visibility to decide where the account
        // number goes.
        initViews()
        if (isUnitShare)
            initObserverUnitShare() else
            initObserver()

        initListener()

        // setHeightBottomSheetDialog is applied first; the window layout is then stretched to
        // match the parent in both directions.
        dialog?.apply {
            setHeightBottomSheetDialog(requireContext())
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        // Non-null here because the field was assigned at the top of this method.
        return dialog!!
    }

    /**
     * Fills the counter header from the arguments and stores the counter in counterInfo; nothing
     * here runs if the argument is missing.
     */
    private fun initViews() {
        (arguments?.getSerializable(COUNTER_INFORMATION_ARG) as? CounterInformationModel)?.let { model ->
            counterInfo = model
            mTradeTicketBinding?.apply {
                layoutStockProduct.apply {
                    tvStockName.text = model.counterName
                    // The card background key is the product icon only when it equals the ETF
                    // icon, otherwise the product value.
                    cardCounterProduct.setBackGroundProductIcon(if (model.productIcon == ProductFlag.ETF.nameID.icon) model.productIcon.toString() else model.product.toString())
                    tvProductIcon.text = model.productIcon?.removeBreakLineAndSpaces()

                    tvSymbol.setTextSymbolCounter(
                        model.product,
                        model.counterID,
                        model.symbol
                    )
                }
                // Only US counters show the fill-during row at this point; for other markets it
                // stays hidden until an order layout reuses the slot.
                iclTradeTicketContent.iclTradeTicketFillDuring.root.visibility =
                    if (model.market == MARKET_US) View.VISIBLE else View.GONE

                // Called inside the counter block, so the warning is set up only when the counter
                // argument was read.
                initWarningMessage()
            }
        }
    }

    /**
     * Renders tradeInfoModel.pTPPTDWarning as HTML in webViewWarning under the shared header,
     * shows the frame only after the page has been sized, and removes the frame when there is no
     * warning.
     */
    private fun initWarningMessage(){
        this.mTradeTicketBinding?.apply {
            // With a null tradeInfoModel nothing here runs and the frame keeps the visibility the
            // layout gives it.
            tradeInfoModel?.let { model ->
                model.pTPPTDWarning?.let { html ->
                    warningTitle.text = AppDataManager.PTPAndPTDHeader
                    // Colour 0 is fully transparent, so the sheet background shows through the
                    // page.
                    webViewWarning.setBackgroundColor(0)
                    val webViewClient = object : WebViewClient() {
                        // Handles every link the user follows in the warning; returning true in
                        // both branches keeps the WebView from leaving the warning page.
                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: WebResourceRequest?
                        ): Boolean {
                            val url = "${request?.url}"
                            // A caller-supplied handler takes precedence and receives the link as
                            // text.
                            mOnClickHere?.let { onClickHere ->
                                onClickHere(url)
                                return true
                            }
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            // Without a click-here callback, navigation is handed to ACTION_VIEW.
                            // Returning true keeps the WebView on the warning HTML.
                            try {
                                startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                // No app handles this link, so it is not opened.
                            }
                            // Links are opened outside the warning view
                            return true
                        }

                        override fun onPageFinished(view: WebView?, url: String?) {
                            // The fragment may be detached by the time the page finishes; with no
                            // context the page is not resized and this step does not show the
                            // frame.
                            val ctx = this@DialogConfirmTradeTicket.context ?: return
                            // Loads the string built by getWarningCssColor into the same WebView
                            // once the HTML has finished loading.
                            webViewWarning.loadUrl(getWarningCssColor(ctx))
                            // After 100 ms the WebView's content height is converted by getPx and
                            // written as its layout height, then the frame is shown; if the
                            // callback got no view the height becomes 0.
                            webViewWarning.postDelayed({
                                val paramsWarning = webViewWarning.layoutParams
                                paramsWarning.height = if (view != null) view.contentHeight.getPx().toInt() else 0
                                webViewWarning.layoutParams = paramsWarning
                                flWarning.visibility = View.VISIBLE
                            }, 100)
                        }
                    }

                    // JavaScript is turned on for the warning page and for the string loaded in
                    // onPageFinished.
                    webViewWarning.settings?.javaScriptEnabled = true
                    webViewWarning.webViewClient = webViewClient
                    // The base URL points at the app's assets folder, so relative references in
                    // the HTML resolve there; the null history URL leaves it unset.
                    webViewWarning.loadDataWithBaseURL(
                        "file:///android_asset/",
                        html,
                        "text/html",
                        "UTF-8",
                        null
                    )
                } ?: run {
                    // No warning text: the whole warning frame is removed from the layout.
                    flWarning.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Both the close icon and the confirm text route to onClick.
     */
    private fun initListener() {
        mTradeTicketBinding?.apply {
            ivTradeTicketClose.setOnClickListener(this@DialogConfirmTradeTicket)
            tvTradeTicketConfirm.setOnClickListener(this@DialogConfirmTradeTicket)
        }
    }

    /**
     * Modify path: each non-null model is turned into tradeInfoEvent, then the layout is chosen by
     * whether the order is fractional.
     */
    private fun initObserver() {
        mTradeTicketViewModel.mTradeTicketModifyLiveData.observe(this) {
            // Null fields fall back to "0" for prices, an empty quantity and empty MapModel pairs;
            // only limit, stop-limit and limit-if-touch get an order type label, and any other
            // order type or trigger basis becomes an empty label.
            it?.let { model ->
                tradeInfoEvent = TradeInfoEvent(
                    counterName = counterInfo?.counterName.orEmpty(),
                    orderType = when (model.orderType) {
                        OrderTypeTradeTicket.LIMIT_ORDER.type -> getString(R.string.limitLabel)
                        OrderTypeTradeTicket.STOP_LIMIT.type -> getString(R.string.stopLimitLabel)
                        OrderTypeTradeTicket.LIMIT_IF_TOUCH.type -> getString(R.string.limitIfTouchLabel)
                        else -> ""
                    },
                    limitPrice = model.limitPrice ?: "0",
                    triggerPrice = model.triggerPrice ?: "0",
                    triggerPriceType = when (model.triggerPriceType) {
                        TriggerPriceTypeST.LAST_DONE_TYPE.type -> getString(R.string.lastDoneLabel)
                        TriggerPriceTypeST.BID_TYPE.type -> getString(R.string.BidLabel)
                        TriggerPriceTypeST.ASK_TYPE.type -> getString(R.string.AskLabel)
                        else -> ""
                    },
                    quantity = model.quantity ?: "",
                    currency = model.currency ?: MapModel("", ""),
                    paymentType = model.payment ?: MapModel("", ""),
                    validity = model.validity ?: MapModel("", "")
                )
            }
            // A null model counts as not fractional, so it reaches initViewsTradeInfo, where a
            // null order type takes the fallback layout.
            if (it?.isTradingFractional == true) {
                showDataFractionalOrder(it)
            } else {
                initViewsTradeInfo(it)
            }
        }
    }

    /***
     *  for business : Unit Shares
     *  */

    private fun initObserverUnitShare() {
        // Unit-share path: maps the order result's codes to display labels, fills fixed rows and
        // computes the gross value locally as limit price times quantity.
        mTradeTicketViewModel.tradeOrderResultLiveData.observe(this) { response ->
            with(response) {
                // Payment is compared as text against the CASH, CPF and SRS mode values; any other
                // value shows an empty label.
                val paymentType = when (payment.toString()) {
                    PaymentTypeMode.CASH.value -> getString(R.string.cashLabel)
                    PaymentTypeMode.CPF.value -> getString(R.string.CPFLabel)
                    PaymentTypeMode.SRS.value -> getString(R.string.srsSettingLabel)
                    else -> ""
                }

                // Only DAY and FOK time-in-force values get a label; any other value shows empty.
                val timeInForce = when (timeInForce) {
                    TimeInForceLimitUnitShare.DAY.value -> getString(
                        TimeInForceLimitUnitShare.DAY.mode
                    )
                    TimeInForceLimitUnitShare.FOK.value -> getString(
                        TimeInForceLimitUnitShare.FOK.mode
                    )
                    else -> {
                        ""
                    }
                }

                // Holds the buy, sell or short-sell action label; the order type row uses
                // response.orderType instead.
                val orderType = when (action) {
                    TradeTicketAction.ACTION_BUY.type -> TradeTicketAction.ACTION_BUY.action
                    TradeTicketAction.ACTION_SELL.type -> TradeTicketAction.ACTION_SELL.action
                    TradeTicketAction.ACTION_SHORT_SELL.type -> TradeTicketAction.ACTION_SHORT_SELL.action
                    else -> ""
                }

                mTradeTicketBinding?.apply {
                    iclTradeTicketContent.apply {

                        // The BigDecimal limit price is passed as plain text, without exponent
                        // notation, to the formatting in setLimitPrice.
                        setLimitPrice(limitPrice?.toPlainString())
                        setQuantity(quantity.toString())
                        // setOrderType maps LIMIT_UNIT_SHARE to the same limit label as an
                        // ordinary limit order.
                        setOrderType(iclTradeTicketOrderType, orderType = response.orderType)
                        setPaymentType(paymentType)
                        setSettlementCurrency(settlementCurrency)

                        // This path reuses the validity row for time in force and forces the
                        // fill-during row visible to show the account number, whatever initViews
                        // chose by market.
                        iclTradeTicketValidity.apply {
                            tvTradeTicketLabel.text = getString(R.string.timeInForceLabel)
                            tvTradeTicketValue.text = timeInForce
                        }
                        iclTradeTicketFillDuring.apply {
                            root.visibility = View.VISIBLE
                            tvTradeTicketLabel.text = getString(R.string.accountNoLAbel)
                            tvTradeTicketValue.text = getAccountNo(requireContext())
                        }

                        // The raw action code is passed as text so that setAction can pick the
                        // colour.
                        setAction(orderType, action.toString())
                        val sum = calculateGrossValue(
                            limitPrice?.toPlainString().orEmpty(),
                            quantity.toString()
                        )
                        // The local product is printed with toPlainString, so a value such as 1E+3
                        // reaches formatDecimal as 1000.
                        tvGrossValue.text =
                            "${sum.toPlainString().formatDecimal()} ${counterInfo?.currency}"
                    }
                }
            }
        }
    }

    /**
     * Sets the action label and colours it by code: buy uses the positive colour, sell the
     * secondary variant, and every other code, short sell and null included, the highlight colour.
     */
    private fun setAction(action: String?, actionType: String?) {
        mTradeTicketBinding?.tvTradeTicketAction?.apply {
            text = action
            setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    when (actionType) {
                        TradeTicketAction.ACTION_BUY.type.toString() -> R.color.colorPositive
                        TradeTicketAction.ACTION_SELL.type.toString() -> R.color.colorSecondaryVariant4
                        else -> R.color.colorHighlight2
                    }
                )
            )
        }
    }

    /**
     * Fixed-slot setter used by the limit layout and the unit-share path: always writes the
     * currency row and highlights its value.
     */
    private fun setSettlementCurrency(settlementCurrency: String?) {
        mTradeTicketBinding?.iclTradeTicketContent?.iclTradeTicketCurrency?.apply {
            tvTradeTicketLabel.text = getString(R.string.settlementCCYLabel)
            tvTradeTicketValue.text = settlementCurrency
            tvTradeTicketValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorHighLight))
        }
    }

    /**
     * Fixed-slot setter that always writes the payment-type row; a null name leaves the value
     * empty.
     */
    private fun setPaymentType(payment: String?) {
        mTradeTicketBinding?.iclTradeTicketContent?.iclTradeTicketPaymentType?.apply {
            tvTradeTicketLabel.text = getString(R.string.paymentTypeTradeLabel)
            tvTradeTicketValue.text = payment
        }
    }

    /**
     * Parses the quantity to a double and formats it with formatter, unlike the binding overload,
     * which shows the text as given.
     */
    private fun setQuantity(quantity: String?) {
        mTradeTicketBinding?.iclTradeTicketContent?.iclTradeTicketQty?.apply {
            tvTradeTicketLabel.text = getString(R.string.qtyLabel)
            tvTradeTicketValue.text = formatter.format(quantity.convertStringToDouble())
        }
    }

    /**
     * Labels the price row with the counter currency and formats the price through formatDecimalST
     * with the order-status module, the counter market and the price field.
     */
    private fun setLimitPrice(limitPrice: String?) {
        mTradeTicketBinding?.iclTradeTicketContent?.iclTradeTicketPrice?.apply {
            tvTradeTicketLabel.text = getString(
                R.string.priceStringLabel,
                counterInfo?.currency
            )
            tvTradeTicketValue.text = (limitPrice.toString())
                .formatDecimalST(
                    ModuleDecimal.ORDER_STATUS,
                    counterInfo?.market, FieldDecimal.PRICE
                )
        }
    }

    /**
     * Multiplies exactly in BigDecimal, so no binary rounding enters the gross value; the
     * product's scale is the sum of the operand scales, so 1.25 and 400 parsed as written give
     * 500.00.
     */
    private fun calculateGrossValue(limitPrice: String, quantity: String): BigDecimal {
        return limitPrice.convertStringToBigDecimalNumber()
            .multiply(quantity.convertStringToBigDecimalNumber())
    }

    /**
     * Non-fractional modify path: labels the order type row, fills the other rows by order type,
     * then writes the action and the model's gross value.
     */
    private fun initViewsTradeInfo(tradeInfo: TradeTicketModifyModel?) {
        mTradeTicketBinding?.apply {
            iclTradeTicketContent.apply {
                setOrderType(iclTradeTicketOrderType, tradeInfo?.orderType)
                // Limit goes to the limit layout, stop-limit and limit-if-touch share one layout,
                // and any other or null type takes the compact layout below.
                when (tradeInfo?.orderType) {
                    OrderTypeTradeTicket.LIMIT_ORDER.type -> {
                        initViewTabLimit(tradeInfo)
                    }
                    OrderTypeTradeTicket.STOP_LIMIT.type, OrderTypeTradeTicket.LIMIT_IF_TOUCH.type -> {
                        initViewTabStopLimit(tradeInfo)
                    }
                    else -> {
                        // Compact layout: the third row is removed and each value moves one slot
                        // up, so the price row shows quantity, the quantity row payment, the
                        // payment row currency and the currency row the account number.
                        thirdRow.visibility = View.GONE
                        iclTradeTicketPrice.apply {
                            tvTradeTicketLabel.text = getString(R.string.qtyLabel)
                            tvTradeTicketValue.text =
                                formatter.format(tradeInfo?.quantity.convertStringToDouble())
                        }
                        iclTradeTicketQty.apply {
                            tvTradeTicketValue.text = tradeInfo?.payment?.name
                            tvTradeTicketLabel.text = getString(R.string.paymentTypeTradeLabel)

                        }

                        iclTradeTicketPaymentType.apply {
                            tvTradeTicketLabel.text = getString(R.string.settlementCCYLabel)
                            tvTradeTicketValue.apply {
                                text = tradeInfo?.currency?.name
                                setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.colorHighLight
                                    )
                                )
                            }
                        }

                        iclTradeTicketCurrency.apply {
                            root.visibility = View.VISIBLE
                            tvTradeTicketLabel.text = getString(R.string.accountNoLAbel)
                            tvTradeTicketValue.text = getAccountNo(requireContext())
                        }

                        // INVISIBLE rather than GONE keeps the empty validity slot's space in its
                        // row.
                        iclTradeTicketValidity.root.visibility = View.INVISIBLE
                    }
                }
                setAction(tradeInfo?.order?.name, tradeInfo?.order?.value)

                // Uses the gross value carried by the model rather than computing it, unlike the
                // unit-share path.
                tvGrossValue.text =
                    "${tradeInfo?.grossValue.formatDecimal()} ${counterInfo?.currency}"
            }
        }
    }

    /**
     * Stop-limit and limit-if-touch layout: trigger price, trigger basis, limit price, quantity,
     * payment, currency, validity and account fill the slots in that order, so most slots show a
     * field other than their binding name.
     */
    private fun initViewTabStopLimit(tradeInfo: TradeTicketModifyModel?) {
        mTradeTicketBinding?.iclTradeTicketContent?.apply {
            iclTradeTicketPrice.apply {
                tvTradeTicketLabel.text =
                    getString(R.string.triggerPriceDataLabel, counterInfo?.currency)
                tvTradeTicketValue.text = (tradeInfo?.triggerPrice.toString())
                    .formatDecimalST(
                        ModuleDecimal.ORDER_STATUS,
                        counterInfo?.market,
                        FieldDecimal.PRICE
                    )
            }

            iclTradeTicketQty.apply {
                tvTradeTicketLabel.text = getString(R.string.triggerBaseOnLabel)
                tvTradeTicketValue.text = when (tradeInfo?.triggerPriceType) {
                    TriggerPriceTypeST.LAST_DONE_TYPE.type -> getString(R.string.lastDoneLabel)
                    TriggerPriceTypeST.BID_TYPE.type -> getString(R.string.BidLabel)
                    TriggerPriceTypeST.ASK_TYPE.type -> getString(R.string.AskLabel)
                    else -> ""
                }
            }

            iclTradeTicketPaymentType.apply {
                tvTradeTicketLabel.text =
                    getString(R.string.limitPriceDataLabel, counterInfo?.currency)
                tvTradeTicketValue.text = (tradeInfo?.limitPrice.toString())
                    .formatDecimalST(
                        ModuleDecimal.ORDER_STATUS,
                        counterInfo?.market,
                        FieldDecimal.PRICE
                    )
            }
            //QTY
            iclTradeTicketCurrency.apply {
                tvTradeTicketLabel.text = getString(R.string.qtyLabel)
                tvTradeTicketValue.text = formatter.format(
                    tradeInfo?.quantity.convertStringToDouble()
                )
            }

            iclTradeTicketValidity.apply {
                tvTradeTicketLabel.text = getString(R.string.paymentTypeTradeLabel)
                tvTradeTicketValue.text = tradeInfo?.payment?.name
            }

            // The fill-during slot is forced visible here to carry the currency, so this layout
            // does not depend on the market check in initViews.
            iclTradeTicketFillDuring.apply {
                root.visibility = View.VISIBLE

                tvTradeTicketLabel.text = getString(R.string.settlementCCYLabel)

                tvTradeTicketValue.apply {
                    text = tradeInfo?.currency?.name
                    setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorHighLight
                        )
                    )
                }
            }

            iclSecondColumnInThirdRow.apply {
                tvTradeTicketLabel.text = getString(R.string.validityLabel)

                // A day order shows only its name; any other validity appends the good-till date,
                // read as yyyy-MM-dd and shown as dd MMM yyyy through the dataLabel format.
                val value = if (tradeInfo?.validity?.value == TradeTicketValidity.DAY_TYPE.type.toString()) {
                    tradeInfo.validity?.name
                } else {
                    "${tradeInfo?.validity?.name}" + getString(
                        R.string.dataLabel,
                        tradeInfo?.gtd?.parseDate("yyyy-MM-dd")?.formatDateStr("dd MMM yyyy")
                    )
                }

                tvTradeTicketValue.text = value
                root.visibility = View.VISIBLE
            }

            iclThirdColumnInThirdRow.apply {
                root.visibility = View.VISIBLE
                tvTradeTicketLabel.text = getString(R.string.accountNoLAbel)
                tvTradeTicketValue.text = getAccountNo(requireContext())
            }
        }
    }

    /**
     * Limit layout: price, quantity, payment and currency use the fixed-slot setters, then
     * validity, fill session and account number follow.
     */
    private fun initViewTabLimit(tradeInfo: TradeTicketModifyModel?) {
        mTradeTicketBinding?.iclTradeTicketContent?.apply {
            setLimitPrice(tradeInfo?.limitPrice)
            setQuantity(tradeInfo?.quantity)
            setPaymentType(tradeInfo?.payment?.name)
            setSettlementCurrency(tradeInfo?.currency?.name)

            iclTradeTicketValidity.apply {
                tvTradeTicketLabel.text = getString(R.string.validityLabel)
                tvTradeTicketValue.text = if (tradeInfo?.validity?.value == TradeTicketValidity.DAY_TYPE.type.toString()) {
                    tradeInfo.validity?.name
                } else {
                    val gtd = tradeInfo?.gtd?.parseDate("yyyy-MM-dd")
                    "${tradeInfo?.validity?.name}" + getString(
                        R.string.dataLabel,
                        gtd?.formatDateStr("dd MMM yyyy")
                    )
                }
            }

            // Written before the visibility check below; for non-US counters the row is hidden at
            // this point, and the else branch makes it visible and replaces this text with the
            // account number.
            iclTradeTicketFillDuring.apply {
                tvTradeTicketValue.text =
                    getAllowFillDuring(tradeInfo?.allowFillDuring)
                tvTradeTicketLabel.text = getString(R.string.fillDuringLabel)
            }

            // When the fill-during slot is shown, the account number moves to the next column
            if (iclTradeTicketFillDuring.root.visibility == View.VISIBLE) {
                iclSecondColumnInThirdRow.root.visibility = View.VISIBLE
                iclSecondColumnInThirdRow.tvTradeTicketLabel.text = getString(R.string.accountNoLAbel)
                iclSecondColumnInThirdRow.tvTradeTicketValue.text = getAccountNo(requireContext())
            } else {
                iclTradeTicketFillDuring.apply {

                    root.visibility = View.VISIBLE
                    tvTradeTicketLabel.text = getString(R.string.accountNoLAbel)
                    tvTradeTicketValue.text = getAccountNo(requireContext())
                }
            }

            // With the account placed in the fill-during slot or the second column, the third
            // column is left as reserved empty space.
            iclThirdColumnInThirdRow.root.visibility = View.INVISIBLE
        }
    }

    /**
     * Only the pre-market session code maps to the pre-market text; any other code, null included,
     * shows regular trading hours.
     */
    private fun getAllowFillDuring(allowFillDuring : String?): String {
        return if (allowFillDuring == FillDuring.PRE_MARKET_SESSION.type) getFillDuringPreMarket()
        else getString(R.string.regularTradingHourLabel)
    }

    /**
     * The label depends on AppDataManager.enableConfigSettings(): false gives the pre-market
     * session label, true the extended-and-regular-hours label.
     */
    private fun getFillDuringPreMarket(): String {
        return if (!AppDataManager.enableConfigSettings()) getString(R.string.preMarketSessionLabel)
        else getString(R.string.extendedAndRTH)
    }

    /**
     * The account number is read from PrefUser each time a row needs it.
     */
    private fun getAccountNo(context: Context) = PrefUser.getAccountNo(context)

    /**
     * Fractional layout: the price row always shows the amount-in unit, then the remaining rows
     * depend on order type and on whether the amount is in shares or dollars.
     */
    private fun showDataFractionalOrder(tradeInfo: TradeTicketModifyModel?) {
        // Repeats the caller's check; a non-fractional or null model changes nothing here.
        if (tradeInfo?.isTradingFractional == true) {
            mTradeTicketBinding?.apply {
                val iclContent = iclTradeTicketContent.iclTradeTicketPrice

                setAmountIn(
                    iclContent,
                    tradeInfo.amountIn?.name
                )
                setAction(tradeInfo.order?.name, tradeInfo.order?.value)
                // The gross value comes from the model, not from price times quantity.
                setGrossValue(tradeInfo.grossValue)
                // Only market and limit orders are laid out further; for other order types or
                // amount-in values, only the amount-in row, action and gross value are written.
                when (tradeInfo.orderType) {
                    OrderTypeTradeTicket.MARKET_ORDER.type -> {
                        // Market in shares: quantity, payment, order type, currency and account
                        // fill the first two rows and the third row is removed.
                        when (tradeInfo.amountIn?.value) {
                            AmountInType.SHARES.value -> {
                                iclContent.apply {
                                    setQuantity(
                                        iclTradeTicketContent.iclTradeTicketQty,
                                        tradeInfo.fracQuantity
                                    )

                                    setPaymentType(
                                        iclTradeTicketContent.iclTradeTicketOrderType,
                                        tradeInfo.payment?.name
                                    )
                                    setOrderType(
                                        iclTradeTicketContent.iclTradeTicketPaymentType,
                                        tradeInfo.orderType
                                    )
                                    setSettlementCurrency(
                                        iclTradeTicketContent.iclTradeTicketCurrency,
                                        tradeInfo.currency?.name
                                    )
                                    setAccNo(iclTradeTicketContent.iclTradeTicketValidity)
                                    iclTradeTicketContent.thirdRow.visibility = View.GONE
                                }
                            }

                            // Market in dollars: the quantity row shows the amount under a
                            // currency label, or a dash when missing, and estimated shares take
                            // the payment-type slot; the account goes to the fill-during slot,
                            // which setAccNo makes visible.
                            AmountInType.DOLLARS.value -> {
                                iclTradeTicketContent.iclTradeTicketQty.apply {
                                    tvTradeTicketLabel.text = getString(
                                        R.string.amountFractionalShare,
                                        tradeInfo.currency?.name
                                    )
                                    tvTradeTicketValue.text = tradeInfo.fracAmount ?: "-"
                                }

                                iclContent.apply {
                                    setOrderType(
                                        iclTradeTicketContent.iclTradeTicketCurrency,
                                        tradeInfo.orderType
                                    )
                                    setPaymentType(
                                        iclTradeTicketContent.iclTradeTicketOrderType,
                                        tradeInfo.payment?.name
                                    )
                                    setSettlementCurrency(
                                        iclTradeTicketContent.iclTradeTicketValidity,
                                        tradeInfo.currency?.name
                                    )
                                    setAccNo(iclTradeTicketContent.iclTradeTicketFillDuring)
                                    setEstShare(
                                        iclTradeTicketContent.iclTradeTicketPaymentType,
                                        tradeInfo.estShares
                                    )
                                }
                            }
                        }
                    }

                    // Shares and dollars share one limit layout that runs through all three rows:
                    // price, quantity, order type, payment, currency, validity, fill session and
                    // account.
                    OrderTypeTradeTicket.LIMIT_ORDER.type -> {
                        when (tradeInfo.amountIn?.value) {
                            AmountInType.SHARES.value, AmountInType.DOLLARS.value -> {

                                mTradeTicketBinding?.iclTradeTicketContent?.iclTradeTicketQty?.apply {
                                    setLimitPrice(this, tradeInfo.limitPrice)
                                }

                                iclTradeTicketContent.apply {
                                    setQuantity(iclTradeTicketOrderType, tradeInfo.fracQuantity)
                                    setOrderType(
                                        iclTradeTicketPaymentType,
                                        tradeInfo.orderType
                                    )
                                    setPaymentType(
                                        iclTradeTicketCurrency,
                                        tradeInfo.payment?.name
                                    )
                                    setSettlementCurrency(
                                        iclTradeTicketValidity,
                                        tradeInfo.currency?.name
                                    )
                                    setValidity(
                                        iclTradeTicketFillDuring,
                                        tradeInfo.validity,
                                        tradeInfo.gtd
                                    )
                                    setFillDuring(
                                        iclSecondColumnInThirdRow,
                                        tradeInfo.allowFillDuring
                                    )
                                    setAccNo(iclThirdColumnInThirdRow)
                                    // Both third-row columns are shown because this layout uses
                                    // them for fill session and account.
                                    iclSecondColumnInThirdRow.root.visibility = View.VISIBLE
                                    iclThirdColumnInThirdRow.root.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Binding overloads: each writes a label and value into whichever slot it is given, which lets
     * the fractional layout place fields freely; a null binding is ignored.
     */
    private fun setQuantity(binding: ItemTradeTicketDialogBinding?, quantity: String?) {
        with(binding) {
            this?.tvTradeTicketLabel?.setText(R.string.qtyLabel)
            // The quantity is shown as given, or a dash for null, without the number formatting of
            // the single-argument version.
            this?.tvTradeTicketValue?.text = quantity ?: "-"
        }
    }

    /**
     * No dash fallback here: a null payment name leaves the value empty.
     */
    private fun setPaymentType(binding: ItemTradeTicketDialogBinding?, payment: String?) {
        with(binding) {
            this?.tvTradeTicketLabel?.text = getString(R.string.paymentTypeTradeLabel)
            this?.tvTradeTicketValue?.text = payment
        }
    }

    private fun setSettlementCurrency(
        binding: ItemTradeTicketDialogBinding?,
        settlementCurrency: String?
    ) {
        with(binding) {
            this?.tvTradeTicketLabel?.text = getString(R.string.settlementCCYLabel)
            this?.tvTradeTicketValue?.text = settlementCurrency
            this?.tvTradeTicketValue?.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorHighLight))
        }
    }

    /**
     * Also makes the slot visible, since the slots passed in may have been hidden by initViews or
     * an earlier layout.
     */
    private fun setAccNo(binding: ItemTradeTicketDialogBinding?) {
        with(binding) {
            this?.root?.visibility = View.VISIBLE
            this?.tvTradeTicketLabel?.text = getString(R.string.accountNoLAbel)
            this?.tvTradeTicketValue?.text = getAccountNo(requireContext())
        }
    }

    /**
     * The amount-in name is shown as given, or a dash for null.
     */
    private fun setAmountIn(binding: ItemTradeTicketDialogBinding?, amountIn: String?) {
        with(binding) {
            this?.tvTradeTicketLabel?.setText(R.string.amountInTradeLabel)
            this?.tvTradeTicketValue?.text = amountIn ?: "-"
        }
    }

    private fun setEstShare(binding: ItemTradeTicketDialogBinding?, estShares: String?) {
        with(binding) {
            this?.tvTradeTicketLabel?.setText(R.string.estSharesLabel)
            this?.tvTradeTicketValue?.text = estShares ?: "-"
        }
    }

    /**
     * Appends the counter currency after formatDecimal's rendering of the model's gross value.
     */
    private fun setGrossValue(grossValue: String?) {
        with(mTradeTicketBinding?.tvGrossValue) {
            this?.text = "${grossValue.formatDecimal()} ${counterInfo?.currency}"
        }
    }

    /**
     * Same label and formatting as the fixed-slot setLimitPrice, written into any slot.
     */
    private fun setLimitPrice(binding: ItemTradeTicketDialogBinding?, limitPrice: String?) {
        with(binding) {
            this?.tvTradeTicketLabel?.text =
                getString(
                    R.string.priceStringLabel,
                    counterInfo?.currency
                )

            this?.tvTradeTicketValue?.text = (limitPrice.toString())
                .formatDecimalST(
                    ModuleDecimal.ORDER_STATUS,
                    counterInfo?.market,
                    FieldDecimal.PRICE
                )
        }
    }

    /**
     * Same day-versus-good-till rule as the limit and stop-limit layouts, written into any slot.
     */
    private fun setValidity(
        binding: ItemTradeTicketDialogBinding?,
        validity: MapModel?,
        gtd: String?
    ) {
        with(binding) {
            this?.tvTradeTicketLabel?.text = getString(R.string.validityLabel)
            this?.tvTradeTicketValue?.text = if (validity?.value == TradeTicketValidity.DAY_TYPE.type.toString()) {
                validity?.name
            } else {
                val strGTD = (gtd?.parseDate("yyyy-MM-dd"))
                "${validity?.name}" + getString(R.string.dataLabel, strGTD?.formatDateStr("dd MMM yyyy"))
            }
        }
    }

    /**
     * Writes the fill session text chosen by getAllowFillDuring.
     */
    private fun setFillDuring(binding: ItemTradeTicketDialogBinding?, allowFillDuring: String?) {
        binding?.apply {
            tvTradeTicketValue.text = getAllowFillDuring(allowFillDuring)
            tvTradeTicketLabel.text = getString(R.string.fillDuringLabel)
        }
    }

    /**
     * Maps an order type code to its label; anything unmatched, null included, shows the
     * market-on-close label.
     */
    private fun setOrderType(binding: ItemTradeTicketDialogBinding?, orderType: CharSequence?) {
        with(binding) {
            this?.tvTradeTicketLabel?.text = getString(R.string.orderTypeLabel)
            this?.tvTradeTicketValue?.text = when (orderType) {
                OrderTypeTradeTicket.MARKET_ORDER.type -> {
                    getString(R.string.marketLabel)
                }
                OrderTypeTradeTicket.LIMIT_ORDER.type, OrderTypeTradeTicket.LIMIT_UNIT_SHARE.type -> {
                    getString(R.string.limitLabel)
                }
                OrderTypeTradeTicket.STOP_LIMIT.type -> {
                    getString(R.string.stopLimitLabel)
                }
                OrderTypeTradeTicket.LIMIT_IF_TOUCH.type -> {
                    getString(R.string.limitIfTouchLabel)
                }
                OrderTypeTradeTicket.MARKET_ON_OPEN.type -> {
                    getString(R.string.marketOnOpenLabel)
                }
                else -> getString(R.string.marketOnCloseLabel)
            }
        }
    }

    /**
     * Close dismisses the sheet; confirm only calls the callback with the current event and does
     * not dismiss the sheet itself.
     */
    override fun onClick(v: View?) {
        with(mTradeTicketBinding) {
            when (v) {
                this?.ivTradeTicketClose -> {
                    dialog?.dismiss()
                }
                this?.tvTradeTicketConfirm -> {
                    callBack?.invoke(tradeInfoEvent)
                }
            }
        }
    }

    /**
     * Drops the binding so the views are not held past this point; later LiveData updates then
     * write nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mTradeTicketBinding = null
    }
}
