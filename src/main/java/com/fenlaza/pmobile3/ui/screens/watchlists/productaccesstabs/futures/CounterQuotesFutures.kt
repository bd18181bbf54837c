package com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.futures

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.responseapimodel.CounterInfoBundle
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.common.CounterDetailQuotesTab
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.common.TopPriceDetailCounterFutureFX

/**
 * The Quotes tab of a futures counter: its price header and its market depth. The other quote
 * sections of the base tab do not apply to futures and stay hidden.
 */
class CounterQuotesFutures : CounterDetailQuotesTab() {

    companion object {
        private const val KEY_COUNTER_ID = "key_counter_id"
        private const val KEY_PRODUCT_ICON = "key_product_icon"
        private const val KEY_MARKET = "key_market"

        @JvmStatic
        fun newInstance(counterId: String?, productIcon: String?, market: String?): CounterQuotesFutures =
            CounterQuotesFutures().apply {
                arguments = Bundle().apply {
                    putString(KEY_COUNTER_ID, counterId)
                    putString(KEY_PRODUCT_ICON, productIcon)
                    putString(KEY_MARKET, market)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The depth header's full screen shows the futures depth alone for this product.
        mCurrentProduct = "FUTURES"
        super.onViewCreated(view, savedInstanceState)
        mBinding?.apply {
            iclTimeAndSaleCounterDetail.root.isVisible = false
            layoutHeaderKeyStats.root.isVisible = false
            iclTradeSummaryCounterDetail.root.isVisible = false
            frgTimeAndSalesQuote.isVisible = false
            frgTradeSummary.isVisible = false
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.frgCounterTopPrice, TopPriceDetailCounterFutureFX.newInstance(arguments?.getString(KEY_COUNTER_ID).orEmpty()))
            .commit()
        // The contract's information comes with the futures detail (FT/contract), not the stock's counter information.
        mCounterDetailQuotesShareViewModel.mCounterInForDetailFutures.observe(viewLifecycleOwner) {
            val counterInfo = getCounterInfo() ?: return@observe
            childFragmentManager.beginTransaction()
                .replace(R.id.fragmentMarketDepth, MarketDepthTabFutures.newInstance(false, counterInfo))
                .commit()
        }
    }

    /** The futures contract's information, which its depth tabs (here and on the depth page) read. */
    override fun getCounterInfo(): CounterInfoBundle? =
        mCounterDetailQuotesShareViewModel.mCounterInForDetailFutures.value?.data?.firstOrNull()?.let {
            CounterInfoBundle(counterID = it.counterId, product = it.product, market = it.market, productIcon = it.productIcon,
                delayIndicator = it.delayIndicator, exchange = it.exchageDisplay, pmpTopic = it.pmpTopic)
        }

    override fun getProductType(): String = arguments?.getString(KEY_PRODUCT_ICON).orEmpty()
}
