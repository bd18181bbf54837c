/*
 * Drives one order-type tab of the CFD trade ticket. It reads the ticket info, balance and
 * buy/sell action from view models scoped to the trade-ticket navigation graph, shows and labels
 * only the fields that the tab's order type uses, and recomputes gross value and margin as
 * quantity, prices or trailing values change. Bid, ask and last-done prices arrive as fragment
 * arguments and seed the default price whenever the buy/sell action is observed. Trailing-stop
 * tabs compute gross and margin here from live bid/ask and the trailing and spread inputs, while
 * the other types call setGrossAndMarginValue. checkTrailingStop validates the trailing inputs,
 * and handleTradeCFD collects every input into a TradeTicketCFDModifyModel posted on the shared
 * view model.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.tabtradeticketcfd

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.OTP_MARKET
import com.fenlaza.pmobile3.constant.OrderTypeTradeTicketCFD
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.StateTrailingStop
import com.fenlaza.pmobile3.constant.StateTrailingStop.MAX
import com.fenlaza.pmobile3.constant.StateTrailingStop.MIN
import com.fenlaza.pmobile3.constant.StateTrailingStop.NORMAL
import com.fenlaza.pmobile3.constant.StateTrailingStop.OUT_OF_RANGE
import com.fenlaza.pmobile3.constant.TIMEZONE_US
import com.fenlaza.pmobile3.constant.TradeTicketAction
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimalNumber
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.convertStringToInt
import com.fenlaza.pmobile3.extensions.convertStringToNumberToLong
import com.fenlaza.pmobile3.extensions.formatInputToDecimalPlaces
import com.fenlaza.pmobile3.extensions.formatInputToIntegerPlaces
import com.fenlaza.pmobile3.extensions.formatTrailingStopAndLimit
import com.fenlaza.pmobile3.extensions.hideKeyBoardOnTouch
import com.fenlaza.pmobile3.extensions.outFocusTrailingStop
import com.fenlaza.pmobile3.extensions.setCursorToEnd
import com.fenlaza.pmobile3.extensions.setGrossValue
import com.fenlaza.pmobile3.extensions.setMarginValue
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.extensions.setOnlyShowDigits
import com.fenlaza.pmobile3.extensions.watchText
import com.fenlaza.pmobile3.model.FundSource
import com.fenlaza.pmobile3.model.GrossValueAndMargin
import com.fenlaza.pmobile3.model.TradeTicketCFDInfoModel
import com.fenlaza.pmobile3.model.TradeTicketCFDModifyModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.ui.common.DialogCalenderTradeTicket
import com.fenlaza.pmobile3.ui.common.DialogLimitOrderTradeTicketCFD
import com.fenlaza.pmobile3.ui.common.DialogRiskDisclosureForm
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.TradeTicketCFDScreen
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.common.BaseTabCFD
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketCFDViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * A fragment for one CFD order type, chosen by the ORDER_TYPE argument; most view state it touches
 * lives in the binding and the members it uses from BaseTabCFD.
 */
class TabTradeTicketCFDScreen : BaseTabCFD() {

    /**
     * Argument keys for newInstance, plus the lengths, decimal counts and numeric constants that
     * this tab passes to its formatting helpers and to the trailing-stop price formula.
     */
    companion object {
        const val ORDER_TYPE = "ORDER_TYPE"
        const val BID = "BID"
        const val ASK = "ASK"
        const val LAST_DONE = "LAST_DONE"

        /**
         * Has two roles: the maximum length of the limit-spread field, and the argument given to
         * convertStringToBigDecimalNumber for the trailing, spread and contract-size values in
         * calculateGrossAndMargin.
         */
        const val MAX_LENGTH = 10
        /**
         * Maximum length of the trailing-stop percentage field, passed to
         * formatTrailingStopAndLimit in initView.
         */
        const val MAX_LENGTH_TRAILING_STOP = 8
        const val DP_TOOLTIP_TRAILING = 5
        const val DP_TOOLTIP_SPREAD = 10
        /**
         * Used as the decimal count for the limit-spread field, which the rest of the code treats
         * as a whole number (Long when stepping, Int when submitting).
         */
        const val DEFAULT_INDEX = 0
        /**
         * Used both as the decimal count for the trailing-stop field and as the constant 1 in the
         * buy and sell price factors of calculateGrossAndMargin.
         */
        const val ONE = 1
        const val MARKET_US = "US"

        const val DIALOG_LIMIT_ORDER = "DIALOG_LIMIT_ORDER"
        /**
         * Divisor that turns the trailing-stop percentage into a fraction, so an entry of 2
         * becomes 0.02.
         */
        const val ONE_HUNDRED = 100
        const val DP_TOOLTIP_Y = 3F

        @JvmStatic
        fun newInstance(orderType: String?, bid: String?, ask: String?, lastDone: String?): TabTradeTicketCFDScreen {
            val fragment = TabTradeTicketCFDScreen()
            val args = Bundle()
            args.putString(ORDER_TYPE, orderType)
            args.putString(BID, bid)
            args.putString(ASK, ask)
            args.putString(LAST_DONE, lastDone)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Read from the arguments on every access. If it is null, none of the order-type branches in
     * initView, setPriceDefault or handleTradeCFD match.
     */
    val orderType: String?
        get() = arguments?.getString(ORDER_TYPE)

    /**
     * Holds the acknowledgement alert so that the alert's own callback can dismiss it.
     */
    private var dialogRSD: Dialog? = null


    /**
     * Scoped to the nav_trade_ticket_cfd graph, so every fragment in that graph that asks for it
     * gets the same instance. Ticket info, balance, action and the modify model are therefore
     * shared with the parent and the other tabs.
     */
    internal val mTradeTicketCFDViewModel: TradeTicketCFDViewModel by navGraphViewModels(R.id.nav_trade_ticket_cfd)
    /**
     * Graph-scoped like the view model above. Its quantity LiveData carries the typed quantity
     * between tabs, written in onPause and applied in initObserver.
     */
    private val mCounterDetailQuotesShareViewModel: CounterDetailQuotesShareViewModel by navGraphViewModels(R.id.nav_trade_ticket_cfd)
    /**
     * The three price arguments are read once, on first use, and are then fixed for the life of
     * the fragment.
     */
    private val bid by lazy {
        arguments?.getString(BID)
    }
    private val ask by lazy {
        arguments?.getString(ASK)
    }
    private val lastDone by lazy {
        arguments?.getString(LAST_DONE)
    }
    /**
     * Scoped to this fragment alone. It is used only to send the risk-disclosure acknowledgement.
     */
    private val tradeTicketViewModel: TradeTicketViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        isSensitivePage = true
    }

    /**
     * Runs the base listeners first and then attaches this tab's handlers. If the binding is null,
     * nothing beyond the base setup happens.
     */
    override fun initListener() {
        super.initListener()

        mTabTradeTicketCFDScreenBinding?.run {
            // Returning false leaves the Done action unconsumed, so the keyboard's default
            // handling still runs after focus is cleared.
            iclTrailingStop.edtTriggerPrice.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    v.clearFocus()
                }
                false
            }
            iclLimitSpread.edtTriggerPrice.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    v.clearFocus()
                }
                false
            }
            // Each button passes exactly one flag, so changeTrailingAndLimitSpread takes a single
            // branch per tap.
            iclTrailingStop.btnMinus.setOnSafeclickListener {
                changeTrailingAndLimitSpread(isReduceTrailing = true)
            }

            iclTrailingStop.btnPlus.setOnSafeclickListener {
                changeTrailingAndLimitSpread(isReduceTrailing = false)
            }
            iclLimitSpread.btnMinus.setOnSafeclickListener {
                changeTrailingAndLimitSpread(isReduceSpread = true)
            }

            iclLimitSpread.btnPlus.setOnSafeclickListener {
                changeTrailingAndLimitSpread(isReduceSpread = false)
            }
            iclFillDuring.tvSelectOrderNo.setOnSafeclickListener {
                val fundSourceInfo = mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value
                // Read at click time. If the info has not loaded, both fundSourceInfo and option
                // are null, and a declined disclosure passes null text and value.
                val option = fundSourceInfo?.getFillDuringRTH()

                // The base class applies the chosen option itself; a declined risk disclosure
                // falls back to the regular-trading-hours option.
                handleSelectedOrderNo(
                    fundSourceInfo,
                    cancelListener = {
                        setOptionFillDuring(option?.text, option?.value)
                    }
                )
            }


            // The input-type flags are added together. The class and flag bits do not overlap, so
            // the sum equals a bitwise or: signed whole numbers for the spread, and decimals for
            // the trailing percentage.
            iclLimitSpread.edtTriggerPrice.inputType =
                InputType.TYPE_NUMBER_FLAG_SIGNED + InputType.TYPE_CLASS_NUMBER
            iclTrailingStop.edtTriggerPrice.inputType =
                InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_DECIMAL

            // One listener for the date field. openCalenderDialogCurrent writes the picked date
            // back into whichever view was clicked.
            val onClickTvDate = View.OnClickListener {
                openCalenderDialogCurrent(it)
            }
            iclDatePicker.tvDate.setOnClickListener(onClickTvDate)

            // hideKeyBoardOnTouch needs a context, so these three fields are skipped when the
            // fragment is not attached.
            context?.let {
                iclPriceCFD.edtTriggerPrice.hideKeyBoardOnTouch(it)
                iclLimitPriceCFD.edtTriggerPrice.hideKeyBoardOnTouch(it)
                iclQuantityCFD.edtTriggerPrice.hideKeyBoardOnTouch(it)
            }

            // Non-empty text starts a counter search scoped to the parent's market and the
            // ticket's exchange. The parent cast has no check, so this branch requires the tab to
            // sit inside a TradeTicketCFDScreen; any other parent throws ClassCastException.
            iclSearch.edtSearch.watchText {
                if (it.isNotEmpty()) {
                    context?.let { context ->
                        mCounterViewMode.searchCounterCFD(
                            context, it.toString(),
                            ProductFlag.CFD.nameID.binaryFlag ?: 383,
                            market = (parentFragment as TradeTicketCFDScreen).mMarket
                                ?: "",
                            exchange = mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value?.exchange ?: ""
                        )
                    }

                } else {
                    // Clearing the search text also clears the company name, hides the results
                    // list and resets the search view model.
                    iclSearch.tvNameCompany.text = it
                    rvSearch.isVisible = false
                    searchViewModel.setSearchCounterDefault()
                }
            }

            // Tapping the chosen-counter row only hides it. The selected counter and company name
            // are left as they are.
            iclSearch.layoutCounterChoose.setOnClickListener {
                iclSearch.layoutCounterChoose.isGone = true
            }

            // Opens the condition or limit-order-number picker, but only when an order type is
            // set. The dialog receives the current selection, the if-done order number (empty if
            // none) and mListCondition. Both callbacks write the chosen item's text into the
            // selector.
            iclCondition.tvSelectOrderNo.setOnClickListener {
                orderType?.let { orderType ->
                    val dialog = DialogLimitOrderTradeTicketCFD(
                        orderType,
                        iclCondition.tvSelectOrderNo.text.toString(),
                        getMIfDoneOrderNo() ?: "",
                        { orderNo, _ ->
                            iclCondition.tvSelectOrderNo.text = orderNo.toString()
                        },
                        { selected ->
                            iclCondition.tvSelectOrderNo.text = selected.toString()
                        }
                    )
                    dialog.setListAction(mListCondition)
                    dialog.show(childFragmentManager, DIALOG_LIMIT_ORDER)

                }
            }

            // The info model is read once, when the listeners are set up. The price callbacks
            // below keep this value and do not see later LiveData updates. If the info
            // has not loaded yet, prices default to 3 decimal places.
            val tradeTicketCFDInfoModel = mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value
            val decimalPosition = tradeTicketCFDInfoModel?.decimalPosition ?: "3"
            // Quantity changes recompute gross and margin: trailing-stop tabs use the local
            // formula, and other types use the info model's current LiveData value. The text
            // watcher is stored so that TabOCOScreen.setQuantity can use it when a quantity from
            // another tab is applied.
            iclQuantityCFD.edtTriggerPrice.formatInputToIntegerPlaces(
                13,
                callback = {
                    if (orderType == OrderTypeTradeTicketCFD.TRAILING_STOP_ORDER.type) {
                        calculateGrossAndMargin()
                    } else {
                        mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value.setGrossAndMarginValue()
                    }
                },
                callbackTw = {
                    mTriggerPriceTextWatcher = it
                }
            )

            // Limit-price edits recompute gross and margin with the info model captured above, not
            // with the current LiveData value.
            iclLimitPriceCFD.edtTriggerPrice.formatInputToDecimalPlaces(
                decimalPosition, 15
            ) {
                tradeTicketCFDInfoModel.setGrossAndMarginValue()
            }

            // The price field holds the stop price for stop-limit orders and the condition trigger
            // price for contingency orders, as handleTradeCFD reads it. Edits trigger the same
            // recomputation as the limit price.
            iclPriceCFD.edtTriggerPrice.formatInputToDecimalPlaces(
                decimalPosition,
                15
            ) {
                tradeTicketCFDInfoModel.setGrossAndMarginValue()
            }

        }
    }

    /**
     * Sets the fill-during selector's text and value from option, then updates the validity
     * choices for fillDuringOption. A null option sets both text and value to null.
     */
    internal fun updateFillDuringValidity(option: FundSource?, fillDuringOption: Int) {
        setOptionFillDuring(option?.text, option?.value)
        showOptionValidity(fillDuringOption)
    }

    /**
     * Opens the date picker seeded with the date field's current text, using the US variant when
     * the view model reports the US market. The picked value is written into view, which must be a
     * TextView or the cast throws.
     */
    private fun openCalenderDialogCurrent(view: View) {
        mTabTradeTicketCFDScreenBinding?.run {
            val dialog = if (mTradeTicketCFDViewModel.isMarketUS()) {
                DialogCalenderTradeTicket.newInstanceUS(
                    iclDatePicker.tvDate.text.toString(),
                    true
                ) {
                    (view as TextView).text = it.toString()
                }
            } else {
                DialogCalenderTradeTicket.newInstance(
                    iclDatePicker.tvDate.text.toString(),
                    true
                ) {
                    (view as TextView).text = it.toString()
                }
            }
            // The tag only names the dialog in the child fragment manager.
            dialog.show(childFragmentManager, "DIALOG_CALENDAR")
        }
    }

    /**
     * Maps the range state reported by the field formatters to the plus and minus buttons of
     * either the trailing-stop or the limit-spread row. A disabled button is also dimmed to 0.38
     * alpha: MIN dims minus, MAX dims plus, and OUT_OF_RANGE dims both.
     */
    private fun handleCallbackTrailing(isMin: StateTrailingStop, isTrailingStop: Boolean) {
        mTabTradeTicketCFDScreenBinding?.run {
            val element =
                if (isTrailingStop) iclTrailingStop else iclLimitSpread
            when (isMin) {
                MIN -> {
                    element.btnMinus.run {
                        isEnabled = false
                        alpha = 0.38F
                    }
                    element.btnPlus.run {
                        isEnabled = true
                        alpha = 1F
                    }
                }
                MAX -> {
                    element.btnPlus.run {
                        isEnabled = false
                        alpha = 0.38F
                    }
                    element.btnMinus.run {
                        isEnabled = true
                        alpha = 1F
                    }
                }
                OUT_OF_RANGE ->
                    element.btnMinus.run {
                        isEnabled = false
                        alpha = 0.38F
                    }.also {
                        element.btnPlus.run {
                            isEnabled = false
                            alpha = 0.38F
                        }
                    }
                // NORMAL re-enables only the buttons that are disabled and leaves enabled ones
                // untouched.
                NORMAL -> {
                    element.btnMinus.run {
                        if (!isEnabled) {
                            isEnabled = true
                            alpha = 1F
                        }
                    }
                    element.btnPlus.run {
                        if (!isEnabled) {
                            isEnabled = true
                            alpha = 1F
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Steps either the trailing-stop percentage or the limit spread by the size configured for the
     * trailing-stop order type. Trailing values use BigDecimal and spread values use Long. If both
     * flags are null, no branch matches and nothing but the focus clearing happens.
     */
    private fun changeTrailingAndLimitSpread(
        isReduceTrailing: Boolean? = null,
        isReduceSpread: Boolean? = null
    ) {
        // The step sizes come from the first trailing-stop entry in orderTypes, whichever order
        // type this tab shows.
        val orderTypes = mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value?.orderTypes
        val tradeTicketTrailingStop = orderTypes?.firstOrNull {
            it.orderType == OrderTypeTradeTicketCFD.TRAILING_STOP_ORDER.type
        }
        mTabTradeTicketCFDScreenBinding?.run {
            // Focus is cleared on both fields before either text is replaced.
            iclTrailingStop.edtTriggerPrice.clearFocus()
            iclLimitSpread.edtTriggerPrice.clearFocus()
            when {
                // Plus on an empty trailing field starts at the configured minimum instead of
                // adding a step. For example, empty text with min "0.1" gives "0.1", while "1.0"
                // with size "0.5" gives "1.5".
                isReduceTrailing != null && isReduceTrailing.not() -> {
                    iclTrailingStop.edtTriggerPrice.run {
                        if (iclTrailingStop.edtTriggerPrice.text.isNullOrEmpty()) {
                            setText(tradeTicketTrailingStop?.trailingStep?.min.convertStringToBigDecimalNumber().toString())
                        } else {
                            val currentVal =
                                iclTrailingStop.edtTriggerPrice.text.toString().convertStringToBigDecimalNumber()
                            val decimalStepSize =
                                tradeTicketTrailingStop?.trailingStep?.size.convertStringToBigDecimalNumber()
                            setText(currentVal.add(decimalStepSize).toString())
                        }
                    }
                }
                // Minus has no lower bound here. The minus button is disabled only when the
                // formatter reports MIN or OUT_OF_RANGE through handleCallbackTrailing.
                isReduceTrailing == true -> {
                    iclTrailingStop.edtTriggerPrice.run {
                        val currentVal =
                            iclTrailingStop.edtTriggerPrice.text.toString().convertStringToBigDecimalNumber()
                        val decimalStepSize =
                            tradeTicketTrailingStop?.trailingStep?.size.convertStringToBigDecimalNumber()
                        setText(currentVal.subtract(decimalStepSize).toString())
                    }
                }
                // Spread steps use whole numbers, so "5" with size "1" becomes "6" on plus and "4"
                // on minus.
                isReduceSpread == false -> {
                    iclLimitSpread.edtTriggerPrice.run {
                        val currentVal =
                            iclLimitSpread.edtTriggerPrice.text.toString().convertStringToNumberToLong()
                        setText((currentVal + tradeTicketTrailingStop?.limitSpread?.size.convertStringToNumberToLong()).toString())
                    }
                }
                isReduceSpread == true -> {
                    iclLimitSpread.edtTriggerPrice.run {
                        val currentVal =
                            iclLimitSpread.edtTriggerPrice.text.toString().convertStringToNumberToLong()
                        setText((currentVal - tradeTicketTrailingStop?.limitSpread?.size.convertStringToNumberToLong()).toString())
                    }
                }
            }
        }
    }

    /**
     * Registers observers tied to the view lifecycle. A new buy/sell action resets the default
     * price, and each info emission rebuilds the layout through initView.
     */
    override fun initObserver() {
        mTradeTicketCFDViewModel.mActionBuySell.observe(viewLifecycleOwner) {
            setPriceDefault(it)
        }
        mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.observe(
            viewLifecycleOwner
        ) {
            initView(it)
        }
        mTradeTicketCFDViewModel.mTradeTicketCFDBalanceLiveData.observe(
            viewLifecycleOwner
        ) {
            initLimitBalance(it)
        }

        // Results are shown only when the list is non-empty. The adapter receives a new ArrayList
        // built from the emitted list.
        mCounterViewMode.mSearchListCounter.observe(viewLifecycleOwner) {
            mTabTradeTicketCFDScreenBinding?.rvSearch?.apply {
                isVisible = it.isNotEmpty()
            }
            mAdapterSearchCounterCFD.setList(ArrayList(it))
        }
        // A newly resolved search counter refreshes the trigger price default.
        searchViewModel.searchCounterInfo.observe(
            viewLifecycleOwner
        ) {
            setDefaultTriggerPrice()
        }

        // Applies a quantity saved by another tab, then recomputes gross and margin the same way
        // the quantity field's own callback does.
        mCounterDetailQuotesShareViewModel.mQuantityCFDLiveData.observe(
            viewLifecycleOwner
        ) {
            mTabTradeTicketCFDScreenBinding?.run {
                TabOCOScreen.setQuantity(iclQuantityCFD, it, mTriggerPriceTextWatcher)
                val tradeTicketCFDInfoModel = mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value
                if (orderType == OrderTypeTradeTicketCFD.TRAILING_STOP_ORDER.type) {
                    calculateGrossAndMargin()
                } else {
                    tradeTicketCFDInfoModel.setGrossAndMarginValue()
                }
            }
        }
    }

    /**
     * Buy uses the ask price and any other action uses the bid, after the parent maps the argument
     * prices. If the parent is not a TradeTicketCFDScreen, the price is null.
     */
    private fun setPriceDefault(action: String) {
        val counterInformationModel = (parentFragment as? TradeTicketCFDScreen)?.toMappingCounterInfoModel(
            CounterInformationModel(
                ask = ask,
                bid = bid,
                lastDone = lastDone
            )
        )
        val price = if (action == TradeTicketAction.ACTION_BUY.type.toString()) {
            counterInformationModel?.ask
        } else {
            counterInformationModel?.bid
        }
        mTabTradeTicketCFDScreenBinding?.run {
            // Each order type seeds only its own price fields. Trailing-stop tabs recompute
            // instead, and market-order tabs seed nothing.
            if (orderType == OrderTypeTradeTicketCFD.LIMIT_ORDER.type) {
                iclLimitPriceCFD.edtTriggerPrice.setCursorToEnd(price)
            } else if (orderType == OrderTypeTradeTicketCFD.STOP_LIMIT_ORDER.type) {
                iclLimitPriceCFD.edtTriggerPrice.setCursorToEnd(price)
                iclPriceCFD.edtTriggerPrice.setCursorToEnd(price)
            } else if (orderType == OrderTypeTradeTicketCFD.CONTINGENCY_ORDER.type) {
                // Contingency tabs also reset the condition selector to its default for the
                // current action before seeding the limit price.
                setConditionDefaultValue(mAction, mListCondition,false )
                iclLimitPriceCFD.edtTriggerPrice.setCursorToEnd(price)
            } else if (orderType == OrderTypeTradeTicketCFD.IF_DONE_ORDER.type) {
                iclLimitPriceCFD.edtTriggerPrice.setCursorToEnd(price)
            } else if (orderType == OrderTypeTradeTicketCFD.TRAILING_STOP_ORDER.type) {
                calculateGrossAndMargin()
            }
        }

        // Cleared after the first default, even when the binding was null and no field was set.
        mIsFirstLaunch = false
    }

    /**
     * Rebuilds the tab from a ticket info emission. It runs again on every emission, so the
     * trailing, spread, date and quantity defaults set here overwrite whatever the user entered.
     */
    private fun initView(tradeTicketCFDInfoModel: TradeTicketCFDInfoModel) {
        mTabTradeTicketCFDScreenBinding?.run {
            val orderTypes = tradeTicketCFDInfoModel.orderTypes
            // The trailing-stop limits come from the first trailing-stop entry, which is looked up
            // whichever order type this tab shows.
            val tradeTicketTrailingStop = orderTypes?.firstOrNull {
                it.orderType == OrderTypeTradeTicketCFD.TRAILING_STOP_ORDER.type
            }
            // Installs the trailing-stop formatter with the configured range. Range changes reach
            // handleCallbackTrailing, and edits recompute gross and margin.
            tradeTicketTrailingStop?.trailingStep?.let {
                iclTrailingStop.edtTriggerPrice.formatTrailingStopAndLimit(
                    isTrailing = true,
                    maxLength = MAX_LENGTH_TRAILING_STOP,
                    decimal = ONE,
                    min = it.min ?: "",
                    max = it.max ?: "",
                    callback = {
                        handleCallbackTrailing(it, true)
                    },
                    calculateGross = {
                        calculateGrossAndMargin()
                    }
                )
            }
            // On focus loss the trailing field also reports its range state, and an OUT_OF_RANGE
            // result adds an error toast.
            tradeTicketTrailingStop?.trailingStep?.let { trailingStep ->
                iclTrailingStop.edtTriggerPrice.outFocusTrailingStop(
                    isTrailing = true,
                    decimal = ONE,
                    min = trailingStep.min ?: "",
                    max = trailingStep.max ?: "",
                    callback = {
                        handleCallbackTrailing(it, true)
                        showToastTrailingStop(it)
                    }
                )
                // The trailing and spread rows share one tooltip view, so each icon rewrites the
                // text with its own min, max and size before toggling visibility.
                iclLayoutTooltip.tvContent.text = getString(
                    R.string.str_value_tool_tip_trailing_stop,
                    trailingStep.min ?: "",
                    trailingStep.max ?: "",
                    trailingStep.size ?: ""
                )
                iclTrailingStop.ivToolTip.setOnSafeclickListener {
                    iclLayoutTooltip.tvContent.text = getString(
                        R.string.str_value_tool_tip_trailing_stop,
                        trailingStep.min ?: "",
                        trailingStep.max ?: "",
                        trailingStep.size ?: ""
                    )
                    // Tapping the icon again hides the tooltip, and tapping it when hidden shows
                    // it.
                    iclLayoutTooltip.root.isVisible = !iclLayoutTooltip.root.isVisible
                }
            }
            // The limit-spread row gets the same tooltip, formatter and focus-loss handling, but
            // with zero decimals and MAX_LENGTH.
            tradeTicketTrailingStop?.limitSpread?.let { limitSpread ->
                iclLimitSpread.ivToolTip.setOnSafeclickListener {
                    iclLayoutTooltip.tvContent.text = getString(
                        R.string.str_value_tool_tip_trailing_stop,
                        limitSpread.min ?: "",
                        limitSpread.max ?: "",
                        limitSpread.size ?: ""
                    )
                    iclLayoutTooltip.root.isVisible = !iclLayoutTooltip.root.isVisible
                }
                iclLimitSpread.edtTriggerPrice.formatTrailingStopAndLimit(
                    isTrailing = false,
                    maxLength = MAX_LENGTH,
                    decimal = DEFAULT_INDEX,
                    min = limitSpread.min ?: "",
                    max = limitSpread.max ?: "",
                    callback = {
                        handleCallbackTrailing(it, false)
                    },
                    calculateGross = {
                        calculateGrossAndMargin()
                    }
                )
            }
            tradeTicketTrailingStop?.limitSpread?.let {
                iclLimitSpread.edtTriggerPrice.outFocusTrailingStop(
                    isTrailing = false,
                    decimal = DEFAULT_INDEX,
                    min = it.min ?: "",
                    max = it.max ?: "",
                    callback = {
                        handleCallbackTrailing(it, false)
                        showToastTrailingStop(it)
                    }
                )
            }
            // Starts the trailing field at the configured minimum, or "0.0" when none is
            // configured, and the spread at "0".
            iclTrailingStop.edtTriggerPrice.setText(tradeTicketTrailingStop?.trailingStep?.min ?: "0.0")
            iclLimitSpread.edtTriggerPrice.setText("0")
            iclQuantityCFD.edtTriggerPrice.setOnlyShowDigits()

            // The password row is shown only when passwordRequire is exactly true, so null hides
            // it.
            iclPasswordConfirm.root.isVisible = tradeTicketCFDInfoModel.passwordRequire == true

            // The default expiry is tomorrow. For the US market it is formatted in US Eastern time
            // with English month names; otherwise the device zone and locale are used.
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            iclDatePicker.apply {
                if (mTradeTicketCFDViewModel.isMarketUS()) {
                    val sdf = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                    val tz: TimeZone = TimeZone.getTimeZone(TIMEZONE_US)
                    sdf.timeZone = tz
                    tvDate.text = sdf.format(calendar.time)
                } else {
                    tvDate.text =
                        SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(calendar.time)
                }
                viewLineTrigger.isVisible = false
            }

            // The price labels include the ticket currency. Stop-limit and contingency tabs
            // relabel the price field again further down.
            iclPriceCFD.tvTriggerPrice.text =
                getString(R.string.priceCFDLabel, tradeTicketCFDInfoModel.currency)
            iclStopPriceTriggerCFD.tvPaymentTypeTrade.text =
                getString(R.string.stopPriceTriggerLabel)
            iclLimitPriceCFD.tvTriggerPrice.text =
                getString(R.string.LimitPriceLabel, tradeTicketCFDInfoModel.currency)

            // The quantity defaults from the lot size. This step is skipped when there is no
            // context.
            context?.let {
                TabOCOScreen.setDefaultQuantity(
                    iclQuantityCFD, tradeTicketCFDInfoModel.lotSize, it
                )
            }
            iclValidity.viewLineTrigger.isVisible = false

            // The gross block reuses an investment layout: two of its rows are hidden and the
            // other two are relabelled as gross contract value and margin requirement.
            iclGross.run {
                iclRSP.root.isGone = true
                iclSAleCharge.root.isGone = true
                iclMinInvest.tvMinInvestment.text = getString(R.string.grossContractValueLabel)
                iclMinSubInvest.tvMinInvestment.text = getString(R.string.marginRequirementLabel)
            }
            // The cash block reuses the same layout for cash balance, the exposure limit and the
            // account number.
            iclCashBalance.run {
                iclRSP.root.isGone = true
                iclSAleCharge.root.isGone = true
                iclMinInvest.tvMinInvestment.text = getString(R.string.cashBalanceString)
                iclMinSubInvest.tvMinInvestment.text = getString(R.string.exposureLimitLedtLabel)
                iclAccNo.tvMinInvestment.text = getString(R.string.accountNumber)
            }

            val isOptExtMarket = tradeTicketCFDInfoModel.isOptExtMarket
            // Only the entries whose type matches this tab's order type configure the trigger-type
            // toggles, the validity choices and the fill-during default. If several entries match,
            // the last one applied wins.
            orderTypes?.forEach {
                if (orderType == it.orderType) {
                    addChild(iclStopPriceTriggerCFD, it.triggerTypes)
                    val visibleFillDuring = tradeTicketCFDInfoModel.isVisibleFillDuring(it.orderType ?: "")

                    // Choosing a validity type that needs a date opens the calendar on the date
                    // field.
                    addChildValidity(iclValidity, it.durationList, visibleFillDuring, tradeTicketCFDInfoModel) {
                        openCalenderDialogCurrent(iclDatePicker.tvDate)
                    }

                    // The default fill-during option depends on whether the ticket is on an
                    // extended market. Its display text and session type are stored and shown in
                    // the selector.
                    val defaultOption = it.getDefaultFillDuring(isOptExtMarket)
                    setDefaultFillDuring(defaultOption?.eligibleTradingSessionDisplay, defaultOption?.eligibleTradingSessionType)
                    iclFillDuring.run {

                        tvTitle.text = getString(R.string.fillDuringLabel)
                        tvSelectOrderNo.text = defaultOption?.eligibleTradingSessionDisplay
                        root.isVisible = visibleFillDuring
                        bottomDivider.isVisible = false
                    }

                    // The validity divider is visible only when the fill-during row below it is.
                    iclValidity.viewLineTrigger.isVisible = visibleFillDuring


                }
            }

            // Visibility is set per order type. Limit orders hide search, condition, price and
            // stop-trigger. Stop-limit orders keep the price field, relabelled as the stop price.
            if (orderType == OrderTypeTradeTicketCFD.LIMIT_ORDER.type) {
                iclSearch.root.isGone = true
                iclCondition.root.isGone = true
                iclPriceCFD.root.isGone = true
                iclStopPriceTriggerCFD.root.isGone = true
            } else if (orderType == OrderTypeTradeTicketCFD.STOP_LIMIT_ORDER.type) {
                iclSearch.root.isGone = true
                iclCondition.root.isGone = true
                iclPriceCFD.tvTriggerPrice.text =
                    getString(
                        R.string.stopPriceCFDLabel, tradeTicketCFDInfoModel.currency
                    )
            } else if (orderType == OrderTypeTradeTicketCFD.IF_DONE_ORDER.type) {
                iclSearch.root.isGone = true
                iclPriceCFD.root.isGone = true
                iclStopPriceTriggerCFD.root.isGone = true
                iclCondition.run {
                    tvTitle.text = getString(R.string.limitOrderNoLabel)
                    tvSelectOrderNo.text = getString(R.string.selectOrderNoLabel)
                }
            } else if (orderType == OrderTypeTradeTicketCFD.CONTINGENCY_ORDER.type) {

                iclStopPriceTriggerCFD.root.isGone = true
                iclCondition.run {
                    tvTitle.text = getString(R.string.conditionLabel)
                    tvSelectOrderNo.text = getString(R.string.selectConditionLabel)
                }
                iclPriceCFD.tvTriggerPrice.text =
                    getString(R.string.triggerPriceDataLabel, tradeTicketCFDInfoModel.currency)
            } else if (orderType == OrderTypeTradeTicketCFD.MARKET_ORDER.type) {
                iclSearch.root.isGone = true
                iclCondition.root.isGone = true
                iclPriceCFD.root.isGone = true
                iclStopPriceTriggerCFD.root.isGone = true
                iclLimitPriceCFD.root.isGone = true
                iclValidity.root.isGone = true
                iclGross.iclMinInvest.root.isGone = true
                (mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value).setGrossAndMarginValue()
                iclQuantityCFD.viewLineTrigger.isGone = true
            } else if (orderType == OrderTypeTradeTicketCFD.TRAILING_STOP_ORDER.type) {
                iclSearch.root.isGone = true
                iclCondition.root.isGone = true
                iclPriceCFD.root.isGone = true
                iclTrailingStop.root.isVisible = true
                iclLimitPriceCFD.root.isGone = true
                iclLimitSpread.root.isVisible = true
                iclLimitSpread.tvTriggerPrice.text =
                    getString(R.string.limitSpreadLabel)
            }
        }
    }

    /**
     * Computes gross contract value and margin for trailing-stop orders and writes them into the
     * gross block. Nothing happens if the info model has not loaded.
     */
    private fun calculateGrossAndMargin() {
        val tradeTicketCFDInfoModel = mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value
            ?: return
        mTabTradeTicketCFDScreenBinding?.run {
            val trailingSpread = iclTrailingStop.edtTriggerPrice.text.toString()
            val limitSpread = iclLimitSpread.edtTriggerPrice.text.toString()
            val quantity = iclQuantityCFD.edtTriggerPrice.text.toString()
            val topPriceFragment = (parentFragment as? TradeTicketCFDScreen)?.getTopPriceFragment()
            // The live ask and bid are read from the parent's top price view. When that view is
            // absent, ?.text.toString() yields the string "null", and getBidOrAskValue chooses
            // between this text and the info model's price.
            val counterAskValue =
                topPriceFragment?.mCounterDetailInfoScreenBinding?.tvCounterAskValue?.text.toString()
            val lastAskValue = getBidOrAskValue(
                bindingValue = counterAskValue, viewModelValue = tradeTicketCFDInfoModel.ask ?: ""
            )
            val counterBidValue =
                topPriceFragment?.mCounterDetailInfoScreenBinding?.tvCounterBidValue?.text.toString()
            val lastBidValue = getBidOrAskValue(
                bindingValue = counterBidValue, viewModelValue = tradeTicketCFDInfoModel.bid ?: ""
            )

            // Buy: ask * (1 + trailing %), sell: bid * (1 - trailing %)
            val cfdPrice = if (mTradeTicketCFDViewModel.mActionBuySell.value == TradeTicketAction.ACTION_BUY.type.toString()) {
                (trailingSpread.convertStringToBigDecimalNumber(MAX_LENGTH).divide(
                    BigDecimal.valueOf(
                        ONE_HUNDRED.toLong()
                    ),
                    RoundingMode.HALF_EVEN
                ).add(BigDecimal.valueOf(ONE.toLong()))).multiply(
                    lastAskValue.convertStringToBigDecimalNumber(2)
                )
            } else {
                (BigDecimal.valueOf(ONE.toLong()).subtract(
                    trailingSpread.convertStringToBigDecimalNumber(MAX_LENGTH)
                        .divide(BigDecimal.valueOf(ONE_HUNDRED.toLong()), RoundingMode.HALF_EVEN)
                )).multiply(
                    lastBidValue.convertStringToBigDecimalNumber(2)
                )
            }
            // The contract size comes from the non-null bid sizes, resolved through getBidSize
            // with the last-done price.
            val contractSize = tradeTicketCFDInfoModel.bidSize?.filterNotNull().getBidSize(
                tradeTicketCFDInfoModel.lastDone
            ).convertStringToBigDecimalNumber(MAX_LENGTH)
            val grossContractValue = bidSizeRounding(cfdPrice, contractSize)
            // The margin adds contract size times limit spread to the gross value. For example,
            // size 10, spread 5 and gross 102 give 50 + 102 = 152 before rounding.
            val margin =
                (contractSize.multiply(limitSpread.convertStringToBigDecimalNumber(MAX_LENGTH)))
                    .add(grossContractValue)
            val marginRounding = bidSizeRounding(margin, contractSize)
            // Only the rounded margin figure is passed in, and both the gross and the margin rows
            // are filled from this one object.
            val grossValueAndMargin = GrossValueAndMargin(
                marginRounding.toString(),
                quantity,
                tradeTicketCFDInfoModel.multiplier,
                tradeTicketCFDInfoModel.requireMargin,
                tradeTicketCFDInfoModel.currency,
                false,
                2
            )
            iclGross.run {
                // Hides the account row and the spacer in the gross block before writing the
                // values.
                iclAccNo.root.isGone = true
                space.isGone = true
                iclMinInvest.tvMinInvestmentValue.setGrossValue(grossValueAndMargin)
                iclMinSubInvest.tvMinInvestmentValue.setMarginValue(grossValueAndMargin)
            }
        }
    }

    private fun showToastTrailingStop(marginErrorTrailingStop: StateTrailingStop) {
        // Only OUT_OF_RANGE shows a toast. The MIN and MAX states only change the buttons.
        if (marginErrorTrailingStop == OUT_OF_RANGE) {
            activity.showCustomToast(
                getString(R.string.str_toast_error_over_range), isError = true
            )
        }
    }
    /**
     * Collects every input into a TradeTicketCFDModifyModel and posts it on the shared view model.
     * Fields that do not apply to the order type are stored as empty strings.
     */
    fun handleTradeCFD() {
        mTabTradeTicketCFDScreenBinding?.run {
            val tradeTicketCFDInfoModel = mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value
            // The limit price is omitted when its row is hidden and for trailing-stop orders.
            // Otherwise the text goes through convertStringToDouble before being stored as a
            // string.
            val limitPrice: String? = if (iclLimitPriceCFD.root.isGone || orderType == OrderTypeTradeTicketCFD.TRAILING_STOP_ORDER.type) {
                null
            } else {
                iclLimitPriceCFD.edtTriggerPrice.text.toString().convertStringToDouble().toString()
            }
            // The quantity is normalised through a Long conversion.
            val quantity: String = iclQuantityCFD.edtTriggerPrice.text.toString().convertStringToNumberToLong().toString()
            val stopPrice: String? = if (orderType == OrderTypeTradeTicketCFD.STOP_LIMIT_ORDER.type) {
                iclPriceCFD.edtTriggerPrice.text.toString().convertStringToDouble().toString()
            } else {
                null
            }
            var trailingOffset: String? = null
            var trailingLimitSpread: String? = null
            // Only trailing-stop orders send a trailing offset, normalised as a decimal, and a
            // limit spread, normalised as an Int.
            if (orderType == OrderTypeTradeTicketCFD.TRAILING_STOP_ORDER.type) {
                trailingOffset = iclTrailingStop.edtTriggerPrice.text.toString().convertStringToDouble().toString()
                trailingLimitSpread = (iclLimitSpread.edtTriggerPrice.text.toString()).convertStringToInt().toString()
            }
            var stopPriceTrigger: String? = null
            // The trigger type comes from the first checked toggle, and every child is cast to
            // CustomMaterialToggleButton. If none is checked, getTriggerPriceType receives null.
            if (iclStopPriceTriggerCFD.root.isVisible) {
                stopPriceTrigger = getTriggerPriceType(iclStopPriceTriggerCFD.llContentEQ.children.firstOrNull {
                    (it as CustomMaterialToggleButton).isChecked
                } as? CustomMaterialToggleButton).toString()
            }

            var lastPriceTrigger: String? = null
            // For contingency orders the trigger type comes from triggerTypesValue. This
            // overrides any value read from the stop-price toggles above.
            if (orderType == OrderTypeTradeTicketCFD.CONTINGENCY_ORDER.type) {
                lastPriceTrigger = iclPriceCFD.edtTriggerPrice.text.toString().convertStringToDouble().toString()
                stopPriceTrigger = triggerTypesValue
            }
            val margin = iclGross.iclMinInvest.tvMinInvestmentValue.text.toString()
            // The validity type is the first checked toggle. A non-toggle child in this container
            // makes the cast throw.
            val checkedRadioButton = iclValidity.llContentEQ.children.firstOrNull { (it as CustomMaterialToggleButton).isChecked }
            val selectedValidityType = checkedRadioButton as? CustomMaterialToggleButton
            // When a date applies, the display text is the type's label followed by the date on a
            // new line in parentheses.
            val selectedValidityTypeContent = if (iclDatePicker.root.isVisible) {
                "${selectedValidityType?.text}\n(${iclDatePicker.tvDate.text})"
            } else {
                "${selectedValidityType?.text}"
            }
            // The date text is parsed with the same "dd MMM yyyy" pattern and the same locale it
            // was written in. SimpleDateFormat.parse throws ParseException if the text does not match. The
            // result is re-emitted as yyyyMMdd.
            val validityExpiryDate = if (iclDatePicker.root.isVisible) {
                val rawSdf = SimpleDateFormat(
                    "dd MMM yyyy",
                    if (mTradeTicketCFDViewModel.isMarketUS()) Locale.ENGLISH else Locale.getDefault()
                )
                val date = rawSdf.parse(iclDatePicker.tvDate.text.toString())
                SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(date)
            } else {
                null
            }
            val estimatedBrokerFee = iclGross.iclMinSubInvest.tvMinInvestmentValue.text.toString()
            // The password is read even when it is not required. The requirement flag travels with
            // it so later steps can decide.
            val password = iclPasswordConfirm.edtPassword.text.toString()
            val isPasswordRequired = tradeTicketCFDInfoModel?.passwordRequire

            // Assigning value posts the model synchronously, so this method has to run on the main
            // thread.
            mTradeTicketCFDViewModel.mTradeTicketCFDModifyModel.value =
                // Named to the model's fields; the first sixteen follow the validate request
                // order. The gross row's text is the gross value and the margin row's the margin.
                TradeTicketCFDModifyModel(
                    orderType = orderType.orEmpty(),
                    timeInForce = mTimeInForce.orEmpty(),
                    endDate = validityExpiryDate.orEmpty(),
                    limitPrice = limitPrice.orEmpty(),
                    quantity = quantity,
                    ifDoneLimitOrderNo = getMIfDoneOrderNo().orEmpty(),
                    stopPrice = stopPrice.orEmpty(),
                    trailingStep = trailingOffset.orEmpty(),
                    limitSpread = trailingLimitSpread.orEmpty(),
                    triggerPriceType = stopPriceTrigger.orEmpty(),
                    conditionOperator = getMConditionOperator().orEmpty(),
                    conditionCompanyCode = mCodeProduct.orEmpty(),
                    conditionPrice = lastPriceTrigger.orEmpty(),
                    currency = tradeTicketCFDInfoModel?.currency,
                    grossValue = margin,
                    validity = selectedValidityTypeContent,
                    margin = estimatedBrokerFee,
                    contract = iclSearch.tvNameCompany.text.toString(),
                    condition = iclCondition.tvSelectOrderNo.text.toString(),
                    password = password,
                    requirePasswordCFDInfo = isPasswordRequired
                )
        }
    }

    /**
     * Runs on every pause, so switching tabs carries the latest typed quantity into the shared
     * view model.
     */
    override fun onPause() {
        super.onPause()
        // Saves the typed quantity in the shared view model so other tabs can restore it through
        // mQuantityCFDLiveData. If the binding is already gone, this stores the string "null".
        mCounterDetailQuotesShareViewModel.mQuantityCFDLiveData.value =
            mTabTradeTicketCFDScreenBinding?.iclQuantityCFD?.edtTriggerPrice?.text.toString()
    }

    /**
     * Returns true when it has shown an error dialog, meaning the order should not proceed. It
     * returns false when all checks pass or when the binding is null.
     */
    fun checkTrailingStop(): Boolean {
        mTabTradeTicketCFDScreenBinding?.run {
            iclTrailingStop.edtTriggerPrice.clearFocus()
            iclLimitSpread.edtTriggerPrice.clearFocus()
            val trailingStop = iclTrailingStop.edtTriggerPrice.text.toString()
            val limitSpread = iclLimitSpread.edtTriggerPrice.text.toString()
            val tradeTicketTrailingStop =
                mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value?.orderTypes
                    ?.firstOrNull { it.orderType == OrderTypeTradeTicketCFD.TRAILING_STOP_ORDER.type }
            when {
                // The checks stop at the first failure, in this order: empty trailing stop, empty
                // spread, trailing out of range, spread out of range.
                trailingStop.isBlank() -> {
                    requireContext().showAlertDialog(
                        mess = null,
                        title = getString(
                            R.string.str_string_must_not_empty,
                            getString(R.string.trailingStopPercentLabel)
                        )
                    )
                    return true
                }
                limitSpread.isBlank() -> {
                    requireContext().showAlertDialog(
                        mess = null,
                        title = getString(
                            R.string.str_string_must_not_empty,
                            getString(R.string.limitSpreadLabel)
                        )
                    )
                    return true
                }
                // The range checks run only when a trailing-stop config exists. For example, min
                // 0.1, max 10 and an entry of 12 fail here, and the dialog lists the min, max and
                // step size.
                tradeTicketTrailingStop != null && (trailingStop.convertStringToBigDecimalNumber() <
                    tradeTicketTrailingStop.trailingStep?.min?.convertStringToBigDecimalNumber()
                    || trailingStop.convertStringToBigDecimalNumber() >
                    tradeTicketTrailingStop.trailingStep?.max?.convertStringToBigDecimalNumber()) -> {
                    requireContext().showAlertDialog(
                        title = getString(R.string.str_string_must_not_empty_title, getString(R.string.trailingStopPercentLabel)),
                        mess =  getString(
                                R.string.str_value_tool_tip_trailing_stop,
                                tradeTicketTrailingStop.trailingStep?.min ?: "",
                                tradeTicketTrailingStop.trailingStep?.max ?: "",
                                tradeTicketTrailingStop.trailingStep?.size ?: ""
                            )
                    )
                    return true
                }
                // The spread is checked against its own min and max. The message reuses the
                // trailing tooltip string with the spread's limits.
                tradeTicketTrailingStop != null && (limitSpread.convertStringToBigDecimalNumber() <
                    tradeTicketTrailingStop.limitSpread?.min?.convertStringToBigDecimalNumber()
                    || limitSpread.convertStringToBigDecimalNumber() >
                    tradeTicketTrailingStop.limitSpread?.max?.convertStringToBigDecimalNumber()) -> {
                    requireContext().showAlertDialog(
                        title = getString(R.string.str_string_must_not_empty_title, getString(R.string.limitSpreadLabel)),
                        mess = getString(
                                R.string.str_value_tool_tip_trailing_stop,
                                tradeTicketTrailingStop.limitSpread?.min ?: "",
                                tradeTicketTrailingStop.limitSpread?.max ?: "",
                                tradeTicketTrailingStop.limitSpread?.size ?: ""
                            )
                    )
                    return true
                }
            }
        }
        return false
    }

    /**
     * Sends the risk-disclosure acknowledgement with the OTP_RDS view type. The callback shows a
     * non-cancelable alert with the returned message, and its button dismisses both the alert and
     * the disclosure form.
     */
    internal fun submitAcknowledgeRDS(dialogRiskDisclosureForm: DialogRiskDisclosureForm?) {
        tradeTicketViewModel.acknowledgeRDS(
            requireContext(),
            OTP_MARKET.OTP_RDS.viewType
        ){
            // If the fragment has detached by the time the callback runs, no alert is shown and
            // dialogRSD becomes null.
            dialogRSD = context?.showAlertDialog(
                mess = it.msg,
                isCancelable = false,
                title = getString(R.string.acknowledgementLabel),
                callBack = {
                    dialogRSD?.dismiss()
                    dialogRiskDisclosureForm?.dismiss()
                })
        }
    }
}
