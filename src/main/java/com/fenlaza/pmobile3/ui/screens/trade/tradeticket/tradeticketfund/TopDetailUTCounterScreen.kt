/*
 * Shows the top price block of a fund counter screen: last-done price, change, change percent and
 * date. The counter id travels in the arguments bundle from newInstance to loadData, which asks
 * this fragment's own view model for counter, general, performance and trade data. The counter
 * info request reports loading through a callback that swaps a shimmer placeholder for the data
 * layout. Counter info arriving through LiveData is drawn by the observer registered in
 * onViewCreated, which is tied to the view lifecycle.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketfund

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.databinding.FragmentTopDetailUTCounterBinding
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.setTextColorByData
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.funds.CounterDetailFundsVM

class TopDetailUTCounterScreen : BaseFragment() {

    private val mCounterDetailFundsVM by viewModels<CounterDetailFundsVM>()
    var mTopDetailUTCounterScreenBinding: FragmentTopDetailUTCounterBinding? = null

    companion object {
        @JvmStatic
        fun newInstance(counterId: String) =
            TopDetailUTCounterScreen().apply {
                arguments = Bundle().apply {
                    // This key must match the one read back in loadData.
                    putString("COUNTER_ID", counterId)
                }
            }
    }

    override fun loadData() {
        super.loadData()
        // Nothing is requested while the fragment has no context.
        context?.let { context ->

            val counterId = arguments?.getString("COUNTER_ID") ?: ""
            // The trailing lambda fills the last parameter; the flag before it keeps its default
            mCounterDetailFundsVM.getCounterInfoCounterDetail(context, counterId, 2, {showShimmerLoading(it)}) {}

            mCounterDetailFundsVM.getGeneralInfoFund(requireContext(), counterId)
            mCounterDetailFundsVM.getPerformance(requireContext(), counterId)
            mCounterDetailFundsVM.getTradeFundInfo(requireContext(), counterId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Set again on each resume rather than once at creation.
        isSensitivePage = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container, so the view is not attached here; the returned root is
        // attached by the fragment machinery.
        mTopDetailUTCounterScreenBinding = FragmentTopDetailUTCounterBinding.inflate(layoutInflater)
        return mTopDetailUTCounterScreenBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
    }

    private fun initObserver() {
        mCounterDetailFundsVM.mCounterInformationModelLivaData.observe(viewLifecycleOwner) { newCounterInfo ->
            initUITopPriceCounter(newCounterInfo)
        }
    }

    private fun showShimmerLoading(isShow: Boolean) {
        mTopDetailUTCounterScreenBinding?.let {
            it.layoutShimmer.root.setShowShimmer(isShow)
            // Data is hidden while the shimmer shows, so only one of the two is visible at a time.
            it.layoutData.isVisible = !isShow
        }
    }

    private fun initUITopPriceCounter(counterInfo: CounterInformationModel?) {
        mTopDetailUTCounterScreenBinding?.let {
            it.tvChangeCounterUT.setTextColorByData(counterInfo?.change)
            it.tvChangePercentCounterUT.setTextColorByData(counterInfo?.changePercent)

            it.tvLastDoneCounterUT.text = counterInfo?.lastDone
            // Copies the color just set on the percent view, so this must stay after that call.
            it.tvLastDoneCounterUT.setTextColor(it.tvChangePercentCounterUT.textColors)
            it.tvDateCounterUT.text = counterInfo?.lastDoneDate
        }
    }
}
