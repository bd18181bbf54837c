/*
 * Shows one trade order's detail in a bottom sheet: a status line, a product header, a
 * three-column grid of detail cells, the order's history list, and buttons to amend, withdraw or
 * close. newInstance puts the order and market into the arguments bundle and keeps the two
 * callbacks in fields. onCreateDialog then inflates the binding, builds both adapters, wires the
 * buttons and fills the data, in that order. CFD and CFD_DMA orders get a different grid list and
 * message layout from all other products. Tapping the info icon requests synthetic-order guide
 * content, and the observer set in onResume opens the guide dialog once that content arrives.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.DialogTradePositionDetailAdapter
import com.fenlaza.pmobile3.adapter.OrderHistoryItemAdapter
import com.fenlaza.pmobile3.constant.Exchange
import com.fenlaza.pmobile3.constant.FillDuring
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.ProductMarket
import com.fenlaza.pmobile3.databinding.DialogOrderDetailBinding
import com.fenlaza.pmobile3.extensions.getColorResourcesByNameWithSingleLanguage
import com.fenlaza.pmobile3.extensions.getPx
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.extensions.setBackGroundProductIcon
import com.fenlaza.pmobile3.extensions.setEnableButton
import com.fenlaza.pmobile3.extensions.setHeightBottomSheetDialog
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.extensions.setTextSymbolCounter
import com.fenlaza.pmobile3.extensions.setTextWithData
import com.fenlaza.pmobile3.extensions.showInfoCounterParty
import com.fenlaza.pmobile3.model.SyntheticGuideContent
import com.fenlaza.pmobile3.model.responseapimodel.TradeOrderDetailModel
import com.fenlaza.pmobile3.ui.dialog.SyntheticOrderDialog
import com.fenlaza.pmobile3.viewmodels.trade.SyntheticOrderViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradePositionsViewModel

class DialogOrderDetail : BaseDialogFragment() {
    /**
     * Created in onCreateDialog from the productFlag value at that moment, before
     * updateDataForViews first uses it.
     */
    private lateinit var mOrderHistoryItemAdapter : OrderHistoryItemAdapter
    private var mDialogOrderDetailBinding : DialogOrderDetailBinding? = null
    /**
     * Built directly rather than through a ViewModel provider, so each fragment instance has its
     * own; here it only builds the grid's item lists.
     */
    private val mTradePositionsViewModel by lazy {
        TradePositionsViewModel()
    }
    /**
     * Held only as fields set in newInstance, not in the arguments bundle, so a dialog that the
     * system recreates closes unshown (onCreate).
     */
    private var callBack : ((swipeAction: Boolean, isShowPassword: Boolean) -> Unit)? = null
    private var callBackReload : (() -> Unit)? = null
    /**
     * Read lazily from the arguments; if they hold no order, updateDataForViews leaves every view
     * as inflated.
     */
    private val mOrderDetail: TradeOrderDetailModel? by lazy {
        arguments?.getParcelable(ORDER_DETAIL_ARG)
    }
    private val mMarket : String? by lazy {
        arguments?.getString(NAME_MARKET_ARG)
    }
    private var mDialogTradePositionDetailAdapter : DialogTradePositionDetailAdapter? = null

    private var tooltipWidth : Int = 0
    /**
     * newInstance does not set this, so a caller must assign it before the dialog is created; it
     * picks the history adapter's mode and the product sent with the guide-content request.
     */
    var productFlag = ProductFlag.STOCK


    /**
     * Set by the icon tap and cleared by the guide-content observer, so the guide dialog opens
     * only after a tap and not for content that is already held when observing starts.
     */
    private var isIconClicked = false

    private val syntheticOrderViewModel: SyntheticOrderViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its callbacks and product flag are not saved, so when the system recreates it (the device
        // turned, the process restored) it closes unshown and the user opens it again.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = BottomSheetDialog(requireContext())
        mDialogOrderDetailBinding = DialogOrderDetailBinding.inflate(layoutInflater)
        mOrderHistoryItemAdapter = OrderHistoryItemAdapter(productFlag)
        mDialogTradePositionDetailAdapter = DialogTradePositionDetailAdapter(ModuleDecimal.ORDER_STATUS)
        mDialogOrderDetailBinding?.also {
            dialogBuilder.setContentView(it.root)
        }
        dialogBuilder.setHeightBottomSheetDialog(requireContext())
        initViews()
        setupRecyclerView()
        initRecyclerViewDetail()
        updateDataForViews()
        return dialogBuilder
    }

    override fun onResume() {
        super.onResume()
        // This local productFlag is the guide-content LiveData, not the product flag field.
        val productFlag = syntheticOrderViewModel.guideContent
        // Removed first so that resuming more than once does not stack observers that would each
        // open the guide dialog.
        productFlag.removeObservers(this)
        productFlag.observe(this) { content ->
            if (isIconClicked && content != SyntheticGuideContent()) {
                isIconClicked = false
                SyntheticOrderDialog.showDialog(childFragmentManager,content, ::onResume)
            }
        }
    }

    private fun initRecyclerViewDetail() {
        mDialogOrderDetailBinding?.also {
            mDialogTradePositionDetailAdapter?.spanCount = 3
            mDialogTradePositionDetailAdapter?.setEnableOrderDetailTextAlign(true)
            it.recycleItemDetail.adapter = mDialogTradePositionDetailAdapter
            it.recycleItemDetail.layoutManager =
                object : GridLayoutManager(activity, 3) {
                    override fun onLayoutCompleted(state: RecyclerView.State?) {
                        super.onLayoutCompleted(state)
                        // The first completed layout with the flag false sets it true and posts
                        // one full rebind, so the cells are bound a second time after they have
                        // been laid out. That rebind's layout finds the flag true and items
                        // present, so it does nothing more. Posting is needed because RecyclerView
                        // refuses adapter notifications while it is still in a layout pass.
                        if (mDialogTradePositionDetailAdapter?.needToSetText == false){
                            mDialogTradePositionDetailAdapter?.needToSetText = true
                            it.root.post {
                                mDialogTradePositionDetailAdapter?.notifyDataSetChanged()
                            }
                        } else {
                            // With no items the flag goes back to false, so the next layout that
                            // has items gets its extra rebind too.
                            if ((mDialogTradePositionDetailAdapter?.itemCount ?: 0) <= 0 ){
                                mDialogTradePositionDetailAdapter?.needToSetText = false
                            }
                        }
                    }
                }

        }
    }

    private fun updateDataForViews() {
        mOrderDetail?.also {orderDetail ->
            mDialogOrderDetailBinding?.also {
                // INVISIBLE keeps the row's space for markets other than US.
                it.iclItemOrderDetail.iclFillDuring.root.visibility =
                    if (mMarket == ProductMarket.US.value) View.VISIBLE
                    else View.INVISIBLE
                // Only the pre-market session type gets the pre-market label; any other value,
                // null included, gets the regular-trading-hours label.
                it.iclItemOrderDetail.iclFillDuring.tvOrderValue.text = if (orderDetail.openCloseByProduct == FillDuring.PRE_MARKET_SESSION.type){
                    getString(R.string.preMktRTHLabel)
                }else getString(R.string.regularTradingHourLabel)
                it.layoutStockProduct.tvStockName.text = orderDetail.getNameByProduct()
                // The fixed-row detail block is hidden and the grid shows the detail cells
                // instead.
                it.iclItemOrderDetail.root.visibility = GONE
                it.recycleItemDetail.visibility = VISIBLE
                it.layoutStockProduct.tvProductIcon.text = orderDetail.productIcon?.removeBreakLineAndSpaces()
                // ETF orders take their background from the icon text; every other order uses the
                // product code, and a null value falls back to "".
                val productType: String? = if(orderDetail.productIcon == ProductFlag.ETF.nameID.icon) orderDetail.productIcon else orderDetail.product
                setBackGroundProductIcon(it.layoutStockProduct.cardCounterProduct, productType ?: "")
                    it.layoutStockProduct.tvSymbol.setTextSymbolCounter(orderDetail.product, orderDetail.counterID, orderDetail.symbol)
                it.tvOrderStatus.text = orderDetail.statusDescByProduct ?: ""
                var colorStatus: String? = orderDetail.statusColor
                // "BLACK" is swapped for the regularColorLabel string before the name is resolved
                // to a colour.
                if (colorStatus == "BLACK") {
                    colorStatus = it.root.context.getString(R.string.regularColorLabel)
                }
                it.tvOrderStatus.setTextColor(it.root.context.getColorResourcesByNameWithSingleLanguage(colorStatus))
                // Each action button is enabled only when the order carries a non-empty URI for
                // that action; null counts as empty.
                val isAmendButtonVisible = orderDetail.amendURI?.isNotEmpty() == true
                it.tvOrderAmend.setEnableButton(isAmendButtonVisible)

                val isWithdrawButtonVisible = orderDetail.withdrawURI?.isNotEmpty() == true
                it.tvOrderWidthDraw.setEnableButton(isWithdrawButtonVisible)

                // A lone "-" is a placeholder, so it hides the message as an empty message would.
                val isShowMessage = orderDetail.message.isNotNullOrEmpty() && orderDetail.message != "-"
                it.containerMessage.visibility = if (isShowMessage) VISIBLE else GONE
                it.tvOrderDetailMsgFeature.text = orderDetail.message
                // The CFD branch runs after the settings above and overrides some of them: it
                // hides amend and always shows the message container.
                if(orderDetail.product == ProductFlag.CFD.nameID.product ||
                    orderDetail.product == ProductFlag.CFD_DMA.nameID.product){
                    initViewCFD(orderDetail)
                }else{
                    initViewStock(orderDetail)
                }
            }

            // The history is copied into a new ArrayList, and a null history becomes an empty one.
            mOrderHistoryItemAdapter.setList(
                ArrayList(orderDetail.orderHistory ?: emptyList()),
                mMarket,
                orderDetail.product,
                orderDetail.exchange,
                orderDetail.amountIn,
                orderDetail.isFromFractionalShare())
            // The tooltip text is set first, and showing waits for the next global layout so the
            // tooltip has been measured with that text. The listener removes itself on its first
            // call, so each request adds and uses exactly one listener.
            mOrderHistoryItemAdapter.onShowTooltipListener = { view, content, xOffset ->
                mDialogOrderDetailBinding?.iclTooltip?.tvContent?.text = content
                mDialogOrderDetailBinding?.iclTooltip?.tooltip?.viewTreeObserver?.apply {
                    addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            removeOnGlobalLayoutListener(this)
                            tooltipWidth = mDialogOrderDetailBinding?.iclTooltip?.tooltip?.measuredWidth ?: 0
                            showTooltip(view, content, xOffset)
                        }
                    })
                }
            }
        }
    }

    private fun initViewStock(tradeOrderDetailModel: TradeOrderDetailModel){
        mDialogOrderDetailBinding?.also {
            // The counterparty line is shown only for SGX orders.
            it.tvCounterParty.visibility =
                if (mOrderDetail?.exchange == Exchange.SGX.exchangeTypeModel) View.VISIBLE
                else View.GONE

            mDialogTradePositionDetailAdapter?.setList(
                mTradePositionsViewModel.getListItemOrderStockDetail(requireContext(), tradeOrderDetailModel),
                false,
                mOrderDetail?.product,
                mMarket)
        }
    }

    private fun initViewCFD(tradeOrderDetailModel: TradeOrderDetailModel){
        mDialogOrderDetailBinding?.also {
            it.tvCounterParty.visibility = View.GONE
            it.tvOrderAmend.visibility = View.GONE
            it.containerMessage.visibility = View.VISIBLE
            it.tvOrderDetailMsgFeature.setTextWithData(tradeOrderDetailModel.message)

            mDialogTradePositionDetailAdapter?.setList(
                mTradePositionsViewModel.getListItemOrderCFDDetail(context ?: return, tradeOrderDetailModel, mMarket),
                product = mOrderDetail?.product,
                market = mMarket)
        }
    }
    private fun initViews() {
        mDialogOrderDetailBinding?.also {
            // UpperCase button
            val tradeOrderDetailModel: TradeOrderDetailModel? =
                arguments?.getParcelable(ORDER_DETAIL_ARG)
            // A null passwordRequire reaches the callbacks as false.
            val isShowPassword: Boolean? = tradeOrderDetailModel?.passwordRequire

            it.tvOrderAmend.text = getString(R.string.amendLabel).uppercase()
            it.tvOrderWidthDraw.text = getString(R.string.WithdrawLabel).uppercase()

            // init txt label's orderDetailItem
            it.iclItemOrderDetail.apply {
                iclOrderNo.tvOrderTitle.text = getString(R.string.orderNo)
                iclOrderType.tvOrderTitle.text = getString(R.string.orderTypeLabel)
                iclSide.tvOrderTitle.text = getString(R.string.actionLabel)
                iclPrice.tvOrderTitle.text = getString(R.string.priceSGDLabel)
                iclQty.tvOrderTitle.text = getString(R.string.qtyLabel)
                // Unit-share orders label this row as time in force; all other orders label it as
                // validity.
                this.iclValidity.tvOrderTitle.text = if (mOrderDetail?.isUnitShare == true) getString(R.string.timeInForceLabel) else getString(R.string.validityLabel)
                this.iclPaymentType.tvOrderTitle.text = getString(R.string.paymentTypeTradeLabel)
                iclCurrency.tvOrderTitle.text = getString(R.string.currencyLabel)
                iclFillDuring.tvOrderTitle.text = getString(R.string.fillDuringLabel)
            }

            // the history's captions are the FX Invest and fund details', not this one's
            it.llOrderStatus.visibility = GONE
            // Synthetic Order Line
            it.llSyntheticOrder.visibility = if (mOrderDetail?.isSynOrder == true) VISIBLE else GONE
            // A null isTriggered counts as not triggered.
            val isTriggered = mOrderDetail?.isTriggered == true
            context?.also { context ->
                it.imgTriggeredStatus.setImageDrawable(
                    ContextCompat.getDrawable(context,
                        if (isTriggered) R.drawable.ic_triggered_trade
                        else R.drawable.ic_not_trigger_trade
                    )
                )
                it.tvTriggeredStatus.text = getString(
                    if (isTriggered)
                        R.string.triggered
                    else R.string.notTriggeredLabel
                )
            }


            // Close dismisses first and then asks the caller to reload.
            it.tvOrderClose.setOnClickListener {
                this.dialog?.dismiss()
                callBackReload?.invoke()
            }

            // Amend and withdraw share one callback, with the first argument true for amend and
            // false for withdraw; the callback runs before the dismiss.
            it.tvOrderAmend.setOnClickListener {
                callBack?.invoke(
                    true,
                    isShowPassword ?: false
                )
                this.dialog?.dismiss()
            }

            it.tvOrderWidthDraw.setOnClickListener {
                callBack?.invoke(
                    false,
                    isShowPassword ?: false
                )
                this.dialog?.dismiss()
            }

            // The request only starts loading. The observer registered in onResume opens the guide
            // once non-default content arrives, because isIconClicked is then true.
            it.imgDialog.setOnSafeclickListener {
                syntheticOrderViewModel.getSyntheticGuideContent(requireContext(), productFlag.nameID.product)
                isIconClicked = true
            }
        }
    }

    private fun setupRecyclerView() {
        mDialogOrderDetailBinding?.rvOrderHistory?.also {
            it.adapter = mOrderHistoryItemAdapter
            it.layoutManager = LinearLayoutManager(activity)
        }
    }

    /**
     * The x position is shifted left by half the icon width and by the horizontal margin. For
     * example, with xOffset 200, getPx(17) = 34 and getPx(16) = 32, the offset is 200 − 17 − 32 =
     * 151.
     */
    private fun showTooltip(view: View, content: String, xOffset: Int) {
        context?.also {
            it.showInfoCounterParty(
                view,
                content,
                DEFAULT_X_OFFSET,
                MARGIN_LAYOUT,
                xOffset - getPx(WIDTH_IMAGE_VIEW) / 2f - getPx(
                    MARGIN_HORIZONTAL
                )
            )
        }
    }

    /**
     * Every later use of the binding goes through ?. so that callbacks arriving after this point
     * do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Release the view binding
        mDialogOrderDetailBinding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(
            orderDetailArg: TradeOrderDetailModel,
            market: String,
            callBackReload: () -> Unit = {},
            callBack: ((swipeAction: Boolean, isShowPassword: Boolean) -> Unit)? = null
        ) = DialogOrderDetail().apply {
            this.callBack = callBack
            this.callBackReload = callBackReload
            // Only the order and market go into the bundle; the callbacks live in fields, which is
            // why onCreate dismisses a recreated instance.
            val bundle = Bundle()
            bundle.putParcelable(ORDER_DETAIL_ARG, orderDetailArg)
            bundle.putString(NAME_MARKET_ARG, market)

            arguments = bundle
        }

        /**
         * MARGIN_LAYOUT, DEFAULT_X_OFFSET, WIDTH_IMAGE_VIEW and MARGIN_HORIZONTAL feed only the
         * tooltip placement in showTooltip.
         */
        private const val MARGIN_LAYOUT = 4

        private const val ORDER_DETAIL_ARG = "ORDER_DETAIL_ARG"
        /**
         * Public key under which newInstance stores the market string that mMarket reads.
         */
        const val NAME_MARKET_ARG = "NAME_MARKET_ARG"
        private const val DEFAULT_X_OFFSET = 0
        private const val WIDTH_IMAGE_VIEW = 17
        private const val MARGIN_HORIZONTAL = 16
        const val BUTTON_ENABLED = 1f
        const val BUTTON_UN_ENABLED = 0.4f
    }
}
