/*
 * Sets up the shared market-top screen for the Hong Kong pre-IPO list. onCreate fixes the model's
 * market, exchange and top type after the base setup. initViews relabels the header and hides the
 * warrant switch and tab. The change and exchange layouts are always suppressed, and the list
 * hides whenever the view model reports a failed load.
 */
package com.fenlaza.pmobile3.ui.screens.market.stocktab.overviewtopmarket

import android.os.Bundle
import android.view.View
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.MarketExchangeType
import com.fenlaza.pmobile3.constant.ProductMarket
import com.fenlaza.pmobile3.constant.TopMarketType
import com.fenlaza.pmobile3.model.MarketTopModelCustom
import com.fenlaza.pmobile3.ui.screens.market.stocktab.common.MarketTopBaseFragment

class HKPreIPOFragment : MarketTopBaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mCurrentMarketTopModel = MarketTopModelCustom(
            ProductMarket.HK_PRE_IPO.value,
            MarketExchangeType.HIPO.value,
            TopMarketType.TOP_HK_PRE_IPO
        )

        mDefaultMarketType = TopMarketType.TOP_HK_PRE_IPO
    }

    override fun initViews() {
        super.initViews()
        mMarketTopBinding?.iclHeaderMarketTop?.let { header ->
            header.tvNameIndices.text = getString(R.string.hKPreIPOLabel)
            header.swItemCommon.visibility = View.GONE
            header.tvWarrants.visibility = View.GONE
        }
    }

    /**
     * The topMarketType argument is ignored, so whichever type the base passes, both layouts stay
     * hidden.
     */
    override fun initLayoutPctChangeAndChange(topMarketType: TopMarketType?) {
        mMarketTopBinding?.iclHeaderMarketTop?.let { header ->
            header.layoutChangeAndPCTChange.visibility = View.GONE
            header.layoutExChange.visibility = View.GONE
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservable()
    }

    private fun initObservable() {
        mMarketStockViewModel.mIsLoadDataFailedLiveData.observe(viewLifecycleOwner) {
            // The emitted value is the failure flag: false shows the list, true hides it.
            mMarketTopBinding?.rvListMarketTop?.visibility = if (it.not()) View.VISIBLE else View.GONE
        }
    }


}
