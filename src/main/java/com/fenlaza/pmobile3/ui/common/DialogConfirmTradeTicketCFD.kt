/*
 * Shows a bottom-sheet confirmation of a CFD trade order before it is sent. The values come from a
 * navigation-graph-scoped view model: each `TradeTicketCFDModifyModel` it emits is rendered by
 * `initView`, which picks a per-order-type layout filler from the constructor's `type`. A second
 * shared view model supplies the counter header and the counter name. An optional HTML warning
 * from the constructor's model is shown in a WebView. Pressing confirm hands the counter name and
 * the localized order-type name to the constructor callback, and pressing close dismisses the
 * sheet.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.navigation.navGraphViewModels

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.OrderTypeTradeTicketCFD
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.TradeTicketAction
import com.fenlaza.pmobile3.constant.TriggerPriceType
import com.fenlaza.pmobile3.databinding.FragmentDialogComfirmTradeTicketCFDBinding
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimal
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.formatDecimalCFD
import com.fenlaza.pmobile3.extensions.formatTextToInt
import com.fenlaza.pmobile3.extensions.getWarningCssColor
import com.fenlaza.pmobile3.extensions.hide
import com.fenlaza.pmobile3.extensions.px
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.extensions.setTextSymbolCounter
import com.fenlaza.pmobile3.extensions.show
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.TradeTicketCFDInfoModel
import com.fenlaza.pmobile3.model.TradeTicketCFDModifyModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.TradeTicketCFDScreen
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketCFDViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel

import java.math.BigDecimal
import java.math.RoundingMode

import unnamed.AppDataManager

/**
 * `model` is read only for its warning HTML, and `type` alone decides which layout filler runs.
 * `market` selects the decimal rules used for prices. `callback` receives the counter name and the
 * displayed order-type name on confirm.
 */
open class DialogConfirmTradeTicketCFD(
    val model: TradeTicketCFDInfoModel? = null,
    open val type: String? = null,
    open val market: String? = null,
    open val isVisibleFillDuring: Boolean? = null,
    open val callback: ((String?, String) -> Unit)? = null
) : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Set in `onCreateDialog` and read by every render method through `?.`, so a render that runs
     * before the sheet is inflated changes nothing.
     */
    protected var mTradeTicketBinding: FragmentDialogComfirmTradeTicketCFDBinding? = null
    /**
     * Filled by the counter-information observer and passed to the callback on confirm; it stays
     * null until that observer has received a non-null value.
     */
    protected var counterName: String? = null
    /**
     * Holds the last rendered model so that `onClick` can read its order type when the user
     * confirms.
     */
    private var tradeTicketCFDModifyModel: TradeTicketCFDModifyModel? = null
    /**
     * Both view models are scoped to the `nav_trade_ticket_cfd` graph, so they are the same
     * instances the trade-ticket screens in that graph use. Reading them from a fragment whose
     * navigation back stack lacks that graph throws.
     */
    private val mTradeTicketCFDViewModel: TradeTicketCFDViewModel by navGraphViewModels(R.id.nav_trade_ticket_cfd)
    private val mCounterDetailQuotesShareViewModel: CounterDetailQuotesShareViewModel by navGraphViewModels(R.id.nav_trade_ticket_cfd)
    /**
     * When set, quantities are shown divided by this value and the quantity label uses the
     * lot-size form; when null, the plain quantity and label are used.
     */
    private var mFormatType: String? = null
    /**
     * Kept so that the close button can dismiss the sheet directly.
     */
    private var dialog: BottomSheetDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its constructor's values and callbacks are not saved, so when the system recreates it (the
        // device turned, the process restored) it closes unshown and the user opens it again.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Expanding the behavior up front opens the sheet fully instead of at its peek height.
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        val view = FragmentDialogComfirmTradeTicketCFDBinding.inflate(layoutInflater)
        dialog?.setContentView(view.root)
        // Forcing the root and the scroll view to wrap content sizes the sheet to its rows instead
        // of stretching them to the full-height window set below.
        val containerParams = view.root.layoutParams
        containerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        view.root.layoutParams = containerParams

        val containerParamsScrollView = view.scrollView.layoutParams
        containerParamsScrollView.height = ViewGroup.LayoutParams.WRAP_CONTENT
        view.scrollView.layoutParams = containerParamsScrollView

        mTradeTicketBinding = view
        // Listeners and observers need the binding, so they are attached only after it is stored.
        // The observers use the fragment as owner and deliver once it is started.
        initListener()
        initObserver()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog as BottomSheetDialog
    }

    /**
     * Must be called before the view model emits the model to be shown, because the quantity label
     * and value read `mFormatType` only while rendering.
     */
    fun isFormatQuantityValue(formatType: String) {
        this.mFormatType = formatType
    }

    /**
     * Parses the text and divides it by 1000, keeping the scale of the parsed value and rounding
     * half-even. For example, 10000 becomes 10.
     */
    private fun showLotSizeCFDFX(lotSize: String?): String {
        return lotSize?.convertStringToBigDecimal()?.divide(BigDecimal(1000), RoundingMode.HALF_EVEN)
            .toString()
    }

    protected open fun initObserver() {
        // Re-renders the whole sheet on every emission, so a later model replaces the texts set by
        // an earlier one.
        mTradeTicketCFDViewModel.mTradeTicketCFDModifyModel.observe(this, {
            initView(it)
        })
        // Null counter information is skipped, which leaves the previous header and counter name
        // in place.
        mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.observe(
            this,
            { counterInformationModel ->
                if (counterInformationModel == null) return@observe
                counterName = counterInformationModel.counterName
                initCounterInfoCFD(counterInformationModel)
            })
    }

    /**
     * Fills the product header. The raw product icon is compared with the CFD flag's icon to pick
     * one of two greens, while the shown icon text has its line breaks and spaces removed.
     */
    protected fun initCounterInfoCFD(informationModel: CounterInformationModel) {
        mTradeTicketBinding?.layoutStockProduct?.apply {
            root.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorSurface2
                )
            )
            tvStockName.text = informationModel.counterName
            tvProductIcon.text = informationModel.productIcon?.removeBreakLineAndSpaces()
            cardCounterProduct.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (informationModel.productIcon == ProductFlag.CFD.nameID.icon) R.color.green009E0F else R.color.green09581A
                )
            )
            tvSymbol.setTextSymbolCounter(
                informationModel.product,
                informationModel.counterID,
                informationModel.symbol
            )
        }
    }

    /**
     * The fragment itself handles both clicks; `onClick` tells them apart by the view.
     */
    private fun initListener() {
        mTradeTicketBinding?.apply {
            imgCloseDialog.setOnClickListener(this@DialogConfirmTradeTicketCFD)
            tvTradeTicketConfirm.setOnClickListener(this@DialogConfirmTradeTicketCFD)
        }
    }

    /**
     * Formats a price with the trade-screen decimal rules for `market`. It shows "-" when the
     * formatter returns null, for example when the value is missing.
     */
    private fun String?.formatDecimalCfdConfirmTBS(fieldDecimal: FieldDecimal = FieldDecimal.PRICE) =
        formatDecimalCFD(ModuleDecimal.TRADE_SCREEN, market, fieldDecimal) ?: "-"

    /**
     * Stores the model, colours the buy or sell label, and then fills rows for the constructor's
     * `type`; the model's own order type is only displayed. Any type not listed falls through to
     * the OCO layout.
     */
    protected fun initView(tradeTicketCFDModifyModel: TradeTicketCFDModifyModel) {
        this.tradeTicketCFDModifyModel = tradeTicketCFDModifyModel
        mTradeTicketBinding?.apply {
            tvAction.apply {
                setTextColor(
                    when (tradeTicketCFDModifyModel.action?.value) {
                        TradeTicketAction.ACTION_BUY.type.toString() -> ContextCompat.getColor(
                            context,
                            R.color.colorBuyButton
                        )
                        TradeTicketAction.ACTION_SELL.type.toString() -> ContextCompat.getColor(
                            context,
                            R.color.colorSellButton
                        )
                        else -> ContextCompat.getColor(
                            context,
                            R.color.colorHighlight2
                        )

                    }
                )
                text = tradeTicketCFDModifyModel.action?.name
            }
            when (type) {
                OrderTypeTradeTicketCFD.LIMIT_ORDER.type -> {
                    initTabLimit(tradeTicketCFDModifyModel)
                }
                OrderTypeTradeTicketCFD.STOP_LIMIT_ORDER.type -> {
                    initTabStopLimit(tradeTicketCFDModifyModel)
                }
                OrderTypeTradeTicketCFD.IF_DONE_ORDER.type -> {
                    initTabIfDone(tradeTicketCFDModifyModel)
                }
                OrderTypeTradeTicketCFD.CONTINGENCY_ORDER.type -> {
                    initTabContingency(tradeTicketCFDModifyModel)
                }
                OrderTypeTradeTicketCFD.MARKET_ORDER.type -> {
                    initTabMarket(tradeTicketCFDModifyModel)
                }
                OrderTypeTradeTicketCFD.TRAILING_STOP_ORDER.type -> {
                    initTabTrailingStop(tradeTicketCFDModifyModel)
                }
                else -> {
                    // case OCO
                    iclOCOLimit.root.visibility = View.VISIBLE
                    // OCO shows both legs. The limit leg goes in `iclOCOLimit` with its own
                    // gross-value block, and the stop-limit leg reuses `iclStopLimit` with
                    // `iclGrossValueStopLimit`.
                    iclOrderType.root.visibility = View.VISIBLE
                    tvOCOLimit.visibility = View.VISIBLE
                    tvOCOStopLimit.visibility = View.VISIBLE
                    iclGrossValueOCOLimit.root.visibility = View.VISIBLE
                    iclOrderType.apply {
                        iclThirdColumnInFirstRow.apply {
                            root.visibility = View.VISIBLE
                            tvTradeTicketLabel.text = getString(R.string.accountNoLAbel)
                            tvTradeTicketValue.text = getAccountNo(requireContext())
                        }
                        iclFirstColumnInFirstRow.apply {
                            tvTradeTicketLabel.text = getString(R.string.orderTypeLabel)
                            tvTradeTicketValue.text =
                                getOrderType(
                                    requireContext(),
                                    tradeTicketCFDModifyModel.orderType ?: ""
                                )
                        }
                        iclSecondColumnInFirstRow.apply {
                            tvTradeTicketLabel.text = getString(R.string.validityLabel)
                            tvTradeTicketValue.text = tradeTicketCFDModifyModel.validity
                        }
                        // The order-type block shows a single row of order type, validity and
                        // account number.
                        secondRow.visibility = View.GONE
                        thirdRow.visibility = View.GONE
                    }

                    iclOCOLimit.apply {
                        thirdRow.visibility = View.GONE
                        firstRow.apply {
                            iclFirstColumnInFirstRow.apply {
                                tvTradeTicketLabel.text = getString(
                                    R.string.limitPriceDataLabel,
                                    tradeTicketCFDModifyModel.currency
                                )
                                tvTradeTicketValue.text =
                                    tradeTicketCFDModifyModel.limitPrice.formatDecimalCfdConfirmTBS()
                            }
                            iclSecondColumnInFirstRow.apply {
                                tvTradeTicketLabel.text = getQuantityLabel()
                                setQuantityValue(tvTradeTicketValue, tradeTicketCFDModifyModel.quantity)
                            }
                        }
                        iclThirdColumnInFirstRow.root.visibility = View.GONE
                    }
                    iclGrossValueOCOLimit.apply {
                        // This reaches back to the outer binding from inside the gross-value
                        // block, hiding the limit leg's second row so that only its price and
                        // quantity row remains.
                        iclOCOLimit.secondRow.visibility = View.GONE
                        tvTitleContract.text =
                            getString(R.string.grossContractValueLabel)
                        tvValueContract.text = tradeTicketCFDModifyModel.grossValue
                        tvMarginRequirement.text =
                            getString(R.string.marginRequirementLabel)
                        tvValueMarginRequirement.text =
                            tradeTicketCFDModifyModel.margin
                    }
                    //////STOP PART/////
                    iclStopLimit.apply {
                        thirdRow.visibility = View.GONE
                        firstRow.apply {
                            iclFirstColumnInFirstRow.apply {
                                tvTradeTicketLabel.text = getString(
                                    R.string.stopPriceCFDLabel,
                                    tradeTicketCFDModifyModel.currency
                                )
                                tvTradeTicketValue.text =
                                    tradeTicketCFDModifyModel.stopPrice.formatDecimalCfdConfirmTBS()
                            }
                            iclSecondColumnInFirstRow.apply {
                                tvTradeTicketLabel.text =
                                    getString(R.string.stopPriceTriggerLabel)
                                // The trigger code is turned into a localized name; a missing code
                                // becomes empty text.
                                tvTradeTicketValue.text = getTriggerPriceType(
                                    tradeTicketCFDModifyModel.triggerPriceType ?: ""
                                )
                            }
                            iclThirdColumnInFirstRow.apply {
                                tvTradeTicketLabel.text =
                                    getString(
                                        R.string.limitPriceDataLabel,
                                        tradeTicketCFDModifyModel.currency
                                    )
                                tvTradeTicketValue.text =
                                    tradeTicketCFDModifyModel.ocoStopLimitPrice.formatDecimalCfdConfirmTBS()
                            }
                        }
                        secondRow.apply {
                            iclGrossValueStopLimit.apply {
                                tvTitleContract.text =
                                    getString(R.string.grossContractValueLabel)
                                tvValueContract.text =
                                    tradeTicketCFDModifyModel.grossValueStopLimit
                                tvMarginRequirement.text =
                                    getString(R.string.marginRequirementLabel)
                                tvValueMarginRequirement.text =
                                    tradeTicketCFDModifyModel.marginStopLimit
                            }
                            iclFirstColumnInSecondRow.apply {
                                tvTradeTicketLabel.text = getQuantityLabel()
                                setQuantityValue(tvTradeTicketValue, tradeTicketCFDModifyModel.ocoStopLimitQuantity)
                            }
                            // INVISIBLE rather than GONE keeps the empty column's width, so the
                            // quantity stays aligned under the first column.
                            iclSecondColumnInSecondRow.root.visibility = View.INVISIBLE
                        }
                        iclThirdColumnInSecondRow.root.visibility = View.GONE
                    }
                }
            }
        }
        // Runs after every render, so the warning block is rebuilt each time the model emits.
        setUpWarningMessage()
    }

    /**
     * With no constructor model nothing changes. With a model but no warning text the warning
     * block is hidden; otherwise the HTML is loaded and the block is shown.
     */
    private fun setUpWarningMessage() {
        mTradeTicketBinding?.apply {
            model?.let {
                it.PTPPTDWarning?.let { warningString ->
                    layoutWarning.show()
                    warningTitle.text = AppDataManager.PTPAndPTDHeader
                    webView.setBackgroundColor(0x00000000)
                    webView.settings.javaScriptEnabled = true
                    // The client does two things: it styles and resizes the page once it has
                    // loaded, and it sends link taps out of the sheet.
                    webView.webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView?, url: String?) {
                            // The page can finish loading after the fragment has left its context;
                            // the styling step is then skipped.
                            val ctx = this@DialogConfirmTradeTicketCFD.context ?: return
                            // `getWarningCssColor` builds a URL from the context that is loaded
                            // into the same WebView once the page is finished.
                            webView.loadUrl(getWarningCssColor(ctx))
                            webView.run {
                                // The height is read 100 ms later so the page has time to lay out.
                                // `contentHeight` is converted with `px`, and the height falls
                                // back to 0 when the view is null.
                                postDelayed({
                                    val params = webView.layoutParams
                                    params.height =
                                        view?.contentHeight?.px?.toInt() ?: 0
                                    webView.layoutParams = params
                                    layoutWarning.show()
                                }, 100L)
                            }
                        }

                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: WebResourceRequest?
                        ): Boolean {
                            // Opens the tapped link with an ACTION_VIEW intent. Returning true
                            // keeps the WebView itself from navigating away from the warning.
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(request?.url.toString())))
                            return true
                        }
                    }
                    // The asset base URL lets relative references in the HTML resolve against the
                    // app's bundled assets.
                    webView.loadDataWithBaseURL(
                        "file:///android_asset/",
                        warningString,
                        "text/html",
                        "UTF-8",
                        null
                    )
                } ?: layoutWarning.hide()
            }
        }
    }

    /**
     * With a format value, the label shows that value divided by 1000. For example, "10000" gives
     * a label built from "10"; otherwise the plain quantity label is used.
     */
    private fun getQuantityLabel() = mFormatType?.let {
        getString(
            R.string.x10QuantityLabel,
            showLotSizeCFDFX(it)
        )
    } ?: getString(R.string.qtyLabel)

    /**
     * With a format value, the quantity is divided by it and truncated to a whole number, so 25000
     * with a format of 1000 shows 25. Without one, the text is passed to `formatTextToInt`.
     */
    private fun setQuantityValue(textView: TextView, quantity: String?) {
        mFormatType?.let { mFormatTypeNonNull ->
            textView.text = (quantity.convertStringToNumber() / mFormatTypeNonNull.convertStringToNumber()).toInt().toString()
        } ?: textView.formatTextToInt(quantity)
    }

    /**
     * The limit layout uses two rows of `iclStopLimit`: price, quantity and order type, then
     * validity and account number. The fill-during value is inserted only when the caller asks for
     * it.
     */
    private fun initTabLimit(
        tradeTicketCFDModifyModel: TradeTicketCFDModifyModel
    ) {
        mTradeTicketBinding?.iclGrossValueStopLimit?.apply {
            tvTitleContract.text = getString(R.string.grossContractValueLabel)
            tvValueContract.text = tradeTicketCFDModifyModel.grossValue
            tvMarginRequirement.text = getString(R.string.marginRequirementLabel)
            tvValueMarginRequirement.text = tradeTicketCFDModifyModel.margin
        }
        mTradeTicketBinding?.iclStopLimit?.apply {
            thirdRow.visibility = View.GONE
            firstRow.apply {
                iclFirstColumnInFirstRow.apply {
                    tvTradeTicketLabel.text = getString(
                        R.string.limitPriceDataLabel,
                        tradeTicketCFDModifyModel.currency
                    )
                    tvTradeTicketValue.text =
                        tradeTicketCFDModifyModel.limitPrice.formatDecimalCfdConfirmTBS()
                }
                iclSecondColumnInFirstRow.apply {
                    tvTradeTicketLabel.text = getQuantityLabel()
                    setQuantityValue(tvTradeTicketValue, tradeTicketCFDModifyModel.quantity)
                }
                iclThirdColumnInFirstRow.apply {
                    tvTradeTicketLabel.text = getString(R.string.orderTypeLabel)
                    tvTradeTicketValue.text = getOrderType(
                        requireContext(),
                        tradeTicketCFDModifyModel.orderType ?: ""
                    )
                }
            }
            secondRow.apply {
                iclFirstColumnInSecondRow.apply {
                    tvTradeTicketLabel.text = getString(R.string.validityLabel)
                    tvTradeTicketValue.text = tradeTicketCFDModifyModel.validity
                }
                // When fill-during is shown, the account number moves to the third column;
                // otherwise it takes the second column and the third is removed.
                if (isVisibleFillDuring == true) {
                    iclSecondColumnInSecondRow.apply {
                        tvTradeTicketLabel.text = getString(R.string.fillDuringLabel)
                        tvTradeTicketValue.text = getTextFillDuring()
                    }
                    iclThirdColumnInSecondRow.apply {
                        tvTradeTicketLabel.text = getString(R.string.accountNoLAbel)
                        tvTradeTicketValue.text = getAccountNo(context)
                    }
                } else {
                    iclSecondColumnInSecondRow.apply {
                        tvTradeTicketLabel.text = getString(R.string.accountNoLAbel)
                        tvTradeTicketValue.text = getAccountNo(context)
                    }
                    iclThirdColumnInSecondRow.root.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Reads the first item of the parent trade screen's fill-during option; it is empty when the
     * parent is a different fragment or gives no option.
     */
    private fun getTextFillDuring() = (parentFragment as? TradeTicketCFDScreen)?.getOptionFillDuring()?.first ?: ""

    /**
     * The account number is read from the user preferences for the given context on each call.
     */
    private fun getAccountNo(context: Context) = PrefUser.getAccountNo(context)

    /**
     * The stop-limit layout fills all three rows: stop price, trigger and order type; then limit
     * price, quantity and validity; then the account number alone.
     */
    private fun initTabStopLimit(
        tradeTicketCFDModifyModel: TradeTicketCFDModifyModel
    ) {
        mTradeTicketBinding?.iclGrossValueStopLimit?.apply {
            tvTitleContract.text = getString(R.string.grossContractValueLabel)
            tvValueContract.text = tradeTicketCFDModifyModel.grossValue
            tvMarginRequirement.text = getString(R.string.marginRequirementLabel)
            tvValueMarginRequirement.text = tradeTicketCFDModifyModel.margin
        }
        mTradeTicketBinding?.iclStopLimit?.apply {
            // Set to VISIBLE explicitly, because other order types hide this row in the same
            // layout.
            thirdRow.visibility = View.VISIBLE
            thirdRow.apply {
                iclFirstColumnInThirdRow.apply {
                    tvTradeTicketLabel.text = getString(R.string.accountNoLAbel)
                    tvTradeTicketValue.text = getAccountNo(requireContext())
                }
                iclSecondColumnInThirdRow.root.visibility = View.GONE
                iclThirdColumnInThirdRow.root.visibility = View.GONE
            }
            firstRow.apply {
                iclFirstColumnInFirstRow.apply {
                    tvTradeTicketLabel.text = getString(
                        R.string.stopPriceCFDLabel,
                        tradeTicketCFDModifyModel.currency
                    )
                    tvTradeTicketValue.text =
                        tradeTicketCFDModifyModel.stopPrice.formatDecimalCfdConfirmTBS()
                }
                iclSecondColumnInFirstRow.apply {
                    tvTradeTicketLabel.text =
                        getString(R.string.stopPriceTriggerLabel)
                    tvTradeTicketValue.text = getTriggerPriceType(
                        tradeTicketCFDModifyModel.triggerPriceType ?: ""
                    )
                }
                iclThirdColumnInFirstRow.apply {
                    tvTradeTicketLabel.text = getString(R.string.orderTypeLabel)
                    tvTradeTicketValue.text = getOrderType(
                        requireContext(),
                        tradeTicketCFDModifyModel.orderType ?: ""
                    )
                }
            }
            secondRow.apply {
                iclFirstColumnInSecondRow.apply {
                    tvTradeTicketLabel.text = getString(
                        R.string.limitPriceDataLabel,
                        tradeTicketCFDModifyModel.currency
                    )
                    tvTradeTicketValue.text =
                        tradeTicketCFDModifyModel.limitPrice.formatDecimalCfdConfirmTBS()
                }
                iclSecondColumnInSecondRow.apply {
                    tvTradeTicketLabel.text = getQuantityLabel()
                    setQuantityValue(tvTradeTicketValue, tradeTicketCFDModifyModel.quantity)
                }
                iclThirdColumnInSecondRow.apply {
                    tvTradeTicketLabel.text = getString(R.string.validityLabel)
                    tvTradeTicketValue.text = tradeTicketCFDModifyModel.validity
                }
            }
        }
    }

    /**
     * The if-done layout puts price, quantity and order type in the first row, and the linked
     * limit order number, validity and account number in the second. The third row is hidden.
     */
    private fun initTabIfDone(
        tradeTicketCFDModifyModel: TradeTicketCFDModifyModel
    ) {
        mTradeTicketBinding?.iclGrossValueStopLimit?.apply {
            tvMarginRequirement.text = getString(R.string.marginRequirementLabel)
            tvValueMarginRequirement.text = tradeTicketCFDModifyModel.margin
            tvTitleContract.text = getString(R.string.grossContractValueLabel)
            tvValueContract.text = tradeTicketCFDModifyModel.grossValue
        }
        mTradeTicketBinding?.iclStopLimit?.apply {
            thirdRow.visibility = View.GONE
            secondRow.apply {
                iclFirstColumnInSecondRow.apply {
                    tvTradeTicketLabel.text = getString(R.string.limitOrderNoLabel)
                    tvTradeTicketValue.text = tradeTicketCFDModifyModel.ifDoneLimitOrderNo
                }
                iclSecondColumnInSecondRow.apply {
                    tvTradeTicketLabel.text = getString(R.string.validityLabel)
                    tvTradeTicketValue.text = tradeTicketCFDModifyModel.validity
                }
                iclThirdColumnInSecondRow.apply {
                    // Made visible explicitly because the limit layout can remove this column.
                    root.visibility = View.VISIBLE
                    tvTradeTicketLabel.text = getString(R.string.accountNoLAbel)
                    tvTradeTicketValue.text = getAccountNo(requireContext())
                }
            }
            firstRow.apply {
                iclFirstColumnInFirstRow.apply {
                    tvTradeTicketLabel.text = getString(
                        R.string.limitPriceDataLabel,
                        tradeTicketCFDModifyModel.currency
                    )
                    tvTradeTicketValue.text =  tradeTicketCFDModifyModel.limitPrice.formatDecimalCfdConfirmTBS()
                }
                iclSecondColumnInFirstRow.apply {
                    tvTradeTicketLabel.text = getQuantityLabel()
                    setQuantityValue(tvTradeTicketValue, tradeTicketCFDModifyModel.quantity)
                }
                iclThirdColumnInFirstRow.apply {
                    tvTradeTicketLabel.text = getString(R.string.orderTypeLabel)
                    tvTradeTicketValue.text = getOrderType(
                        requireContext(),
                        tradeTicketCFDModifyModel.orderType ?: ""
                    )
                }
            }
        }
    }

    /**
     * The contingency layout shows the condition first: contract, condition and condition price.
     * It then shows limit price, quantity and order type, followed by validity and account number.
     */
    private fun initTabContingency(
        tradeTicketCFDModifyModel: TradeTicketCFDModifyModel
    ) {
        mTradeTicketBinding?.iclGrossValueStopLimit?.apply {
            tvTitleContract.text = getString(R.string.grossContractValueLabel)
            tvValueContract.text = tradeTicketCFDModifyModel.grossValue
            tvMarginRequirement.text = getString(R.string.marginRequirementLabel)
            tvValueMarginRequirement.text = tradeTicketCFDModifyModel.margin
        }
        mTradeTicketBinding?.iclStopLimit?.apply {
            // Other order types set this row's visibility, but this method never does, so it shows
            // only as the layout leaves it.
            thirdRow.apply {
                iclFirstColumnInThirdRow.apply {
                    tvTradeTicketLabel.text = getString(R.string.validityLabel)
                    tvTradeTicketValue.text = tradeTicketCFDModifyModel.validity
                }
                iclSecondColumnInThirdRow.apply {
                    root.visibility = View.VISIBLE
                    tvTradeTicketLabel.text = getString(R.string.accountNoLAbel)
                    tvTradeTicketValue.text = getAccountNo(requireContext())
                }
                // Left INVISIBLE so the two filled columns keep their positions in the row.
                iclThirdColumnInThirdRow.root.visibility = View.INVISIBLE
            }
            secondRow.apply {
                iclFirstColumnInSecondRow.apply {
                    tvTradeTicketLabel.text = getString(
                        R.string.limitPriceDataLabel,
                        tradeTicketCFDModifyModel.currency
                    )
                    tvTradeTicketValue.text =
                        tradeTicketCFDModifyModel.limitPrice.formatDecimalCfdConfirmTBS()
                }
                iclSecondColumnInSecondRow.apply {
                    tvTradeTicketLabel.text = getQuantityLabel()
                    setQuantityValue(tvTradeTicketValue, tradeTicketCFDModifyModel.quantity)
                }
                iclThirdColumnInSecondRow.apply {
                    tvTradeTicketLabel.text = getString(R.string.orderTypeLabel)
                    tvTradeTicketValue.text = getOrderType(
                        requireContext(),
                        tradeTicketCFDModifyModel.orderType ?: ""
                    )
                }
            }
            firstRow.apply {
                iclFirstColumnInFirstRow.apply {
                    tvTradeTicketLabel.text = getString(R.string.contractLabel)
                    tvTradeTicketValue.text = tradeTicketCFDModifyModel.contract
                }
                iclSecondColumnInFirstRow.apply {
                    tvTradeTicketLabel.text = getString(R.string.conditionLabel)
                    tvTradeTicketValue.text = tradeTicketCFDModifyModel.condition
                }
                iclThirdColumnInFirstRow.apply {
                    tvTradeTicketLabel.text = getString(
                        R.string.priceCFDLabel,
                        tradeTicketCFDModifyModel.currency
                    )
                    tvTradeTicketValue.text = tradeTicketCFDModifyModel.conditionPrice.formatDecimalCfdConfirmTBS()
                }
            }
        }
    }

    /**
     * The market layout keeps just the first row: quantity, order type and account number. It has
     * no price, and both extra rows are hidden.
     */
    private fun initTabMarket(
        tradeTicketCFDModifyModel: TradeTicketCFDModifyModel
    ) {
        mTradeTicketBinding?.apply {
            iclStopLimit.apply {
                secondRow.visibility = View.GONE
                thirdRow.visibility = View.GONE

                iclFirstColumnInFirstRow.apply {
                    tvTradeTicketLabel.text = getQuantityLabel()
                    setQuantityValue(tvTradeTicketValue, tradeTicketCFDModifyModel.quantity)
                }
                iclSecondColumnInFirstRow.apply {
                    tvTradeTicketLabel.text = getString(R.string.orderTypeLabel)
                    tvTradeTicketValue.text =
                        getOrderType(requireContext(), tradeTicketCFDModifyModel.orderType ?: "")
                }
                iclThirdColumnInFirstRow.apply {
                    root.visibility = View.VISIBLE
                    tvTradeTicketLabel.text = getString(R.string.accountNoLAbel)
                    tvTradeTicketValue.text = getAccountNo(requireContext())
                }
                // Only the margin value is set here, and the divider is hidden. The gross-contract
                // and margin labels are left as the layout defines them.
                iclGrossValueStopLimit.apply {
                    tvValueMarginRequirement.text = tradeTicketCFDModifyModel.margin
                    lineBreak.hide()
                }
            }
        }
    }

    /**
     * The trailing-stop layout uses three rows: step, trigger and order type; then limit spread,
     * quantity and validity; then the account number. The columns are addressed directly on
     * `iclStopLimit`.
     */
    private fun initTabTrailingStop(
        tradeTicketCFDModifyModel: TradeTicketCFDModifyModel
    ) {
        mTradeTicketBinding?.iclStopLimit?.apply {
            // This column is set to GONE again below, so the sheet ends with it removed.
            iclThirdColumnInThirdRow.root.visibility = View.INVISIBLE
            iclFirstColumnInFirstRow.apply {
                tvTradeTicketValue.text =
                    tradeTicketCFDModifyModel.trailingStep
                tvTradeTicketLabel.text =
                    getString(R.string.trailingStopPercentLabel)
            }
            iclSecondColumnInFirstRow.apply {
                tvTradeTicketValue.text = getTriggerPriceType(
                    tradeTicketCFDModifyModel.triggerPriceType ?: ""
                )
                tvTradeTicketLabel.text = getString(R.string.stopPriceTriggerLabel)

            }
            iclThirdColumnInFirstRow.apply {
                tvTradeTicketValue.text = getOrderType(
                    requireContext(),
                    tradeTicketCFDModifyModel.orderType ?: ""
                )
                tvTradeTicketLabel.text = getString(R.string.orderTypeLabel)

            }
            iclFirstColumnInSecondRow.apply {
                tvTradeTicketValue.text = tradeTicketCFDModifyModel.limitSpread
                tvTradeTicketLabel.text = getString(R.string.limitSpreadLabel)
            }
            iclSecondColumnInSecondRow.apply {
                tvTradeTicketLabel.text = getQuantityLabel()
                setQuantityValue(tvTradeTicketValue, tradeTicketCFDModifyModel.quantity)

            }
            iclThirdColumnInSecondRow.apply {
                tvTradeTicketValue.text = tradeTicketCFDModifyModel.validity
                tvTradeTicketLabel.text = getString(R.string.validityLabel)
            }
            iclFirstColumnInThirdRow.apply {
                tvTradeTicketLabel.text = getString(R.string.accountNoLAbel)
                tvTradeTicketValue.text = getAccountNo(requireContext())
            }
            iclSecondColumnInThirdRow.root.visibility = View.GONE
            iclThirdColumnInThirdRow.root.visibility = View.GONE
            // Uses the outer binding again to fill the gross-value block, even though the method
            // is still inside `iclStopLimit`.
            mTradeTicketBinding?.iclGrossValueStopLimit?.apply {
                tvMarginRequirement.text = getString(R.string.marginRequirementLabel)
                tvValueMarginRequirement.text = tradeTicketCFDModifyModel.margin

                tvTitleContract.text = getString(R.string.grossContractValueLabel)
                tvValueContract.text = tradeTicketCFDModifyModel.grossValue
            }
        }
    }

    /**
     * Maps an order-type code to its localized name. Any code not listed, including the empty text
     * used for a null order type, gives the OCO name.
     */
    private fun getOrderType(context: Context?, type: String) = when (type) {
        OrderTypeTradeTicketCFD.IF_DONE_ORDER.type -> OrderTypeTradeTicketCFD.IF_DONE_ORDER.orderName(
            context
        )
        OrderTypeTradeTicketCFD.MARKET_ORDER.type -> OrderTypeTradeTicketCFD.MARKET_ORDER.orderName(
            context
        )
        OrderTypeTradeTicketCFD.CONTINGENCY_ORDER.type -> OrderTypeTradeTicketCFD.CONTINGENCY_ORDER.orderName(
            context
        )
        OrderTypeTradeTicketCFD.LIMIT_ORDER.type -> OrderTypeTradeTicketCFD.LIMIT_ORDER.orderName(
            context
        )
        OrderTypeTradeTicketCFD.STOP_LIMIT_ORDER.type -> OrderTypeTradeTicketCFD.STOP_LIMIT_ORDER.orderName(
            context
        )
        OrderTypeTradeTicketCFD.TRAILING_STOP_ORDER.type -> OrderTypeTradeTicketCFD.TRAILING_STOP_ORDER.orderName(
            context
        )
        else -> OrderTypeTradeTicketCFD.OCO_ORDER.orderName(context)
    }

    /**
     * Non-numeric text parses to null, and it shows as empty text just like an unknown numeric
     * code.
     */
    private fun getTriggerPriceType(type: String) = when (type.toIntOrNull()) {
        TriggerPriceType.BID_TYPE.type -> getString(TriggerPriceType.BID_TYPE.idNameValue)
        TriggerPriceType.ASK_TYPE.type -> getString(TriggerPriceType.ASK_TYPE.idNameValue)
        TriggerPriceType.LAST_DONE_TYPE.type -> getString(TriggerPriceType.LAST_DONE_TYPE.idNameValue)
        else -> ""
    }

    /**
     * Confirm only calls the callback and does not dismiss the sheet. The callback receives the
     * last rendered model's order type as a localized name rather than as its code, and the empty
     * code maps to the OCO name.
     */
    override fun onClick(v: View?) {
        mTradeTicketBinding?.apply {
            if (v == imgCloseDialog) {
                dialog?.dismiss()
            } else if (v == tvTradeTicketConfirm) {
                callback?.invoke(
                    counterName,
                    getOrderType(context, tradeTicketCFDModifyModel?.orderType ?: "")
                )
            }
        }
    }
}
