/*
 * Shows the price alerts loaded by the loadPriceAlerts extension on PriceAlertViewModel, handed to
 * PriceAlertAdapter together with the trigger type read from the arguments. loadData starts the
 * load with showShimmerLoading as its loading callback. The mListPriceAlert observer then fills
 * the adapter, and updateEmptyView chooses between the list and the empty message. When the load
 * finishes, InboxViewModel is asked to refresh the alert and inbox counts.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.alerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.PriceAlertAdapter
import com.fenlaza.pmobile3.constant.AlertPriceTriggerType
import com.fenlaza.pmobile3.databinding.FragmentMeAlertsPriceBinding
import com.fenlaza.pmobile3.extensions.isNetworkAvailable
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.showPageNotData
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.profile.alerts.InboxViewModel
import com.fenlaza.pmobile3.viewmodels.profile.alerts.PriceAlertViewModel
import com.fenlaza.pmobile3.viewmodels.profile.alerts.loadPriceAlerts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The price-alert tab of AlertScreen: the user's triggered price alerts, or the untriggered ones
 * when the screen is opened for them.
 */
class AlertPriceScreen : BaseFragment() {

    private var mBinding: FragmentMeAlertsPriceBinding? = null
    private val mPriceAlertAdapter = PriceAlertAdapter()
    private val mPriceAlertViewModel by viewModels<PriceAlertViewModel>()
    private val mInboxViewModel by viewModels<InboxViewModel>()

    /**
     * Missing arguments or a missing flag give TRIGGERED; only an explicit true gives
     * UN_TRIGGERED.
     */
    private val mTriggerType by lazy {
        if (arguments?.getBoolean(AlertScreen.IS_UN_TRIGGER_ARG) == true) AlertPriceTriggerType.UN_TRIGGERED
        else AlertPriceTriggerType.TRIGGERED
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentMeAlertsPriceBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.rvAlertPrice?.apply {
            adapter = mPriceAlertAdapter
            layoutManager = LinearLayoutManager(context)
        }
        // Loading states are skipped, so the list and empty view change only on a finished result.
        // A result without data still re-runs updateEmptyView against the rows already in the
        // adapter.
        mPriceAlertViewModel.mListPriceAlert.observe(viewLifecycleOwner) { resource ->
            if (resource.isLoading()) return@observe
            resource.data()?.let { mPriceAlertAdapter.setData(it, mTriggerType) }
            updateEmptyView()
        }
    }

    override fun loadData() {
        super.loadData()
        val ctx = activity ?: return
        lifecycleScope.launch {
            mPriceAlertViewModel.loadPriceAlerts(ctx, onLoading = ::showShimmerLoading) {
                // Counts are refreshed only while this tab is visible when the load ends.
                if (isVisible) mInboxViewModel.getAlertAndInboxCount(ctx)
            }
        }
    }

    private fun showShimmerLoading(isShow: Boolean) {
        // Launching on the main dispatcher keeps the view changes on the main thread, whichever
        // thread invokes the loading callback.
        lifecycleScope.launch(Dispatchers.Main) {
            mBinding?.apply {
                layoutShimmer.root.setShowShimmer(isShow)
                // While loading, both the list and the empty message are hidden. A false flag only
                // stops the shimmer; the list or the message returns through updateEmptyView once
                // the observer gets a result.
                if (isShow) {
                    llHaveData.visibility = View.GONE
                    tvPageNotData.visibility = View.GONE
                }
            }
        }
    }

    private fun updateEmptyView() {
        mBinding?.apply {
            val isEmpty = mPriceAlertAdapter.items.isEmpty()
            // A missing context counts as offline. When offline, the network error text and icon
            // replace the empty-alert ones, and isEmpty is passed as the last argument to
            // showPageNotData.
            val isNetworkAvailable = context?.isNetworkAvailable() ?: false
            tvPageNotData.showPageNotData(
                getString(if (isNetworkAvailable) R.string.emptyPriceAlertLabel else R.string.stockAnalystNotNetWorkLabel),
                if (isNetworkAvailable) R.drawable.ic_empty_position else R.drawable.ic_network_error,
                isEmpty
            )
            llHaveData.visibility = if (isEmpty) View.GONE else View.VISIBLE
        }
    }

    override fun onDestroyView() {
        mBinding = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(isAlertUnTrigger: Boolean) = AlertPriceScreen().apply {
            arguments = bundleOf(AlertScreen.IS_UN_TRIGGER_ARG to isAlertUnTrigger)
        }
    }
}
