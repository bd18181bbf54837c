/*
 * Runs the OCO tab of the CFD trade ticket. It fills two order legs from the shared ticket info,
 * keeps each leg's gross and margin panel in step with that leg's price and quantity fields, and
 * on submit packs every field into a modify model. Both view models are scoped to the
 * nav_trade_ticket_cfd graph, so ticket info, the quantity and the buy/sell action are shared with
 * the other screens of that graph. initListener attaches input formatters whose callbacks
 * recompute the gross panels, and initObserver feeds live data into initView and the quantity
 * fields. The quantity typed here is pushed back to the shared view model in onPause and comes
 * back through the quantity observer.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.tabtradeticketcfd

import android.content.Context
import android.text.TextWatcher
import android.view.View
import androidx.core.view.children
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.OrderTypeTradeTicketCFD
import com.fenlaza.pmobile3.databinding.LayoutEdittextTradeTicketBinding
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.convertStringToNumberToLong
import com.fenlaza.pmobile3.extensions.formatInputToDecimalPlaces
import com.fenlaza.pmobile3.extensions.formatInputToIntegerPlaces
import com.fenlaza.pmobile3.extensions.hideKeyBoardOnTouch
import com.fenlaza.pmobile3.extensions.setAccountInfoValue
import com.fenlaza.pmobile3.extensions.setOnlyShowDigits
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.TradeTicketCFDInfoModel
import com.fenlaza.pmobile3.model.TradeTicketCFDModifyModel
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.common.BaseTabOCO
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketCFDViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * OCO tab built on BaseTabOCO, which supplies the binding, the text-watcher fields and the helpers
 * used here.
 */
class TabOCOScreen : BaseTabOCO() {

    companion object {
        @JvmStatic
        fun newInstance() = TabOCOScreen()

        /**
         * Writes a quantity into the field while its text watcher is detached, so the new text
         * does not fire the formatter or its gross callback; callers must recalculate the gross
         * panel themselves. If the watcher is still null because the listeners are not set up yet,
         * the field is left unchanged. The cursor is placed after the last character.
         */
        fun setQuantity(
            iclQuantityOCO: LayoutEdittextTradeTicketBinding,
            quantity: String,
            triggerPriceTextWatcher: TextWatcher?
        ) {
            triggerPriceTextWatcher?.let { watcher ->
                iclQuantityOCO.edtTriggerPrice.apply {
                    removeTextChangedListener(watcher)
                    setText(quantity)
                    setSelection(quantity.length)
                    addTextChangedListener(watcher)
                }
            }
        }

        /**
         * Shows the lot size in the label, through the lotSizeLabel format string, and also as the
         * starting value of the field.
         */
        fun setDefaultQuantity(
            iclQuantityOCO: LayoutEdittextTradeTicketBinding,
            lotSize: String?,
            context: Context
        ) {
            iclQuantityOCO.tvTriggerPrice.text =
                context.getString(R.string.lotSizeLabel, lotSize)
            iclQuantityOCO.edtTriggerPrice.setText(lotSize)
        }
    }

    /**
     * Scoped to the nav_trade_ticket_cfd graph, so every destination of that graph shares this
     * instance for as long as the graph's back stack entry lives.
     */
    private val mTradeTicketCFDViewModel: TradeTicketCFDViewModel by navGraphViewModels(R.id.nav_trade_ticket_cfd)

    /**
     * Also graph-scoped; it carries the selected counter information and the quantity shared
     * across screens.
     */
    private val mCounterDetailQuotesShareViewModel: CounterDetailQuotesShareViewModel by navGraphViewModels(
        R.id.nav_trade_ticket_cfd
    )

    override fun initListener() {
        super.initListener()
        mTabOCOScreenBinding?.apply {
            iclDatePicker.tvDate.setOnClickListener {
                openCalendarDialog(it)
            }
            context?.run {
                iclStopPriceOCO.edtTriggerPrice.hideKeyBoardOnTouch(this)
                iclQuantityOCO.edtTriggerPrice.hideKeyBoardOnTouch(this)
                iclStopPriceOCOStopLimit.edtTriggerPrice.hideKeyBoardOnTouch(this)
                iclLimitPriceOCO.edtTriggerPrice.hideKeyBoardOnTouch(this)
                iclQuantityOCOStopLimit.edtTriggerPrice.hideKeyBoardOnTouch(this)
            }
            // Read once here, not observed. If ticket info has not arrived yet, this is null and
            // the decimal places fall back to "3". The gross callbacks below keep using this
            // captured value.
            val tradeTicketCFDInfoModel = mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value
            val decimalPlaces = tradeTicketCFDInfoModel?.decimalPosition ?: "3"
            // Stop-price field of the first leg: each edit recomputes iclGrossOCO from this price
            // and the first leg's quantity.
            iclStopPriceOCO.edtTriggerPrice.formatInputToDecimalPlaces(
                decimalPlaces,
                15
            ) { s ->
                tradeTicketCFDInfoModel.setGrossAndMarginValue(
                    s,
                    iclQuantityOCO.edtTriggerPrice.text.toString(),
                    iclGrossOCO
                )
            }
            // The first leg's quantity recomputes the same panel. The trailing lambda hands back
            // the watcher it created, which is stored so setQuantity can detach it later.
            iclQuantityOCO.edtTriggerPrice.formatInputToIntegerPlaces(13, {
                tradeTicketCFDInfoModel.setGrossAndMarginValue(
                    iclStopPriceOCO.edtTriggerPrice.text.toString(),
                    iclQuantityOCO.edtTriggerPrice.text.toString(),
                    iclGrossOCO
                )
            }) {
                mQuantityTextWatcher = it
            }
            // The stop-limit leg's stop price gets formatting only. Its callback is empty, so
            // editing it changes no gross panel.
            iclStopPriceOCOStopLimit.edtTriggerPrice.formatInputToDecimalPlaces(
                decimalPlaces,
                15
            ) { }
            // The second leg's limit price feeds iclGrossOCOStopLimit together with the second
            // quantity.
            iclLimitPriceOCO.edtTriggerPrice.formatInputToDecimalPlaces(
                decimalPlaces,
                15
            ) { s ->
                tradeTicketCFDInfoModel.setGrossAndMarginValue(
                    s,
                    iclQuantityOCOStopLimit.edtTriggerPrice.text.toString(),
                    iclGrossOCOStopLimit
                )
            }
            // The second quantity recomputes iclGrossOCOStopLimit, and its watcher is stored in
            // mQuantityOCOTextWatcher for setQuantity.
            iclQuantityOCOStopLimit.edtTriggerPrice.formatInputToIntegerPlaces(13,
                {
                    tradeTicketCFDInfoModel.setGrossAndMarginValue(
                        iclLimitPriceOCO.edtTriggerPrice.text.toString(),
                        iclQuantityOCOStopLimit.edtTriggerPrice.text.toString(),
                        iclGrossOCOStopLimit
                    )
                }
            ) {
                mQuantityOCOTextWatcher = it
            }
        }
    }

    override fun initObserver() {
        // Each new ticket info rebuilds the labels, the defaults and the option buttons.
        mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.observe(viewLifecycleOwner, {
            initView(it)
        })
        mTradeTicketCFDViewModel.mTradeTicketCFDBalanceLiveData.observe(viewLifecycleOwner, {
            initLimitBalance(it)
        })
        mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.observe(
            viewLifecycleOwner
        ) {
            if (it == null) return@observe
            // Clears every observer this view lifecycle has on mActionBuySell before adding the
            // new one. As a result, only the latest counter information drives the limit-price
            // change, and observers do not pile up each time the counter changes.
            mTradeTicketCFDViewModel.mActionBuySell.removeObservers(viewLifecycleOwner)
            mTradeTicketCFDViewModel.mActionBuySell.observe(viewLifecycleOwner, { actionBuySell ->
                setLimitPriceChangeAction(
                    actionBuySell, it
                )
            })
        }
        // The shared quantity arrives here, for example the value saved in onPause. Both quantity
        // fields receive it with their watchers detached, so both gross panels are recalculated
        // explicitly afterwards.
        mCounterDetailQuotesShareViewModel.mQuantityCFDLiveData.observe(viewLifecycleOwner, {
            mTabOCOScreenBinding?.let { view ->
                setQuantity(view.iclQuantityOCO, it, mQuantityTextWatcher)
                setQuantity(view.iclQuantityOCOStopLimit, it, mQuantityOCOTextWatcher)
                val tradeTicketCFDInfoModel =
                    mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value
                val limitPrice = view.iclStopPriceOCO.edtTriggerPrice.text.toString()
                val quantity = view.iclQuantityOCO.edtTriggerPrice.text.toString()
                // The first leg takes its price from iclStopPriceOCO, the same pairing used in the
                // formatter callback in initListener.
                tradeTicketCFDInfoModel.setGrossAndMarginValue(limitPrice, quantity, view.iclGrossOCO)

                // The second leg is recalculated by the base class helper.
                recalculateGrossAndMarginForStopLimitOrder(tradeTicketCFDInfoModel)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume; isSensitivePage comes from the base screen.
        isSensitivePage = true
    }

    private fun initView(tradeTicketCFDInfoModel: TradeTicketCFDInfoModel) {
        mTabOCOScreenBinding?.apply {
            iclQuantityOCO.edtTriggerPrice.setOnlyShowDigits()
            iclQuantityOCOStopLimit.edtTriggerPrice.setOnlyShowDigits()
            // password
            iclPasswordConfirm.root.visibility =
                if (tradeTicketCFDInfoModel.passwordRequire == true) View.VISIBLE else View.GONE

            // The default expiry is tomorrow. Calendar.add rolls over the month and the year, so
            // the last day of a month becomes the 1st of the next. The display pattern uses the
            // default locale and must match the pattern that handleTradeCFDOCO parses.
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            iclDatePicker.apply {
                tvDate.text = SimpleDateFormat("dd MMM yyyy").format(calendar.time)
                viewLineTrigger.visibility = View.GONE
            }
            // stop price OCO
            iclStopPriceOCO.apply {
                tvTriggerPrice.text =
                    getString(R.string.limitPriceDataLabel, tradeTicketCFDInfoModel.currency)
                // Both price fields start at the last done price. If the formatters from
                // initListener are already attached, this setText also recomputes the gross
                // panels.
                edtTriggerPrice.setText(tradeTicketCFDInfoModel.lastDone)
            }
            iclStopPriceTriggerOCO.apply {
                tvPaymentTypeTrade.text = getString(R.string.stopPriceTriggerLabel)
            }
            // stop price OCO stop limit
            iclStopPriceOCOStopLimit.tvTriggerPrice.text =
                getString(R.string.stopPriceCFDLabel, tradeTicketCFDInfoModel.currency)

            context?.let {
                setDefaultQuantity(
                    iclQuantityOCO,
                    tradeTicketCFDInfoModel.lotSize,
                    it
                )
                setDefaultQuantity(
                    iclQuantityOCOStopLimit,
                    tradeTicketCFDInfoModel.lotSize,
                    it
                )
            }
            iclLimitPriceOCO.apply {
                tvTriggerPrice.text =
                    getString(R.string.LimitPriceLabel, tradeTicketCFDInfoModel.currency)
                edtTriggerPrice.setText(tradeTicketCFDInfoModel.lastDone)
            }
            iclValidityOCOStopLimit.viewLineTrigger.visibility = View.GONE
            // Only entries whose type equals the OCO order type add trigger and validity buttons.
            // If the list holds several such entries, the buttons are added once per entry.
            tradeTicketCFDInfoModel.orderTypes?.let { listTradeOrderType ->
                for (tradeOrderTypeCFDModel in listTradeOrderType) {
                    if (tradeOrderTypeCFDModel.orderType == OrderTypeTradeTicketCFD.OCO_ORDER.type) {
                        addChild(iclStopPriceTriggerOCO, tradeOrderTypeCFDModel.triggerTypes)
                        addChildValidity(iclValidityOCOStopLimit, tradeOrderTypeCFDModel.duration)
                    }
                }
            }

            // gross stop
            iclGrossOCO.apply {
                // Both gross panels reuse a layout with extra rows. The account, spacer, RSP and
                // sale charge rows are hidden, and the two value rows are relabelled as gross
                // contract value and margin requirement.
                iclAccNo.root.visibility = View.GONE
                space.visibility = View.GONE
                iclRSP.root.visibility = View.GONE
                iclSAleCharge.root.visibility = View.GONE
                iclMinInvest.tvMinInvestment.text = getString(R.string.grossContractValueLabel)
                iclMinSubInvest.tvMinInvestment.text = getString(R.string.marginRequirementLabel)
            }
            iclGrossOCOStopLimit.apply {
                iclAccNo.root.visibility = View.GONE
                space.visibility = View.GONE
                iclRSP.root.visibility = View.GONE
                iclSAleCharge.root.visibility = View.GONE
                iclMinInvest.tvMinInvestment.text = getString(R.string.grossContractValueLabel)
                iclMinSubInvest.tvMinInvestment.text = getString(R.string.marginRequirementLabel)
            }

            // Cash Balance order
            iclCashBalance.apply {
                // The cash balance panel keeps the account row and fills it from the stored
                // account id, which is an empty string when none was saved.
                iclRSP.root.visibility = View.GONE
                iclSAleCharge.root.visibility = View.GONE
                iclMinInvest.tvMinInvestment.text = getString(R.string.cashBalanceString)
                iclMinSubInvest.tvMinInvestment.text = getString(R.string.exposureLimitLedtLabel)
                context?.let {
                    val accountId =
                        PrefUtil.getInstance(it).getValue(KEY_ACCOUNT_ID, "")
                    iclAccNo.tvMinInvestmentValue.setAccountInfoValue(accountId)
                    iclAccNo.tvMinInvestment.text = getString(R.string.accountNumber)
                }
            }
        }
    }

    /**
     * Reads the whole form back and posts it as a TradeTicketCFDModifyModel. Because it assigns
     * value, it must run on the main thread.
     */
    override fun handleTradeCFDOCO() {
        mTabOCOScreenBinding?.apply {
            // Prices go through convertStringToDouble and quantities through
            // convertStringToNumberToLong before turning back into text, so the model gets the
            // parsed number rather than the formatted input.
            val stopPrice =
                iclStopPriceOCO.edtTriggerPrice.text.toString().convertStringToDouble().toString()
            val quantity =
                iclQuantityOCO.edtTriggerPrice.text.toString().convertStringToNumberToLong().toString()
            // first checked toggle button among the trigger type options
            val triggerButton = iclStopPriceTriggerOCO.llContentEQ.children.firstOrNull {
                (it as? CustomMaterialToggleButton)?.isChecked == true
            } as? CustomMaterialToggleButton
            // The trigger type comes from the checked trigger button, through the base class.
            val triggerPriceType = getTriggerPriceType(triggerButton).toString()
            // Here limitPrice holds the stop-limit leg's stop-price field and price holds
            // iclLimitPriceOCO; both are passed by position below.
            val limitPrice =
                iclStopPriceOCOStopLimit.edtTriggerPrice.text.toString().convertStringToDouble().toString()
            val quantityOCO =
                iclQuantityOCOStopLimit.edtTriggerPrice.text.toString().convertStringToNumberToLong().toString()
            val price =
                iclLimitPriceOCO.edtTriggerPrice.text.toString().convertStringToDouble().toString()
            // first checked toggle button among the validity options
            val validityButton = iclValidityOCOStopLimit.llContentEQ.children.firstOrNull {
                (it as? CustomMaterialToggleButton)?.isChecked == true
            } as? CustomMaterialToggleButton
            // The validity text shown to the user. It is the checked validity label alone, or,
            // when the date picker is visible, the label, a line break and the picker date in
            // parentheses.
            val orderId = if (iclDatePicker.root.visibility == View.VISIBLE) {
                validityButton?.text.toString() + "\n(" +
                        iclDatePicker.tvDate.text.toString() + ')'
            } else {
                validityButton?.text.toString()
            }
            // Gross values are taken from the panels' displayed text, so they are whatever
            // setGrossAndMarginValue last wrote there.
            val grossSubmit = iclGrossOCO.iclMinInvest.tvMinInvestmentValue.text.toString()
            val grossLimit = iclGrossOCOStopLimit.iclMinInvest.tvMinInvestmentValue.text.toString()
            // The expiry is sent as an eight-digit year-month-day string, rebuilt by parsing the
            // displayed day-month-year text with the same pattern initView used. It is null when
            // the date picker is hidden.
            val expiryDate = if (iclDatePicker.root.visibility == View.VISIBLE) {
                SimpleDateFormat("dd MMM yyyy").parse(
                    iclDatePicker.tvDate.text.toString()
                )?.let {
                    SimpleDateFormat("yyyyMMdd").format(it)
                }
            } else {
                null
            }

            // Positional arguments must stay in the constructor's order; the nulls fill slots this
            // order type leaves unset. Currency and passwordRequire come from the current ticket
            // info and are null if it has not loaded.
            mTradeTicketCFDViewModel.mTradeTicketCFDModifyModel.value =
                TradeTicketCFDModifyModel(
                    OrderTypeTradeTicketCFD.OCO_ORDER.type,
                    mTimeInForce,
                    expiryDate,
                    stopPrice,
                    quantity,
                    null,
                    price,
                    quantityOCO,
                    limitPrice,
                    null,
                    null,
                    triggerPriceType,
                    null,
                    null,
                    null,
                    mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value?.currency,
                    iclGrossOCO.iclMinSubInvest.tvMinInvestmentValue.text.toString(),
                    orderId,
                    grossSubmit,
                    marginReqLimit = iclGrossOCOStopLimit.iclMinSubInvest.tvMinInvestmentValue.text.toString(),
                    expectedPayLimit = grossLimit,
                    password = iclPasswordConfirm.edtPassword.text.toString(),
                    passwordRequire = mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value?.passwordRequire
                )
        }
    }

    override fun onPause() {
        super.onPause()
        // Saves only the first leg's quantity to the shared view model, so it comes back through
        // the quantity observer and fills both legs. The stop-limit quantity is not saved.
        mCounterDetailQuotesShareViewModel.mQuantityCFDLiveData.value =
            mTabOCOScreenBinding?.iclQuantityOCO?.edtTriggerPrice?.text.toString()
    }
}
