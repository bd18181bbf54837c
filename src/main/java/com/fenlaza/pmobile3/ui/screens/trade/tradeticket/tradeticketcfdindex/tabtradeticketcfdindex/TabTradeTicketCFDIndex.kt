/*
 * Shows one order-type tab of a CFD index trade ticket and turns its inputs into an order request.
 * The order type comes from the "ORDER_TYPE" argument and decides which sections initView shows.
 * Two view models scoped to the nav graph carry shared state: TradeTicketCFDViewModel supplies
 * trade info, balance and the buy/sell action and receives the finished TradeTicketCFDModifyModel,
 * and CounterDetailQuotesShareViewModel supplies the selected counter and carries the quantity
 * text. Observers render the tab when data arrives, and handleTradeCFD reads the current widget
 * state and publishes the model. onPause saves the quantity, and the quantity observer puts it
 * back into the field.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfdindex.tabtradeticketcfdindex

import android.os.Bundle
import android.view.View
import androidx.core.view.children
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.OrderTypeTradeTicketCFD
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.TriggerPriceType
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.convertStringToNumberToLong
import com.fenlaza.pmobile3.extensions.formatInputToDecimalPlaces
import com.fenlaza.pmobile3.extensions.formatInputToIntegerPlaces
import com.fenlaza.pmobile3.extensions.hideKeyBoardOnTouch
import com.fenlaza.pmobile3.extensions.setOnlyShowDigits
import com.fenlaza.pmobile3.extensions.watchText
import com.fenlaza.pmobile3.model.TradeTicketCFDInfoModel
import com.fenlaza.pmobile3.model.TradeTicketCFDModifyModel
import com.fenlaza.pmobile3.ui.common.DialogLimitOrderTradeTicketCFD
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.TradeTicketCFDScreen
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.common.BaseTabCFD
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.tabtradeticketcfd.TabOCOScreen
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketCFDViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel
import java.text.SimpleDateFormat
import java.util.Calendar

class TabTradeTicketCFDIndex : BaseTabCFD() {
    /**
     * Scoped to the nav_trade_ticket_cfd_index graph, so every fragment in that graph shares this
     * instance; it supplies the counter and keeps the quantity text while the tab is paused.
     */
    private val mCounterDetailQuotesShareViewModel: CounterDetailQuotesShareViewModel by navGraphViewModels(
        R.id.nav_trade_ticket_cfd_index
    )

    /**
     * Same graph scope as above; it holds trade info, balance and the buy/sell action, and
     * handleTradeCFD writes its result here.
     */
    private val mTradeTicketCFDViewModel: TradeTicketCFDViewModel by navGraphViewModels(R.id.nav_trade_ticket_cfd_index)

    override fun initListener() {
        super.initListener()
        this.mTabTradeTicketCFDScreenBinding?.let { tabTradeTicketCFDBinding ->
            tabTradeTicketCFDBinding.iclDatePicker.tvDate.setOnClickListener { view ->
                this.openCalenderDialog(view)
            }

            // The keyboard hiding is attached only while the fragment has a context.
            context?.let {
                tabTradeTicketCFDBinding.iclPriceCFD.edtTriggerPrice.hideKeyBoardOnTouch(
                    it
                )
                tabTradeTicketCFDBinding.iclLimitPriceCFD.edtTriggerPrice.hideKeyBoardOnTouch(
                    it
                )
                tabTradeTicketCFDBinding.iclQuantityCFD.edtTriggerPrice.hideKeyBoardOnTouch(
                    it
                )
            }

            // Non-empty text shows the result list and starts a CFD counter search. The product
            // flag falls back to 0x17F when the enum has no binary flag. The market comes from the
            // parent, so the parent must be a TradeTicketCFDScreen or the cast throws. Empty text
            // hides the list and clears the company name.
            tabTradeTicketCFDBinding.iclSearch.edtSearch.watchText { textChange ->
                if (textChange.isNotEmpty()) {
                    tabTradeTicketCFDBinding.rvSearch.visibility = View.VISIBLE
                    context?.let {
                        this.mCounterViewMode.searchCounterCFD(
                            it,
                            textChange.toString(),
                            ProductFlag.CFD.nameID.binaryFlag?.toInt() ?: 0x17F,
                            market = ((this.parentFragment as TradeTicketCFDScreen).mMarket ?: ""),
                            exchange = (mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value?.exchange ?: "")
                        )
                    }
                } else {
                    tabTradeTicketCFDBinding.rvSearch.visibility = View.GONE
                    tabTradeTicketCFDBinding.iclSearch.tvNameCompany.text = textChange
                }
            }

            // Tapping the chosen-counter row only hides it; it does not clear the search text.
            tabTradeTicketCFDBinding.iclSearch.layoutCounterChoose.setOnClickListener {
                tabTradeTicketCFDBinding.iclSearch.layoutCounterChoose.visibility = View.GONE
            }

            tabTradeTicketCFDBinding.iclCondition.root.setOnClickListener {
                // The dialog opens only when an order type argument exists. Its callbacks put the
                // chosen order number in the label and store mIfDoneOrderNo and
                // mConditionOperator, which handleTradeCFD later copies into the model.
                arguments?.getString("ORDER_TYPE")?.let {
                    val dialogLimitOrder = DialogLimitOrderTradeTicketCFD(
                        it,
                        tabTradeTicketCFDBinding.iclCondition.tvSelectOrderNo.text.toString(),
                        mIfDoneOrderNo ?: "",
                        { orderNo, ifDoneOrderNo ->
                            tabTradeTicketCFDBinding.iclCondition.tvSelectOrderNo.text = orderNo
                            mIfDoneOrderNo = ifDoneOrderNo
                        },
                        { conditionOperator ->
                            mConditionOperator = conditionOperator
                        }
                    )
                    dialogLimitOrder.show(childFragmentManager, "DIALOG_LIMIT_ORDER")
                }
            }
            // The trade info is captured once here and reused by the input callbacks below
            val tradeInfo = mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value
            // If trade info has not loaded yet, four decimal places are used. Because this value
            // is read once, a later trade info update does not change the decimal rule.
            val decimalPosition = tradeInfo?.decimalPosition ?: "4"

            // Quantity allows up to 13 integer digits and recalculates gross and margin on each
            // change. The second callback hands over the field's text watcher, which is kept so
            // that setQuantity can use it when it writes the field from code.
            tabTradeTicketCFDBinding.iclQuantityCFD.edtTriggerPrice.formatInputToIntegerPlaces(
                13,
                {
                    tradeInfo.setGrossAndMarginValue()
                },
                {
                    mTriggerPriceTextWatcher = it
                }
            )

            // Limit price and price both use the trade info's decimal places with a limit of 15,
            // and every edit recalculates gross and margin from the captured trade info.
            tabTradeTicketCFDBinding.iclLimitPriceCFD.edtTriggerPrice.formatInputToDecimalPlaces(
                decimalPosition,
                15
            ) {
                tradeInfo.setGrossAndMarginValue()
            }

            tabTradeTicketCFDBinding.iclPriceCFD.edtTriggerPrice.formatInputToDecimalPlaces(
                decimalPosition,
                15
            ) {
                tradeInfo.setGrossAndMarginValue()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, not only on the first one.
        isSensitivePage = true
    }

    override fun initObserver() {
        mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.observe(viewLifecycleOwner) {
            // Each trade info emission runs initView again, which also resets the limit price to
            // lastDone and the quantity to the default lot size.
            this.initView(it)
        }

        mTradeTicketCFDViewModel.mTradeTicketCFDBalanceLiveData.observe(viewLifecycleOwner) {
            // Balance updates refill the cash balance and exposure limit section.
            this.initLimitBalance(it)
        }

        mCounterViewMode.mSearchListCounter.observe(viewLifecycleOwner) {
            // Search results replace the adapter's list.
            mAdapterSearchCounterCFD.setList(it)
        }

        // Null counters are skipped. Otherwise each buy/sell action resets the limit price using
        // the latest counter.
        mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.observe(viewLifecycleOwner) { counter ->
            if (counter == null) {
                return@observe
            }
            mTradeTicketCFDViewModel.mActionBuySell.value?.let {
                this@TabTradeTicketCFDIndex.setLimitPriceChangeAction(
                    it,
                    counter
                )
            }
        }
        // This observer mirrors the counter observer above: whichever value arrives second runs
        // setLimitPriceChangeAction, so it runs only once both a counter and an action exist.
        mTradeTicketCFDViewModel.mActionBuySell.observe(viewLifecycleOwner) {
            val counter = mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value
                ?: return@observe
            this@TabTradeTicketCFDIndex.setLimitPriceChangeAction(
                it,
                counter
            )
        }

        mCounterDetailQuotesShareViewModel.mQuantityCFDLiveData.observe(viewLifecycleOwner) { quantity ->
            this.mTabTradeTicketCFDScreenBinding?.let {
                // The quantity saved in onPause is written back with the stored watcher, then
                // gross and margin are recalculated from the current trade info.
                TabOCOScreen.setQuantity(
                    it.iclQuantityCFD,
                    quantity,
                    this.mTriggerPriceTextWatcher
                )
                mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value.setGrossAndMarginValue()
            }
        }
    }

    private fun initView(tradeTicketCFDInfoModel: TradeTicketCFDInfoModel) {
        this.mTabTradeTicketCFDScreenBinding?.let { tabTradeTicketCFDBinding ->
            tabTradeTicketCFDBinding.iclQuantityCFD.edtTriggerPrice.setOnlyShowDigits()
            tabTradeTicketCFDBinding.iclPasswordConfirm.root.visibility =
                if (tradeTicketCFDInfoModel.passwordRequire == true) View.VISIBLE else View.GONE
            // The validity date defaults to tomorrow; Calendar.add carries into the next month or
            // year when needed.
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            tabTradeTicketCFDBinding.iclDatePicker.tvDate.text =
                SimpleDateFormat("dd MMM yyyy").format(calendar.time)
            tabTradeTicketCFDBinding.iclDatePicker.viewLineTrigger.visibility = View.GONE

            tabTradeTicketCFDBinding.iclPriceCFD.tvTriggerPrice.text =
                getString(R.string.priceCFDLabel, tradeTicketCFDInfoModel.currency)
            tabTradeTicketCFDBinding.iclStopPriceTriggerCFD.tvPaymentTypeTrade.text =
                getString(R.string.stopPriceTriggerLabel)

            tabTradeTicketCFDBinding.iclLimitPriceCFD.let {
                it.tvTriggerPrice.text =
                    getString(R.string.LimitPriceLabel, tradeTicketCFDInfoModel.currency)
                // Every trade info emission overwrites any limit price the user typed with
                // lastDone.
                it.edtTriggerPrice.setText(tradeTicketCFDInfoModel.lastDone)
            }
            context?.let {
                TabOCOScreen.setDefaultQuantity(
                    tabTradeTicketCFDBinding.iclQuantityCFD,
                    tradeTicketCFDInfoModel.lotSize,
                    it
                )
            }
            tabTradeTicketCFDBinding.iclValidity.viewLineTrigger.visibility = View.GONE
            tabTradeTicketCFDBinding.iclGross.let {
                it.iclRSP.root.visibility = View.GONE
                it.iclSAleCharge.root.visibility = View.GONE
                it.iclMinInvest.tvMinInvestment.text = getString(R.string.grossContractValueLabel)
                it.iclMinSubInvest.tvMinInvestment.text = getString(R.string.marginRequirementLabel)
            }

            tabTradeTicketCFDBinding.iclCashBalance.let {
                it.iclRSP.root.visibility = View.GONE
                it.iclSAleCharge.root.visibility = View.GONE
                it.iclMinInvest.tvMinInvestment.text = getString(R.string.cashBalanceString)
                it.iclMinSubInvest.tvMinInvestment.text = getString(R.string.exposureLimitLedtLabel)
            }
            // Only order types that match this tab's argument add trigger and validity choices. If
            // several entries match, each one adds its children again.
            tradeTicketCFDInfoModel.orderTypes?.forEach { orderType ->
                if (arguments?.getString("ORDER_TYPE") == orderType.orderType) {
                    this.addChild(tabTradeTicketCFDBinding.iclStopPriceTriggerCFD, orderType.triggerTypes)
                    this.addChildValidity(tabTradeTicketCFDBinding.iclValidity, orderType.duration)
                }
            }

            // Limit orders hide search, condition, price and stop trigger. Stop-limit orders hide
            // search and condition and relabel the price as a stop price. Any other type keeps
            // every section visible.
            when (arguments?.getString("ORDER_TYPE")) {
                OrderTypeTradeTicketCFD.LIMIT_ORDER.type -> {
                    tabTradeTicketCFDBinding.iclSearch.root.visibility = View.GONE
                    tabTradeTicketCFDBinding.iclCondition.root.visibility = View.GONE
                    tabTradeTicketCFDBinding.iclPriceCFD.root.visibility = View.GONE
                    tabTradeTicketCFDBinding.iclStopPriceTriggerCFD.root.visibility = View.GONE
                }
                OrderTypeTradeTicketCFD.STOP_LIMIT_ORDER.type -> {
                    tabTradeTicketCFDBinding.iclSearch.root.visibility = View.GONE
                    tabTradeTicketCFDBinding.iclCondition.root.visibility = View.GONE
                    tabTradeTicketCFDBinding.iclPriceCFD.tvTriggerPrice.text =
                        getString(R.string.stopPriceCFDLabel, tradeTicketCFDInfoModel.currency)
                }
            }
        }
    }

    /**
     * Reads the current widgets and publishes one TradeTicketCFDModifyModel. Prices are sent as
     * the string form of the converted number, so an input that converts to 1234.5 is sent as
     * "1234.5".
     */
    fun handleTradeCFD() {
        this.mTabTradeTicketCFDScreenBinding?.let { tabTradeTicketCFDBinding ->
            val orderType = arguments?.getString("ORDER_TYPE")
            // The limit price is left null when its section is hidden or the order is a trailing
            // stop, since a trailing stop sends those fields as activePrice instead.
            val limitPrice =
                if (tabTradeTicketCFDBinding.iclLimitPriceCFD.root.visibility != View.GONE
                    && orderType != OrderTypeTradeTicketCFD.TRAILING_STOP_ORDER.type
                ) "${tabTradeTicketCFDBinding.iclLimitPriceCFD.edtTriggerPrice.text.toString().convertStringToDouble()}" else null
            val quantity =
                "${tabTradeTicketCFDBinding.iclQuantityCFD.edtTriggerPrice.text.toString().convertStringToNumberToLong()}"
            // Only stop-limit orders send the price field as priceCFD.
            val priceCFD =
                if (orderType == OrderTypeTradeTicketCFD.STOP_LIMIT_ORDER.type) "${
                    tabTradeTicketCFDBinding.iclPriceCFD.edtTriggerPrice.text.toString().convertStringToDouble()
                }" else null
            val orderPrice: String?
            val activePrice: String?
            if (orderType == OrderTypeTradeTicketCFD.TRAILING_STOP_ORDER.type) {
                orderPrice = "${
                    tabTradeTicketCFDBinding.iclPriceCFD.edtTriggerPrice.text.toString().convertStringToDouble()
                }"
                activePrice = "${
                    tabTradeTicketCFDBinding.iclLimitPriceCFD.edtTriggerPrice.text.toString().convertStringToDouble()
                }"
            } else {
                orderPrice = null
                activePrice = null
            }
            // When the stop trigger group is visible, one toggle in it must be checked and every
            // child must be a CustomMaterialToggleButton; otherwise the non-null cast throws. The
            // checked button is mapped through getTriggerPriceType.
            var priceType =
                if (tabTradeTicketCFDBinding.iclStopPriceTriggerCFD.root.visibility == View.VISIBLE) {
                    val checkedTrigger = tabTradeTicketCFDBinding.iclStopPriceTriggerCFD.llContentEQ.children
                        .firstOrNull { (it as CustomMaterialToggleButton).isChecked } as CustomMaterialToggleButton
                    "${getTriggerPriceType(checkedTrigger)}"
                } else {
                    null
                }

            // Contingency orders always trigger on the ask price
            val triggerPrice: String?
            if (orderType == OrderTypeTradeTicketCFD.CONTINGENCY_ORDER.type) {
                // The price field doubles as the trigger price here, and the earlier priceType is
                // replaced.
                triggerPrice = "${
                    tabTradeTicketCFDBinding.iclPriceCFD.edtTriggerPrice.text.toString().convertStringToDouble()
                }"
                priceType = "${TriggerPriceType.ASK_TYPE.type}"
            } else {
                triggerPrice = null
            }
            // The order value is the gross contract value text exactly as shown, so it carries
            // whatever formatting setGrossAndMarginValue produced.
            val orderValue: String =
                tabTradeTicketCFDBinding.iclGross.iclMinInvest.tvMinInvestmentValue.text.toString()

            // The validity group has the same rule: one checked CustomMaterialToggleButton, or the
            // cast throws.
            val checkedValidity = tabTradeTicketCFDBinding.iclValidity.llContentEQ.children
                .firstOrNull { (it as CustomMaterialToggleButton).isChecked } as CustomMaterialToggleButton

            // With the date picker visible, the label becomes the validity text, then a line
            // break, then the date in parentheses; otherwise it is the validity text alone.
            val timeInForce =
                if (tabTradeTicketCFDBinding.iclDatePicker.root.visibility == View.VISIBLE) {
                    "${checkedValidity.text}\n" + "(${tabTradeTicketCFDBinding.iclDatePicker.tvDate.text})"
                } else {
                    "${checkedValidity.text}"
                }

            val cancelDate =
                if (tabTradeTicketCFDBinding.iclDatePicker.root.visibility == View.VISIBLE) {
                    // The shown date is parsed with its display pattern and rewritten as yyyyMMdd,
                    // so a label in any other format fails here.
                    SimpleDateFormat("yyyyMMdd").format(
                        SimpleDateFormat("dd MMM yyyy").parse(
                            tabTradeTicketCFDBinding.iclDatePicker.tvDate.text.toString()
                        )!!
                    )
                } else null

            // Arguments are positional up to password, so their order must match the constructor;
            // mTimeInForce and the displayed timeInForce are separate fields. Setting the value
            // notifies every observer of the modify model.
            mTradeTicketCFDViewModel.mTradeTicketCFDModifyModel.value = TradeTicketCFDModifyModel(
                arguments?.getString("ORDER_TYPE"),
                mTimeInForce,
                cancelDate,
                limitPrice,
                quantity,
                mIfDoneOrderNo,
                null,
                null,
                priceCFD,
                orderPrice,
                activePrice,
                priceType,
                mConditionOperator,
                mCodeProduct,
                triggerPrice,
                mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value?.currency,
                tabTradeTicketCFDBinding.iclGross.iclMinSubInvest.tvMinInvestmentValue.text.toString(),
                timeInForce,
                orderValue,
                tabTradeTicketCFDBinding.iclSearch.tvNameCompany.text.toString(),
                tabTradeTicketCFDBinding.iclCondition.tvSelectOrderNo.text.toString(),
                password = tabTradeTicketCFDBinding.iclPasswordConfirm.edtPassword.text.toString(),
                passwordRequire = mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value?.passwordRequire,
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // The quantity text is saved to the graph-scoped view model so the quantity observer can
        // put it back when this tab's view is shown again.
        mCounterDetailQuotesShareViewModel.mQuantityCFDLiveData.value =
            this.mTabTradeTicketCFDScreenBinding?.iclQuantityCFD?.edtTriggerPrice?.text.toString()
    }

    companion object {
        @JvmStatic
        fun newInstance(orderType: String): TabTradeTicketCFDIndex {
            val tabTradeTicketCFDIndex = TabTradeTicketCFDIndex()
            val bundle = Bundle()
            bundle.putString("ORDER_TYPE", orderType)
            tabTradeTicketCFDIndex.arguments = bundle
            return tabTradeTicketCFDIndex
        }
    }
}
