/*
 * Shows one order-history entry, passed in as a Parcelable argument, inside a bottom sheet.
 * onCreateDialog inflates the binding, reads the argument, then fills the header views, a list of
 * detail rows and a horizontally scrolling history table. The order's product string decides which
 * view-model builder makes the detail rows and which history adapter gets the log. Close calls
 * callBackReload directly, while amend and withdraw hand it on to a child sheet. Every helper
 * shares the nullable binding, which onDestroyView clears.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.DialogTradePositionDetailAdapter
import com.fenlaza.pmobile3.adapter.OrderHistoryFutAdapter
import com.fenlaza.pmobile3.adapter.OrderHistoryItemAdapter
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.DialogOrderDetailBinding
import com.fenlaza.pmobile3.extensions.getDataSymbol
import com.fenlaza.pmobile3.extensions.removeAllSpaces
import com.fenlaza.pmobile3.extensions.setBackGroundProductIcon
import com.fenlaza.pmobile3.extensions.setColorFromHexCode
import com.fenlaza.pmobile3.extensions.setEnableButton
import com.fenlaza.pmobile3.extensions.setHeightBottomSheetDialog
import com.fenlaza.pmobile3.extensions.setSizeText
import com.fenlaza.pmobile3.extensions.upperCase
import com.fenlaza.pmobile3.model.responseapimodel.DataX
import com.fenlaza.pmobile3.model.responseapimodel.TransactionHistoryFxModel
import com.fenlaza.pmobile3.viewmodels.trade.TradePositionsViewModel

/**
 * Only the order goes into the arguments bundle; callBackReload is held by this instance alone,
 * and by default it does nothing.
 */
class DialogOrderDetailFeature(val callBackReload: () -> Unit = {}) : DialogFragment() {

    // Set in onCreateDialog and nulled in onDestroyView; each helper reaches it through ?. so the
    // helpers do nothing once it is cleared.
    private var mDialogOrderDetailBinding: DialogOrderDetailBinding? = null

    // Built directly rather than through a ViewModelProvider, so it lives exactly as long as this
    // fragment instance.
    private val mTradePositionsViewModel by lazy { TradePositionsViewModel() }
    private val mDialogTradePositionDetailAdapter by lazy {
        DialogTradePositionDetailAdapter()
    }

    // Filled from arguments in onCreateDialog. If it stays null, updateDataForViews returns early
    // and leaves the inflated layout unchanged.
    private var mOrderDetail: TransactionHistoryFxModel? = null
    // lateinit: both adapters must be assigned in onCreateDialog before updateDataForViews and
    // setupRecyclerView touch them.
    private lateinit var mOrderHistoryItemAdapter: OrderHistoryItemAdapter
    private lateinit var mOrderHistoryFutAdapter: OrderHistoryFutAdapter


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        mDialogOrderDetailBinding = DialogOrderDetailBinding.inflate(layoutInflater)
        // Both adapters are created before the helpers below run, so the lateinit fields are ready
        // when setList and setupRecyclerView use them.
        mOrderHistoryItemAdapter = OrderHistoryItemAdapter(ProductFlag.FUTURE_FX)
        mOrderHistoryFutAdapter = OrderHistoryFutAdapter()
        mDialogOrderDetailBinding?.root?.let { bottomSheetDialog.setContentView(it) }
        mOrderDetail = arguments?.getParcelable(ORDER_DETAIL_ARG)
        bottomSheetDialog.setHeightBottomSheetDialog(requireContext())

        // Order matters: the detail adapter is attached and the click listeners are wired before
        // data fills the views. setupRecyclerView runs last, so the history adapter already holds
        // its list when it is attached to rvValueCart.
        initRecyclerViewDetail()
        initListener()

        updateDataForViews()
        setupRecyclerView()

        return bottomSheetDialog
    }

    private fun initRecyclerViewDetail() {
        mDialogOrderDetailBinding?.let { binding ->
            binding.recycleItemDetail.adapter = mDialogTradePositionDetailAdapter
        }
    }

    private fun updateDataForViews() {

        // With no context nothing is updated; a null mOrderDetail also stops here.
        context?.let { context ->

            if (this.mOrderDetail == null) return

            mDialogOrderDetailBinding?.let { binding ->

                //Update tvOrderDetail
                binding.tvOrderDetail.text = getString(R.string.orderDetailsLabel)

                //Update Item status order detail
                binding.layoutStockProduct.apply {
                    tvStockName.text = mOrderDetail?.name
                    tvStockName.setSizeText(R.dimen.dp16)
                    tvSymbol.setSizeText(R.dimen.dp16)
                    // The flag passed to getDataSymbol is true for every product except FUTURE_FX,
                    // and it is compared after upperCase.
                    tvSymbol.text = mOrderDetail?.getDataSymbol(mOrderDetail?.data?.product?.upperCase() != ProductFlag.FUTURE_FX.nameID.product)
                    // MINI_FX takes its icon text from ProductFlag. Every other product uses the
                    // order's own productIcon with spaces removed, and gets null text if that is
                    // null.
                    tvProductIcon.text = when (mOrderDetail?.data?.product?.upperCase()) {
                        ProductFlag.MINI_FX.nameID.product -> ProductFlag.MINI_FX.nameID.icon
                        else -> mOrderDetail?.data?.productIcon?.removeAllSpaces()
                    }
                    // A null product is passed as an empty string.
                    cardCounterProduct.setBackGroundProductIcon(mOrderDetail?.data?.product ?: "")
                }

                binding.apply {
                    tvThirdStatusOrderHistory.text = getString(R.string.triggerPriceLabel)
                    tvOrderStatus.setColorFromHexCode(mOrderDetail?.data?.statusColor)
                    tvOrderStatus.text = mOrderDetail?.data?.statusDescription ?: ""
                    containerMessage.visibility = View.GONE
                    tvOrderDetailMsgFeature.text = mOrderDetail?.data?.message
                    containerDateTime.visibility = View.GONE
                    tvOrderDateTimeValue.text = mOrderDetail?.data?.submittedTime
                    llValidity.visibility = View.VISIBLE
                }

                // Here the raw product is compared without upperCase, so only an exact-case
                // FUTURE_FX value matches.
                if (mOrderDetail?.data?.product == ProductFlag.FUTURE_FX.nameID.product) {
                    binding.containerValidity.visibility = View.GONE
                    binding.tvValidityValue.text = mOrderDetail?.data?.expiry
                }

                //Get list DataForm Order Detail
                mDialogTradePositionDetailAdapter.setList(
                    when (mOrderDetail?.data?.product?.upperCase()) {
                        // RED_FX and MINI_FX share the same RedFx builder. The last argument is
                        // true only when statusDescription equals doneLabel ignoring case, and a
                        // null status gives false.
                        ProductFlag.RED_FX.nameID.product -> {
                            mTradePositionsViewModel.getListOrderFuturesRedFxDetail(
                                context,
                                mOrderDetail?.data ?: DataX(),
                                mOrderDetail?.data?.statusDescription?.equals(getString(R.string.doneLabel), true) == true
                            )
                        }
                        ProductFlag.MINI_FX.nameID.product -> {
                            mTradePositionsViewModel.getListOrderFuturesRedFxDetail(
                                context,
                                mOrderDetail?.data ?: DataX(),
                                mOrderDetail?.data?.statusDescription?.equals(getString(R.string.doneLabel), true) == true
                            )
                        }
                        else -> {
                            // ẩn chức năng amend
                            binding.tvOrderAmend.visibility = View.GONE
                            // FUTURE_FX, unknown and null products all land here: amend is hidden
                            // and the plain futures builder is used. A null data object is
                            // replaced by an empty DataX().
                            mTradePositionsViewModel.getListOrderFuturesFxDetail(
                                context,
                                mOrderDetail?.data ?: DataX(),
                                mOrderDetail?.data?.statusDescription?.equals(getString(R.string.doneLabel), true) == true
                            )
                        }
                    }, false
                )

                // Enable or disable button withdraw and amend
                binding.tvOrderWidthDraw.setEnableButton(!mOrderDetail?.data?.withdrawURI.isNullOrEmpty())
                // Each button is enabled only when its URI is neither null nor empty.
                binding.tvOrderAmend.setEnableButton(!mOrderDetail?.data?.amendURI.isNullOrEmpty())

                // Đổi tên cột giá trigger sang oco nếu không phải FUTURE_FX
                binding.iclTitleHistoryFut.apply {
                    // Runs only when a history log exists. Any product that is not exactly
                    // FUTURE_FX gets the OCO price header, and the remaining column is hidden.
                    mOrderDetail?.data?.historyLog?.let {
                        val product = mOrderDetail?.data?.product
                        if(product != ProductFlag.FUTURE_FX.nameID.product) {
                            tvTriggerPrice.text = getString(R.string.ocoPriceLabel)
                            tvRemaining.visibility = View.GONE
                        }
                    }
                }
            }

            // This sits outside the binding block, so the adapters still get data even if the
            // binding is null. The three futures products go to the futures adapter along with the
            // upper-cased product, and everything else goes to the item adapter. ArrayList(it)
            // gives each adapter its own copy of the log.
            mOrderDetail?.data?.historyLog?.let {
                val product = mOrderDetail?.data?.product?.upperCase()
                if (product == ProductFlag.FUTURE_FX.nameID.product || product == ProductFlag.RED_FX.nameID.product || product == ProductFlag.MINI_FX.nameID.product) {
                    mOrderHistoryFutAdapter.setList(ArrayList(it), product)
                } else
                    mOrderHistoryItemAdapter.setList(ArrayList(it))
            }
        }
    }

    private fun initListener() {
        mDialogOrderDetailBinding?.let { binding ->
            binding.recycleItemDetail.visibility = View.VISIBLE
            binding.iclItemOrderDetail.root.visibility = View.GONE

            // The sheet is dismissed first, then the caller is told to reload.
            binding.tvOrderClose.setOnClickListener {
                this@DialogOrderDetailFeature.dialog?.dismiss()
                callBackReload()
            }
            // The order is read from arguments again, separately from mOrderDetail. If it is
            // missing, neither amend nor withdraw gets a click listener.
            arguments?.let { bundle ->
                bundle.getParcelable<TransactionHistoryFxModel>(ORDER_DETAIL_ARG)?.let { transactionHistoryFxModel ->
                    binding.tvOrderAmend.setOnClickListener {
                        val bottomSheetAmend =
                            DialogWithDrawAmendFutureFx.newInstance(transactionHistoryFxModel, false) { callBackReload() }
                        bottomSheetAmend.show(childFragmentManager, "DIALOG_AMEN_WITHDRAW")
                    }
                    binding.tvOrderWidthDraw.setOnClickListener {
                        val bottomSheetWithDraw =
                            DialogWithDrawAmendFutureFx.newInstance(transactionHistoryFxModel, true) { callBackReload() }
                        bottomSheetWithDraw.show(childFragmentManager, "DIALOG_AMEN_WITHDRAW")
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {

        mDialogOrderDetailBinding?.apply {
            // Shows the futures header and table and hides the status row and rvOrderHistory, so
            // only rvValueCart displays history.
            scTitle.visibility = View.VISIBLE
            hsHistoryFut.visibility = View.VISIBLE
            llOrderStatus.visibility = View.GONE
            rvOrderHistory.visibility = View.GONE

            rvValueCart.adapter = mOrderHistoryFutAdapter
            rvValueCart.layoutManager = LinearLayoutManager(activity)

            // The two scroll views mirror each other's scrollX so the header stays aligned with
            // the table. The mirroring does not loop, because setting scrollX to the value it
            // already has raises no new scroll change.
            scTitle.setOnScrollChangeListener { _, scrollX, _, _, _ ->
                hsHistoryFut.scrollX = scrollX
            }

            hsHistoryFut.setOnScrollChangeListener { _, scrollX, _, _, _ ->
                scTitle.scrollX = scrollX
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the destroyed view from being held alive.
        mDialogOrderDetailBinding = null
    }

    companion object {
        private const val ORDER_DETAIL_ARG = "ORDER_DETAIL_ARG"

        /**
         * Packs the order into arguments under ORDER_DETAIL_ARG; the callback goes to the
         * constructor.
         */
        @JvmStatic
        fun newInstance(orderDetailArg: TransactionHistoryFxModel, callBackReload: () -> Unit = {}) =
            DialogOrderDetailFeature(callBackReload).apply {
                arguments = Bundle().apply {
                    putParcelable(ORDER_DETAIL_ARG, orderDetailArg)
                }
            }
    }
}
