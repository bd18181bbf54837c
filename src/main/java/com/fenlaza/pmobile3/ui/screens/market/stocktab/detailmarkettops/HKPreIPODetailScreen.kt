/*
 * Market top detail screen for the HK pre-IPO list. onCreate cuts the portrait columns down to
 * trade price and percent change before the views exist. initViews hides the warrants label and
 * the common switch, and an override hides the change and exchange layouts. Sort headers set a
 * column index on the shared mMarketStockVM and sort by field name. An observer hides both lists
 * when loading fails.
 */
package com.fenlaza.pmobile3.ui.screens.market.stocktab.detailmarkettops

import android.os.Bundle
import android.view.View

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.TopMarketType
import com.fenlaza.pmobile3.extensions.setRightDrawable
import com.fenlaza.pmobile3.ui.screens.market.stocktab.common.MarketTopDetailBaseScreen

class HKPreIPODetailScreen : MarketTopDetailBaseScreen() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The numeric argument is passed through to the name adapter unchanged.
        mMarketTopNameAdapter.setTextColor(4)
        // This replaces the base class's portrait column list, so only these two data columns are
        // shown.
        mListPortraitColumn = arrayListOf(
            PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel,
            PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel
        )
    }

    override fun initViews() {
        super.initViews()
        mMarketTopDetailBinding?.run {
            tvBackMarketTop.text = getString(R.string.hKPreIPOLabel)
            tvWarrants.visibility = View.GONE
            swItemCommon.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The failure observer is registered after super.onViewCreated, so viewLifecycleOwner is
        // available.
        initObservable()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mMarketTopDetailBinding?.run {
            when (v) {
                iclHeaderMarketTopPt.tvNameSort -> {
                    // Indexes 0, 1 and 2 follow the header order: name, price, change.
                    mMarketStockVM.mCurrentSortIndexPmpColumn = 0
                    mMarketStockVM.sortListCounterByField(PMPFieldsForSetting.COMPANY_NAME.columnsSettingModel.nameColumn)
                }
                iclHeaderMarketTopPt.tvPriceSort -> {
                    mMarketStockVM.mCurrentSortIndexPmpColumn = 1
                    mMarketStockVM.sortListCounterByField(PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel.nameColumn)
                }
                iclHeaderMarketTopPt.tvChangeSort -> {
                    mMarketStockVM.mCurrentSortIndexPmpColumn = 2
                    mMarketStockVM.sortListCounterByField(PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.nameColumn)
                    // After sorting, the drawable reflects whether percent change is the active
                    // sort column. Only the change header's drawable is updated here.
                    val sortDrawableID = mMarketStockVM.getSortDrawableID(
                        PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.nameColumn == mMarketStockVM.mCurrentSortNamePmPColumn,
                        mIsLightTheme
                    )
                    iclHeaderMarketTopPt.tvChangeSort.setRightDrawable(sortDrawableID)
                }
            }
        }
    }

    private fun initObservable() {
        // Both lists share one visibility, so the name and field columns never show without each
        // other.
        mMarketStockVM.mIsLoadDataFailedLiveData.observe(viewLifecycleOwner) { failed ->
            mMarketTopDetailBinding?.let { binding ->
                binding.iclListMarketTop.rvCountersFields.visibility =
                    if (failed) View.GONE else View.VISIBLE
                binding.iclListMarketTop.rvCountersName.visibility =
                    if (failed) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * This override does not call super. It hides both layouts no matter which topMarketType is
     * passed.
     */
    override fun initLayoutPctChangeAndChange(topMarketType: TopMarketType?) {
        mMarketTopDetailBinding?.run {
            layoutChangeAndPCTChange.visibility = View.GONE
            layoutExchangePortrait.visibility = View.GONE
        }
    }
}
