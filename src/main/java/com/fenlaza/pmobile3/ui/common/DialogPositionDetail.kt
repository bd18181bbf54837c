/*
 * Shows one trading position in a bottom-sheet dialog and offers buy and sell shortcuts that open
 * a trade ticket screen. onCreateDialog inflates the binding and then runs three steps: initViews
 * sets the row titles and the button handlers, initListener enables buy and sell from the
 * position's tradable flag and wires the name tap, and updateDataForViews fills the values from
 * the parcelable argument. The binding lives from onCreateDialog until onDestroyView clears it.
 * The callback receives the counter ID when the product row or the name is tapped. Without the
 * argument from newInstance, no values are filled and both trade buttons stay disabled.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.local.KEY_ACTION_TRADE_TICKET
import com.fenlaza.pmobile3.local.KEY_DATA_TRADE_TICKET
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.ProductMarket
import com.fenlaza.pmobile3.constant.TradeTicketType
import com.fenlaza.pmobile3.databinding.DialogPositionDetailBinding
import com.fenlaza.pmobile3.extensions.addPlusToString
import com.fenlaza.pmobile3.extensions.click
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.getProduct
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setTextSymbolCounter
import com.fenlaza.pmobile3.extensions.fragment.settingFragmentResult
import com.fenlaza.pmobile3.model.responseapimodel.TradePositionExchangeDetail

/**
 * The callback has a default of null, so the class still has a no-argument constructor. A copy
 * that the system recreates through that constructor has no callback, and the taps then only
 * dismiss the dialog.
 */
class DialogPositionDetail(
    val callback: ((code: String?) -> Unit)? = null
) : DialogFragment() {

    /**
     * Every access uses safe calls, so code that runs after onDestroyView has set this to null
     * does nothing instead of throwing.
     */
    private var mDialogOrderDetailBinding: DialogPositionDetailBinding? = null

    /**
     * initViews must run before updateDataForViews. updateDataForViews replaces three layoutTotal
     * titles that initViews set, and the reverse order would leave the initViews titles showing.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext())
        mDialogOrderDetailBinding = DialogPositionDetailBinding.inflate(layoutInflater)
        mDialogOrderDetailBinding?.root?.let { dialog.setContentView(it) }
        initViews()
        initListener(dialog)
        updateDataForViews()
        return dialog
    }

    /**
     * Reads the argument with the one-argument getParcelable on every API level. If the argument
     * is missing, the whole block is skipped and the views keep their layout defaults.
     */
    private fun updateDataForViews() {
        arguments?.apply {
            val dataArg: TradePositionExchangeDetail? = this.getParcelable(POSITION_DETAIL_ARG)
            dataArg?.apply {
                mDialogOrderDetailBinding?.apply {
                    layoutStockProduct.apply {
                        tvStockName.text = dataArg.name
                        tvProductIcon.apply {
                            // The icon text is fixed and does not depend on the product of the
                            // counter.
                            setText("EQ")
                            val productDrawable =
                                ContextCompat.getDrawable(context, R.drawable.bg_product_icon)
                            background = productDrawable
                        }
                        tvSymbol.setTextSymbolCounter(
                            dataArg.counterID.getProduct(),
                            dataArg.counterID,
                            dataArg.symbol,
                            exchangeDisplays = dataArg.exchange
                        )
                        // Tapping the product row dismisses the dialog, allowing state loss,
                        // before it passes the counter ID to the callback.
                        root.click {
                            dismissAllowingStateLoss()
                            callback?.invoke(dataArg.counterID)
                        }
                    }
                    layoutTotal.apply {
                        layoutTotalQuantity.apply {
                            // A null fdCode shows the default empty label. This replaces the
                            // total-quantity title from initViews with the stock code title.
                            tvOrderValue.text = dataArg.fdCode ?: root.context.getString(
                                R.string.defaultEmptyLabel
                            )
                            tvOrderTitle.text = getString(R.string.stockCodeLabel)
                        }
                        layoutCurrentPrice.apply {
                            tvOrderValue.text = dataArg.buyQty
                            tvOrderTitle.text = getString(R.string.buyQtyLabel)
                        }
                        layoutUnrelized.apply {
                            // The elvis fallback applies to the result of addPlusToString, not to
                            // unrealizedPL itself.
                            tvOrderValue.text = dataArg.unrealizedPL.addPlusToString() ?: root.context.getString(
                                R.string.defaultEmptyLabel
                            )
                            tvOrderValue.setTextColor(
                                ContextCompat.getColor(
                                    tvOrderValue.context,
                                    when {
                                        dataArg.unrealizedPL.convertStringToDouble() > 0 -> {
                                            R.color.colorPositive
                                        }
                                        dataArg.unrealizedPL.convertStringToDouble() < 0 -> {
                                            R.color.colorNegative
                                        }
                                        else -> {
                                            R.color.colorRegular
                                        }
                                    }
                                )
                            )
                            tvOrderTitle.text = getString(R.string.unrealisedLabel)
                        }
                    }
                    // These rows keep the titles from initViews. Their values are set as they are,
                    // with no empty-label fallback, unlike layoutTotal.
                    layoutMarketValue.apply {
                        layoutTotalQuantity.tvOrderValue.text =
                            dataArg.buyAvePrice
                        layoutCurrentPrice.tvOrderValue.text =
                            dataArg.sellQty
                        layoutUnrelized.tvOrderValue.text =
                            dataArg.sellAvePrice
                    }
                    layoutCommission.apply {
                        layoutTotalQuantity.tvOrderValue.text =
                            dataArg.closedQty
                        layoutCurrentPrice.tvOrderValue.apply {
                            // Realized P/L gets the same sign-based colouring as the unrealized
                            // value, but without the addPlusToString step or the empty fallback.
                            text = dataArg.realizePL
                            setTextColor(
                                ContextCompat.getColor(
                                    this.context,
                                    when {
                                        dataArg.realizePL.convertStringToDouble() > 0 -> R.color.colorPositive
                                        dataArg.realizePL.convertStringToDouble() < 0 -> R.color.colorNegative
                                        else -> R.color.colorRegular
                                    }
                                )
                            )
                        }

                        layoutUnrelized.tvOrderValue.text =
                            dataArg.openQty
                    }
                    layoutGrade.apply {
                        layoutTotalQuantity.tvOrderValue.text =
                            dataArg.openQtyCost
                        layoutCurrentPrice.tvOrderValue.text =
                            dataArg.currPrice
                        layoutUnrelized.tvOrderValue.text =
                            dataArg.marketVal
                    }
                    // Only the first cell of the traded-currency row is filled. initViews hides
                    // the other two cells.
                    layoutTradedCurrency.layoutTotalQuantity.tvOrderValue.apply {
                        text = dataArg.tradedCurr
                        setTextColor(ContextCompat.getColor(context, R.color.colorHighLight))
                    }

                }
            }
        }
    }

    private fun initListener(dialog: BottomSheetDialog?) {
        // API 33 and later use the typed getParcelable overload, and older levels use the
        // one-argument form. A missing argument gives null.
        val dataArg: TradePositionExchangeDetail? = if (Build.VERSION.SDK_INT < 33) {
            arguments?.getParcelable(POSITION_DETAIL_ARG)
        } else {
            arguments?.getParcelable(
                POSITION_DETAIL_ARG,
                TradePositionExchangeDetail::class.java
            )
        }
        // The name sits inside layoutStockProduct. Its own listener takes the tap, so the
        // row-level click in updateDataForViews does not run for it. Here the callback runs before
        // a plain dismiss.
        mDialogOrderDetailBinding?.layoutStockProduct?.tvStockName?.setOnClickListener {
            callback?.invoke(dataArg?.counterID)
            dialog?.dismiss()
        }
        mDialogOrderDetailBinding?.tvOrderAmend?.apply {
            // A missing argument or a null tradable flag counts as false, which disables the
            // button.
            setEnableBuySellButton(dataArg?.tradable ?: false)
        }
        mDialogOrderDetailBinding?.tvOrderWidthDraw?.apply {
            setEnableBuySellButton(dataArg?.tradable ?: false)
        }
    }

    /**
     * A disabled button is also dimmed to 45% opacity, so its state is visible.
     */
    private fun TextView.setEnableBuySellButton(isCanBeTraded: Boolean) {
        isEnabled = isCanBeTraded
        alpha = if (isCanBeTraded) 1f else 0.45f
    }

    private fun initViews() {
        mDialogOrderDetailBinding?.apply {
            layoutTotal.apply {
                layoutTotalQuantity.tvOrderTitle.text = getString(R.string.totalQuantity)
                layoutCurrentPrice.tvOrderTitle.text = getString(R.string.currentPrice)
                layoutUnrelized.tvOrderTitle.text = getString(R.string.unrealizedProfitLoss)
                // Only the first group of rows gets this background colour, which sets it apart
                // from the groups below.
                iclItemOrderDetail.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorDragOverBackground
                    )
                )
            }
            layoutMarketValue.apply {
                layoutTotalQuantity.tvOrderTitle.text = getString(R.string.avergaBuyPriceLabel)
                layoutCurrentPrice.tvOrderTitle.text = getString(R.string.sellQuantityLabel)
                layoutUnrelized.tvOrderTitle.text = getString(R.string.averageSellPriceLabel)
            }
            layoutCommission.apply {
                layoutTotalQuantity.tvOrderTitle.text = getString(R.string.closeQtyLabel)
                layoutCurrentPrice.tvOrderTitle.text = getString(R.string.realizedLabel)
                layoutUnrelized.tvOrderTitle.text = getString(R.string.openQtyLabel)
            }
            layoutGrade.apply {
                layoutTotalQuantity.tvOrderTitle.text = getString(R.string.openQtyCostLabel)
                layoutCurrentPrice.tvOrderTitle.text = getString(R.string.currentMarketPriceLabel)
                layoutUnrelized.tvOrderTitle.text = getString(R.string.marketValueLabel)
            }
            layoutTradedCurrency.apply {
                layoutTotalQuantity.tvOrderTitle.text = getString(R.string.tradedCurrencyLabel)
                // INVISIBLE keeps the space of the hidden cells, so the currency cell stays in the
                // same column as the cells in the rows above.
                layoutCurrentPrice.root.visibility = View.INVISIBLE
                layoutUnrelized.root.visibility = View.INVISIBLE
            }
            tvOrderClose.setOnClickListener {
                dialog?.dismiss()
            }

            // The amend view is reused as the Buy button, with buy text and border. The withdraw
            // view is reused as Sell below.
            tvOrderAmend.apply {
                setOnClickListener {
                    gotoDetailTradeTicket(
                        TradeTicketType.BUY
                    )
                    // Navigation starts before the dialog is dismissed, so findNavController is
                    // called while the fragment is still attached.
                    dialog?.dismiss()
                }
                text = getString(R.string.buyLabel)
                background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.border_buy)
            }
            tvOrderWidthDraw.apply {
                setOnClickListener {
                    gotoDetailTradeTicket(
                        TradeTicketType.SELL
                    )
                    dialog?.dismiss()
                }
                text = getString(R.string.sellLabel)
            }
        }
    }

    /**
     * Posts the trade type as a fragment result, then navigates to the ticket graph for the
     * position's market.
     */
    private fun gotoDetailTradeTicket(tradeType: TradeTicketType) {
        val positionDetail = arguments?.getParcelable<TradePositionExchangeDetail>(
            POSITION_DETAIL_ARG
        )
        // The market is compared ignoring case, so a value that differs from HK's value only in
        // letter case still picks the HK graph. A missing argument or a null market gives false
        // and the general ticket destination.
        val isMarketHk = positionDetail?.market.equals(ProductMarket.HK.value, true)
        // The result is set before navigation, so it is already posted when the ticket screen
        // starts.
        settingFragmentResult(KEY_ACTION_TRADE_TICKET, bundleOf(KEY_DATA_TRADE_TICKET to tradeType))
        findNavController().navigateWithAnim(
            if (isMarketHk) {
                R.id.nav_graph_trade_ticket_hk
            } else {
                R.id.nav_detail_trade_ticket
            }, bundleOf(
                "COUNTER_ID" to positionDetail?.counterID,
                "MARKET" to positionDetail?.market,
                "COUNTER_DETAIL_HASH_MAP_BUNDLE" to hashMapOf<String, Any>()
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the dialog from keeping the view tree alive after its
        // view is destroyed.
        mDialogOrderDetailBinding = null
    }

    companion object {
        /**
         * The same key is used to write the argument in newInstance and to read it in the three
         * methods.
         */
        const val POSITION_DETAIL_ARG = "POSITION_DETAIL_ARG"
        @JvmStatic
        fun newInstance(
            orderDetailArg: TradePositionExchangeDetail,
            callback: ((code: String?) -> Unit)?
        ) =
            DialogPositionDetail(callback).apply {
                // The position is stored in the arguments, not in a field, so all three readers
                // fetch it from the bundle.
                arguments = Bundle().apply {
                    putParcelable(POSITION_DETAIL_ARG, orderDetailArg)
                }
            }
    }
}
