/*
 * Shows one options order's details in a bottom sheet, read from the fragment arguments. It also
 * shows a three-column grid of name/value fields and a list of the order's history entries.
 * newInstance stores the model in the arguments bundle and keeps the callback in a field.
 * onViewCreated then sets up both recycler views and the button listeners before reading the model
 * back to fill the header, the withdraw button and both adapters. Tapping withdraw runs the
 * callback and then closes the dialog, while the back icon only closes it.
 */
package com.fenlaza.pmobile3.ui.screens.trade.options.orders

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.usso.OptionsOderDetailBottomSheetAdapter
import com.fenlaza.pmobile3.adapter.usso.OrderHistoryDetailAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.BottomSheetOptionsDetailBinding
import com.fenlaza.pmobile3.extensions.click
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.getColorResourcesByNameWithSingleLanguage
import com.fenlaza.pmobile3.extensions.ifBlankOrNull
import com.fenlaza.pmobile3.extensions.rcv.ReuseItemAnimator
import com.fenlaza.pmobile3.extensions.setHeightBottomSheetDialog
import com.fenlaza.pmobile3.model.usso.response.OrderDetailsModel
import com.fenlaza.pmobile3.utils.formatByPattern
import java.util.HashMap

class OptionsOrderDetailBottomSheet : BottomSheetDialogFragment() {
    private var binding: BottomSheetOptionsDetailBinding? = null
    private var adapterOptionOrderDetail: OptionsOderDetailBottomSheetAdapter? = null
    private var orderDetailAdapter: OrderHistoryDetailAdapter? = null
    private var orderDetailModel: OrderDetailsModel? = null
    /**
     * Kept as a plain field rather than in the arguments bundle, and invoked only from the
     * withdraw tap before dismissing.
     */
    var handDataBack: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetOptionsDetailBinding.inflate(inflater)
        return binding?.root
    }

    /**
     * Recycler views are set up before the data is read, because setListToAdapter calls setList
     * through the nullable adapters and would do nothing if they were not yet created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecyclerView()
        initListener()
        getDataFromOrderScreen()
    }

    /**
     * The height extension is applied only when the dialog is a BottomSheetDialog; any other
     * dialog is returned unchanged.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as? BottomSheetDialog)?.run {
            setHeightBottomSheetDialog(requireContext())
        }
        return dialog
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so returning to the sheet from the background sends the event
        // again.
        AppsflyerManager.sendEvent(context, "Option_Order_Details", HashMap())
    }

    companion object {
        const val TAG = "OptionsOrderDetailBottomSheet"
        const val KEY = "OptionsOrderDetailBottomSheet"
        private const val BUNDLE_OPTION_ORDER_DETAIL = "BUNDLE_OPTION_ORDER_DETAIL"

        /**
         * A null model is allowed: the sheet then shows empty texts, a disabled withdraw button
         * and an empty history list.
         */
        fun newInstance(
            orderDetailModel: OrderDetailsModel?,
            callBack: (() -> Unit)?
        ): OptionsOrderDetailBottomSheet {
            val mIvBottomSheet = OptionsOrderDetailBottomSheet()
            mIvBottomSheet.arguments = bundleOf(
                BUNDLE_OPTION_ORDER_DETAIL to orderDetailModel
            )
            mIvBottomSheet.handDataBack = callBack
            return mIvBottomSheet
        }
    }

    private fun initListener() {
        binding?.run {
            tvWithdraw.click {
                handDataBack?.invoke()
                dialog?.dismiss()
            }
            imgSoBackBottomSheet.click {
                dialog?.dismiss()
            }
        }
    }

    private fun setUpRecyclerView() {
        adapterOptionOrderDetail = OptionsOderDetailBottomSheetAdapter()
        binding?.rcvOrderDetailsSheet?.run {
            adapter = adapterOptionOrderDetail
            layoutManager = GridLayoutManager(context, 3)
            itemAnimator = ReuseItemAnimator()
        }

        orderDetailAdapter = OrderHistoryDetailAdapter()
        binding?.rvOrderHistory?.run {
            adapter = orderDetailAdapter
            layoutManager = LinearLayoutManager(context)
            itemAnimator = ReuseItemAnimator()
        }
    }

    private fun getDataFromOrderScreen() {
        // set dataScreen to UI
        orderDetailModel = arguments?.getParcelable(BUNDLE_OPTION_ORDER_DETAIL)
        setDataToUI(orderDetailModel)
        setViewStateBtnWithDraw(orderDetailModel?.withdrawable)

        // set data for Adapter
        setListToAdapter(orderDetailModel)
    }

    private fun setDataToUI(orderDetailItem: OrderDetailsModel?) {
        val context = context ?: return
        binding?.run {
            // A blank or null name hides the label and sets its text to an empty string.
            tvNameSheet.text = orderDetailItem?.name.ifBlankOrNull {
                tvNameSheet.visibility = View.GONE
                ""
            }
            tvCodeSheet.text = orderDetailItem?.contractCode
            tvMessageValue.text = orderDetailItem?.message.ifBlankOrNull { "" }
            tvActionSellBuySheet.text = orderDetailItem?.orderStatusDesc.ifBlankOrNull { "" }
            // The status colour "BLACK" is replaced by the regularColorLabel string, and any other
            // value, including null, is passed unchanged to the colour lookup by name.
            val colorName = if (orderDetailItem?.statusColor == "BLACK") {
                context.getString(R.string.regularColorLabel)
            } else {
                orderDetailItem?.statusColor
            }
            tvActionSellBuySheet.setTextColor(
                context.getColorResourcesByNameWithSingleLanguage(
                    nameColor = colorName
                )
            )

            // The total arrives as a string, is converted to a double, and is printed with
            // grouping and three decimals, so 1234.5 becomes "1,234.500".
            tvTotalValue.text = orderDetailItem?.optionTotal.convertStringToDouble().formatByPattern(
                "#,##0.000"
            )

        }
    }

    private fun setViewStateBtnWithDraw(withdrawValue: Boolean?) {
        // A missing flag counts as not withdrawable, so the disabled background is shown.
        val withdrawable = withdrawValue ?: false
        binding?.run {
            tvWithdraw?.run {
                background =
                    ContextCompat.getDrawable(context, if (withdrawable) R.drawable.bg_button_withdraw else R.drawable.bg_button_withdraw_disable)
                // Setting both flags keeps the listener from initListener from firing, since a
                // disabled view does not handle taps.
                isClickable = withdrawable
                isEnabled = withdrawable
            }
        }
    }

    private fun setListToAdapter(orderDetailItem: OrderDetailsModel?) {
        // orderDetailModel
        context?.run {
            // The grid is filled only when a context exists and the model is non-null; otherwise
            // it keeps whatever list it already had.
            orderDetailItem?.convertDataToNameValue(this)?.let { listData ->
                adapterOptionOrderDetail?.setList(listData)
            }
        }

        // orderHistoryModel
        orderDetailAdapter?.setList(orderDetailItem?.orderHistory ?: emptyList())
    }
}
