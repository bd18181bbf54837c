/*
 * Builds the FX CFD ticket tab that has two linked order legs. The first leg takes a stop price
 * and a quantity, and the second leg takes a stop price, a limit price and a quantity. Each time
 * the trade-ticket info LiveData emits, the layout is rebuilt from it. Input formatters then
 * recompute each leg's gross contract and margin values as the user types. Shared state lives in
 * two view models scoped to the nav graph. The first quantity field is saved to that shared state
 * on pause and restored into both quantity fields by an observer. On submit, handleTradeCFDOCO
 * reads every field back, multiplies each quantity by the lot multiplier stored from the info
 * model, and publishes one modify model.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfdfx.tabtradeticketcfdfx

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
import com.fenlaza.pmobile3.extensions.setOnlyShowDigits
import com.fenlaza.pmobile3.model.TradeTicketCFDInfoModel
import com.fenlaza.pmobile3.model.TradeTicketCFDModifyModel
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.common.BaseTabOCO
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketCFDViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel
import java.text.SimpleDateFormat
import java.util.Calendar

class TabOCOFxScreen : BaseTabOCO() {

    companion object {
        @JvmStatic
        fun newInstance() = TabOCOFxScreen()
    }

    /**
     * Scoped to the nav_trade_ticket_cfd_fx graph, so every destination in that graph shares this
     * instance, and it lives as long as the graph stays on the back stack.
     */
    private val mCounterDetailQuotesShareViewModel: CounterDetailQuotesShareViewModel by navGraphViewModels(
        R.id.nav_trade_ticket_cfd_fx
    )

    private val mTradeTicketCFDViewModel: TradeTicketCFDViewModel by navGraphViewModels(R.id.nav_trade_ticket_cfd_fx)

    /**
     * Holds the quantity multiplier from the info model. It is null until the first info emission,
     * and handleTradeCFDOCO multiplies both entered quantities by it.
     */
    private var mLotSizeCFDFX: String? = null

    override fun initObserver() {
        mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.observe(viewLifecycleOwner, { model ->
            initView(model)
            // The multiplier is stored only after initView runs, so any code inside initView
            // cannot rely on it yet.
            mLotSizeCFDFX = model.fxQuantityMultiplierMini
        })

        mTradeTicketCFDViewModel.mTradeTicketCFDBalanceLiveData.observe(viewLifecycleOwner, { model ->
            initLimitBalance(model)
        })

        mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.observe(viewLifecycleOwner, { counter ->
            if (counter == null) {
                return@observe
            }

            // Removing the old action observer first means each new counter replaces the previous
            // listener. Without this, every buy/sell action would also run
            // setLimitPriceChangeAction for each earlier counter.
            mTradeTicketCFDViewModel.mActionBuySell.removeObservers(viewLifecycleOwner)
            mTradeTicketCFDViewModel.mActionBuySell.observe(viewLifecycleOwner, { action ->
                setLimitPriceChangeAction(action, counter)
            })
        })

        // Carries the quantity text saved in onPause. It is written into both quantity fields,
        // each paired with the TextWatcher that initListener captured for that field.
        mCounterDetailQuotesShareViewModel.mQuantityCFDLiveData.observe(viewLifecycleOwner, { price ->
            mTabOCOScreenBinding?.run {

                // Handle edittext take from pair layout
                setQuantity(iclQuantityOCO, price, mQuantityTextWatcher)
                setQuantity(iclQuantityOCOStopLimit, price, mQuantityOCOTextWatcher)

                // Reads the current info snapshot, then recalculates the first leg's gross and
                // margin from its stop price and the restored quantity.
                val model = mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value

                model.setGrossAndMarginValue(
                    iclStopPriceOCO.edtTriggerPrice.text.toString(),
                    iclQuantityOCO.edtTriggerPrice.text.toString(),
                    iclGrossOCO
                )

                // Update Gross and Margin Value for Stop Limit condition
                recalculateGrossAndMarginForStopLimitOrder(model)
            }
        })
    }

    //region INITIALIZATION
    override fun initListener() {
        super.initListener()

        mTabOCOScreenBinding?.run {
            // Decimal places come from the loaded counter, or "4" if none is loaded yet. The value
            // is read once here, so a later counter change does not alter the price formatters.
            val decimalPosition = mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value?.decimalPosition
                ?: "4"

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

            // The lambdas below capture this single snapshot, so later info emissions do not reach
            // them.
            val tradeinfo = mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value

            // The callback receives the formatted price text. It recomputes the first leg's gross
            // and margin using the quantity field as it currently reads.
            iclStopPriceOCO.edtTriggerPrice.formatInputToDecimalPlaces(decimalPosition, 15) {
                tradeinfo.setGrossAndMarginValue(it, iclQuantityOCO.edtTriggerPrice.text.toString(), iclGrossOCO)
            }
            // The quantity accepts whole numbers only. The last lambda hands back the formatter's
            // TextWatcher, which is kept so the quantity observer can pass it to setQuantity.
            iclQuantityOCO.edtTriggerPrice.formatInputToIntegerPlaces(13, {
                tradeinfo.setGrossAndMarginValue(
                    iclStopPriceOCO.edtTriggerPrice.text.toString(),
                    iclQuantityOCO.edtTriggerPrice.text.toString(),
                    iclGrossOCO
                )
            }, {
                mQuantityTextWatcher = it
            })

            // This stop price has an empty callback because the second leg's gross depends only on
            // the limit price and the quantity.
            iclStopPriceOCOStopLimit.edtTriggerPrice.formatInputToDecimalPlaces(decimalPosition, 15) {}
            // The limit price, not the stop price, drives the second leg's gross and margin
            // figures.
            iclLimitPriceOCO.edtTriggerPrice.formatInputToDecimalPlaces(decimalPosition, 15) {
                tradeinfo.setGrossAndMarginValue(
                    it,
                    iclQuantityOCOStopLimit.edtTriggerPrice.text.toString(),
                    iclGrossOCOStopLimit
                )
            }
            iclQuantityOCOStopLimit.edtTriggerPrice.formatInputToIntegerPlaces(13, {
                tradeinfo.setGrossAndMarginValue(
                    iclLimitPriceOCO.edtTriggerPrice.text.toString(),
                    iclQuantityOCOStopLimit.edtTriggerPrice.text.toString(),
                    iclGrossOCOStopLimit
                )
            }, {
                mQuantityOCOTextWatcher = it
            })
        }
    }

    override fun onResume() {
        super.onResume()
        isSensitivePage = true
    }

    private fun initView(tradeTicketCFDInfoModel: TradeTicketCFDInfoModel) {
        mTabOCOScreenBinding?.run {
            iclQuantityOCO.edtTriggerPrice.setOnlyShowDigits()
            iclQuantityOCOStopLimit.edtTriggerPrice.setOnlyShowDigits()

            // The password row shows only when passwordRequire is exactly true; null or false both
            // hide it.
            iclPasswordConfirm.root.visibility = if (tradeTicketCFDInfoModel.passwordRequire == true) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // The default expiry is tomorrow. The "dd MMM yyyy" pattern here must match the one
            // handleTradeCFDOCO uses to parse the date back; both use the default locale for month
            // names.
            val currentDay = Calendar.getInstance()
            currentDay.add(Calendar.DAY_OF_YEAR, 1)
            val simpleDateFormat = SimpleDateFormat("dd MMM yyyy")

            iclDatePicker.apply {
                tvDate.text = simpleDateFormat.format(currentDay.time)
                viewLineTrigger.visibility = View.GONE
            }

            iclStopPriceOCO.run {
                tvTriggerPrice.text = getString(R.string.limitPriceDataLabel, tradeTicketCFDInfoModel.currency)
                // Both price fields start at the last traded price.
                edtTriggerPrice.setText(tradeTicketCFDInfoModel.lastDone)
            }

            iclStopPriceTriggerOCO.run {
                tvPaymentTypeTrade.text = getString(R.string.stopPriceTriggerLabel)
            }

            iclStopPriceOCOStopLimit.run {
                tvTriggerPrice.text = getString(R.string.stopPriceCFDLabel, tradeTicketCFDInfoModel.currency)
            }

            setDefaultQuantityFX(iclQuantityOCO, tradeTicketCFDInfoModel)

            setDefaultQuantityFX(iclQuantityOCOStopLimit, tradeTicketCFDInfoModel)

            iclQuantityOCO.run {
                tvTriggerPrice.text =
                    getString(R.string.x10QuantityLabel, TabTradeTicketCFDFxScreen.showLotSizeCFDFX(tradeTicketCFDInfoModel.fxQuantityMultiplierMini))
            }

            iclLimitPriceOCO.run {
                tvTriggerPrice.text = getString(R.string.LimitPriceLabel, tradeTicketCFDInfoModel.currency)
                edtTriggerPrice.setText(tradeTicketCFDInfoModel.lastDone)
            }

            iclQuantityOCOStopLimit.run {
                tvTriggerPrice.text =
                    getString(R.string.x10QuantityLabel, TabTradeTicketCFDFxScreen.showLotSizeCFDFX(tradeTicketCFDInfoModel.fxQuantityMultiplierMini))
            }

            iclValidityOCOStopLimit.run {
                viewLineTrigger.visibility = View.GONE
            }

            // Only the order type matching OCO_ORDER fills the trigger-type and validity button
            // groups. If none matches, both groups stay empty and handleTradeCFDOCO finds no
            // checked button.
            tradeTicketCFDInfoModel.orderTypes?.forEach { type ->
                if (type.orderType == OrderTypeTradeTicketCFD.OCO_ORDER.type) {
                    addChild(iclStopPriceTriggerOCO, type.triggerTypes)
                    addChildValidity(iclValidityOCOStopLimit, type.duration)
                }
            }

            // This reuses a shared summary layout. Unrelated rows are hidden and two rows are
            // relabelled, and handleTradeCFDOCO later reads those two value views back as gross
            // contract value and margin.
            iclGrossOCO.run {
                iclAccNo.root.visibility = View.GONE
                space.visibility = View.GONE
                iclRSP.root.visibility = View.GONE
                iclSAleCharge.root.visibility = View.GONE
                iclMinInvest.tvMinInvestment.text = getString(R.string.grossContractValueLabel)
                iclMinSubInvest.tvMinInvestment.text = getString(R.string.marginRequirementLabel)
            }

            iclGrossOCOStopLimit.run {
                iclAccNo.root.visibility = View.GONE
                space.visibility = View.GONE
                iclRSP.root.visibility = View.GONE
                iclSAleCharge.root.visibility = View.GONE
                iclMinInvest.tvMinInvestment.text = getString(R.string.grossContractValueLabel)
                iclMinSubInvest.tvMinInvestment.text = getString(R.string.marginRequirementLabel)
            }

            iclCashBalance.run {
                iclRSP.root.visibility = View.GONE
                iclSAleCharge.root.visibility = View.GONE
                iclMinInvest.tvMinInvestment.text = getString(R.string.cashBalanceString)
                iclMinSubInvest.tvMinInvestment.text = getString(R.string.exposureLimitLedtLabel)
            }
        }
    }

    /**
     * Puts the lot size into the given quantity field and labels it with the multiplier text. Both
     * legs call this, so both start with the same default.
     */
    private fun setDefaultQuantityFX(
        iclQuantityOCO: LayoutEdittextTradeTicketBinding,
        tradeTicketCFDInfoModel: TradeTicketCFDInfoModel,
    ) {
        iclQuantityOCO.run {
            tvTriggerPrice.text =
                getString(R.string.x10QuantityLabel, TabTradeTicketCFDFxScreen.showLotSizeCFDFX(tradeTicketCFDInfoModel.fxQuantityMultiplierMini))
            edtTriggerPrice.setText(tradeTicketCFDInfoModel.lotSize)
        }
    }
    //endregion

    override fun handleTradeCFDOCO() {

        mTabOCOScreenBinding?.run {
            // Text is run through convertStringToDouble and back to a string. If that helper
            // parses the number, "1.2500" is sent as "1.25".
            val stopPrice = iclStopPriceOCO.edtTriggerPrice.text.toString().convertStringToDouble().toString()
            // Entered lots are multiplied by the stored multiplier as Longs. For example, 3 lots
            // with a multiplier of "1000" send "3000".
            val quantity = (iclQuantityOCO.edtTriggerPrice.text.toString().convertStringToNumberToLong() *
                    mLotSizeCFDFX.convertStringToNumberToLong()).toString()
            // The checked toggle in the trigger group is looked up. If none is checked, the cast
            // yields null and null is passed to getTriggerPriceType.
            val triggerPriceType = getTriggerPriceType(iclStopPriceTriggerOCO.llContentEQ.children.find {
                it is CustomMaterialToggleButton && it.isChecked
            } as? CustomMaterialToggleButton).toString()
            val stopLimit = iclStopPriceOCOStopLimit.edtTriggerPrice.text.toString().convertStringToDouble().toString()
            val quantity2 = (iclQuantityOCOStopLimit.edtTriggerPrice.text.toString().convertStringToNumberToLong() *
                    mLotSizeCFDFX.convertStringToNumberToLong()).toString()
            val limitPrice = iclLimitPriceOCO.edtTriggerPrice.text.toString().convertStringToDouble().toString()
            val time =
                iclValidityOCOStopLimit.llContentEQ.children.find { it is CustomMaterialToggleButton && it.isChecked } as? CustomMaterialToggleButton
            // With the date picker visible, the display string puts the validity label and the
            // date on two lines; otherwise it is just the label.
            val timeInforce = if (iclDatePicker.root.visibility == View.VISIBLE) {
                "${time?.text}\n(${iclDatePicker.tvDate.text})"
            } else {
                time?.text.toString()
            }
            val grossContractOCO = iclGrossOCO.iclMinInvest.tvMinInvestmentValue.text.toString()
            val grossContractOCOStopLimit = iclGrossOCOStopLimit.iclMinInvest.tvMinInvestmentValue.text.toString()
            // endDate is set only when the date picker is visible. It is reformatted from the
            // display pattern to yyyyMMdd and stays null otherwise.
            var selectedDate: String? = null
            if (iclDatePicker.root.visibility == View.VISIBLE) {
                val dateParse = SimpleDateFormat("dd MMM yyyy").parse(iclDatePicker.tvDate.text.toString())
                selectedDate = SimpleDateFormat("yyyyMMdd").format(dateParse)
            }

            // Assigning the value publishes the finished order to the view model's observers. The
            // time-in-force code comes from the base class's mTimeInForce, and the display string
            // travels as transactionType.
            mTradeTicketCFDViewModel.mTradeTicketCFDModifyModel.value = TradeTicketCFDModifyModel(
                orderType = OrderTypeTradeTicketCFD.OCO_ORDER.type,
                timeInForce = mTimeInForce,
                endDate = selectedDate,
                stopPrice = stopPrice,
                quantity = quantity,
                triggerPriceType = triggerPriceType,
                stopLimitPrice = stopLimit,
                orderQuantity = quantity2,
                platformPrice = limitPrice,
                market = mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value?.currency,
                grossContractValue = grossContractOCO,
                transactionType = timeInforce,
                marginGrossValue = iclGrossOCO.iclMinSubInvest.tvMinInvestmentValue.text.toString(),
                grossContractValueStopLimit = grossContractOCOStopLimit,
                marginGrossValueStopLimit = iclGrossOCOStopLimit.iclMinSubInvest.tvMinInvestmentValue.text.toString(),
                passWord = iclPasswordConfirm.edtPassword.text.toString(),
                passWordRequire = mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value?.passwordRequire
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Saves only the first leg's quantity. The quantity observer then writes this same text
        // into both legs when the screen is shown again.
        mCounterDetailQuotesShareViewModel.mQuantityCFDLiveData.value =
            mTabOCOScreenBinding?.iclQuantityOCO?.edtTriggerPrice?.text.toString()
    }
}
