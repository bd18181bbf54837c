/*
 * Shows a list of order alerts and opens an order detail dialog when one is tapped. loadData asks
 * OrderAlertViewModel for the alerts, toggles the shimmer through onLoading, and refreshes the
 * alert and inbox count once the load returns while the fragment is visible. The observer fills
 * OrderAlertAdapter and switches between the list and the empty page. A tap on a bond alert goes
 * through getOrderDetailBonds; any other alert fetches its detail through getOrderDetail and then
 * shows the fund or general dialog, whose callback opens a withdraw dialog.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.alerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.OrderAlertAdapter
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.FragmentMeAlertsOrderBinding
import com.fenlaza.pmobile3.extensions.getUrlOrderDetailByProduct
import com.fenlaza.pmobile3.extensions.isNetworkAvailable
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.showPageNotData
import com.fenlaza.pmobile3.extensions.upperCase
import com.fenlaza.pmobile3.model.responseapimodel.OrderAlert
import com.fenlaza.pmobile3.model.responseapimodel.TradeOrderDetailModel
import com.fenlaza.pmobile3.model.responseapimodel.extractMarket
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogOrderDetail
import com.fenlaza.pmobile3.ui.common.DialogOrderDetailBonds
import com.fenlaza.pmobile3.ui.common.DialogOrderDetailFund
import com.fenlaza.pmobile3.ui.common.DialogWithDrawAmen
import com.fenlaza.pmobile3.ui.common.DialogWithDrawCancelFund
import com.fenlaza.pmobile3.utils.TimeUtils
import com.fenlaza.pmobile3.utils.parseDate
import com.fenlaza.pmobile3.viewmodels.details.AccountDetailOrderViewModel
import com.fenlaza.pmobile3.viewmodels.profile.alerts.InboxViewModel
import com.fenlaza.pmobile3.viewmodels.profile.alerts.OrderAlertViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlertOrderScreen : BaseFragment() {

    /**
     * Cleared only in onDestroy, not when the view is destroyed, so later onCreateView calls
     * return this same root instead of inflating again.
     */
    private var mBinding: FragmentMeAlertsOrderBinding? = null
    private var mOrderAlertAdapter: OrderAlertAdapter? = null
    private val mOrderAlertViewModel by viewModels<OrderAlertViewModel>()
    private val mTradeOrderViewModel by viewModels<AccountDetailOrderViewModel>()
    private val mInboxViewModel by viewModels<InboxViewModel>()
    /**
     * Stops the adapter and observer from being set up again when the view is recreated; the
     * observer uses the fragment as its lifecycle owner, so registering it a second time would add
     * a duplicate observer.
     */
    private var isFirstTimeCreateView = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) mBinding = FragmentMeAlertsOrderBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isFirstTimeCreateView) {
            setUpRecyclerView()
            initObserver()
            isFirstTimeCreateView = false
        }
    }

    override fun loadData() {
        super.loadData()
        // With no attached activity, nothing is requested and the shimmer is left as it is.
        activity?.let { activity ->
            mOrderAlertViewModel.getListOrderAlert(
                activity,
                callback = {
                    if (isVisible) mInboxViewModel.getAlertAndInboxCount(activity)
                },
                onLoading = { isShow ->
                    showShimmerLoading(isShow)
                },
            )
        }
    }

    private fun showShimmerLoading(isShow: Boolean) {
        // Posts to the main thread so the loading callback may come from any thread; each call
        // makes a new scope that is not tied to the fragment lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.apply {
                layoutShimmer.root.setShowShimmer(isShow)
                // Only hides content; after loading ends, the observer's updateEmptyView decides
                // what becomes visible again.
                if (isShow) {
                    llHaveData.visibility = View.GONE
                    tvPageNotData.visibility = View.GONE
                }
            }
        }
    }

    fun initObserver() {
        mOrderAlertViewModel.mListOrderAlert.observe(this) {
            // A missing response or null data replaces the adapter items with an empty list rather
            // than keeping the old ones.
            mOrderAlertAdapter?.items = it?.data()?.orderAlerts?.toMutableList() ?: mutableListOf()
            // Skipped while loading, so the empty page does not flash before the data arrives.
            if (!it.isLoading()) updateEmptyView(mOrderAlertAdapter?.items)
        }
    }

    fun updateEmptyView(list: List<Any?>? = null) {
        mBinding?.apply {
            // A null context is treated as no network, which shows the network error text and
            // icon.
            val isNetworkAvailable = context?.isNetworkAvailable() ?: false
            tvPageNotData.showPageNotData(
                if (isNetworkAvailable) getString(R.string.emptyOrderAlertLabel) else getString(R.string.stockAnalystNotNetWorkLabel),
                if (isNetworkAvailable) R.drawable.ic_empty_position else R.drawable.ic_network_error,
                list.isNullOrEmpty()
            )
            // The list and the empty page use the same emptiness test, so only one of them is
            // shown.
            llHaveData.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun getUrlOrderAlertDetail(
        alert: OrderAlert,
    ): String {
        // Fund and fund RSP orders build their URL from product and order number; other products
        // use the server URI with its first slash removed, so "/orders/5" becomes "orders/5". A
        // null URI gives an empty string.
        return if (alert.product?.upperCase() == ProductFlag.FUNDS.nameID.product || alert.product?.upperCase() == ProductFlag.FUNDS_RSP.nameID.product) {
            getUrlOrderDetailByProduct(alert.product, alert.orderNo)
        } else {
            alert.orderDetailsURI?.replaceFirst("/", "") ?: ""
        }
    }

    internal fun showDialogDetailOrderAlerts(
        alert: OrderAlert,
        tradeOrderDetailModel: TradeOrderDetailModel
    ) {
        // Uses the same product test as getUrlOrderAlertDetail, so fund detail fetched from the
        // fund URL opens the fund dialog.
        if (alert.product?.upperCase() == ProductFlag.FUNDS.nameID.product || alert.product?.upperCase() == ProductFlag.FUNDS_RSP.nameID.product) {
            DialogOrderDetailFund.newInstance(
                tradeOrderDetailModel,
                callBack = { isShowPopupSucceed ->
                    DialogWithDrawCancelFund.newInstance(tradeOrderDetailModel, isShowPopupSucceed)
                        .show(childFragmentManager, "DIALOG_AMEN_WITHDRAW")
                },
            ).show(childFragmentManager, "DIALOG_ORDER_DETAIL")
        } else {
            // Falls back from the alert's market to one taken from counterID, then to an empty
            // string.
            val market = alert.market ?: alert.counterID.extractMarket() ?: ""
            DialogOrderDetail.newInstance(
                tradeOrderDetailModel,
                market,
                callBack = { isShowPopupSucceed, _ ->
                    DialogWithDrawAmen.newInstance(
                        tradeOrderDetailModel,
                        isShowPopupSucceed,
                        market,
                        alert.orderSource ?: DEFAULT_ORDER_SOURCE
                    ).show(childFragmentManager, "DIALOG_AMEN_WITHDRAW")
                }
            ).apply {
                // Keeps the dialog's own productFlag when the product has no matching key,
                // including a null product.
                productFlag = ProductFlag.getProductKey(alert.product?.upperCase()) ?: productFlag
            }.show(childFragmentManager, "DIALOG_ORDER_DETAIL")
        }
    }

    private fun setUpRecyclerView() {
        this.mOrderAlertAdapter = OrderAlertAdapter().also {
            it.onItemClick = { orderAlertModel ->
                val isToday = orderAlertModel.execTime?.parseDate("dd MMM yyyy hh:mm aa")
                    ?.let { date -> TimeUtils.isToday(date) }
                    ?: false
                context?.let { ctx ->
                    if (orderAlertModel.product?.upperCase() == ProductFlag.BONDS.nameID.product) {
                        // Bonds use their own request and dialog and skip the URL choice in
                        // getUrlOrderAlertDetail.
                        showOrderDetailBonds(orderAlertModel, isToday)
                    } else {
                        mTradeOrderViewModel.getOrderDetail(
                            ctx,
                            getUrlOrderAlertDetail(orderAlertModel),
                            orderAlertModel.counterID ?: "",
                            isToday,
                            orderAlertModel.orderSource ?: DEFAULT_ORDER_SOURCE,
                            callback = { tradeOrderDetailModel ->
                                tradeOrderDetailModel?.let { showDialogDetailOrderAlerts(orderAlertModel, it) }
                            }
                        )
                    }
                }
            }
        }
        // mBinding is already set here because onCreateView runs before onViewCreated.
        mBinding?.rvAlertOrder?.apply {
            this.adapter = mOrderAlertAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun showOrderDetailBonds(orderAlertModel: OrderAlert, isToday: Boolean) {
        activity?.let { activity ->
            mTradeOrderViewModel.getOrderDetailBonds(activity,
                orderAlertModel.orderDetailsURI?.replaceFirst("/", "") ?: "",
                isToday) { orderDetailBonds ->
                DialogOrderDetailBonds.newInstance(orderDetailBonds) { _, _ -> }
                    .show(childFragmentManager, "DIALOG_ORDER_DETAIL")
            }
        }
    }

    override fun onDestroy() {
        mBinding = null
        super.onDestroy()
    }

    companion object {
        /**
         * Sent when an alert carries no orderSource.
         */
        private const val DEFAULT_ORDER_SOURCE = -1
    }
}
