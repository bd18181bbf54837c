/*
 * Shows the order-entry tab for placing an OCO order on a CFD index trade ticket, with two
 * price-and-quantity sections, a trigger-price type choice, a validity choice with a date, and an
 * optional password. The ticket info and balance come from view models shared across the nav graph
 * and fill the form through initView and the balance setup. Edits to any price or quantity field
 * recompute that section's gross contract value and margin on screen. handleTradeCFDOCO reads
 * every field, including those computed values, into one TradeTicketCFDModifyModel and posts it
 * back to the shared view model. The quantity is kept in sync with the shared quote view model
 * both ways: it is pushed into the fields on emission and written back on pause.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfdindex.tabtradeticketcfdindex

import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.OrderTypeTradeTicketCFD
import com.fenlaza.pmobile3.extensions.formatInputToDecimalPlaces
import com.fenlaza.pmobile3.extensions.formatInputToIntegerPlaces
import com.fenlaza.pmobile3.extensions.hideKeyBoardOnTouch
import com.fenlaza.pmobile3.extensions.setOnlyShowDigits
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.convertStringToNumberToLong
import com.fenlaza.pmobile3.model.TradeTicketCFDInfoModel
import com.fenlaza.pmobile3.model.TradeTicketCFDModifyModel
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketcfd.common.BaseTabOCO
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketCFDViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel
import java.text.SimpleDateFormat
import java.util.Calendar

class TabOCOCFDIndex : BaseTabOCO() {

    /**
     * Both view models are scoped to the nav_trade_ticket_cfd_index graph, so other screens in
     * that graph see the same instances; navGraphViewModels throws if that graph is not on the
     * back stack when first accessed.
     */
    private val mTradeTicketCFDViewModel: TradeTicketCFDViewModel by navGraphViewModels(R.id.nav_trade_ticket_cfd_index)
    private val mCounterDetailQuotesShareViewModel: CounterDetailQuotesShareViewModel by navGraphViewModels(R.id.nav_trade_ticket_cfd_index)

    override fun initObserver() {

        // Each emission of ticket info rebuilds labels, defaults and option buttons through
        // initView.
        mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.observe(viewLifecycleOwner) {
            initView(it)
        }

        mTradeTicketCFDViewModel.mTradeTicketCFDBalanceLiveData.observe(viewLifecycleOwner) {
            initLimitBalance(it)
        }

        // A null counter is ignored, so the buy/sell observer keeps the last non-null counter.
        mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.observe(viewLifecycleOwner) { counterModel ->
            counterModel ?: return@observe
            // handle action buy/sell
            mTradeTicketCFDViewModel.mActionBuySell.removeObservers(viewLifecycleOwner)
            // Removing the earlier observers first leaves one buy/sell observer bound to the
            // latest counter; without it every counter emission would add another observer, and
            // one action would run setLimitPriceChangeAction once per stale counter.
            mTradeTicketCFDViewModel.mActionBuySell.observe(viewLifecycleOwner) {
                setLimitPriceChangeAction(it, counterModel)
            }
        }

        // The shared quantity is written into both sections' quantity fields, using the text
        // watchers saved in initListener, and then both gross/margin displays are recomputed from
        // the new quantities.
        mCounterDetailQuotesShareViewModel.mQuantityCFDLiveData.observe(viewLifecycleOwner) {
            mTabOCOScreenBinding?.apply {
                setQuantity(iclQuantityOCO, it, mQuantityTextWatcher)

                setQuantity(iclQuantityOCOStopLimit, it, mQuantityOCOTextWatcher)

                // Read at emission time, so this may be null if ticket info has not arrived yet.
                val tradeTicketCFDInfoModel = mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value

                mTabOCOScreenBinding?.apply {
                    val stopPriceOCO = iclStopPriceOCO.edtTriggerPrice.text.toString()
                    val quantityOCO = iclQuantityOCO.edtTriggerPrice.text.toString()
                    tradeTicketCFDInfoModel.setGrossAndMarginValue(
                        stopPriceOCO,
                        quantityOCO,
                        iclGrossOCO
                    )
                }

                recalculateGrossAndMarginForStopLimitOrder(tradeTicketCFDInfoModel)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): TabOCOCFDIndex {
            return TabOCOCFDIndex()
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, not once, so it holds each time the tab returns to the foreground.
        isSensitivePage = true
    }

    override fun initListener() {
        super.initListener()
        mTabOCOScreenBinding?.apply {
            iclDatePicker.tvDate.setOnClickListener { openCalendarDialog(it) }

            context?.apply {
                iclStopPriceOCO.edtTriggerPrice.hideKeyBoardOnTouch(this)
                iclQuantityOCO.edtTriggerPrice.hideKeyBoardOnTouch(this)
                iclStopPriceOCOStopLimit.edtTriggerPrice.hideKeyBoardOnTouch(this)
                iclLimitPriceOCO.edtTriggerPrice.hideKeyBoardOnTouch(this)
                iclQuantityOCOStopLimit.edtTriggerPrice.hideKeyBoardOnTouch(this)
            }

            // Captured once here; the callbacks below keep this snapshot, including null, and do
            // not see later info emissions.
            val tradeTicketCFDInfoModel = mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value

            // Uses four decimal places until the info gives a decimalPosition; a price edit
            // recomputes the first section's gross and margin with the current quantity.
            iclStopPriceOCO.edtTriggerPrice.formatInputToDecimalPlaces(
                tradeTicketCFDInfoModel?.decimalPosition ?: "4",
                limitValue = 15,
                callback = {
                    val quantityOCO = iclQuantityOCO.edtTriggerPrice.text.toString()
                    tradeTicketCFDInfoModel.setGrossAndMarginValue(
                        it,
                        quantityOCO,
                        iclGrossOCO
                    )
                })

            // The watcher handed back through callbackTw is stored so the quantity observer can
            // pass it to setQuantity.
            iclQuantityOCO.edtTriggerPrice.formatInputToIntegerPlaces(
                13,
                callback = {
                    val stopPriceOCO = iclStopPriceOCO.edtTriggerPrice.text.toString()
                    val quantityOCO = iclQuantityOCO.edtTriggerPrice.text.toString()
                    tradeTicketCFDInfoModel.setGrossAndMarginValue(
                        stopPriceOCO,
                        quantityOCO,
                        iclGrossOCO
                    )
                }, callbackTw = {
                    mQuantityTextWatcher = it
                })

            // This stop price has an empty callback, so editing it never changes the second
            // section's gross or margin.
            iclStopPriceOCOStopLimit.edtTriggerPrice.formatInputToDecimalPlaces(
                tradeTicketCFDInfoModel?.decimalPosition ?: "4",
                limitValue = 15,
                callback = {})

            // The second section's gross and margin are computed from the limit price and the
            // second quantity, not from the stop price above.
            iclLimitPriceOCO.edtTriggerPrice.formatInputToDecimalPlaces(
                tradeTicketCFDInfoModel?.decimalPosition ?: "4",
                limitValue = 15,
                callback = {
                    val quantityOCO = iclQuantityOCOStopLimit.edtTriggerPrice.text.toString()
                    tradeTicketCFDInfoModel.setGrossAndMarginValue(
                        it,
                        quantityOCO,
                        iclGrossOCOStopLimit
                    )
                })

            // The value named stopPriceOCO here is read from the limit price field, matching the
            // limit price callback above.
            iclQuantityOCOStopLimit.edtTriggerPrice.formatInputToIntegerPlaces(
                13,
                callback = {
                    val stopPriceOCO = iclLimitPriceOCO.edtTriggerPrice.text.toString()
                    val quantityOCO = iclQuantityOCOStopLimit.edtTriggerPrice.text.toString()
                    tradeTicketCFDInfoModel.setGrossAndMarginValue(
                        stopPriceOCO,
                        quantityOCO,
                        iclGrossOCOStopLimit
                    )
                }, callbackTw = {
                    mQuantityOCOTextWatcher = it
                })
        }

    }

    private fun initView(tradeTicketCFDInfoModel: TradeTicketCFDInfoModel) {
        mTabOCOScreenBinding?.apply {

            iclQuantityOCO.edtTriggerPrice.setOnlyShowDigits()

            iclQuantityOCOStopLimit.edtTriggerPrice.setOnlyShowDigits()

            // The password row shows only when passwordRequire is exactly true; false or null
            // hides it.
            iclPasswordConfirm.root.isVisible =
                tradeTicketCFDInfoModel.passwordRequire == true

            iclDatePicker.apply {
                //set default date picker = today + 1 date
                val calendar = Calendar.getInstance().apply {
                    // Adding to DAY_OF_YEAR rolls the month and year over, so the last day of a
                    // year gives the first day of the next.
                    add(Calendar.DAY_OF_YEAR, 1)
                }

                // This is formatted in the default locale with dd MMM yyyy; handleTradeCFDOCO
                // parses the same text back with the same pattern.
                tvDate.text =
                    SimpleDateFormat("dd MMM yyyy").format(calendar.time)
                viewLineTrigger.isVisible = false
            }

            iclStopPriceOCO.apply {
                tvTriggerPrice.text = getString(R.string.limitPriceDataLabel, tradeTicketCFDInfoModel.currency)
                // Both the first section's price field and the limit price start at the last done
                // price.
                edtTriggerPrice.setText(tradeTicketCFDInfoModel.lastDone)
            }

            iclStopPriceTriggerOCO.apply {
                tvPaymentTypeTrade.text = getString(R.string.stopPriceTriggerLabel)
            }

            iclStopPriceOCOStopLimit.apply {
                tvTriggerPrice.text = getString(R.string.stopPriceCFDLabel, tradeTicketCFDInfoModel.currency)
            }

            context?.apply {
                setDefaultQuantity(
                    iclQuantityOCO, tradeTicketCFDInfoModel.lotSize,
                    this
                )
                setDefaultQuantity(
                    iclQuantityOCOStopLimit, tradeTicketCFDInfoModel.lotSize,
                    this
                )
            }

            iclLimitPriceOCO.apply {
                tvTriggerPrice.text = getString(R.string.LimitPriceLabel, tradeTicketCFDInfoModel.currency)
                edtTriggerPrice.setText(tradeTicketCFDInfoModel.lastDone)
            }

            iclValidityOCOStopLimit.apply {
                viewLineTrigger.isVisible = false
            }

            // Trigger-type and validity buttons come only from order-type entries whose type
            // equals the OCO type; when orderTypes is null, neither group gets any.
            tradeTicketCFDInfoModel.orderTypes?.apply {
                forEach { orderType ->
                    if (orderType.orderType == OrderTypeTradeTicketCFD.OCO_ORDER.type) {
                        addChild(iclStopPriceTriggerOCO, orderType.triggerTypes)
                        addChildValidity(iclValidityOCOStopLimit, orderType.duration)
                    }
                }
            }


            // Both gross layouts hide the account, RSP and sale charge rows and reuse the two
            // remaining rows for gross contract value and margin, which handleTradeCFDOCO later
            // reads back.
            iclGrossOCO.apply {
                iclAccNo.root.isVisible = false
                space.isVisible = false
                iclRSP.root.isVisible = false
                iclSAleCharge.root.isVisible = false
                iclMinInvest.tvMinInvestment.text = getString(R.string.grossContractValueLabel)
                iclMinSubInvest.tvMinInvestment.text = getString(R.string.marginRequirementLabel)
            }

            iclGrossOCOStopLimit.apply {
                iclAccNo.root.isVisible = false
                space.isVisible = false
                iclRSP.root.isVisible = false
                iclSAleCharge.root.isVisible = false
                iclMinInvest.tvMinInvestment.text = getString(R.string.grossContractValueLabel)
                iclMinSubInvest.tvMinInvestment.text = getString(R.string.marginRequirementLabel)
            }

            // The same layout is relabelled for cash balance and exposure limit.
            iclCashBalance.apply {
                iclRSP.root.isVisible = false
                iclSAleCharge.root.isVisible = false
                iclMinInvest.tvMinInvestment.text = getString(R.string.cashBalanceString)
                iclMinSubInvest.tvMinInvestment.text = getString(R.string.exposureLimitLedtLabel)
            }
        }
    }

    override fun handleTradeCFDOCO() {
        mTabOCOScreenBinding?.apply {
            // Each price and quantity goes through a conversion and back to a string, so the model
            // gets the converted form rather than the raw typed text.
            val stopPriceController = iclStopPriceOCO.edtTriggerPrice.text.toString().convertStringToDouble().toString()

            val quantityOCO = iclQuantityOCO.edtTriggerPrice.text.toString().convertStringToNumberToLong().toString()

            // Takes the first checked toggle among the trigger-type buttons; null goes to
            // getTriggerPriceType when none is checked.
            val triggerPriceType =
                iclStopPriceTriggerOCO.llContentEQ.children.firstOrNull { it is CustomMaterialToggleButton && it.isChecked }
        .let { getTriggerPriceType(it as? CustomMaterialToggleButton) }
        .toString()

            val stopPriceStopLimit = iclStopPriceOCOStopLimit.edtTriggerPrice.text.toString().convertStringToDouble().toString()

            val quantityStopLimit = iclQuantityOCOStopLimit.edtTriggerPrice.text.toString().convertStringToNumberToLong().toString()

            val limitPrice = iclLimitPriceOCO.edtTriggerPrice.text.toString().convertStringToDouble().toString()

            val validity = iclValidityOCOStopLimit.llContentEQ.children.firstOrNull { it is CustomMaterialToggleButton && it.isChecked }
        .let { (it as? CustomMaterialToggleButton) }
            // When the date picker shows, the validity text is the checked button's label, a
            // newline, and the picked date in parentheses.
            val validityStringLimit = if (iclDatePicker.root.isVisible) {
                "${validity?.text}\n(${iclDatePicker.tvDate.text})"
            } else {
                validity?.text.toString()
            }

            // Gross and margin values are taken from what the screen shows, so they reflect the
            // last recomputation, not a fresh one.
            val grossContractValue = iclGrossOCO.iclMinInvest.tvMinInvestmentValue.text.toString()

            val grossContractValueStopLimit =
                iclGrossOCOStopLimit.iclMinInvest.tvMinInvestmentValue.text.toString()

            // The displayed date is converted to yyyyMMdd; parse throws if tvDate does not hold
            // text in the dd MMM yyyy form. No expiry is sent while the picker is hidden.
            val expiryDate = if (iclDatePicker.root.isVisible) {
                val date = SimpleDateFormat("dd MMM yyyy").parse(iclDatePicker.tvDate.text.toString())
                SimpleDateFormat("yyyyMMdd").format(date)
            } else null

            // The arguments are positional and mostly strings, so reordering them would compile
            // but put values in the wrong fields; the null slots are fields this order type leaves
            // empty.
            val ocoCFDOrderModel = TradeTicketCFDModifyModel(
                OrderTypeTradeTicketCFD.OCO_ORDER.type,
                mTimeInForce,
                expiryDate,
                stopPriceController,
                quantityOCO,
                null,
                limitPrice,
                quantityStopLimit,
                stopPriceStopLimit,
                null,
                null,
                triggerPriceType,
                null,
                null,
                null,
                mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value?.currency,
                iclGrossOCO.iclMinSubInvest.tvMinInvestmentValue.text.toString(),
                validityStringLimit,
                grossContractValue,
                null,
                null,
                null,
                grossContractValueStopLimit,
                iclGrossOCOStopLimit.iclMinSubInvest.tvMinInvestmentValue.text.toString(),
                iclPasswordConfirm.edtPassword.text.toString(),
                mTradeTicketCFDViewModel.mTradeTicketCFDInfoLiveData.value?.passwordRequire
            )

            // Setting value directly requires the main thread; handing the finished order on
            // starts from this assignment.
            mTradeTicketCFDViewModel.mTradeTicketCFDModifyModel.value = ocoCFDOrderModel
        }
    }

    override fun onPause() {
        super.onPause()
        // Only the first section's quantity is saved to the shared quantity; when the tab is
        // observed again, the quantity observer copies it into both quantity fields.
        mCounterDetailQuotesShareViewModel.mQuantityCFDLiveData.value = mTabOCOScreenBinding?.iclQuantityOCO?.edtTriggerPrice?.text.toString()
    }
}
