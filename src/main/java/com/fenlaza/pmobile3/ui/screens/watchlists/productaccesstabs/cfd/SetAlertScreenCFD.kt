/*
 * Extends the alert screen for CFD counters: after the base load it may fetch counter information,
 * and each counter-information update rebuilds the top of the screen. loadData requests that data
 * only when the fragment was opened with IS_SEARCH_ALERT set. onViewCreated observes the shared
 * view model's counter LiveData, so every emitted value runs initViews, including a value already
 * held when observation starts. initViews swaps in a pre-market child and a CFD price-detail child
 * in one transaction, then sets visibility from the received model.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.cfd

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.config.PRICE_MODE_COUNTER_DETAIL
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.common.PreMarketFragment
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.counterdetailtab.setalertscreen.SetAlertScreen
import java.util.HashMap

open class SetAlertScreenCFD : SetAlertScreen() {

    companion object {
        @JvmStatic
        fun newInstance(): SetAlertScreenCFD {
            return SetAlertScreenCFD()
        }

        const val PRICE_DONE_DOWN = 1
    }

    override fun loadData() {
        super.loadData()
        activity?.let { getCounterId(it) }
    }

    private fun getCounterId(context: Context) {
        // Only a search-opened alert fetches here; a missing argument counts as false, so
        // otherwise this method requests nothing. The loading callback drives the shimmer, and the
        // last callback ignores its result.
        if(arguments?.getBoolean("IS_SEARCH_ALERT",false) == true) {
            mCounterDetailQuotesShareViewModel.getCounterInformation(
                context,
                mCounterId,
                PRICE_MODE_COUNTER_DETAIL,
                null,
                { showShimmerStockProduct(it) },
                { })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, so
        // initViews only runs while a view exists.
        mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.observe(viewLifecycleOwner, {
            initViews(it)
        })
    }

    /**
     * Show/Hide childFragment for top counter location
     */
    private fun initViews(counterInfo: CounterInformationModel?) {
        // With no binding, nothing is replaced or shown.
        mCounterDetailAlertScreenBinding?.let {
            // Hide the volume target view
            it.viewVolumeKTarget.visibility = ConstraintLayout.GONE

            val bundle = parentFragment?.arguments?.getSerializable("COUNTER_DETAIL_HASH_MAP_BUNDLE") as? HashMap<String, String>
            // Both replacements share this single transaction and take effect together on commit.
            // Later updates replace the earlier children in the same containers rather than
            // stacking new ones.
            val fragmentManager = childFragmentManager.beginTransaction()

            fragmentManager.replace(
                R.id.containerPreMarket,
                PreMarketFragment.newInstance(counterInfo),
                PreMarketFragment::class.simpleName
            )
            // The price-detail child reads the market from the LiveData's current value rather
            // than from counterInfo, and its tag comes from AGR_NAME_SCREEN, which may be null.
            fragmentManager.replace(
                R.id.frgCounterInfo,
                TopPriceDetailCounterCFD.newInstance(
                    mCounterId,
                    mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value?.market,
                    bundle
                ),
                arguments?.getString("AGR_NAME_SCREEN")
            ).commit()
            // A null model or a false flag hides the pre-market container.
            it.containerPreMarket.visibility = if(counterInfo?.isPremarketCFD == true) View.VISIBLE else View.GONE
            it.tvNotifyChangePercentCriteria.text = getString(R.string.notifyAlertChangeLabel)
        }
    }

}
