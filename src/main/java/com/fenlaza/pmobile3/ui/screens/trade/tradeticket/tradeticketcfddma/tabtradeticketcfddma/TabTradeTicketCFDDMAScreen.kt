/*
 * Builds and reads one tab of the CFD DMA trade ticket, with the tab's order type fixed by the
 * ORDER_TYPE argument. Data arrives through observers on view models shared across the nav graph:
 * the ticket info lays out the form, and counter, balance and quantity updates refresh it. Input
 * listeners recompute gross and margin on each edit. handleTradeCFDDMA later reads the visible
 * fields into a TradeTicketCFDModifyModel for the shared view model. onPause saves the quantity
 * text so the quantity observer can restore it.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfddma.tabtradeticketcfddma

import com.fenlaza.pmobile3.databinding.FragmentTabTradeTicketCFDScreenBinding
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.children
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.OrderTypeTradeTicketCFD
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.convertStringToNumberToLong
import com.fenlaza.pmobile3.extensions.formatInputToIntegerPlaces
import com.fenlaza.pmobile3.extensions.formatInputToDecimalPlaces
import com.fenlaza.pmobile3.extensions.hideKeyBoardOnTouch
import com.fenlaza.pmobile3.extensions.setOnlyShowDigits
import com.fenlaza.pmobile3.extensions.watchText
import com.fenlaza.pmobile3.model.TradeTicketCFDInfoModel
import com.fenlaza.pmobile3.model.TradeTicketCFDModifyModel
import com.fenlaza.pmobile3.ui.common.DialogLimitOrderTradeTicketCFDDMA
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.TradeTicketCFDScreen
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.common.BaseTabCFD
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.tabtradeticketcfd.TabOCOScreen
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketCFDViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * One tab screen per order type; base-class state such as mIfDoneOrderNo, triggerTypesValue and
 * mConditionOperator is filled by the condition dialog and read back when the order model is
 * built.
 */
class TabTradeTicketCFDDMAScreen : BaseTabCFD() {
    /**
     * Both view models are scoped to the nav_trade_ticket_cfd_dma graph, so this tab, its siblings
     * and the parent ticket share the same instances and LiveData values.
     */
    private val mCounterDetailQuotesShareViewModel: CounterDetailQuotesShareViewModel by navGraphViewModels(R.id.nav_trade_ticket_cfd_dma)
    private val mTradeTicketCFDViewModel: TradeTicketCFDViewModel by navGraphViewModels(R.id.nav_trade_ticket_cfd_dma)

    companion object {
        // The order type goes into the ORDER_TYPE argument, and every per-type branch reads it
        // back from there; a null type matches no branch and disables the condition dialog.
        @JvmStatic
        fun newInstance(orderType: String?): TabTradeTicketCFDDMAScreen {
            val tabTradeTicketCFD = TabTradeTicketCFDDMAScreen()
            tabTradeTicketCFD.arguments =
                Bundle().apply { putString("ORDER_TYPE", orderType) }
            return tabTradeTicketCFD
        }
    }

    /**
     * Called after the base listeners are set up, so the binding is expected to exist; if it is
     * null, nothing here is wired.
     */
    override fun initListener() {
        super.initListener()
        val binding = mTabTradeTicketCFDScreenBinding
        binding?.run {

            iclDatePicker.tvDate.setOnClickListener { openCalenderDialog(it) }

            context?.run {
                binding.iclPriceCFD.edtTriggerPrice.hideKeyBoardOnTouch(this)
                binding.iclLimitPriceCFD.edtTriggerPrice.hideKeyBoardOnTouch(this)
                binding.iclQuantityCFD.edtTriggerPrice.hideKeyBoardOnTouch(this)
            }
            // Clearing the search text hides the results, blanks the chosen company name and
            // resets the search view model; any other text runs a CFD counter search.
            iclSearch.edtSearch.watchText {
                if (it.isEmpty()) {
                    rvSearch.visibility = View.GONE
                    iclSearch.tvNameCompany.text = it
                    searchViewModel.setSearchCounterDefault()
                } else {
                    rvSearch.visibility = View.VISIBLE
                    context?.run {
                        // The market comes from the parent fragment, so this tab must sit inside a
                        // TradeTicketCFDScreen or the cast throws; a missing market or exchange is
                        // sent as an empty string.
                        mCounterViewMode.searchCounterCFD(
                            this,
                            it.toString(),
                            // 383 is used when CFD_DMA has no binary flag
                            ProductFlag.CFD_DMA.nameID.binaryFlag ?: 383,
                            market = (parentFragment as TradeTicketCFDScreen).mMarket ?: "",
                            exchange = mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value?.exchange
                                ?: ""
                        )
                    }
                }
            }
            iclSearch.layoutCounterChoose.setOnClickListener { iclSearch.layoutCounterChoose.visibility = View.GONE }

            // Opens the limit order / condition picker, passing the current row text and if-done
            // order number so the dialog can show the present choice.
            iclCondition.tvSelectOrderNo.setOnClickListener {
                // The dialog is only built when ORDER_TYPE is set; otherwise this is null and the
                // tap does nothing.
                val dialogLimitOrderTradeTicketCFDDMA =
                    arguments?.getString("ORDER_TYPE")?.let { it1 ->
                        DialogLimitOrderTradeTicketCFDDMA(it1,
                            binding.iclCondition.tvSelectOrderNo.text.toString(),
                            mIfDoneOrderNo ?: "",
                            limitOrderNoCallback(binding, this@TabTradeTicketCFDDMAScreen
                                ),
                            {
                                // A chosen condition sets the row text, stores its trigger type
                                // for the contingency case in handleTradeCFDDMA, resets the
                                // default trigger price and keeps the operator sent with the
                                // order.
                                binding.iclCondition.tvSelectOrderNo.text = it.text
                                triggerTypesValue = it.triggerTypesValue ?: ""
                                setDefaultTriggerPrice()
                                mConditionOperator = it.value
                            })
                    }
                dialogLimitOrderTradeTicketCFDDMA?.show(childFragmentManager,
                    "DIALOG_LIMIT_ORDER")
            }
            // The ticket info is read once here, and the gross and margin callbacks below use this
            // value; without a decimal position, three decimal places are allowed.
            val tradeTicketCFDInfo = mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value
            val pointFloat =
                tradeTicketCFDInfo?.decimalPosition ?: "3"

            // Quantity accepts whole numbers only, capped by the 13 argument; the watcher is kept
            // so setQuantity can change the text later without losing it.
            iclQuantityCFD.edtTriggerPrice.formatInputToIntegerPlaces(13, {
                tradeTicketCFDInfo.setGrossAndMarginValue()
            }) { mTriggerPriceTextWatcher = it }
            // Limit and price inputs share the same decimal places, and any edit to quantity,
            // limit or price recomputes gross and margin.
            iclLimitPriceCFD.edtTriggerPrice.formatInputToDecimalPlaces(pointFloat,15, {
                tradeTicketCFDInfo.setGrossAndMarginValue()
            })
            iclPriceCFD.edtTriggerPrice.formatInputToDecimalPlaces(pointFloat,15, { tradeTicketCFDInfo.setGrossAndMarginValue() })
        }
    }

    override fun onResume() {
        super.onResume()
        // Set again on each resume, so the sensitive flag holds whenever this tab is in front.
        isSensitivePage = true
    }

    /**
     * Reads every visible field for the current order type and posts the result as a
     * TradeTicketCFDModifyModel; nothing is returned, and observers of mTradeTicketCFDModifyModel
     * take it from there.
     */
    @SuppressLint("SimpleDateFormat")
    fun handleTradeCFDDMA() {
        mTabTradeTicketCFDScreenBinding?.run {
            val orderType = arguments?.getString("ORDER_TYPE")
            // The limit row is only read when it is not GONE and the order is not a trailing stop,
            // because a trailing stop uses that row for its limit spread.
            val limitPrice =
                if (iclLimitPriceCFD.root.visibility != View.GONE && orderType != OrderTypeTradeTicketCFD.TRAILING_STOP_ORDER.type) iclLimitPriceCFD.edtTriggerPrice.text.toString()
                    .convertStringToDouble().toString() else null
            val quantity = iclQuantityCFD.edtTriggerPrice.text.toString()
                .convertStringToNumberToLong().toString()
            // Only a stop-limit order treats the price row as a stop price.
            val stopPrice =
                if (orderType == OrderTypeTradeTicketCFD.STOP_LIMIT_ORDER.type) iclPriceCFD.edtTriggerPrice.text.toString()
                    .convertStringToDouble().toString() else null
            // For a trailing stop, the price row holds the trailing percent and the limit row
            // holds the spread, so the same two inputs feed different model fields.
            val trailingStopPercent =
                if (orderType == OrderTypeTradeTicketCFD.TRAILING_STOP_ORDER.type) iclPriceCFD.edtTriggerPrice.text.toString()
                    .convertStringToDouble().toString() else null
            val limitSpread =
                if (orderType == OrderTypeTradeTicketCFD.TRAILING_STOP_ORDER.type) iclLimitPriceCFD.edtTriggerPrice.text.toString()
                    .convertStringToDouble().toString() else null
            // Takes the first checked toggle in the stop price trigger row; if the row is hidden
            // or nothing is checked, the trigger type is null.
            var triggerPriceType = if (iclStopPriceTriggerCFD.root.visibility == View.VISIBLE) {
                iclStopPriceTriggerCFD.llContentEQ.children.firstOrNull { it is CustomMaterialToggleButton && it.isChecked }
                    .let { it as? CustomMaterialToggleButton }
                    ?.run { getTriggerPriceType(this).toString() }
            } else {
                null
            }
            // A contingency order replaces the toggle-based trigger type with the one chosen in
            // the condition dialog and sends the price row as trigger price data.
            val triggerPriceData =
                if (orderType == OrderTypeTradeTicketCFD.CONTINGENCY_ORDER.type) {
                    triggerPriceType = triggerTypesValue
                    iclPriceCFD.edtTriggerPrice.text.toString()
                        .convertStringToDouble().toString()
                } else {
                    null
                }
            val expiryType =
                iclValidity.llContentEQ.children.firstOrNull { it is CustomMaterialToggleButton && it.isChecked }
                    .let { it as? CustomMaterialToggleButton }
            // When a date is shown, the display value is the validity label and the date on a new
            // line in parentheses, for example a label over "(dd MMM yyyy)".
            val expiryTypeData =
                if (iclDatePicker.root.visibility == View.VISIBLE) "${expiryType?.text}\n(${iclDatePicker.tvDate.text})" else expiryType?.text.toString()
            // This reads the row that initView relabels as gross contract value.
            val minInvestmentWithCharge =
                iclGross.iclMinInvest.tvMinInvestmentValue.text.toString()
            // The picker text is parsed with the same "dd MMM yyyy" pattern initView writes, then
            // re-emitted as "yyyyMMdd"; text in another form makes parse throw a ParseException.
            val expiryDate =
                if (iclDatePicker.root.visibility == View.VISIBLE) SimpleDateFormat("yyyyMMdd").format(
                    SimpleDateFormat("dd MMM yyyy").parse(iclDatePicker.tvDate.text.toString()))
                else null
            // Arguments are positional, so their order must match the TradeTicketCFDModifyModel
            // constructor; the two nulls fill slots this order form never sets.
            mTradeTicketCFDViewModel.mTradeTicketCFDModifyModel.value =
                TradeTicketCFDModifyModel(
                    arguments?.getString("ORDER_TYPE"),
                    mTimeInForce,
                    expiryDate,
                    limitPrice,
                    quantity,
                    mIfDoneOrderNo,
                    null,
                    null,
                    stopPrice,
                    trailingStopPercent,
                    limitSpread,
                    triggerPriceType,
                    mConditionOperator,
                    mCodeProduct,
                    triggerPriceData,
                    mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value?.currency,
                    iclGross.iclMinSubInvest.tvMinInvestmentValue.text.toString(),
                    expiryTypeData,
                    minInvestmentWithCharge,
                    iclSearch.tvNameCompany.text.toString(),
                    iclCondition.tvSelectOrderNo.text.toString(),
                    password = iclPasswordConfirm.edtPassword.text.toString(),
                    passwordRequire = mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value?.passwordRequire)
        }
    }

    /**
     * Registered against the view lifecycle, so updates stop when the view is destroyed and start
     * again with a new view.
     */
    override fun initObserver() {
        mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.observe(viewLifecycleOwner, {
            initView(it)
        })
        // A new counter pick from search resets the default trigger price.
        searchViewModel.searchCounterInfo.observe(viewLifecycleOwner, {
            setDefaultTriggerPrice()
        })
        mTradeTicketCFDViewModel.mTradeTicketCFDBalanceLiveData.observe(viewLifecycleOwner, {
            initLimitBalance(it)
        })
        mCounterViewMode.mSearchListCounter.observe(viewLifecycleOwner, {
            mAdapterSearchCounterCFD.setList(it)
        })

        // Each new counter info re-subscribes the buy/sell observer so its callback uses this
        // counter.
        mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.observe(
            viewLifecycleOwner,
            {
                it?.run {
                    // Removing the old observers first keeps a single buy/sell observer; without
                    // it, each counter update would add another and repeat the limit price and
                    // condition updates.
                    mTradeTicketCFDViewModel.mActionBuySell.removeObservers(viewLifecycleOwner)
                    mTradeTicketCFDViewModel.mActionBuySell.observe(
                        viewLifecycleOwner, {
                            setLimitPriceChangeAction(it, this)
                            setConditionDefaultValue(mAction, mListCondition, true)
                        })
                }
            })
        // A restored or shared quantity is written back through the kept watcher, then gross and
        // margin are recomputed from the current ticket info.
        mCounterDetailQuotesShareViewModel.mQuantityCFDLiveData.observe(viewLifecycleOwner, {
            mTabTradeTicketCFDScreenBinding?.run {
                TabOCOScreen.setQuantity(iclQuantityCFD, it, mTriggerPriceTextWatcher)
                mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value.setGrossAndMarginValue()
            }
        })
    }

    /**
     * Lays out the form from the ticket info; it runs again on each info update and rewrites
     * labels, defaults and row visibility each time.
     */
    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    private fun initView(it: TradeTicketCFDInfoModel) {
        mTabTradeTicketCFDScreenBinding?.run {
            iclQuantityCFD.edtTriggerPrice.setOnlyShowDigits()

            // The password row is shown only when passwordRequire is exactly true; false or null
            // hides it.
            iclPasswordConfirm.root.visibility =
                if (it.passwordRequire == true) View.VISIBLE else View.GONE

            // The expiry date defaults to one day after the current date, in the format
            // handleTradeCFDDMA parses.
            Calendar.getInstance().run {
                add(Calendar.DAY_OF_YEAR, 1)
                iclDatePicker.run {
                    tvDate.text = SimpleDateFormat("dd MMM yyyy").format(time)
                    viewLineTrigger.visibility = View.GONE
                }
            }
            iclPriceCFD.tvTriggerPrice.text = getString(R.string.priceCFDLabel, it.currency)
            iclStopPriceTriggerCFD.tvPaymentTypeTrade.text =
                getString(R.string.stopPriceTriggerLabel)
            iclLimitPriceCFD.tvTriggerPrice.text = getString(R.string.LimitPriceLabel, it.currency)
            // The default quantity comes from the info's lot size and is skipped when the fragment
            // has no context.
            context?.let { context ->
                TabOCOScreen.setDefaultQuantity(iclQuantityCFD, it.lotSize, context)
            }
            iclValidity.run {
                viewLineTrigger.visibility = View.GONE
            }
            // The gross box reuses an investment layout: two rows are hidden and the other two are
            // relabelled as gross contract value and margin requirement.
            iclGross.run {
                iclRSP.root.visibility = View.GONE
                iclSAleCharge.root.visibility = View.GONE
                iclMinInvest.tvMinInvestment.text = getString(R.string.grossContractValueLabel)
                iclMinSubInvest.tvMinInvestment.text = getString(R.string.marginRequirementLabel)
            }
            // The cash balance box reuses the same layout for cash balance and exposure limit.
            iclCashBalance.run {
                iclRSP.root.visibility = View.GONE
                iclSAleCharge.root.visibility = View.GONE
                iclMinInvest.tvMinInvestment.text = getString(R.string.cashBalanceString)
                iclMinSubInvest.tvMinInvestment.text = getString(R.string.exposureLimitLedtLabel)
            }

            // Trigger type and validity toggles are added only for the order type entries that
            // match this tab's ORDER_TYPE.
            it.orderTypes?.let { orderTypes ->
                for (orderType in orderTypes) {
                    if (arguments?.getString("ORDER_TYPE") == orderType.orderType) {
                        iclStopPriceTriggerCFD.run { addChild(this, orderType.triggerTypes) }
                        iclValidity.run {
                            addChildValidity(this,
                                orderType.duration)
                        }
                    }
                }
            }

            // Each order type hides the rows it does not use; rows not hidden here stay visible
            // from the layout.
            when (arguments?.getString("ORDER_TYPE")) {
                // A limit order keeps only the limit, quantity, validity and totals rows.
                OrderTypeTradeTicketCFD.LIMIT_ORDER.type -> {
                    iclSearch.root.visibility = View.GONE
                    iclCondition.root.visibility = View.GONE

                    iclPriceCFD.root.visibility = View.GONE
                    iclStopPriceTriggerCFD.root.visibility = View.GONE
                }
                // A stop-limit order keeps the price row but labels it as the stop price that
                // handleTradeCFDDMA reads.
                OrderTypeTradeTicketCFD.STOP_LIMIT_ORDER.type -> {
                    iclSearch.root.visibility = View.GONE
                    iclCondition.root.visibility = View.GONE

                    iclPriceCFD.tvTriggerPrice.text =
                        getString(R.string.stopPriceCFDLabel, it.currency)
                }
                // An if-done order uses the condition row to pick the linked limit order number
                // instead of a price trigger.
                OrderTypeTradeTicketCFD.IF_DONE_ORDER.type -> {
                    iclSearch.root.visibility = View.GONE
                    iclPriceCFD.root.visibility = View.GONE
                    iclStopPriceTriggerCFD.root.visibility = View.GONE
                    iclCondition.run {
                        tvTitle.text = getString(R.string.limitOrderNoLabel)
                        tvSelectOrderNo.text = getString(R.string.selectOrderNoLabel)
                    }
                }
                // A contingency order keeps the search and condition rows, labels the price row as
                // trigger price and loads default condition values.
                OrderTypeTradeTicketCFD.CONTINGENCY_ORDER.type -> {
                    iclStopPriceTriggerCFD.root.visibility = View.GONE
                    iclCondition.run {
                        tvTitle.text = getString(R.string.conditionLabel)
                        tvSelectOrderNo.text = getString(R.string.selectConditionLabel)
                    }
                    iclPriceCFD.tvTriggerPrice.text =
                        getString(R.string.triggerPriceDataLabel, it.currency)
                    setConditionDefaultValue(mAction, mListCondition, true)
                }
                // A trailing stop hides validity and relabels the price and limit rows as trailing
                // percent and limit spread, matching how handleTradeCFDDMA reads them.
                OrderTypeTradeTicketCFD.TRAILING_STOP_ORDER.type -> {
                    iclSearch.root.visibility = View.GONE
                    iclCondition.root.visibility = View.GONE
                    iclValidity.root.visibility = View.GONE
                    iclPriceCFD.tvTriggerPrice.text = getString(R.string.trailingStopPercentLabel)
                    iclLimitPriceCFD.tvTriggerPrice.text = getString(R.string.limitSpreadLabel)
                    iclQuantityCFD.viewLineTrigger.visibility = View.GONE
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The quantity text is saved in the shared view model, so the quantity observer can put it
        // back when this tab or a sibling is shown again.
        mCounterDetailQuotesShareViewModel.mQuantityCFDLiveData.value =
            mTabTradeTicketCFDScreenBinding?.iclQuantityCFD?.edtTriggerPrice?.text.toString()
    }
}

/**
 * Saving in the limit-order sheet shows the order text in the condition row and keeps the
 * if-done order number on [screen].
 */
private fun limitOrderNoCallback(
    binding: FragmentTabTradeTicketCFDScreenBinding,
    screen: TabTradeTicketCFDDMAScreen
): (String, String) -> Unit = { orderText, ifDoneOrderNo ->
    binding.iclCondition.tvSelectOrderNo.text = orderText
    screen.mIfDoneOrderNo = ifDoneOrderNo
}
