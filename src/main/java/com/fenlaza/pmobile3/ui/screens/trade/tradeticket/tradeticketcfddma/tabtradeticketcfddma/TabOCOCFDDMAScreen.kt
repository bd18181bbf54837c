/*
 * Builds the one-cancels-other CFD order tab. When the view is set up, it fills the price,
 * quantity, trigger-type and validity controls from the shared ticket info. As the user types, it
 * formats the inputs and recomputes gross contract value and margin for each leg. Two view models
 * scoped to the nav graph link it to the rest of the ticket: one supplies ticket info, balance and
 * the buy/sell action and receives the finished order model, and the other carries counter
 * information and a quantity string shared between tabs. The quantity goes out in onPause and
 * comes back through the quantity observer, and handleTradeCFDOCO packs the entered values into a
 * TradeTicketCFDModifyModel.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfddma.tabtradeticketcfddma

import android.text.TextWatcher
import android.view.View
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.OrderTypeTradeTicketCFD
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.convertStringToNumberToLong
import com.fenlaza.pmobile3.extensions.formatInputToDecimalPlaces
import com.fenlaza.pmobile3.extensions.formatInputToIntegerPlaces
import com.fenlaza.pmobile3.extensions.hideKeyBoardOnTouch
import com.fenlaza.pmobile3.extensions.setOnlyShowDigits
import com.fenlaza.pmobile3.model.TradeTicketCFDModifyModel
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.common.BaseTabOCO
import com.fenlaza.pmobile3.model.TradeTicketCFDInfoModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketCFDViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel
import java.text.SimpleDateFormat
import java.util.Calendar

class TabOCOCFDDMAScreen : BaseTabOCO() {
    /**
     * Scoped to the nav_trade_ticket_cfd_dma graph, so every screen in that graph that asks for
     * this view model with the same scope gets the same instance, including its ticket info,
     * balance, action and modify model.
     */
    private val mTradeTicketCFDViewModel: TradeTicketCFDViewModel by navGraphViewModels(R.id.nav_trade_ticket_cfd_dma)

    /**
     * Shares the same graph scope and is used here for counter information and for the quantity
     * text passed between tabs.
     */
    private val mCounterDetailQuotesShareViewModel: CounterDetailQuotesShareViewModel by navGraphViewModels(
        R.id.nav_trade_ticket_cfd_dma
    )
    /*
            Quantity
     */
    private var mQuantityTextWatcher1: TextWatcher? = null
    /**
     * Both watchers are handed back by formatInputToIntegerPlaces during initListener and later
     * given to setQuantity along with their fields, so initListener must run before the quantity
     * observer fires for them to be non-null.
     */
    private var mQuantityOCOTextWatcher1: TextWatcher? = null

    override fun initListener() {
        super.initListener()
        mTabOCOScreenBinding?.run {
            iclDatePicker.tvDate.setOnClickListener { openCalendarDialog(it) }
            context?.let {
                iclStopPriceOCO.edtTriggerPrice.hideKeyBoardOnTouch(it)
                iclQuantityOCO.edtTriggerPrice.hideKeyBoardOnTouch(it)
                iclStopPriceOCOStopLimit.edtTriggerPrice.hideKeyBoardOnTouch(it)
                iclLimitPriceOCO.edtTriggerPrice.hideKeyBoardOnTouch(it)
                iclQuantityOCOStopLimit.edtTriggerPrice.hideKeyBoardOnTouch(it)
            }

            // The info is read once at listener setup and may still be null; the lambdas below
            // keep this value, so setGrossAndMarginValue is called on a nullable receiver, and the
            // decimal limit falls back to "3" when no info exists yet.
            val tradeTicketCFDInfoModel = mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value
            val decimalPosition = tradeTicketCFDInfoModel?.decimalPosition ?: "3"
            // The change callback receives the formatted first-leg price as its argument and pairs
            // it with the first-leg quantity text to refresh the iclGrossOCO panel.
            iclStopPriceOCO.edtTriggerPrice.formatInputToDecimalPlaces(
                decimalPosition,
                15
            ) {
                tradeTicketCFDInfoModel.setGrossAndMarginValue(
                    it,
                    iclQuantityOCO.edtTriggerPrice.text.toString(),
                    iclGrossOCO
                )
            }
            // The first lambda recomputes the first-leg gross from both fields' current text, and
            // the second stores the watcher that the extension creates for this field.
            iclQuantityOCO.edtTriggerPrice.formatInputToIntegerPlaces(13,
                {
                    tradeTicketCFDInfoModel.setGrossAndMarginValue(
                        iclStopPriceOCO.edtTriggerPrice.text.toString(),
                        iclQuantityOCO.edtTriggerPrice.text.toString(),
                        iclGrossOCO
                    )
                }
            ) { mQuantityTextWatcher1 = it }
            // The callback is empty, so editing the stop-limit leg's stop price never changes its
            // gross figures; that leg's gross follows the limit price and its own quantity
            // instead.
            iclStopPriceOCOStopLimit.edtTriggerPrice.formatInputToDecimalPlaces(
                decimalPosition,
                15
            ) {}
            iclLimitPriceOCO.edtTriggerPrice.formatInputToDecimalPlaces(
                decimalPosition,
                15
            ) {
                tradeTicketCFDInfoModel.setGrossAndMarginValue(
                    it,
                    iclQuantityOCOStopLimit.edtTriggerPrice.text.toString(),
                    iclGrossOCOStopLimit
                )
            }
            // Mirrors the first-leg quantity setup, but it pairs with the limit price and writes
            // into iclGrossOCOStopLimit.
            iclQuantityOCOStopLimit.edtTriggerPrice.formatInputToIntegerPlaces(13, {
                tradeTicketCFDInfoModel.setGrossAndMarginValue(
                    iclLimitPriceOCO.edtTriggerPrice.text.toString(),
                    iclQuantityOCOStopLimit.edtTriggerPrice.text.toString(),
                    iclGrossOCOStopLimit
                )
            }) { mQuantityOCOTextWatcher1 = it }
        }
    }

    /**
     * Only the first-leg quantity is published to the shared live data, and the quantity observer
     * in initObserver copies it back into both quantity fields.
     */
    override fun onPause() {
        super.onPause()
        mCounterDetailQuotesShareViewModel.mQuantityCFDLiveData.value =
            mTabOCOScreenBinding?.iclQuantityOCO?.edtTriggerPrice?.text.toString()
    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume, not just once, so the flag holds each time this tab returns
        // to the foreground.
        isSensitivePage = true
    }

    override fun initObserver() {
        mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.observe(viewLifecycleOwner, {
            initView(it)
        })

        // Every balance emission is passed to initLimitBalance, which the base class provides.
        mTradeTicketCFDViewModel.mTradeTicketCFDBalanceLiveData.observe(viewLifecycleOwner, {
            initLimitBalance(it)
        })

        mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.observe(
            viewLifecycleOwner,
            {
                if (it == null) return@observe
                // The current buy/sell action is applied with each non-null counter information
                // value, and the action observer below uses the latest counter value.
                mTradeTicketCFDViewModel.mActionBuySell.value?.let { action ->
                    setLimitPriceChangeAction(action, it)
                }
            })

        // This is the counterpart of the counter-information observer above: whichever of the two
        // values arrives second triggers setLimitPriceChangeAction, and nothing is applied until
        // both are non-null.
        mTradeTicketCFDViewModel.mActionBuySell.observe(viewLifecycleOwner, { action ->
            mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value?.let {
                setLimitPriceChangeAction(action, it)
            }
        })

        // A single shared quantity string overwrites both legs. Both gross panels are then
        // recomputed, because the field watchers may not produce that recomputation on their own.
        mCounterDetailQuotesShareViewModel.mQuantityCFDLiveData.observe(viewLifecycleOwner, {
            mTabOCOScreenBinding?.run {
                setQuantity(iclQuantityOCO, it, mQuantityTextWatcher1)
                setQuantity(iclQuantityOCOStopLimit, it, mQuantityOCOTextWatcher1)
                val tradeTicketCFDInfoModel =
                    mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value
                tradeTicketCFDInfoModel.setGrossAndMarginValue(
                    iclStopPriceOCO.edtTriggerPrice.text.toString(),
                    iclQuantityOCO.edtTriggerPrice.text.toString(),
                    iclGrossOCO
                )
                recalculateGrossAndMarginForStopLimitOrder(tradeTicketCFDInfoModel)
            }
        })
    }

    /**
     * Runs on every ticket-info emission, so it resets both prices to lastDone, the quantities to
     * their lot-size defaults and the date to the next day, replacing whatever the user entered.
     */
    private fun initView(tradeTicketCFDInfoModel: TradeTicketCFDInfoModel) {
        mTabOCOScreenBinding?.run {
            iclQuantityOCO.edtTriggerPrice.setOnlyShowDigits()
            iclQuantityOCOStopLimit.edtTriggerPrice.setOnlyShowDigits()
            iclPasswordConfirm.root.visibility =
                if (tradeTicketCFDInfoModel.passwordRequire == true) View.VISIBLE else View.GONE
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            // Uses the default locale, and handleTradeCFDOCO parses the date label with this same
            // pattern, so the two patterns have to stay identical.
            val dateTime = SimpleDateFormat("dd MMM yyyy").format(calendar.time)
            iclDatePicker.run {
                tvDate.text = dateTime
                viewLineTrigger.visibility = View.GONE
            }

            iclStopPriceOCO.run {
                tvTriggerPrice.text = getString(
                    R.string.limitPriceDataLabel,
                    tradeTicketCFDInfoModel.currency
                )
                // Both legs start from the same lastDone price; the limit leg is set the same way
                // further down.
                edtTriggerPrice.setText(tradeTicketCFDInfoModel.lastDone)
            }
            iclStopPriceTriggerOCO.tvPaymentTypeTrade.text =
                getString(R.string.stopPriceTriggerLabel)
            iclStopPriceOCOStopLimit.tvTriggerPrice.text = getString(
                R.string.stopPriceCFDLabel,
                tradeTicketCFDInfoModel.currency
            )
            context?.run {
                setDefaultQuantity(iclQuantityOCO, tradeTicketCFDInfoModel.lotSize, this)
                setDefaultQuantity(iclQuantityOCOStopLimit, tradeTicketCFDInfoModel.lotSize, this)
            }

            iclLimitPriceOCO.run {
                tvTriggerPrice.text =
                    getString(R.string.LimitPriceLabel, tradeTicketCFDInfoModel.currency)
                edtTriggerPrice.setText(tradeTicketCFDInfoModel.lastDone)
            }
            iclValidityOCOStopLimit.viewLineTrigger.visibility = View.GONE

            // Only entries whose order type matches the OCO type are used: their trigger types
            // become the trigger toggles and their durations become the validity toggles, while
            // all other order types are ignored.
            tradeTicketCFDInfoModel.orderTypes?.forEach {
                when (it.orderType) {
                    (OrderTypeTradeTicketCFD.OCO_ORDER.type) -> {
                        addChild(iclStopPriceTriggerOCO, it.triggerTypes)
                        addChildValidity(iclValidityOCOStopLimit, it.duration)
                    }
                    else -> {}
                }
            }

            //Limit balance
            iclGrossOCO.run {
                // The gross panels reuse a shared balance layout, so the account, spacing, RSP and
                // sale-charge rows are hidden and the two investment rows are relabelled as gross
                // contract value and margin requirement; iclGrossOCOStopLimit below gets the same
                // treatment.
                iclAccNo.root.visibility = View.GONE
                space.visibility = View.GONE
                iclRSP.root.isVisible = false
                iclSAleCharge.root.isVisible = false
                iclMinInvest.tvMinInvestment.text =
                    getString(R.string.grossContractValueLabel)
                iclMinSubInvest.tvMinInvestment.text =
                    getString(R.string.marginRequirementLabel)
            }

            iclGrossOCOStopLimit.run {
                iclAccNo.root.visibility = View.GONE
                space.visibility = View.GONE
                iclRSP.root.isVisible = false
                iclSAleCharge.root.isVisible = false
                iclMinInvest.tvMinInvestment.text =
                    getString(R.string.grossContractValueLabel)
                iclMinSubInvest.tvMinInvestment.text =
                    getString(R.string.marginRequirementLabel)
            }

            // The cash panel keeps its account row and spacing, hides only RSP and sale charge,
            // and relabels its rows as cash balance and exposure limit.
            iclCashBalance.run {
                iclRSP.root.isVisible = false
                iclSAleCharge.root.isVisible = false
                iclMinInvest.tvMinInvestment.text =
                    getString(R.string.cashBalanceString)
                iclMinSubInvest.tvMinInvestment.text =
                    getString(R.string.exposureLimitLedtLabel)
            }
        }
    }

    /**
     * Reads the current state of every control on this tab and publishes one OCO modify model; all
     * gross and margin figures come from the text already shown on screen rather than being
     * recalculated.
     */
    override fun handleTradeCFDOCO() {
        mTabOCOScreenBinding?.run {
            // The price text is converted to a number and back to text, so the model gets the
            // converted value's own string form rather than the raw input.
            val buySellOCO = (iclStopPriceOCO.edtTriggerPrice.text.toString()
                .convertStringToDouble()).toString()

            val volOCO = iclQuantityOCO.edtTriggerPrice.text.toString()
                .convertStringToNumberToLong().toString()

            // The checked toggle is looked up among the trigger toggles, and if none is checked,
            // null is passed to getTriggerPriceType.
            val triggerPriceOCO = getTriggerPriceType(
                iclStopPriceTriggerOCO.llContentEQ.children.find { (it as? CustomMaterialToggleButton)?.isChecked == true } as? CustomMaterialToggleButton
            ).toString()
            val buySellOCOStopLimit = (iclStopPriceOCOStopLimit.edtTriggerPrice.text.toString()
                .convertStringToDouble()).toString()

            val volOCOStopLimit = iclQuantityOCOStopLimit.edtTriggerPrice.text.toString()
                .convertStringToNumberToLong().toString()

            val limitPriceOCO = (iclLimitPriceOCO.edtTriggerPrice.text.toString()
                .convertStringToDouble()).toString()

            val btnCheckedValidityOCOStopLimit =
                iclValidityOCOStopLimit.llContentEQ.children.find { (it as? CustomMaterialToggleButton)?.isChecked == true } as? CustomMaterialToggleButton

            // This display label is the checked validity toggle's text, followed by a newline and
            // the chosen date in parentheses only while the date picker is visible.
            val validTillDateOCOStopLimit = if (iclDatePicker.root.visibility == View.VISIBLE) {
                "${btnCheckedValidityOCOStopLimit?.text}\n" +
                        "(${iclDatePicker.tvDate.text})"
            } else {
                "${btnCheckedValidityOCOStopLimit?.text}"
            }

            val initialAmountOCO = iclGrossOCO.iclMinInvest.tvMinInvestmentValue.text.toString()
            val initMinSubInvestOCO =
                iclGrossOCOStopLimit.iclMinInvest.tvMinInvestmentValue.text.toString()
            // The shown date is parsed with the same pattern initView used and reformatted to the
            // compact yyyyMMdd form; when the picker is hidden, no date is sent.
            val validTill = if (iclDatePicker.root.visibility == View.VISIBLE) {
                SimpleDateFormat("dd MMM yyyy").parse(
                    iclDatePicker.tvDate.text.toString()
                ).run {
                    SimpleDateFormat("yyyyMMdd").format(this)
                }
            } else {
                null
            }
            val tradeTicketCFDInfoModel = mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value
            // The constructor takes positional arguments, so their order determines the meaning.
            // Here the first-leg stop price and quantity come first, then the limit price,
            // stop-limit quantity and stop-limit price, then the trigger type, currency, first-leg
            // margin, validity label, gross values, the second-leg margin and the password fields.
            mTradeTicketCFDViewModel.mTradeTicketCFDModifyModel.value =
                TradeTicketCFDModifyModel(
                    OrderTypeTradeTicketCFD.OCO_ORDER.type,
                    mTimeInForce,
                    validTill,
                    buySellOCO,
                    volOCO,
                    null,
                    limitPriceOCO,
                    volOCOStopLimit,
                    buySellOCOStopLimit,
                    null,
                    null,
                    triggerPriceOCO,
                    null,
                    null,
                    null,
                    tradeTicketCFDInfoModel?.currency,
                    iclGrossOCO.iclMinSubInvest.tvMinInvestmentValue.text.toString(),
                    validTillDateOCOStopLimit,
                    initialAmountOCO,
                    null,
                    null,
                    null,
                    initMinSubInvestOCO,
                    iclGrossOCOStopLimit.iclMinSubInvest.tvMinInvestmentValue.text.toString(),
                    iclPasswordConfirm.edtPassword.text.toString(),
                    tradeTicketCFDInfoModel?.passwordRequire
                )
        }
    }

    companion object {
        /**
         * Gives Java callers a static factory that returns a new tab with no arguments.
         */
        @JvmStatic
        fun newInstance() = TabOCOCFDDMAScreen()
    }
}
