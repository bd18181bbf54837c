/*
 * Shows the top-losers detail list for one market, built on FractionalShareTopDetailBaseScreen. It
 * switches the list between net change and percent change, each with or without warrants. Toggle
 * changes reach onCheckedChanged, which picks a TopMarketType and a sort column. Header taps
 * re-sort through the shared view model mMarketStockVM, and the warrants switch saves its state
 * per market in PrefUtil. A load-failure observer hides the rows and posts a fragment result, and
 * toDefaultSorting resets sorting on orientation change, holding the reset in
 * hasPendingResetSorting until list view applies it.
 */
package com.fenlaza.pmobile3.ui.screens.market.stocktab.detailmarkettops

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.NumberNo
import com.fenlaza.pmobile3.constant.PMPFields
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.ProductMarket
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.TopMarketType
import com.fenlaza.pmobile3.extensions.isLandScapeScreen
import com.fenlaza.pmobile3.extensions.setRightDrawable
import com.fenlaza.pmobile3.local.KEY_TOP_LOSERS_HK
import com.fenlaza.pmobile3.local.KEY_TOP_LOSERS_SG
import com.fenlaza.pmobile3.local.KEY_UPDATE_TOP_LOS_MARKET
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup

class TopLoserDetailScreen : FractionalShareTopDetailBaseScreen() {

    /**
     * The landscape default column depends on the percent-change toggle: checked gives 2,
     * unchecked or a null binding gives 1.
     */
    override val DEFAULT_SORT_COLUMN_INDEX_LANDSCAPE: Int get() {
        val isPNLMode = mMarketTopDetailBinding?.tvPCTChangeMarketTop?.isChecked ?: false

        return if (isPNLMode) 2 else 1
    }

    /**
     * Portrait always defaults to column 2, the change column after name (0) and price (1).
     */
    override val DEFAULT_SORT_COLUMN_INDEX_PORTRAIT: Int get() {
        return 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These are assigned after super.onCreate returns, so they are set once the base class's
        // onCreate has run.
        mDefaultMarketType = TopMarketType.TOP_LOSER_PER
        mMarketTopNameAdapter.setTextColor(3)

        // Portrait shows only trade price and percent change as data columns, which matches the
        // indices 1 and 2 used by the header taps in onClick.
        mListPortraitColumn = arrayListOf(
            PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel,
            PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel
        )
    }

    override fun initViews() {
        super.initViews()
        // The current market may be null here; it is passed on as is, with the plain TOP_LOSER
        // type.
        showWarrantsByMarket(mCurrentMarketTopModel?.market, TopMarketType.TOP_LOSER)

        mMarketTopDetailBinding?.tvBackMarketTop?.text = getString(R.string.topLosersLabel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered here because it is bound to viewLifecycleOwner, which only
        // exists once the view is created.
        initObservable()
    }

    private fun initObservable() {
        // True hides both the name list and the field list, and false shows them. In either case
        // an empty bundle is posted under KEY_UPDATE_TOP_LOS_MARKET.
        mMarketStockVM.mIsLoadDataFailedLiveData.observe(viewLifecycleOwner) {
            mMarketTopDetailBinding?.iclListMarketTop?.rvCountersFields?.visibility =
                if (it) View.GONE else View.VISIBLE
            mMarketTopDetailBinding?.iclListMarketTop?.rvCountersName?.visibility =
                if (it) View.GONE else View.VISIBLE

            // With no activity, no result is posted.
            activity?.supportFragmentManager?.setFragmentResult(
                KEY_UPDATE_TOP_LOS_MARKET,
                bundleOf()
            )
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mMarketTopDetailBinding?.apply {
            when (v) {
                iclHeaderMarketTopPt.tvNameSort -> {
                    // The column index is stored before sorting, so the view model's index matches
                    // the field it sorts by.
                    mMarketStockVM.mCurrentSortIndexPmpColumn = 0
                    mMarketStockVM.sortListCounterByField(PMPFieldsForSetting.COMPANY_NAME.columnsSettingModel.nameColumn)

                }

                iclHeaderMarketTopPt.tvPriceSort -> {
                    mMarketStockVM.mCurrentSortIndexPmpColumn = 1
                    mMarketStockVM.sortListCounterByField(PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel.nameColumn)

                }

                iclHeaderMarketTopPt.tvChangeSort -> {
                    mMarketStockVM.mCurrentSortIndexPmpColumn = 2
                    // With the percent toggle checked, the list sorts by percent change; otherwise
                    // it sorts by absolute change, which comes from PMPFields rather than
                    // PMPFieldsForSetting.
                    val fieldSortName =
                        if (tvPCTChangeMarketTop.isChecked) PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.nameColumn
                        else PMPFields.CHANGE.columnsSettingModel.nameColumn
                    mMarketStockVM.sortListCounterByField(fieldSortName)

                    // The arrow drawable depends on whether the field just sorted is now the view
                    // model's current sort name, and on the theme.
                    val sortDrawableID =
                        mMarketStockVM.getSortDrawableID(
                            fieldSortName == mMarketStockVM.mCurrentSortNamePmPColumn,
                            mIsLightTheme
                        )
                    iclHeaderMarketTopPt.tvChangeSort.setRightDrawable(sortDrawableID)
                }

                swItemCommon -> {
                    // The switch is flipped in code, and its new state is saved. The SG key is
                    // used when the market equals SG ignoring case; any other or null market uses
                    // the HK key.
                    swItemCommon.isChecked = !swItemCommon.isChecked
                    PrefUtil.getInstance().putValue(
                        if (mCurrentMarketTopModel?.market?.equals(
                                ProductMarket.SG.value,
                                true
                            ) == true
                        ) {
                            KEY_TOP_LOSERS_SG
                        } else {
                            KEY_TOP_LOSERS_HK
                        }, swItemCommon.isChecked
                    )

                    // Change plus switch on gives TOP_LOSER_INCL_WARRANTS, and change alone gives
                    // TOP_LOSER. Percent plus switch on gives TOP_PER_LOSER_INCL_WARRANTS, and
                    // percent alone gives TOP_LOSER_PER. With neither toggle checked, the type
                    // falls back to TOP_PER_LOSER_INCL_WARRANTS.
                    initSwitchWarrants(
                        when {
                            tvChangeMarketTop.isChecked && swItemCommon.isChecked -> {
                                TopMarketType.TOP_LOSER_INCL_WARRANTS
                            }
                            tvChangeMarketTop.isChecked && !swItemCommon.isChecked -> {
                                TopMarketType.TOP_LOSER
                            }
                            tvPCTChangeMarketTop.isChecked && swItemCommon.isChecked -> {
                                TopMarketType.TOP_PER_LOSER_INCL_WARRANTS
                            }
                            tvPCTChangeMarketTop.isChecked && !swItemCommon.isChecked -> {
                                TopMarketType.TOP_LOSER_PER
                            }
                            else -> {
                                TopMarketType.TOP_PER_LOSER_INCL_WARRANTS
                            }
                        }
                    )
                }
            }
        }
    }

    override fun onCheckedChanged(group: SingleSelectToggleGroup?, checkedId: Int) {
        // Skip this one change after the sort was restored on view recreation
        if (sortRestoredOnViewRecreate) {
            // The flag is cleared so that only the first change after recreation is ignored.
            sortRestoredOnViewRecreate = false
            return
        }
        mMarketTopDetailBinding?.apply {
            when (checkedId) {
                tvPCTChangeMarketTop.id -> onPercentChangeChecked()
                tvChangeMarketTop.id -> onChangeChecked()
            }
        }
    }

    private fun onChangeChecked() {
        mMarketTopDetailBinding?.apply {
            initLayoutPctChangeAndChange(
                if (swItemCommon.visibility == View.VISIBLE) {
                    if (swItemCommon.isChecked) TopMarketType.TOP_LOSER_INCL_WARRANTS else TopMarketType.TOP_LOSER
                } else TopMarketType.TOP_LOSER
            )

            // Landscape sorts net change by column 2, and percent change below uses 3. Portrait
            // uses 2 for both, since it has a single change column.
            if (context.isLandScapeScreen) {
                mMarketStockVM.mCurrentSortIndexPmpColumn = NumberNo.TWO.value

            } else {
                mMarketStockVM.mCurrentSortIndexPmpColumn = DEFAULT_SORT_COLUMN_INDEX_PORTRAIT
            }

            mMarketStockVM.handleSortTypeLoser(PMPFieldsForSetting.NET_CHANGE.columnsSettingModel.nameColumn)
        }
    }

    private fun onPercentChangeChecked() {
        mMarketTopDetailBinding?.apply {
            initLayoutPctChangeAndChange(
                if (mMarketTopDetailBinding?.swItemCommon?.visibility == View.VISIBLE) {
                    if (swItemCommon.isChecked)
                        TopMarketType.TOP_PER_LOSER_INCL_WARRANTS
                    else
                        TopMarketType.TOP_LOSER_PER
                } else TopMarketType.TOP_LOSER_PER
            )

            if (context.isLandScapeScreen) {

                // In landscape, percent change sits one column after net change.
                mMarketStockVM.mCurrentSortIndexPmpColumn = NumberNo.THREE.value
            } else {

                mMarketStockVM.mCurrentSortIndexPmpColumn = DEFAULT_SORT_COLUMN_INDEX_PORTRAIT
            }
            mMarketStockVM.handleSortTypeLoser(PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.nameColumn)
        }
    }

    override fun toDefaultSorting(isChangingOrientation: Boolean) {
        // A null value is treated as not list view.
        val isListViewType = mMarketStockVM.mIsListViewTypeMarketTop.value == true

        // On an orientation change in list view, sorting resets to ascending on the default column
        // right away. Outside list view, the flag defers the reset to the next call that is not an
        // orientation change.
        if (isChangingOrientation) {
            if (isListViewType) {
                mMarketStockVM.forceSortType(SortType.ASC_SORT)
                invokeDefaultSortColumn()
            } else {
                hasPendingResetSorting = true
            }
        } else {
            if (hasPendingResetSorting) {
                hasPendingResetSorting = false
                mMarketStockVM.forceSortType(SortType.ASC_SORT)
                invokeDefaultSortColumn()
            } else {
                // With no pending reset, list view reapplies the saved sortTypeListMode and
                // re-sorts with no field argument. Other views keep their order unchanged.
                if (isListViewType) {
                    mMarketStockVM.forceSortType(mMarketStockVM.sortTypeListMode)
                    mMarketStockVM.sortListCounterByField()
                }
            }
        }
    }
}
