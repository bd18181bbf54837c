/*
 * Stock variant of the set-alert screen. loadData asks the inherited shared view model for counter
 * information only when the IS_SEARCH_ALERT argument is true. That request uses mCounterId and the
 * counter-detail price mode, shows a shimmer while loading, and navigates back when the dialog is
 * dismissed. Each emission of that view model's counter information rebuilds the top price and
 * pre-market child fragments and updates the indicator and label views.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.stock

import android.content.Context
import android.os.Bundle
import android.view.View
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.config.PRICE_MODE_COUNTER_DETAIL
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.common.PreMarketFragment
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.counterdetailtab.setalertscreen.SetAlertScreen

open class SetAlertScreenST : SetAlertScreen() {

    companion object {
        const val PRICE_DONE_DOWN = 1

        @JvmStatic
        fun newInstance(): SetAlertScreenST{
            return SetAlertScreenST()
        }
    }

    override fun loadData() {
        super.loadData()
        activity?.let {
            getCounterId(it)
        }
    }

    /**
     * Nothing is returned. The result arrives through mCounterInformationModelLivaData, which
     * onViewCreated observes.
     */
    fun getCounterId(context : Context) {
        val isSearchAlert = arguments?.getBoolean("IS_SEARCH_ALERT", false)
        if (isSearchAlert == true) {
            mCounterDetailQuotesShareViewModel.getCounterInformation(
                context,
                counterID = mCounterId,
                priceMode = PRICE_MODE_COUNTER_DETAIL,
                onOkDismiss = {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                },
                onLoading = {
                    showShimmerStockProduct(it)
                },
                callBack = {}
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.observe(viewLifecycleOwner){
            initViews(counterInfo = it)
        }
    }

    private fun initViews(counterInfo: CounterInformationModel?) {
        mCounterDetailAlertScreenBinding?.apply {
            val counterDetailHashMap = parentFragment?.arguments?.getSerializable("COUNTER_DETAIL_HASH_MAP_BUNDLE") as? HashMap<String, String>
            val counterID = counterInfo?.counterID
            // Replacing on every emission keeps one fragment per container. The top price fragment
            // is tagged with the AGR_NAME_SCREEN argument, which may be null.
            childFragmentManager.beginTransaction().replace(
                R.id.frgCounterInfo,
                TopPriceDetailCounterST.newInstance(counterId = counterID ?: "", counterDetailHashMap = counterDetailHashMap),
                arguments?.getString("AGR_NAME_SCREEN")
            )
                .replace(
                    R.id.containerPreMarket,
                    PreMarketFragment.newInstance(counterInfo),
                    PreMarketFragment::class.simpleName
                )
                .commit()
            containerPreMarket.visibility = if (mCounterInfo?.isShowPremarket() == true) View.VISIBLE else View.GONE
            // A null counterInfo hides the fractional share indicator.
            layoutStockProduct.ivFractionalShareIndicator.visibility = if (counterInfo?.isFractionalEnable == true) View.VISIBLE else View.GONE
            tvNotifyChangePercentCriteria.text = getString(R.string.notifyAlertChangeLabel)
        }
    }
}
