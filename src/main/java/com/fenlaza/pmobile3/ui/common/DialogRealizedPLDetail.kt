/*
 * Shows one realized profit-and-loss item, passed through the fragment arguments, in a bottom
 * sheet. onCreateDialog inflates the binding and creates the adapter. Then updateDataForViews
 * fills the product header and gives the adapter rows built by TradePositionsViewModel.
 * initRecyclerView lays those rows out in a three-column grid. Last, initViews makes the shared
 * position-detail layout read-only by hiding its total and button areas.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.DialogTradePositionDetailAdapter
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.DialogPositionHoldingDetailBinding
import com.fenlaza.pmobile3.extensions.getExchangeDisplay
import com.fenlaza.pmobile3.model.responseapimodel.ItemRealizedProfitModel
import com.fenlaza.pmobile3.viewmodels.trade.TradePositionsViewModel

class DialogRealizedPLDetail : DialogFragment() {

    companion object {

        const val POSITION_DETAIL_HOLDING_ARG = "POSITION_DETAIL_HOLDING_ARG"
        /**
         * Resource id 0 is passed for all four compound drawables, which removes any icon from the
         * title.
         */
        const val DEFAULT_DRAWABLE = 0

        @JvmStatic
        fun newInstance(orderDetailArg: ItemRealizedProfitModel): DialogRealizedPLDetail {
            return DialogRealizedPLDetail().apply {
                arguments = Bundle().apply {
                    putParcelable(POSITION_DETAIL_HOLDING_ARG, orderDetailArg)
                }
            }
        }
    }

    private var mDialogOrderDetailBinding: DialogPositionHoldingDetailBinding? = null
    private var mDialogTradePositionDetailAdapter: DialogTradePositionDetailAdapter? = null

    /**
     * This is created directly on first use, not through a ViewModelProvider, and is used here
     * only to turn the item into rows.
     */
    private val mTradePositionsViewModel by lazy {
        TradePositionsViewModel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogOrder = BottomSheetDialog(requireContext())
        mDialogOrderDetailBinding = DialogPositionHoldingDetailBinding.inflate(layoutInflater)
        mDialogOrderDetailBinding?.root?.let { dialogOrder.setContentView(it) }
        // The adapter must exist before updateDataForViews runs, because setList is called through
        // the nullable field and would otherwise do nothing.
        mDialogTradePositionDetailAdapter = DialogTradePositionDetailAdapter()

        updateDataForViews()
        initRecyclerView()
        initViews()
        return dialogOrder
    }

    private fun initRecyclerView() {
        mDialogOrderDetailBinding?.run {

            recycleItemDetail.adapter = mDialogTradePositionDetailAdapter
            recycleItemDetail.layoutManager = GridLayoutManager(activity, 3)
        }
    }

    private fun updateDataForViews() {
        arguments?.let { bundle ->
            (bundle.getParcelable<ItemRealizedProfitModel>(POSITION_DETAIL_HOLDING_ARG))?.let {
                mDialogOrderDetailBinding?.run {

                    // Symbol example: symbol ABC with exchangeDisplay X gives X:ABC. When
                    // exchangeDisplay is null or empty, the exchange part comes from
                    // counterID.getExchangeDisplay() instead.
                    layoutStockProduct.run {
                        tvStockName.text = it.name
                        tvProductIcon.run {
                            text = "EQ"
                            background = ContextCompat.getDrawable(context, R.drawable.bg_product_icon)
                        }
                        // Funds and FX products show the bare symbol; others are prefixed with the exchange
                        tvSymbol.text = if (it.product == ProductFlag.FUNDS.nameID.product
                            || it.product == ProductFlag.RED_FX.nameID.product
                            || it.product == ProductFlag.MINI_FX.nameID.product
                        ) it.symbol else "${if (it.exchangeDisplay.isNullOrEmpty()) it.counterID?.getExchangeDisplay() else it.exchangeDisplay}:${it.symbol}"
                    }
                }


                mDialogTradePositionDetailAdapter?.setList(mTradePositionsViewModel.getListItemRealizedPLDetail(requireContext(), it))

            }
        }
    }

    private fun initViews() {
        mDialogOrderDetailBinding?.run {
            // The realized PL view has no total row and no action buttons. INVISIBLE keeps the
            // button area's space, while GONE removes the space of the total row.
            layoutTotal.root.visibility = View.GONE
            tvOrderDetail.setCompoundDrawablesWithIntrinsicBounds(DEFAULT_DRAWABLE, DEFAULT_DRAWABLE, DEFAULT_DRAWABLE, DEFAULT_DRAWABLE)
            tvOrderDetail.text = getString(R.string.realizedPLDetailsLabel)
            containerButton.visibility = View.INVISIBLE

            tvOrderClose.setOnClickListener {
                dialog?.dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mDialogOrderDetailBinding = null
    }
}
