/*
 * Drives one order-type tab of the FX CFD trade ticket: it fills the form from the shared trade
 * ticket info, limits and formats the inputs, and turns the entered values into an order request.
 * Both view models are scoped to the FX trade ticket navigation graph, so sibling screens in that
 * graph share the same instances. The quantity typed here is saved on pause and put back through
 * an observer. initObserver wires the LiveData streams, initView shows or hides rows by the
 * ORDER_TYPE argument, and handleTradeCFDFx later reads those same rows, so which rows are visible
 * decides which fields the request carries.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfdfx.tabtradeticketcfdfx

import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import androidx.core.view.children
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.OrderTypeTradeTicketCFD
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.TriggerPriceType
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.convertStringToNumberToLong
import com.fenlaza.pmobile3.extensions.hideKeyBoardOnTouch
import com.fenlaza.pmobile3.extensions.formatInputToIntegerPlaces
import com.fenlaza.pmobile3.extensions.watchText
import com.fenlaza.pmobile3.extensions.formatInputToDecimalPlaces
import com.fenlaza.pmobile3.extensions.setOnlyShowDigits
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimal
import com.fenlaza.pmobile3.model.TradeTicketCFDInfoModel
import com.fenlaza.pmobile3.model.TradeTicketCFDModifyModel
import com.fenlaza.pmobile3.ui.common.DialogLimitOrderTradeTicketCFDDMA
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.TradeTicketCFDScreen
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.common.BaseTabCFD
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.tabtradeticketcfd.TabOCOScreen
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketCFDViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar

class TabTradeTicketCFDFxScreen : BaseTabCFD() {
    /**
     * Quantity multiplier from the latest info model, set by the info observer. handleTradeCFDFx
     * multiplies the typed lot count by it, so it has to be filled before an order is built.
     */
    private var mLotSizeCFDFX: String? = null
    /**
     * Supplies the decimal positions, the counter information used for limit-price actions, and
     * the quantity kept across pauses.
     */
    private val mCounterDetailQuotesShareViewModel: CounterDetailQuotesShareViewModel by navGraphViewModels(R.id.nav_trade_ticket_cfd_fx)
    internal val mTradeTicketCFDViewModel: TradeTicketCFDViewModel by navGraphViewModels(R.id.nav_trade_ticket_cfd_fx)

    override fun initListener() {
        super.initListener()
        mTabTradeTicketCFDScreenBinding?.apply {
            mTabTradeTicketCFDScreenBinding?.iclDatePicker?.tvDate?.setOnClickListener { view->
                openCalenderDialog(view)
            }
            // Keyboard hiding needs a context, so it is skipped while the fragment has none.
            context?.let {
                mTabTradeTicketCFDScreenBinding?.iclPriceCFD?.edtTriggerPrice?.hideKeyBoardOnTouch(it)
                mTabTradeTicketCFDScreenBinding?.iclLimitPriceCFD?.edtTriggerPrice?.hideKeyBoardOnTouch(it)
                mTabTradeTicketCFDScreenBinding?.iclQuantityCFD?.edtTriggerPrice?.hideKeyBoardOnTouch(it)
            }
            // A non-empty query shows the result list and starts a CFD counter search; results
            // arrive through the mSearchListCounter observer.
            mTabTradeTicketCFDScreenBinding?.iclSearch?.edtSearch?.watchText {
                if (it.isNotEmpty()) {
                    rvSearch.visibility = View.VISIBLE
                    // The parent fragment must be a TradeTicketCFDScreen, or the cast throws.
                    // Market and exchange fall back to empty strings when they are unset.
                    context?.let {context->
                        mCounterViewMode.searchCounterCFD(
                            context,
                            it.toString(),
                            ProductFlag.CFD_DMA.nameID.binaryFlag?: 0b101111111,
                            market = (parentFragment as TradeTicketCFDScreen).mMarket?: "",
                            exchange = mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value?.exchange?: ""
                        )
                    }
                } else {
                    // Clearing the query hides the results and copies the empty text into the
                    // company name, which clears any name shown there.
                    rvSearch.visibility = View.GONE
                    iclSearch?.tvNameCompany?.text = it
                }
            }
            mTabTradeTicketCFDScreenBinding?.iclSearch?.layoutCounterChoose?.setOnClickListener {
                iclSearch?.layoutCounterChoose?.visibility = View.GONE
            }

            mTabTradeTicketCFDScreenBinding?.iclCondition?.root?.setOnClickListener {
                // The dialog starts from the order number currently shown. Saving updates both
                // that text and mIfDoneOrderNo, while a code change only updates the text, so
                // mIfDoneOrderNo keeps its last saved value.
                arguments?.getString("ORDER_TYPE")?.let {
                    val dialogLimitOrderTradeTicketCFDDMA =
                        DialogLimitOrderTradeTicketCFDDMA(
                           orderType =  it,
                            mCodeOrder = iclCondition?.tvSelectOrderNo?.text.toString(),
                            mCodeProduct =  mIfDoneOrderNo ?: "",
                            onSaveDataClicked =  { orderNo, ifDoneOrderNo ->
                                iclCondition.tvSelectOrderNo.text = orderNo
                                mIfDoneOrderNo = ifDoneOrderNo
                            },
                            onCodeOrderChanged =  { orderNo ->
                                iclCondition.tvSelectOrderNo.text = orderNo.text
                            }
                        )
                    dialogLimitOrderTradeTicketCFDDMA.show(
                        childFragmentManager,
                        "DIALOG_LIMIT_ORDER"
                    )
                }
            }
            // Captures the info model current at this point. The quantity callback below
            // recomputes gross and margin on this value, not on later emissions.
            val mTradeTicketCFDInfoModel = mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value
            // Quantity allows up to 13 integer places. The installed TextWatcher is kept so
            // TabOCOScreen.setQuantity can use it when the stored quantity is restored.
            mTabTradeTicketCFDScreenBinding?.iclQuantityCFD?.edtTriggerPrice?.formatInputToIntegerPlaces(
                13,
                callback =  {
                    mTradeTicketCFDInfoModel.setGrossAndMarginValue()
                },
                callbackTw =  { mTextWatcher: TextWatcher ->
                    mTriggerPriceTextWatcher = mTextWatcher
                },
            )


        }
    }
    override fun onResume() {
        super.onResume()
        // The page is marked sensitive again on every resume.
        isSensitivePage = true
    }
    private fun formatPositionDecimalPrice() {
        // Decimal places come from the counter information and default to four when it has not
        // arrived yet.
        val mDecimalPosition = mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value?.decimalPosition?:"4"
        val mTradeTicketCFDInfoModel = mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value
        // Edits to the limit price recompute gross and margin, while edits to the price field only
        // get formatting.
        mTabTradeTicketCFDScreenBinding?.iclLimitPriceCFD?.edtTriggerPrice?.formatInputToDecimalPlaces(mDecimalPosition, 15, callback = {
            mTradeTicketCFDInfoModel.setGrossAndMarginValue()
        })
        mTabTradeTicketCFDScreenBinding?.iclPriceCFD?.edtTriggerPrice?.formatInputToDecimalPlaces(mDecimalPosition, 15, callback = {
        })

    }
    override fun initObserver() {
        // Every info emission rebuilds the form through initView, which resets the field contents,
        // and then stores the lot-size multiplier.
        mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.observe(viewLifecycleOwner) { tradeTicketCFDInfoModel ->
            initView(tradeTicketCFDInfoModel)
            mLotSizeCFDFX = tradeTicketCFDInfoModel.fxQuantityMultiplierMini
        }
        mTradeTicketCFDViewModel.mTradeTicketCFDBalanceLiveData.observe(viewLifecycleOwner) { tradeTicketCFDBalanceModel ->
            initLimitBalance(tradeTicketCFDBalanceModel)
        }

        mCounterViewMode.mSearchListCounter.observe(viewLifecycleOwner) {
            mAdapterSearchCounterCFD.setList(it)

        }
        // This observer and the buy/sell observer below apply the limit-price action only when the
        // other value is present. It therefore runs once both have arrived, whichever comes last.
        mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.observe(viewLifecycleOwner) { counterInformationModel ->
            counterInformationModel ?: return@observe
            formatPositionDecimalPrice()
            mTradeTicketCFDViewModel.mActionBuySell.value?.let {
                setLimitPriceChangeAction(it, counterInformationModel)
            }
        }
        mTradeTicketCFDViewModel.mActionBuySell.observe(viewLifecycleOwner) {
            val counterInformationModel = mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value ?: return@observe
            setLimitPriceChangeAction(it, counterInformationModel)
        }
        // Restores the quantity saved in onPause, then recomputes gross and margin for it.
        mCounterDetailQuotesShareViewModel.mQuantityCFDLiveData.observe(viewLifecycleOwner) {
            mTabTradeTicketCFDScreenBinding?.let { mTabTradeTicketCFDScreenBinding ->
                TabOCOScreen.setQuantity(
                    mTabTradeTicketCFDScreenBinding.iclQuantityCFD,
                    it,
                    mTriggerPriceTextWatcher
                )
                mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value.setGrossAndMarginValue()
            }
        }
    }

    /**
     * Builds a TradeTicketCFDModifyModel from the form and posts it to the view model, and does
     * nothing when the view is gone. Fields hidden for the order type are sent as null, so it
     * depends on initView having set visibility for the same ORDER_TYPE.
     */
    fun handleTradeCFDFx() {
        mTabTradeTicketCFDScreenBinding ?: return
        val mAction = this.arguments?.getString("ORDER_TYPE")
        // Market orders hide the limit price row, so they send no limit price. Trailing stops use
        // that row as the limit offset instead.
        val mLimitPrice = if (mTabTradeTicketCFDScreenBinding?.iclLimitPriceCFD?.root?.visibility != View.GONE) {
            if (mAction != OrderTypeTradeTicketCFD.TRAILING_STOP_ORDER.type) {
                mTabTradeTicketCFDScreenBinding?.let {
                    it.iclLimitPriceCFD.edtTriggerPrice.text.toString().convertStringToDouble().toString()
                }
            } else null
        } else null
        // Quantity is the integer lot count times the multiplier, giving a Double string. For
        // example, 5 lots with multiplier "10000" give 5 × 10000.0, sent as "50000.0".
        val mQuantity = mTabTradeTicketCFDScreenBinding?.let {
            (it.iclQuantityCFD.edtTriggerPrice.text.toString().convertStringToNumberToLong()
                    *
                    mLotSizeCFDFX.convertStringToDouble()
                    ).toString()
        }
        // The price row holds the stop price for stop-limit orders, the trailing amount for
        // trailing stops and the trigger price for contingency orders.
        val mStopPrice = if (mAction == OrderTypeTradeTicketCFD.STOP_LIMIT_ORDER.type) {
            mTabTradeTicketCFDScreenBinding?.let {
                it.iclPriceCFD.edtTriggerPrice.text.toString().convertStringToDouble().toString()
            }
        } else null
        val mTrailingAmount = if (mAction == OrderTypeTradeTicketCFD.TRAILING_STOP_ORDER.type) {
            mTabTradeTicketCFDScreenBinding?.let {
                it.iclPriceCFD.edtTriggerPrice.text.toString().convertStringToDouble().toString()
            }
        } else null
        val mLimitOffset = if (mAction == OrderTypeTradeTicketCFD.TRAILING_STOP_ORDER.type) {
            mTabTradeTicketCFDScreenBinding?.let {
                it.iclLimitPriceCFD.edtTriggerPrice.text.toString().convertStringToDouble().toString()
            }
        } else null
        // Only the first checked trigger toggle counts. The row is hidden for limit and market
        // orders, so they send no trigger type from it.
        val mTriggerType = if (mTabTradeTicketCFDScreenBinding?.iclStopPriceTriggerCFD?.root?.visibility == View.VISIBLE) {
            mTabTradeTicketCFDScreenBinding?.let {
                val mTriggerType = it.iclStopPriceTriggerCFD.llContentEQ.children.map { it as CustomMaterialToggleButton }
                    .firstOrNull { it.isChecked == true }
                getTriggerPriceType(mTriggerType).toString()
            }
        } else null
        val mTriggerPrice = if (mAction == OrderTypeTradeTicketCFD.CONTINGENCY_ORDER.type) {
            mTabTradeTicketCFDScreenBinding?.let {
                it.iclPriceCFD.edtTriggerPrice.text.toString().convertStringToDouble().toString()
            }
        } else null
        // Contingency orders always trigger on the ask price
        val mTriggerPriceType = if (mAction == OrderTypeTradeTicketCFD.CONTINGENCY_ORDER.type) {
            TriggerPriceType.ASK_TYPE.type.toString()
        } else mTriggerType
        // Validity is the label of the checked toggle. When the date picker is shown, the chosen
        // date is added in parentheses on a new line.
        val mValidity = mTabTradeTicketCFDScreenBinding?.let {
            val mValidityType = it.iclValidity.llContentEQ.children.map { it as CustomMaterialToggleButton }
                .firstOrNull { it.isChecked == true }
            if (it.iclDatePicker.root.visibility == View.VISIBLE) {
                "${mValidityType?.text}\n(${it.iclDatePicker.tvDate.text})"
            } else mValidityType?.text.toString()
        }
        // Gross contract value and margin requirement are sent as the text currently displayed,
        // not recomputed here.
        val mGrossContractValue = mTabTradeTicketCFDScreenBinding?.let {
            it.iclGross.iclMinInvest.tvMinInvestmentValue.text.toString()
        }

        // Converts the displayed date from the day, month-name, year pattern to the compact
        // yyyyMMdd form. Both formats use the default locale, the same one initView writes with,
        // so the month name parses back.
        val mDOETime =
            if (mTabTradeTicketCFDScreenBinding?.iclDatePicker?.root?.visibility == View.VISIBLE) {
                mTabTradeTicketCFDScreenBinding?.let {
                    val datePickerFormat = SimpleDateFormat("dd MMM yyyy")
                    val requestFormat = SimpleDateFormat("yyyyMMdd")
                    val time = datePickerFormat.parse(it.iclDatePicker.tvDate.text.toString())
                    requestFormat.format(time)
                }
            } else null
        val mTradeTicketCFDModifyModel = mTradeTicketCFDViewModel.mTradeTicketCFDModifyModel
        val mAction1 = arguments?.getString("ORDER_TYPE")
        val mCurrency = mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value?.currency
        val mMarginRequirement = mTabTradeTicketCFDScreenBinding?.let {
            it.iclGross.iclMinSubInvest.tvMinInvestmentValue.text.toString()
        }

        val mNameProduct = mTabTradeTicketCFDScreenBinding?.let {
            it.iclSearch.tvNameCompany.text.toString()
        }

        val mIfDoneOne = mTabTradeTicketCFDScreenBinding?.let {
            it.iclCondition.tvSelectOrderNo.text.toString()
        }

        val mPasswordInput = mTabTradeTicketCFDScreenBinding?.let {
            it.iclPasswordConfirm.edtPassword.text.toString()
        }
        val mPasswordRequire = mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value?.passwordRequire
        // Arguments are positional up to mPassword, so their order must match
        // TradeTicketCFDModifyModel's constructor. The two nulls fill slots this tab never sets.
        mTradeTicketCFDModifyModel.value = TradeTicketCFDModifyModel(
            mAction1,
            mTimeInForce,
            mDOETime,
            mLimitPrice,
            mQuantity,
            mIfDoneOrderNo,
            null,
            null,
            mStopPrice,
            mTrailingAmount,
            mLimitOffset,
            mTriggerPriceType,
            mConditionOperator,
            mCodeProduct,
            mTriggerPrice,
            mCurrency,
            mMarginRequirement,
            mValidity,
            mGrossContractValue,
            mNameProduct,
            mIfDoneOne,
            mPassword = mPasswordInput,
            mPasswordRequire = mPasswordRequire,
        )
    }

    companion object {
        /**
         * The order type travels in the arguments bundle, which the fragment framework restores on
         * recreation. Every read of ORDER_TYPE in this class depends on it.
         */
        @JvmStatic
        fun newInstance(orderType: String?): TabTradeTicketCFDFxScreen {
            val instance = TabTradeTicketCFDFxScreen()
            val bundle = Bundle()
            bundle.putString("ORDER_TYPE", orderType)
            instance.arguments = bundle
            return instance
        }
        /**
         * Shows the multiplier in thousands, keeping the input's scale with half-even rounding.
         * For example, "10000" gives 10, "2500" gives 2.5 rounded to 2, and "1500" gives 1.5
         * rounded to 2.
         */
        fun showLotSizeCFDFX(lotSize: String?): String {
            val thousand = BigDecimal(1000)
            return lotSize.convertStringToBigDecimal()
                ?.divide(thousand, RoundingMode.HALF_EVEN).toString()
        }
    }

    /**
     * Fills the form for the current order type. It runs on every info emission and overwrites the
     * date, limit price and quantity fields each time.
     */
    private fun initView(tradeTicketCFDInfoModel: TradeTicketCFDInfoModel) {
        mTabTradeTicketCFDScreenBinding?.apply {
            iclQuantityCFD.edtTriggerPrice.setOnlyShowDigits()

            // Only an explicit true shows the password row; false or null hide it.
            iclPasswordConfirm.root.visibility =tradeTicketCFDInfoModel.passwordRequire.let { passwordRequire ->
                when (passwordRequire) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
            }
            // The default validity date is tomorrow, formatted the same way handleTradeCFDFx
            // parses it.
            val calendar = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, 1)
            }
            val defaultTime = SimpleDateFormat("dd MMM yyyy").format(calendar.time).toString()
            iclDatePicker.tvDate.text = defaultTime
            iclDatePicker.viewLineTrigger.visibility = View.GONE


            iclPriceCFD.tvTriggerPrice.text = getString(R.string.priceCFDLabel,tradeTicketCFDInfoModel.currency)

            iclStopPriceTriggerCFD.tvPaymentTypeTrade.text = getString(R.string.stopPriceTriggerLabel)

            iclLimitPriceCFD.tvTriggerPrice.text = getString(R.string.LimitPriceLabel,tradeTicketCFDInfoModel.currency)
            // The limit price starts at the last done price, and later the quantity starts at the
            // info's lot size.
            iclLimitPriceCFD.edtTriggerPrice.setText(tradeTicketCFDInfoModel.lastDone)

            iclQuantityCFD.tvTriggerPrice.text = getString(R.string.x10QuantityLabel,
                showLotSizeCFDFX(tradeTicketCFDInfoModel.fxQuantityMultiplierMini))
            iclQuantityCFD.edtTriggerPrice.setText(tradeTicketCFDInfoModel.lotSize)
            iclValidity.viewLineTrigger.visibility = View.GONE

            // The gross and cash balance blocks reuse one layout, with two rows hidden and the
            // other two relabeled.
            iclGross.iclRSP.root.visibility = View.GONE
            iclGross.iclSAleCharge.root.visibility = View.GONE
            iclGross.iclMinInvest.tvMinInvestment.text = getString(R.string.grossContractValueLabel)
            iclGross.iclMinSubInvest.tvMinInvestment.text = getString(R.string.marginRequirementLabel)

            iclCashBalance.iclRSP.root.visibility = View.GONE
            iclCashBalance.iclSAleCharge.root.visibility = View.GONE
            iclCashBalance.iclMinInvest.tvMinInvestment.text = getString(R.string.cashBalanceString)
            iclCashBalance.iclMinSubInvest.tvMinInvestment.text = getString(R.string.exposureLimitLedtLabel)

            // Trigger and validity toggles come only from the info entry whose order type matches
            // this tab.
            tradeTicketCFDInfoModel.orderTypes?.forEach {
                if (arguments?.getString("ORDER_TYPE") == it.orderType) {
                    addChild(iclStopPriceTriggerCFD, it.triggerTypes)
                    addChildValidity(iclValidity, it.duration)
                }
            }
            // Order types not listed here get no visibility changes in this step.
            when (arguments?.getString("ORDER_TYPE")) {
                OrderTypeTradeTicketCFD.LIMIT_ORDER.type -> {
                    iclSearch.root.visibility = View.GONE
                    iclCondition.root.visibility = View.GONE
                    iclPriceCFD.root.visibility = View.GONE
                    iclStopPriceTriggerCFD.root.visibility = View.GONE
                }
                OrderTypeTradeTicketCFD.STOP_LIMIT_ORDER.type -> {
                    iclSearch.root.visibility = View.GONE
                    iclCondition.root.visibility = View.GONE
                    iclPriceCFD.tvTriggerPrice.text = getString(R.string.stopPriceCFDLabel,tradeTicketCFDInfoModel.currency)
                }
                // Market orders hide the price, limit, trigger, validity and gross value rows,
                // then recompute gross and margin right away.
                OrderTypeTradeTicketCFD.MARKET_ORDER.type -> {
                    iclSearch.root.visibility = View.GONE
                    iclCondition.root.visibility = View.GONE
                    iclPriceCFD.root.visibility = View.GONE
                    iclStopPriceTriggerCFD.root.visibility = View.GONE
                    iclLimitPriceCFD.root.visibility = View.GONE
                    iclValidity.root.visibility = View.GONE
                    iclGross.iclMinInvest.root.visibility = View.GONE
                    mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value.setGrossAndMarginValue()
                    iclQuantityCFD.viewLineTrigger.visibility = View.GONE
                }
            }
        }
    }
    override fun onPause() {
        super.onPause()
        // Saves the typed quantity into the shared view model, so the quantity observer can
        // restore it when a view observes again.
        mCounterDetailQuotesShareViewModel.mQuantityCFDLiveData.value = (mTabTradeTicketCFDScreenBinding?.iclQuantityCFD?.edtTriggerPrice?.text).toString()
    }
}
