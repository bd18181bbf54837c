/*
 * Shows a bottom sheet with the details of one unit trust holding, plus buttons that open the unit
 * trust trade ticket. newInstance stores the holding and its fund info in the arguments bundle.
 * onCreateDialog inflates the binding, wires the listeners, fills the views and the grid from
 * those arguments, and then attaches the adapter. The fund info decides which trade buttons are
 * enabled, and the pressed button's label is forwarded. The details card and the product header
 * run moveDetailListener before closing, so the caller must assign the listener before the user
 * taps either one.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.fenlaza.pmobile3.constant.KEY_FUND_SOURCE
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.DialogTradePositionDetailAdapter
import com.fenlaza.pmobile3.databinding.DialogPositionHoldingDetailFundBinding
import com.fenlaza.pmobile3.extensions.addPlusToString
import com.fenlaza.pmobile3.extensions.getColorStatus
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.model.TradeFundInfoModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeUnitTrustHoldingItemModel
import com.fenlaza.pmobile3.viewmodels.trade.TradePositionsViewModel

class DialogPositionHoldingDetailFund : DialogFragment() {

    /**
     * Set in onCreateDialog and cleared in onDestroyView. Every helper reaches it through ?.apply,
     * so a helper does nothing once it is null.
     */
    private var mDialogOrderDetailBinding: DialogPositionHoldingDetailFundBinding? = null
    private var mDialogTradePositionDetailAdapter: DialogTradePositionDetailAdapter? = null
    /**
     * Built directly with its constructor, not obtained from a ViewModelProvider. It is only used
     * to turn the holding into grid rows.
     */
    private val mTradePositionsViewModel: TradePositionsViewModel by lazy { TradePositionsViewModel() }

    /**
     * Copy of the holding taken from the arguments. gotoDetailTradeTicket reads fundSource from
     * it.
     */
    private var data: TradeUnitTrustHoldingItemModel? = null

    /**
     * Assigned by the caller. If it is null, the detail taps only close the sheet.
     */
    var moveDetailListener: (() -> Unit)? = null

    /**
     * The steps must run in this order. The binding has to exist before the helpers run, or they
     * skip silently. The adapter has to exist before updateDataForViews, or its ?.setList call
     * drops the rows.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext())

        mDialogOrderDetailBinding = DialogPositionHoldingDetailFundBinding.inflate(layoutInflater)
        dialog.setContentView(mDialogOrderDetailBinding!!.root)

        mDialogTradePositionDetailAdapter = DialogTradePositionDetailAdapter()

        initListener()
        updateDataForViews()
        initRecyclerView()

        return dialog
    }

    private fun initListener() {
        mDialogOrderDetailBinding?.apply {
            // Closes with dismissAllowingStateLoss, while moveToDetail uses dismiss.
            cvViewDetails.setOnSafeclickListener {
                moveDetailListener?.invoke()
                dismissAllowingStateLoss()
            }
            // Closes without navigating anywhere.
            tvOrderClose.setOnClickListener {
                dialog?.dismiss()
            }
            tvOrderAmend.apply {
                setOnClickListener {
                    // The label is read at click time, so this passes the buyLabel text set just
                    // below.
                    gotoDetailTradeTicket(tvOrderAmend.text.toString())
                    dialog?.dismiss()
                }
                text = getString(R.string.buyLabel)
                background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_selector_buy)
            }
            tvOrderWidthDraw.apply {
                setOnClickListener {
                    gotoDetailTradeTicket(tvOrderWidthDraw.text.toString())
                    dialog?.dismiss()
                }
                text = getString(R.string.sellLabel)
                background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_selector_withdraw)
            }
            // The switch and RSP buttons keep the text from their layout. Here they are only made
            // visible.
            tvOrderSwitch.apply {
                visibility = View.VISIBLE
                background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_selector_amend_drawable
                )
                setOnClickListener {
                    gotoDetailTradeTicket(tvOrderSwitch.text.toString())
                    dialog?.dismiss()
                }
            }
            tvOrderRsp.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    gotoDetailTradeTicket(tvOrderRsp.text.toString())
                    dialog?.dismiss()
                }
            }
        }
    }

    private fun initRecyclerView() {
        mDialogOrderDetailBinding?.apply {
            recycleItemDetail.apply {
                adapter = mDialogTradePositionDetailAdapter
                // The detail rows are laid out three per row.
                layoutManager = GridLayoutManager(activity, 3)
            }
        }
    }

    private fun updateDataForViews() {
        // If the holding is missing, the header, totals and grid are left unfilled.
        arguments?.getParcelable<TradeUnitTrustHoldingItemModel>(POSITION_DETAIL_HOLDING_ARG)
            ?.apply {
                data = this
                initViews(this)
                mDialogTradePositionDetailAdapter?.setList(
                    mTradePositionsViewModel.getListItemPositionFundDetail(
                        requireContext(),
                        this
                    )
                )
            }

        // Enabled states change only when fund info is present. Sell and switch need a non-empty
        // list, so both a null list and an empty list disable the button.
        arguments?.getParcelable<TradeFundInfoModel>(TRADE_FUND_INFO_MODEL_ARG)
            ?.let { fundInfo ->
                mDialogOrderDetailBinding?.apply {
                    tvOrderAmend.isEnabled = fundInfo.buyInfo != null
                    tvOrderWidthDraw.isEnabled = !fundInfo.sellInfoList.isNullOrEmpty()
                    tvOrderSwitch.isEnabled = !fundInfo.switchInfoList.isNullOrEmpty()
                    tvOrderRsp.isEnabled = fundInfo.rspFundInfo != null
                }
            }
    }

    private fun initViews(tradeUnitTrustHoldingItemModel: TradeUnitTrustHoldingItemModel) {
        mDialogOrderDetailBinding?.apply {
            tvOrderDetail.text = getString(R.string.holdingDetailsLabel)
            layoutTotal.apply {
                root.isVisible = true
                layoutTotalQuantity.apply {
                    tvOrderTitle.text = getString(R.string.unitsLabel)
                    tvOrderValue.text = tradeUnitTrustHoldingItemModel.units
                }
                layoutCurrentPrice.apply {
                    tvOrderTitle.text = getString(R.string.indNavLabel)
                    tvOrderValue.text = tradeUnitTrustHoldingItemModel.indicativeNAV
                }
                layoutUnrelized.apply {
                    tvOrderTitle.text = getString(R.string.unrealizedProfitLoss)
                    // getColorStatus picks the colour from unrealizedPL, and addPlusToString
                    // formats the same value for display.
                    tvOrderValue.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            getColorStatus(tradeUnitTrustHoldingItemModel.unrealizedPL)
                        )
                    )
                    tvOrderValue.text =
                        addPlusToString(tradeUnitTrustHoldingItemModel.unrealizedPL)
                }
            }
            // The name, the icon and the symbol all lead to the same detail action.
            listOf(
                layoutStockProduct.tvStockName,
                layoutStockProduct.tvProductIcon,
                layoutStockProduct.tvSymbol
            ).forEach {
                it.setOnSafeclickListener {
                    moveToDetail()
                }
            }
            layoutStockProduct.tvStockName.text = tradeUnitTrustHoldingItemModel.name
            // Removes the line limit so that long fund names wrap in full.
            layoutStockProduct.tvStockName.maxLines = Int.MAX_VALUE
            // A null market leaves the icon text empty.
            layoutStockProduct.tvProductIcon.text = tradeUnitTrustHoldingItemModel.market?.removeBreakLineAndSpaces()
            layoutStockProduct.cardCounterProduct.setCardBackgroundColor(
                ContextCompat.getColor(
                    layoutStockProduct.cardCounterProduct.context,
                    R.color.blue6FA8DC
                )
            )
            layoutStockProduct.tvSymbol.text = tradeUnitTrustHoldingItemModel.symbol
        }
    }

    /**
     * Notifies the caller first and then closes the sheet with a normal dismiss.
     */
    private fun moveToDetail() {
        moveDetailListener?.invoke()
        dismiss()
    }

    // The pressed button's label is passed on as the trade method
    fun gotoDetailTradeTicket(
        methodBuy: String
    ){
        // Reads the holding again from the arguments. It is stored under the same key that filled
        // data, so dataModel and data both come from that entry.
        val dataModel = arguments?.getParcelable<TradeUnitTrustHoldingItemModel>(POSITION_DETAIL_HOLDING_ARG)
        // Opens the unit trust ticket with the counter ID, the fund source and the button label.
        // If the holding is absent, the first two are null.
        findNavController().navigateWithAnim(
            R.id.nav_trade_ticket_ut,
            bundleOf(
                "COUNTER_ID" to dataModel?.counterID,
                KEY_FUND_SOURCE to data?.fundSource,
                "METHOD_SELL" to methodBuy
            )
        )
    }

    /**
     * Drops the binding so that no views are held after the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mDialogOrderDetailBinding = null
    }

    companion object {
        /**
         * Bundle key for the holding, which both updateDataForViews and gotoDetailTradeTicket
         * read.
         */
        const val POSITION_DETAIL_HOLDING_ARG = "POSITION_DETAIL_HOLDING_ARG"
        /**
         * Bundle key for the fund info that controls which buttons are enabled.
         */
        const val TRADE_FUND_INFO_MODEL_ARG = "TRADE_FUND_INFO_MODEL_ARG"

        /**
         * Puts both parcelables into the arguments under their keys before the dialog is shown.
         */
        @JvmStatic
        fun newInstance(
            orderDetailArg: TradeUnitTrustHoldingItemModel,
            tradeFundInfoModel: TradeFundInfoModel,
        ) =
            DialogPositionHoldingDetailFund().apply {
                arguments = Bundle().apply {
                    putParcelable(POSITION_DETAIL_HOLDING_ARG, orderDetailArg)
                    putParcelable(TRADE_FUND_INFO_MODEL_ARG, tradeFundInfoModel)
                }
            }
    }
}
