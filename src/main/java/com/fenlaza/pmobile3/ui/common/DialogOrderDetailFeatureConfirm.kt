/*
 * Shows a trade order's details in a bottom sheet dialog filled through a view binding.
 * onCreateDialog inflates the binding, makes it the sheet's content, then runs initViews,
 * updateDataForViews and initListener in that order. That order lets default titles be set first
 * and then partly overwritten by the order data. The order model comes as a Parcelable in the
 * fragment arguments, which newInstance stores under a private key. The binding field is shared by
 * all these steps and is cleared in onDestroyView.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.DialogOrderConfirmBinding
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.extensions.setHeightBottomSheetDialog
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.responseapimodel.TradeOrderDetailFeatureDataModel

class DialogOrderDetailFeatureConfirm : DialogFragment() {
    /**
     * Nullable because the binding exists only between onCreateDialog and onDestroyView. Every use
     * goes through ?., so code running after it is cleared does nothing.
     */
    private var mDialogOrderConfirmBinding: DialogOrderConfirmBinding? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheet = BottomSheetDialog(requireContext())
        mDialogOrderConfirmBinding = DialogOrderConfirmBinding.inflate(layoutInflater)
        mDialogOrderConfirmBinding?.root?.let {
            bottomSheet.setContentView(it)
        }
        bottomSheet.setHeightBottomSheetDialog(requireContext())
        initViews()
        // Must run after initViews. It replaces the tvOrderDetail text and shows iclCurrency,
        // which initViews hid. If the two calls were swapped, the defaults would overwrite the
        // order data.
        updateDataForViews()
        initListener()
        return bottomSheet
    }

    private fun initViews() {
        mDialogOrderConfirmBinding?.run {
            iclOrderGrossValue.root.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.colorSurface2
                )
            )
            iclOrderGrossValue.textInputLayoutWithDraw.hint = getString(R.string.grossValueLabel)
            tvOrderDetail.text = getString(R.string.orderConfirmationLabel)
            iclItemOrderDetail.run {
                iclOrderNo.tvOrderTitle.text = getString(R.string.priceSGDLabel)
                iclOrderType.tvOrderTitle.text = getString(R.string.quantityLabel)
                iclSide.tvOrderTitle.text = getString(R.string.orderTypeLabel)
                iclPrice.tvOrderTitle.text = getString(R.string.paymentTypeTradeLabel)
                iclQty.tvOrderTitle.text = getString(R.string.currencyLabel)
                iclValidity.tvOrderTitle.text = getString(R.string.validityLabel)
                iclPaymentType.tvOrderTitle.text = getString(R.string.allFullDuringLabel)
                // Hidden by default. updateDataForViews reuses iclCurrency for the account number
                // and makes it visible only when an argument model is present.
                iclCurrency.root.visibility = View.GONE
                iclFillDuring.root.visibility = View.GONE
            }
        }
    }

    private fun getAccountNo(context: Context): String? {
        return PrefUser.getAccountNo(context)
    }

    private fun updateDataForViews() {
        // Null when there are no arguments or nothing under the key, for example if the fragment
        // was created without newInstance. In that case nothing below runs and the sheet keeps the
        // titles from initViews.
        val arg = arguments?.getParcelable<TradeOrderDetailFeatureDataModel>(ORDER_CONFIRM_ARG)
        arg?.let {
            mDialogOrderConfirmBinding?.run {
                tvOrderDetail.text = getString(R.string.orderStatusDetailLabel)
                layoutStockProduct.tvStockName.text = it.name
                layoutStockProduct.tvProductIcon.run {
                    // A null product leaves the icon text null, but the background is still
                    // applied.
                    text = it.product?.removeBreakLineAndSpaces()
                    background = ContextCompat.getDrawable(context, R.drawable.bg_product_icon)
                }
                // Takes the status of the first history entry. A null list, an empty list or a
                // null description each give an empty string.
                tvOrderStatus.text = it.orderHistory?.firstOrNull()?.statusDesc ?:""
                iclItemOrderDetail.run {
                    iclOrderNo.tvOrderValue.text = it.submittedPrice
                    iclOrderType.tvOrderValue.text = it.submittedQty
                    iclSide.tvOrderValue.text = it.orderType
                    iclPrice.tvOrderValue.text = getString(R.string.defaultEmptyLabel)
                    iclQty.tvOrderValue.text = it.currency
                    iclValidity.tvOrderValue.text = it.expiry
                    iclPaymentType.tvOrderValue.text = getString(R.string.defaultEmptyLabel)
                    iclCurrency.run {
                        root.visibility = View.VISIBLE
                        tvOrderTitle.text = getString(R.string.accountNoLAbel)
                        // Read from PrefUser each time the views are filled. A null account number
                        // shows as empty text.
                        tvOrderValue.text = getAccountNo(requireContext())
                    }
                }
            }
        }
    }

    private fun initListener() {
        mDialogOrderConfirmBinding?.run {
            tvOrderClose.setOnClickListener {
                dialog?.dismiss()
            }
            // Both buttons only dismiss the dialog, and no result is passed back from here.
            tvOrderConfirm.setOnClickListener { dialog?.dismiss() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no destroyed views. Later ?. calls on it then do
        // nothing.
        mDialogOrderConfirmBinding = null
    }

    companion object {
        private const val ORDER_CONFIRM_ARG = "ORDER_CONFIRM_ARG"
        @JvmStatic
        fun newInstance(orderDetailArg: TradeOrderDetailFeatureDataModel): DialogOrderDetailFeatureConfirm {
            val fragment = DialogOrderDetailFeatureConfirm()
            val bundle = Bundle()
            // Uses the same key that updateDataForViews reads. Fragment arguments are kept when
            // the fragment is re-created, so the model is still there after a rebuild.
            bundle.putParcelable(ORDER_CONFIRM_ARG, orderDetailArg)
            fragment.arguments = bundle
            return fragment
        }
    }
}
