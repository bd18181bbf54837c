/*
 * Shows a futures or FX order in a bottom sheet so the user can check it, and hands control back
 * to the caller when they confirm. onCreateDialog inflates the binding, asks the view model for
 * counter details by counterID, then registers an observer and fills the order rows from
 * modifyFutures according to tabName. When counter details arrive, the observer fills the product
 * header and both margin rows and stores counterName. Confirm passes that stored name to callback,
 * and close dismisses the sheet.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.OrderTypeTradeTicketFutures
import com.fenlaza.pmobile3.databinding.DialogConfirmOrderFuturesFxBinding
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.formatTextToInt
import com.fenlaza.pmobile3.extensions.formatTextView
import com.fenlaza.pmobile3.extensions.getBackgroundProductIcon
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.extensions.setHeightBottomSheetDialog
import com.fenlaza.pmobile3.extensions.setTextSymbolCounter
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.TradeTicketModifyFutures
import com.fenlaza.pmobile3.model.responseapimodel.DataFutures
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel

/**
 * tabName picks which row layout initView fills, modifyFutures supplies every order value shown,
 * counterID keys the counter-detail request, and callback receives the counter name on confirm.
 */
class DialogConfirmTradeFuturesFX (
    val tabName : Int? = null,
    private val modifyFutures : TradeTicketModifyFutures? = null,
    val counterID: String = "",
    val callback: ((String?) -> Unit)? = null
    ) : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Scoped to this fragment, so the counter-detail result it holds lasts only as long as this
     * sheet.
     */
    private val mCounterDetailQuotesShareViewModel: CounterDetailQuotesShareViewModel by viewModels()
    /**
     * Stays null until the observer receives counter data, so a confirm tap before then passes
     * null to callback.
     */
    private var counterName : String ?= null
    /**
     * Kept after onCreateDialog so onClick can dismiss the same sheet that was built.
     */
    private var dialog: BottomSheetDialog? = null
    private var dialogConfirmOrderFuturesFxBinding: DialogConfirmOrderFuturesFxBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its constructor's values and callbacks are not saved, so when the system recreates it (the
        // device turned, the process restored) it closes unshown and the user opens it again.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog.
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialogConfirmOrderFuturesFxBinding = DialogConfirmOrderFuturesFxBinding.inflate(
            layoutInflater
        )
        // The content view is set before the init calls below, so they write into views that are
        // already in the dialog.
        dialogConfirmOrderFuturesFxBinding?.root?.let { dialog?.setContentView(it) }
        // The request starts before the observer is attached, and the order rows are filled last
        // from constructor data that needs no network result.
        loadData()
        initListener()
        initObserver()
        initView()
        dialog?.apply {
            // The helper sizes the sheet first, then the window is stretched to fill the screen in
            // both directions.
            setHeightBottomSheetDialog(requireContext())
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // Returns the dialog assigned at the start of this method.
        return dialog!!
    }

    /**
     * Both taps go to onClick, which tells them apart by comparing the view against the binding.
     */
    private fun initListener() {
        dialogConfirmOrderFuturesFxBinding?.apply {
            imgCloseDialog.setOnClickListener(this@DialogConfirmTradeFuturesFX)
            tvTradeTicketConfirm.setOnClickListener(this@DialogConfirmTradeFuturesFX)
        }
    }

    private fun initView() {
        dialogConfirmOrderFuturesFxBinding?.apply {
            // Action 1 gets the positive colour and 0 the negative one; null or any other value
            // gets the secondary colour.
            tvAction.setTextColor(
                when (modifyFutures?.action) {
                    1 -> ContextCompat.getColor(tvAction.context, R.color.colorPositive)
                    0 -> ContextCompat.getColor(tvAction.context, R.color.colorNegative)
                    else -> ContextCompat.getColor(tvAction.context, R.color.colorSecondaryVariant2)
                }
            )
            // Only action 1 reads BUY, so a null or unknown action reads SELL even though it gets
            // the secondary colour above.
            tvAction.text = if (modifyFutures?.action == 1) "BUY" else "SELL"
            // A null tabName or a value other than LIMIT, STOP and STOP_LIMIT leaves the order
            // rows unfilled.
            when {
                tabName == OrderTypeTradeTicketFutures.LIMIT.type || tabName == OrderTypeTradeTicketFutures.STOP.type -> {
                    initTabLimit(modifyFutures,tabName)
                }
                tabName == OrderTypeTradeTicketFutures.STOP_LIMIT.type -> {
                    initTabStopLimit(modifyFutures)
                }
            }
        }

    }
    /**
     * Fills the stop-limit layout as two rows with the third row hidden: stop price, quantity and
     * order type in the first row, then stop limit price, validity and account number in the
     * second.
     */
    private fun initTabStopLimit(modifyFutures: TradeTicketModifyFutures?) {
        val stopLimit = dialogConfirmOrderFuturesFxBinding?.iclStopLimit ?: return
        stopLimit.thirdRow.visibility = View.GONE
        /* FirstRow info data */
        stopLimit.firstRow.run {
            stopLimit.iclFirstColumnInFirstRow.run {
                tvTradeTicketLabel.text = getString(R.string.stopPriceCFDLabel,modifyFutures?.currency)
                // The stop price shown here is taken from limitPrice, while the stop limit price
                // in the next row comes from stopLimitPrice.
                tvTradeTicketValue.text = modifyFutures?.limitPrice.toString()
            }
            stopLimit.iclSecondColumnInFirstRow.apply {
                tvTradeTicketLabel.text = getString(R.string.qtyLabel)
                // Quantity is shown as raw text here, while initTabLimit formats it through
                // formatTextToInt.
                tvTradeTicketValue.text = modifyFutures?.quantity
            }
            stopLimit.iclThirdColumnInFirstRow.apply {
                tvTradeTicketLabel.text = getString(R.string.orderTypeLabel)
                // A null orderType falls back to 0, which getOrderType maps to the STOP name.
                tvTradeTicketValue.text = getOrderType(modifyFutures?.orderType ?: 0)
            }
        }

        // second row
        stopLimit.secondRow.run {
            stopLimit.iclFirstColumnInSecondRow.apply {
                tvTradeTicketLabel.text = getString(R.string.stopLimitPriceDataLabel,modifyFutures?.currency)
                tvTradeTicketValue.text = modifyFutures?.stopLimitPrice.toString()
            }
            stopLimit.iclSecondColumnInSecondRow.apply {
                // Made visible explicitly because the limit layout can hide columns in this shared
                // view.
                root.visibility = View.VISIBLE
                tvTradeTicketLabel.text =  getString(R.string.validityLabel)
                tvTradeTicketValue.text =  modifyFutures?.validity?.name
            }
            stopLimit.iclThirdColumnInSecondRow.apply {
                root.visibility = View.VISIBLE
                tvTradeTicketLabel.text =  getString(R.string.accountNoLAbel)
                tvTradeTicketValue.text =  getAccountNo(requireContext())
            }
        }
    }
    /**
     * Limit and stop orders share one layout, and tabName only changes the price label. For
     * example, LIMIT uses limitPriceDataLabel and STOP uses stopPriceLabelFormat, both formatted
     * with the order currency.
     */
    private fun initTabLimit(modifyFutures: TradeTicketModifyFutures?, tabName : Int) {
        val stopLimit = dialogConfirmOrderFuturesFxBinding?.iclStopLimit ?: return
        stopLimit.thirdRow.visibility = View.GONE
        /* FirstRow info data */
        stopLimit.firstRow.run {
            stopLimit.iclFirstColumnInFirstRow.run {
                tvTradeTicketLabel.text = getString( if(tabName == OrderTypeTradeTicketFutures.LIMIT.type) {
                     R.string.limitPriceDataLabel
                } else R.string.stopPriceLabelFormat,modifyFutures?.currency)
                // Both the limit and the stop variants show limitPrice as the price.
                tvTradeTicketValue.text = modifyFutures?.limitPrice
            }
            stopLimit.iclSecondColumnInFirstRow.apply {
                tvTradeTicketLabel.text = getString(R.string.qtyLabel)
                tvTradeTicketValue.formatTextToInt(modifyFutures?.quantity)
            }
            stopLimit.iclThirdColumnInFirstRow.apply {
                tvTradeTicketLabel.text = getString(R.string.orderTypeLabel)
                tvTradeTicketValue.text = getOrderType(modifyFutures?.orderType ?: 0)
            }
        }

        // second row
        stopLimit.secondRow.run {
            // Unlike stop-limit, validity moves into the first column because there is no second
            // price to show.
            stopLimit.iclFirstColumnInSecondRow.apply {
                tvTradeTicketLabel.text =  getString(R.string.validityLabel)
                tvTradeTicketValue.text =  modifyFutures?.validity?.name
            }
            stopLimit.iclSecondColumnInSecondRow.apply {
                root.visibility = View.VISIBLE
                tvTradeTicketLabel.text =  getString(R.string.accountNoLAbel)
                tvTradeTicketValue.text =  getAccountNo(requireContext())
            }
            // Only validity and account number are shown here, so the third column is hidden.
            stopLimit.iclThirdColumnInSecondRow.root.visibility = View.GONE
        }
    }

    /**
     * Reads the account number from stored user preferences, not from the order.
     */
    private fun getAccountNo(context: Context): String? {
        return PrefUser.getAccountNo(context)
    }
    /**
     * Maps a numeric order type to its display name. STOP_LIMIT and LIMIT map to their own names,
     * and every other value, such as the 0 default, maps to STOP.
     */
    private fun getOrderType(type : Int) : String {
        return when (type) {
            OrderTypeTradeTicketFutures.STOP_LIMIT.type -> OrderTypeTradeTicketFutures.STOP_LIMIT.tabName
            OrderTypeTradeTicketFutures.LIMIT.type -> OrderTypeTradeTicketFutures.LIMIT.tabName
            else -> OrderTypeTradeTicketFutures.STOP.tabName
        }
    }
    private fun initObserver() {
        // Only the first entry in data is used; a null or empty list leaves counterName null and
        // fills the header with empty values.
        mCounterDetailQuotesShareViewModel.mCounterInForDetailFutures.observe(this) {
            counterName = it.data?.firstOrNull()?.name
            initCounterInfoFuturesFX(it.data?.firstOrNull())
        }
    }

    /**
     * Fills the product header and the two margin rows. The margin amounts come from modifyFutures
     * and the currency comes from the counter details.
     */
    private fun initCounterInfoFuturesFX(counterInfoFuturesFx: DataFutures?) {
        dialogConfirmOrderFuturesFxBinding?.layoutStockProduct?.apply {
            root.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorMainBackground
                )
            )
            tvStockName.text = counterInfoFuturesFx?.name
            tvProductIcon.text =
                counterInfoFuturesFx?.productIcon?.removeBreakLineAndSpaces()
            // The badge background depends on the product; with no product, the background is set
            // to null.
            tvProductIcon.background =
                counterInfoFuturesFx?.product?.let { getBackgroundProductIcon(requireContext(), it) }
            ContextCompat.getDrawable(
                tvProductIcon.context,
                R.drawable.badge_drawable_green_cfd
            )
            // Builds the symbol line from product, counter id, symbol and exchange display,
            // passing null and false for the other two arguments.
            tvSymbol.setTextSymbolCounter(
                counterInfoFuturesFx?.product,
                counterInfoFuturesFx?.counterId,
                counterInfoFuturesFx?.symbol,
                null,
                counterInfoFuturesFx?.exchageDisplay,
                false
            )

        }

        //Init Initial Margin
        dialogConfirmOrderFuturesFxBinding?.iclInitialMargin?.apply {
            root.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorMainBackground
                )
            )
            tvBasicLeft.text = getString(R.string.accDetailInitialMargin)
            tvBasicLeft.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorSubText
                )
            )
            // The initial margin amount is written only when counter details exist. A null
            // initialMargin shows 0.0 in marginCurrency; for example, "1500" shows as 1500.0
            // formatted by formatTextView.
            counterInfoFuturesFx?.apply {
                tvBasicRight.formatTextView(
                    (modifyFutures?.initialMargin?.convertStringToDouble()
                        ?: 0.0),
                    marginCurrency,
                )
            }
            // A divider is shown under the initial margin row only; the maintenance row below does
            // not turn one on.
            viewLineItemText.visibility = View.VISIBLE
        }




        //Init Maintenance Margin
        dialogConfirmOrderFuturesFxBinding?.iclMaintenanceMargin?.apply {
            root.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorMainBackground
                )
            )
            tvBasicLeft.text = getString(R.string.accDetailMaintenanceMargin)
            tvBasicLeft.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorSubText
                )
            )

            counterInfoFuturesFx?.apply {
                // The maintenance margin is read from marginRequire on the order and shown in the
                // same marginCurrency as the initial margin.
                tvBasicRight.formatTextView(
                    (modifyFutures?.marginRequire?.convertStringToDouble() ?: 0.0),
                    marginCurrency,
                )
            }
        }
    }

    /**
     * Starts the counter-detail request for counterID; if there is no context, no request is made
     * and the header and margins stay empty.
     */
    private fun loadData() {
        context?.let {
            mCounterDetailQuotesShareViewModel.getCounterInfoFuturesDetail(
                it, counterID, 1
            )
        }
    }


    /**
     * Closing dismisses the sheet, but confirming only calls the callback and leaves the sheet
     * open. Taps are ignored once the binding is null.
     */
    override fun onClick(v: View?) {
        dialogConfirmOrderFuturesFxBinding?.let { binding ->
            when (v) {
                binding.imgCloseDialog -> {
                    dialog?.dismiss()
                }
                binding.tvTradeTicketConfirm -> {
                    // With no callback, confirming does nothing.
                    callback?.invoke(counterName)
                }
                else -> Unit
            }
        }
    }
}
