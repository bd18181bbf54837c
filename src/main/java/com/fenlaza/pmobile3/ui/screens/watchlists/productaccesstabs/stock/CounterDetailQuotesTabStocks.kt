/*
 * Stock-specific quotes tab of a counter detail screen, built on CounterDetailQuotesTab. In
 * onCreate it copies the counter id from the parent fragment's arguments, and loadData requests
 * counter information into a fragment-scoped view model whose data only toggles the unit share
 * layout. The inherited shared view model's counter information drives everything else. Each
 * emission rebuilds the top price, pre-market and key stats child fragments and updates trade
 * summary, time and sale, market depth and delay-price visibility. Observers are registered before
 * listeners in onViewCreated, and a click on the custom alert button opens the alert screen.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.stock

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.common.CounterDetailQuotesTab
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.common.KeyStatsFragment
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.common.PreMarketFragment
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.common.UnitShareFragment
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel

class CounterDetailQuotesTabStocks : CounterDetailQuotesTab() {

    /**
     * Fragment-scoped instance, separate from the inherited mCounterDetailQuotesShareViewModel:
     * loadData is what fills it here, and the only observer here sets unit share layout
     * visibility.
     */
    private val viewModel by viewModels<CounterDetailQuotesShareViewModel>()

    companion object {
        const val PRIMARY_TAB = "Quotes"
        const val COUNTER_ID = "COUNTER_ID"

        // The counter id stored here is overwritten in onCreate by the parent's
        // COUNTER_DETAIL_ID_ARG, while the product name stays and is later read by getProductType.
        fun newInstance(productName: String?, counterID: String?) = CounterDetailQuotesTabStocks().apply {
            arguments = Bundle().apply {
                putString("key_product_name", productName)
                putString(COUNTER_ID, counterID)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        initListener()
        mBinding?.iclCounterDetailQuitesTabDelayPrice?.tvDelayPriceLabelSubscribe?.setOnClickListener {
            onClickSubscribePrice(
                mDashBoardViewModel,
                mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value
            )
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        val binding = mBinding
        if (binding != null && binding.iclSetPriceAlert.btnCustomAlert.root == v) openAlertScreen(R.id.toCounterDetailAlertScreen)
    }

    private fun initListener() {
        // Only a UnitShareFragment already attached when the view is created gets the collapse
        // listener, and it then toggles the unit share market depth container.
        val child = childFragmentManager.fragments.firstOrNull { it is UnitShareFragment } as? UnitShareFragment
        if (child != null) {
            addMarketDepthUnitShare(mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value)
            child.collapseListener = {
                mBinding?.fragmentMarketDepthUnitShare?.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copy the counter id from the parent fragment's arguments
        arguments = arguments?.apply {
            // If the parent lacks this argument the stored id becomes null; if this fragment has
            // no arguments at all, nothing is stored.
            putString(COUNTER_ID, parentFragment?.arguments?.getString("COUNTER_DETAIL_ID_ARG"))
        }
    }

    override fun loadData() {
        super.loadData()
        // With the default given, a missing key yields that default instead of null, so counterId
        // is null only when there is no parent or the parent has no arguments.
        val counterId = parentFragment?.arguments?.getString("COUNTER_DETAIL_ID_ARG","")
        context?.let {
            if (counterId != null) {
                viewModel.getCounterInformation(it,counterId, callBack = {})
            }
        }
    }

    override fun getProductType(): String = arguments?.getString("key_product_name") ?: ""

    override fun getPrimaryTab(): String = PRIMARY_TAB

    private fun initObserver() {
        mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.observe(viewLifecycleOwner) {
            mBinding?.apply {
                // Runs for every emission, including null, so each update also replaces the child
                // fragments through initTopCounter.
                addTradeSummary(it, true)
                addTimeAndSale(it)
                initTopCounter(it)
                checkVisibilityMarketDepth(it)
                iclCounterDetailQuitesTabDelayPrice.root.visibility = if (it != null && it.isDelayIndicator) View.VISIBLE else View.GONE
                iclCounterDetailQuitesTabDelayPrice.tvDelayPriceLabelSubscribe.visibility = if (it != null && it.isShowSubscription()) View.VISIBLE else View.GONE
                containerPreMarket.visibility = if (it?.isShowPremarket() == true) View.VISIBLE else View.GONE
            }
        }

        viewModel.mCounterInformationModelLivaData.observe(viewLifecycleOwner) {
            mBinding?.apply {
                layoutUnitShare.visibility = if (it?.isFeatureUnitShareEnable() == true) View.VISIBLE else View.GONE
            }
        }
    }

    private fun initTopCounter(counterInfo: CounterInformationModel?) {
        val counterID: String = counterInfo?.counterID ?: ""
        childFragmentManager.run {
            beginTransaction().apply {
                // The counter id falls back to an empty string when the info is null, and the hash
                // map is null when the parent bundle lacks it or holds another type.
                replace(R.id.frgCounterTopPrice, TopPriceDetailCounterST.newInstance(counterId = counterID, counterDetailHashMap = parentFragment?.arguments?.getSerializable("COUNTER_DETAIL_HASH_MAP_BUNDLE") as? HashMap<String, String>))
                replace(R.id.containerPreMarket, PreMarketFragment.newInstance(counterInfo))
                replace(R.id.keyStatsContainer, KeyStatsFragment.newInstance(mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value))
                commit()
            }
        }
    }

    private fun checkVisibilityMarketDepth(counterInfo: CounterInformationModel?) {
        mBinding?.apply {
            // The depth container and its header share one flag, and depth data is added only when
            // they are shown.
            val visibleMarketDepth = isVisibleMarketDepth(counterInfo?.market)
            fragmentMarketDepth.visibility = if (visibleMarketDepth) View.VISIBLE else View.GONE
            iclMarketDepthCounterDetail.root.visibility = if (visibleMarketDepth) View.VISIBLE else View.GONE
            if (visibleMarketDepth) addMarketDepth(counterInfo)
        }

    }
}
