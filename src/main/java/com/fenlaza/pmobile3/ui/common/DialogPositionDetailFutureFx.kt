/*
 * Shows a bottom-sheet dialog with the details of one futures or FX position, and lets the user
 * open the counter detail screen or a buy or sell trade ticket. newInstance packs the product
 * string and the position model into the fragment arguments. onCreateDialog inflates the binding,
 * reads those arguments back, wires the click handlers, fills the header and the detail grid, and
 * then attaches the grid's adapter. The Buy and Sell buttons both go through
 * gotoDetailTradeTicket, which picks the FX or futures ticket screen from the product string. The
 * binding is kept only until the view is destroyed.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.DialogTradePositionDetailAdapter
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.DialogPositionHoldingDetailBinding
import com.fenlaza.pmobile3.extensions.getBackgroundProductIcon
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.model.responseapimodel.TradePositionFuturesModel
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.tradefuturefx.tabtrade.TabTradeFeaturePosition
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.CounterDetailScreen
import com.fenlaza.pmobile3.utils.parseDate
import com.fenlaza.pmobile3.viewmodels.trade.TradePositionsViewModel
import java.util.Date

class DialogPositionDetailFutureFx : DialogFragment() {
    /**
     * Position read from the arguments in initData. If it is absent, the views keep their layout
     * defaults and the Buy and Sell buttons only dismiss the dialog.
     */
    private var model: TradePositionFuturesModel? = null
    private var binding: DialogPositionHoldingDetailBinding? = null
    /**
     * Product string from the arguments. It decides which ticket screen gotoDetailTradeTicket
     * opens and is forwarded to the counter detail screen.
     */
    private var product: String? = null

    /**
     * Built directly with its constructor, so it is a plain instance owned by this fragment object
     * rather than one obtained from a ViewModelProvider.
     */
    private val mTradePositionsViewModel by lazy {
        TradePositionsViewModel()
    }

    private val mDialogTradePositionDetailAdapter by lazy {
        DialogTradePositionDetailAdapter()
    }

    companion object {
        const val POSITION_DETAIL_HOLDING_ARG = "POSITION_DETAIL_HOLDING_ARG"
        const val POSITION_DETAIL_PRODUCT_ARG = "POSITION_DETAIL_PRODUCT_ARG"

        /**
         * Bundle key that tells the ticket screen whether it opens as a buy (true) or a sell
         * (false).
         */
        const val POSITION_DETAIL_IS_BUY = "POSITION_DETAIL_IS_BUY"

        @JvmStatic
        fun newInstance(
            product: String?,
            orderDetailArg: TradePositionFuturesModel,
        ): DialogPositionDetailFutureFx =
            DialogPositionDetailFutureFx().apply {
                arguments =
                    Bundle().apply {
                        putString(POSITION_DETAIL_PRODUCT_ARG, product)
                        putParcelable(POSITION_DETAIL_HOLDING_ARG, orderDetailArg)
                    }
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext())
        val binding =
            DialogPositionHoldingDetailBinding.inflate(this.layoutInflater)
        this.binding = binding
        dialog.setContentView(binding.root)
        // initData must run before updateDataForViews, which reads model. The adapter is lazy and
        // created once per fragment, so the list set in updateDataForViews is already on it when
        // initRecyclerView attaches it.
        initData()
        initListener()
        updateDataForViews()
        initRecyclerView()
        return dialog
    }

    private fun initData() {
        arguments?.let {
            model = it.getParcelable(POSITION_DETAIL_HOLDING_ARG)
            product = it.getString(POSITION_DETAIL_PRODUCT_ARG)
        }
    }

    private fun initListener() {
        binding?.let {
            it.tvOrderClose.setOnClickListener {
                dialog?.dismiss()
            }

            // initViews relabels this view as Sell, so it opens the ticket with isBuy false. The
            // dialog is dismissed after navigating.
            it.tvOrderWidthDraw.setOnClickListener {
                gotoDetailTradeTicket(false)
                dialog?.dismiss()
            }

            // initViews relabels this view as Buy, so it opens the ticket with isBuy true.
            it.tvOrderAmend.setOnClickListener {
                gotoDetailTradeTicket(true)
                dialog?.dismiss()
            }

            it.tvIntrusment.setOnClickListener {
                dialog?.dismiss()
            }

        }
    }


    private fun initRecyclerView() {
        binding?.let {
            // The detail rows are laid out three per row.
            it.recycleItemDetail.layoutManager = GridLayoutManager(activity, 3)
            it.recycleItemDetail.adapter = mDialogTradePositionDetailAdapter
        }
    }

    private fun updateDataForViews() {
        model?.let {
            initViews(it)
            // The view model builds the detail rows from the context and the position model.
            mDialogTradePositionDetailAdapter.setList(mTradePositionsViewModel.getListItemPositionFutureDetail(requireContext(), it))
        }
    }

    private fun initViews(netPositionModel: TradePositionFuturesModel) {
        binding?.let { posDetailBinding ->
            posDetailBinding.tvOrderDetail.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            posDetailBinding.tvOrderDetail.text = getString(R.string.positionDetail)
            posDetailBinding.viewClickInstructmentFx.visibility = View.GONE
            posDetailBinding.viewAmendWithdrawal.visibility = View.VISIBLE
            posDetailBinding.layoutTotal.iclItemOrderDetail.visibility = View.GONE
            binding?.tvOrderAmend?.text = getString(R.string.buyLabel)
            binding?.tvOrderWidthDraw?.text = getString(R.string.sellLabel)
            this.context?.let {
                binding?.tvOrderAmend?.background = ContextCompat.getDrawable(it, R.drawable.border_buy)
                binding?.tvOrderWidthDraw?.background = ContextCompat.getDrawable(it, R.drawable.bg_button_withdraw)
            }
            posDetailBinding.layoutStockProduct.root.setOnSafeclickListener {
                // Navigation happens only when the dialog is hosted by TabTradeFeaturePosition.
                // Under any other parent, the tap does nothing and the dialog stays open.
                if (parentFragment is TabTradeFeaturePosition) {
                    CounterDetailScreen.navigateToCounterDetail(
                        parentFragment as TabTradeFeaturePosition,
                        netPositionModel.data.counterID,
                        product
                    )
                    dismiss()
                }
            }
            posDetailBinding.layoutStockProduct.tvStockName.text = netPositionModel.data.name
            posDetailBinding.layoutStockProduct.tvProductIcon.text =
                netPositionModel.data.productIcon?.removeBreakLineAndSpaces()
            posDetailBinding.layoutStockProduct.cardCounterProduct.background =
                netPositionModel.data.product?.let { getBackgroundProductIcon(requireContext(), it) }

            // Expiry text is parsed with a month-abbreviation and four-digit-year pattern, and a
            // null or empty value falls back to the current time. Because of the == true check
            // below, a null parse result leaves both buttons enabled.
            val expiry = netPositionModel.data.expiry.let {
                if (!it.isNullOrEmpty()) {
                    it.parseDate("MMM yyyy")
                } else Date()
            }
            // Expired FX futures can no longer be bought or sold from this dialog
            if ((netPositionModel.data.productIcon == ProductFlag.FUTURE_FX.nameID.icon) && expiry?.before(Date()) == true) {
                // Applies only when the icon matches the FX-future icon and the parsed expiry is
                // earlier than now. It shows the note and dims both trade buttons.
                posDetailBinding.layoutNote.visibility = View.VISIBLE
                disableButton(posDetailBinding.tvOrderAmend)
                disableButton(posDetailBinding.tvOrderWidthDraw)
            }

        }
    }

    /**
     * Sets alpha to 0.4 and disables the view, so taps no longer reach the listeners set in
     * initListener.
     */
    private fun disableButton(view: TextView) {
        view.alpha = 0.4f
        view.isEnabled = false
    }

    /**
     * Red FX and mini FX products go to the FX ticket, which also receives the product. Any other
     * value, including a null product, goes to the futures ticket. Both bundles carry the counter
     * ID, the market, the buy flag and an empty map under the hash-map key. Without a model,
     * nothing is navigated.
     */
    fun gotoDetailTradeTicket(isBuy: Boolean) {
        model?.let {
            product.let { defaultProduct ->
                when (defaultProduct) {
                    ProductFlag.RED_FX.nameID.product, ProductFlag.MINI_FX.nameID.product -> {
                        findNavController().navigateWithAnim(R.id.nav_trade_ticket_fx,
                            bundleOf("COUNTER_ID" to it.data.counterID,
                                "MARKET" to it.data.market, "PRODUCT" to product,
                                POSITION_DETAIL_IS_BUY to isBuy, "COUNTER_DETAIL_HASH_MAP_BUNDLE" to
                                        hashMapOf<String, Any>()))
                    }
                    else -> {
                        findNavController().navigateWithAnim(R.id.nav_trade_ticket_futures,
                            bundleOf("COUNTER_ID" to it.data.counterID,
                                "MARKET" to it.data.market, POSITION_DETAIL_IS_BUY to isBuy,
                                "COUNTER_DETAIL_HASH_MAP_BUNDLE" to
                                        hashMapOf<String, Any>()))
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view hierarchy is not held after destruction. Later code that uses
        // binding?.let then skips its work.
        binding = null
    }
}
