/*
 * Shows the worst-performing section of the market tab on top of MarketUtTopBaseFragment. It sets
 * the header title, reloads data on fragment results sent under its own watch-list key, and maps
 * the period toggles to rank options. It mirrors TopPerformingScreen except for the title, the
 * result key and the first rank argument.
 */
package com.fenlaza.pmobile3.ui.screens.market.uttab

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.local.KEY_UPDATE_GROUP_WATCH_LIST_WORST_PERFORM
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup

class WorstPerformingScreen : MarketUtTopBaseFragment() {
    override fun initViews() {
        super.initViews()
        mMarketTopBinding?.iclHeaderMarketTop?.tvNameSection?.text =
            getString(R.string.worstPerformingLabel)
    }

    override fun initFragmentResultListener() {
        super.initFragmentResultListener()
        // This uses a key separate from the top-performing screen, so a result reloads only this
        // section. It is tied to viewLifecycleOwner, and the bundle is ignored.
        mainActivity?.supportFragmentManager?.setFragmentResultListener(
            KEY_UPDATE_GROUP_WATCH_LIST_WORST_PERFORM,
            viewLifecycleOwner
        ) { _, _ ->
            loadData()
        }
    }

    override fun onCheckedChanged(group: SingleSelectToggleGroup?, checkedId: Int) {
        mMarketTopBinding?.apply {
            when (checkedId) {
                iclHeaderMarketTop.tvDailyMarketTop.id -> {
                    // "1" is this screen's fixed first argument, where the top screen passes "0".
                    // The second argument is the period code: "10" daily, "1" weekly, "2" monthly.
                    this@WorstPerformingScreen.initLayoutChangeRankOption(
                        "1",
                        "10"
                    )
                }
                iclHeaderMarketTop.tvWeeklyMarketTop.id -> {
                    this@WorstPerformingScreen.initLayoutChangeRankOption(
                        "1",
                        "1"
                    )
                }
                iclHeaderMarketTop.tvMonthlyMarketTop.id -> {
                    this@WorstPerformingScreen.initLayoutChangeRankOption("1", "2")
                }
            }
        }
    }
}
