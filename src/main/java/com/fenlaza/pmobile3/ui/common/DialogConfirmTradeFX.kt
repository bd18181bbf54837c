/*
 * Shows a bottom sheet that sums up an FX order for review and hands control back to the caller
 * when the user confirms. onCreateDialog inflates the binding, asks the view model for the
 * counter's details, wires the close and confirm views to onClick, observes the fetch result and
 * fills the order rows from the constructor's TradeModifyFX. tabId picks the layout: limit and
 * stop tabs fill one block of rows, and OCO tabs fill blocks for both legs. The counter name from
 * the fetch is kept in counterName and passed to callback on confirm, so a confirm before the
 * fetch arrives passes null.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.TypeTabTradeFX
import com.fenlaza.pmobile3.databinding.FragmentDialogComfirmTradeTicketCFDBinding
import com.fenlaza.pmobile3.extensions.formatTextToInt
import com.fenlaza.pmobile3.extensions.getBackgroundProductIcon
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.extensions.setHeightBottomSheetDialog
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.TradeModifyFX
import com.fenlaza.pmobile3.model.responseapimodel.DataFX
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel

/**
 * Every input comes through the constructor. product picks which fetch loadData makes, counterID
 * names the counter to fetch, tabId picks the layout and modifyFX supplies every value in the
 * order rows. callback receives the fetched counter name, and its return value is ignored.
 */
class DialogConfirmTradeFX(
    val tabId: Int? = null,
    private val modifyFX: TradeModifyFX? = null,
    val product: String = "",
    val counterID: String = "",
    val callback: ((name: String?) -> Unit?)? = null
) : BottomSheetDialogFragment(),
    View.OnClickListener {

    /**
     * viewModels() scopes this view model to this fragment, so each sheet fetches its own counter
     * details and drops them when the fragment is destroyed.
     */
    private val mCounterDetailQuotesShareViewModel: CounterDetailQuotesShareViewModel by viewModels()
    /**
     * Assigned in onCreateDialog; onClick closes the sheet through it.
     */
    private var dialog: BottomSheetDialog? = null
    /**
     * Stays null until onCreateDialog inflates it. Every method that fills views goes through
     * ?.let, so a call before inflation does nothing.
     */
    private var dialogConfirmOrderFuturesFxBinding: FragmentDialogComfirmTradeTicketCFDBinding? =
        null
    /**
     * Written only by the observer in initObserver, and null until the fetch delivers a first
     * item.
     */
    private var counterName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its constructor's values and callbacks are not saved, so when the system recreates it (the
        // device turned, the process restored) it closes unshown and the user opens it again.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }


    /**
     * Any product other than the MINI_FX product string goes to getCounterInfoFXDetail, including
     * the empty default. Without a context nothing is fetched, so the observer never fires and the
     * header stays as inflated.
     */
    private fun loadData() {
        context?.let {
            if (product == ProductFlag.MINI_FX.nameID.product) {
                mCounterDetailQuotesShareViewModel.getCounterInfoMiniFXDetail(it, counterID, 1)
            } else {
                mCounterDetailQuotesShareViewModel.getCounterInfoFXDetail(it, counterID, 1)
            }
        }
    }


    /**
     * Views are matched by identity against the binding, and any other view is ignored. Confirm
     * does not dismiss the sheet; it only passes the current counterName to callback, which
     * decides what happens next.
     */
    override fun onClick(v: View?) {
        dialogConfirmOrderFuturesFxBinding?.let {
            when (v) {
                it.imgCloseDialog -> {
                    dialog?.dismiss()
                }
                it.tvTradeTicketConfirm -> {
                    callback?.invoke(counterName)
                }
            }
        }
    }

    /**
     * The binding must exist before the four init calls, because each one reads it and quietly
     * skips its work while it is null. The window is set to MATCH_PARENT after
     * setHeightBottomSheetDialog. The !! holds because dialog is assigned from the cast at the
     * top, and that cast throws rather than yield null.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialogConfirmOrderFuturesFxBinding = FragmentDialogComfirmTradeTicketCFDBinding.inflate(
            layoutInflater
        )
        dialogConfirmOrderFuturesFxBinding?.root?.let {
            dialog?.setContentView(it)
        }
        loadData()
        initListener()
        initObserver()
        initView()
        dialog?.let {
            activity?.let { it1 -> it.setHeightBottomSheetDialog(it1) }
            it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return dialog!!
    }

    private fun initObserver() {
        // The fragment itself is the lifecycle owner. Only the first item of data is used. A null
        // or empty list leaves counterName null and blanks the header texts through
        // initCounterInfoFX.
        mCounterDetailQuotesShareViewModel.mCounterInForDetailFX.observe(this) { fxInfo ->
            counterName = fxInfo.data?.firstOrNull()?.name
            initCounterInfoFX(fxInfo.data?.firstOrNull())
        }
    }


    /**
     * Action 1 gives the buy colour and "BUY", and action 0 gives the sell colour. Any other
     * value, including a null modifyFX, gets the highlight colour. The text reads "SELL" for every
     * value except 1.
     */
    private fun initView() {
        dialogConfirmOrderFuturesFxBinding?.let {
            it.tvAction.setTextColor(
                when (modifyFX?.action) {
                    1 -> {
                        ContextCompat.getColor(it.tvAction.context, R.color.colorBuyButton)
                    }
                    0 -> {
                        ContextCompat.getColor(it.tvAction.context, R.color.colorSellButton)
                    }
                    else -> {
                        ContextCompat.getColor(it.tvAction.context, R.color.colorHighlight2)
                    }
                }

            )
            it.tvAction.text = when (modifyFX?.action) {
                1 -> {
                    "BUY"
                }
                else -> {
                    "SELL"
                }
            }
            // A null tabId, or one matching none of the five values, leaves the order rows as the
            // layout inflated them.
            when (tabId) {
                TypeTabTradeFX.LIMIT.value, TypeTabTradeFX.STOP_ON_BID.value,
                TypeTabTradeFX.STOP_ON_OFFER.value -> {
                    initTabLimit(modifyFX)
                }

                TypeTabTradeFX.OCO_STOP_ON_BID.value, TypeTabTradeFX.OCO_STOP_ON_OFFER.value -> {
                    initTabOCO(modifyFX)
                }
            }
        }
    }

    /**
     * The iclOCOLimit block shows the stop leg, with limitPrice under a stop-price label. The
     * iclStopLimit block shows the other leg, with ocoPrice under a limit-price label. The
     * iclOrderType block between them shows order type, validity and account number in a single
     * row.
     */
    private fun initTabOCO(
        tradeTicket: TradeModifyFX?
    ) {
        dialogConfirmOrderFuturesFxBinding?.let {
            it.tvOCOLimit.visibility = View.VISIBLE
            it.tvOCOLimit.text =
                if (tabId == TypeTabTradeFX.OCO_STOP_ON_BID.value) getString(R.string.ocoStopOnBidLabel) else getString(
                    R.string.ocoStopOnOfferLabel
                )
            it.iclOCOLimit.root.visibility = View.VISIBLE
            it.iclOCOLimit.apply {
                secondRow.visibility = View.GONE
                thirdRow.visibility = View.GONE
                firstRow.apply {
                    iclFirstColumnInFirstRow.apply {
                        tvTradeTicketLabel.text =
                            getString(R.string.stopPriceLabelFormat, tradeTicket?.currency)
                        // toString() on a null ticket shows the text "null" here. The limit tab
                        // instead assigns the value directly.
                        tvTradeTicketValue.text = tradeTicket?.limitPrice.toString()
                    }
                    iclSecondColumnInFirstRow.apply {
                        tvTradeTicketLabel.text =
                            getString(
                                R.string.quantityDataLabel,
                                tradeTicket?.displayLotSizeAndUnit
                            )
                        tvTradeTicketValue.formatTextToInt((tradeTicket?.quantity))
                    }
                    // INVISIBLE keeps this empty column's space in the row, unlike GONE, so the
                    // two filled columns keep their place.
                    iclThirdColumnInFirstRow.root.visibility = View.INVISIBLE
                }
            }
            it.iclOrderType.apply {
                root.visibility = View.VISIBLE
                secondRow.visibility = View.GONE
                thirdRow.visibility = View.GONE
                firstRow.apply {
                    iclFirstColumnInFirstRow.apply {
                        tvTradeTicketLabel.text = getString(R.string.orderTypeLabel)
                        // A null order type becomes 0 and is mapped by getOrderType like any other
                        // code.
                        tvTradeTicketValue.text = getOrderType(tradeTicket?.orderType ?: 0)
                    }
                    iclSecondColumnInFirstRow.apply {
                        tvTradeTicketLabel.text = getString(R.string.validityLabel)
                        tvTradeTicketValue.text = tradeTicket?.validity?.name
                    }
                    iclThirdColumnInFirstRow.apply {
                        root.visibility = View.VISIBLE
                        tvTradeTicketLabel.text = getString(R.string.accountNoLAbel)
                        // The account number is read from PrefUser with the row's context rather
                        // than from the ticket.
                        tvTradeTicketValue.text = firstRow.context?.let { it1 ->
                            getAccountNo(
                                it1
                            )
                        }
                    }
                }

            }
            it.tvOCOStopLimit.text = getString(R.string.ocoLimitLabel)
            it.tvOCOStopLimit.visibility = View.VISIBLE
            it.iclStopLimit.apply {
                thirdRow.visibility = View.GONE
                firstRow.apply {
                    iclFirstColumnInFirstRow.apply {
                        tvTradeTicketLabel.text =
                            getString(R.string.limitPriceDataLabel, tradeTicket?.currency)
                        tvTradeTicketValue.text = tradeTicket?.ocoPrice
                    }
                    iclSecondColumnInFirstRow.apply {
                        tvTradeTicketLabel.text =
                            getString(
                                R.string.quantityDataLabel,
                                tradeTicket?.displayLotSizeAndUnit
                            )
                        tvTradeTicketValue.formatTextToInt((tradeTicket?.quantity))
                    }
                    iclThirdColumnInFirstRow.root.visibility = View.INVISIBLE
                }
                secondRow.visibility = View.GONE
            }
            it.iclGrossValueStopLimit.apply {
                tvTitleContract.text = getString(R.string.accDetailInitialMargin)
                // Amount and currency are joined with no separator. For example, an initialMargin
                // of 150.00 and a marginCurrency of USD show "150.00USD", and a null ticket shows
                // "nullnull".
                tvValueContract.text = "${tradeTicket?.initialMargin}${tradeTicket?.marginCurrency}"
                tvMarginRequirement.text = getString(R.string.accDetailMaintenanceMargin)
                tvValueMarginRequirement.text =
                    "${tradeTicket?.maintenanceMargin}${tradeTicket?.marginCurrency}"
            }

        }
    }

    /**
     * Fills one block: price, quantity and order type in the first row, then validity and account
     * number in the second. The price label reads "limit" only when tabId equals LIMIT, and reads
     * "stop" for both stop tabs.
     */
    private fun initTabLimit(tradeTicket: TradeModifyFX?) {
        dialogConfirmOrderFuturesFxBinding?.let {
            it.iclStopLimit.apply {
                thirdRow.visibility = View.GONE
                firstRow.apply {
                    iclFirstColumnInFirstRow.apply {
                        tvTradeTicketLabel.text =
                            if (tabId == TypeTabTradeFX.LIMIT.value) getString(
                                R.string.limitPriceDataLabel,
                                tradeTicket?.currency
                            ) else getString(
                                R.string.stopPriceLabelFormat,
                                tradeTicket?.currency
                            )
                        tvTradeTicketValue.text = tradeTicket?.limitPrice
                    }
                    iclSecondColumnInFirstRow.apply {
                        tvTradeTicketLabel.text =
                            getString(
                                R.string.quantityDataLabel,
                                tradeTicket?.displayLotSizeAndUnit
                            )
                        tvTradeTicketValue.formatTextToInt((tradeTicket?.quantity))
                    }
                    iclThirdColumnInFirstRow.apply {
                        tvTradeTicketLabel.text = getString(R.string.orderTypeLabel)
                        tvTradeTicketValue.text = getOrderType(tradeTicket?.orderType ?: 0)
                    }
                }
                secondRow.apply {
                    iclFirstColumnInSecondRow.apply {
                        tvTradeTicketLabel.text = getString(R.string.validityLabel)
                        tvTradeTicketValue.text = tradeTicket?.validity?.name
                    }
                    iclSecondColumnInSecondRow.apply {
                        root.visibility = View.VISIBLE
                        tvTradeTicketLabel.text = getString(R.string.accountNoLAbel)
                        tvTradeTicketValue.text = secondRow.context?.let { it1 ->
                            getAccountNo(
                                it1
                            )
                        }
                    }
                    // This form has five values, so the last cell of the second row is removed
                    // entirely.
                    iclThirdColumnInSecondRow.root.visibility = View.GONE
                }
            }
            it.iclGrossValueStopLimit.apply {
                tvTitleContract.text = getString(R.string.accDetailInitialMargin)
                tvValueContract.text = "${tradeTicket?.initialMargin}${tradeTicket?.marginCurrency}"
                tvMarginRequirement.text = getString(R.string.accDetailMaintenanceMargin)
                tvValueMarginRequirement.text =
                    "${tradeTicket?.maintenanceMargin}${tradeTicket?.marginCurrency}"
            }
        }


    }

    private fun getAccountNo(
        context: Context
    ): String? {
        return PrefUser.getAccountNo(context)
    }


    /**
     * Maps a numeric order type to its display name. For example, LIMIT.value gives
     * LIMIT.nameType. Any code matching none of the five listed values falls back to OCO.nameType.
     */
    private fun getOrderType(type: Int): String? {
        return when (type) {
            TypeTabTradeFX.LIMIT.value -> {
                TypeTabTradeFX.LIMIT.nameType
            }

            TypeTabTradeFX.STOP_ON_BID.value -> {
                TypeTabTradeFX.STOP_ON_BID.nameType
            }
            TypeTabTradeFX.STOP_ON_OFFER.value -> {
                TypeTabTradeFX.STOP_ON_OFFER.nameType
            }
            TypeTabTradeFX.OCO_STOP_ON_BID.value -> {
                TypeTabTradeFX.OCO_STOP_ON_BID.nameType
            }
            TypeTabTradeFX.OCO_STOP_ON_OFFER.value -> {
                TypeTabTradeFX.OCO_STOP_ON_OFFER.nameType
            }
            else -> {
                TypeTabTradeFX.OCO.nameType
            }
        }
    }

    /**
     * Fills the counter header from the first fetched item, and a null item sets each text to
     * null. The icon background is replaced on every call. With no product it becomes null, which
     * clears any earlier drawable, and the card is made transparent only when a product is
     * present.
     */
    private fun initCounterInfoFX(dataFutures: DataFX?) {
        dialogConfirmOrderFuturesFxBinding?.layoutStockProduct?.let { layout ->
            context?.let {
                layout.root.setBackgroundColor(ContextCompat.getColor(it, R.color.colorSurface2))
            }
            layout.tvStockName.text = dataFutures?.name
            dataFutures?.product
            layout.tvSymbol.text = dataFutures?.symbol
            layout.tvProductIcon.text = dataFutures?.productIcon?.removeBreakLineAndSpaces()
            var drawable: Drawable? = null
            dataFutures?.product?.let { product ->
                layout.cardCounterProduct.setCardBackgroundColor(Color.TRANSPARENT)
                drawable = getBackgroundProductIcon(layout.tvProductIcon.context, product)
            }
            layout.tvProductIcon.background = drawable
            ContextCompat.getDrawable(
                layout.tvProductIcon.context,
                R.drawable.badge_drawable_green_cfd
            )
        }
    }

    /**
     * Both views share this fragment as their listener, so onClick tells them apart.
     */
    private fun initListener() {
        dialogConfirmOrderFuturesFxBinding?.let {
            it.imgCloseDialog.setOnClickListener(this)
            it.tvTradeTicketConfirm.setOnClickListener(this)
        }
    }
}
