/*
 * Adapts the shared market-top detail screen to the gainers list: it sets the default top type,
 * the portrait columns and the back label, and turns user input into top types and sort requests
 * on the shared view model. A tap on the warrants switch saves the choice for each market. It then
 * picks one of four gainer types from the switch and the change/percent toggle. The toggle
 * handlers rebuild the layout and set the sort column before calling handleSortType. A load-result
 * observer shows or hides both list parts and posts KEY_UPDATE_TOP_GAI_MARKET to other fragments.
 * toDefaultSorting and sortRestoredOnViewRecreate decide when a sort reset runs around orientation
 * changes and view recreation.
 */
package com.fenlaza.pmobile3.ui.screens.market.stocktab.detailmarkettops

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.NumberNo
import com.fenlaza.pmobile3.constant.PMPFields
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.ProductMarket
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.TopMarketType
import com.fenlaza.pmobile3.extensions.isLandScapeScreen
import com.fenlaza.pmobile3.extensions.setRightDrawable
import com.fenlaza.pmobile3.local.KEY_TOP_GAINERS_HK
import com.fenlaza.pmobile3.local.KEY_TOP_GAINERS_SG
import com.fenlaza.pmobile3.local.KEY_UPDATE_TOP_GAI_MARKET
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup

class TopGainerDetailScreen : FractionalShareTopDetailBaseScreen() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen starts on the percent gainer type, so the first list is ranked by percent
        // change.
        mDefaultMarketType = TopMarketType.TOP_GAINER_PER
        mMarketTopNameAdapter.setTextColor(2)
        // Portrait shows two data columns, trade price followed by percent change.
        mListPortraitColumn = arrayListOf(
            PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel,
            PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel
        )
    }

    override fun initViews() {
        super.initViews()
        // Whether the warrants switch shows depends on the current model's market, which may be
        // null here.
        showWarrantsByMarket(mCurrentMarketTopModel?.market, TopMarketType.TOP_GAINER)
        mMarketTopDetailBinding?.apply {
            tvBackMarketTop.text = getString(R.string.topGainersLabel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservable()
    }

    private fun initObservable() {
        // A true value hides both the name list and the fields list, and a false value shows them
        // again. The fragment result is posted on every emission, whichever value it carries.
        mMarketStockVM.mIsLoadDataFailedLiveData.observe(viewLifecycleOwner) {
            mMarketTopDetailBinding?.apply {
                iclListMarketTop.rvCountersFields.isVisible = !it
                iclListMarketTop.rvCountersName.isVisible = !it
            }
            // The result goes through the activity's fragment manager and carries an empty bundle,
            // so the key alone is the signal. Nothing is posted if the fragment has no activity.
            activity?.supportFragmentManager?.setFragmentResult(
                KEY_UPDATE_TOP_GAI_MARKET,
                bundleOf()
            )
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mMarketTopDetailBinding?.apply {
            when (v) {
                swItemCommon -> {
                    // The checked state is flipped before it is read, so the saved preference and
                    // the chosen type both use the new state.
                    swItemCommon.isChecked = !swItemCommon.isChecked
                    PrefUtil.getInstance().putValue(
                        if (mCurrentMarketTopModel?.market.equals(ProductMarket.SG.value, true)) {
                            KEY_TOP_GAINERS_SG
                        } else {
                            KEY_TOP_GAINERS_HK
                        },
                        swItemCommon.isChecked
                    )
                    // Example: with the change toggle checked and the switch on, the type is
                    // TOP_GAINER_INCL_WARRANTS. If neither toggle is checked, the type falls back
                    // to the percent type with warrants.
                    initSwitchWarrants(
                        when {
                            tvChangeMarketTop.isChecked && swItemCommon.isChecked -> {
                                TopMarketType.TOP_GAINER_INCL_WARRANTS
                            }
                            tvChangeMarketTop.isChecked && !swItemCommon.isChecked -> {
                                TopMarketType.TOP_GAINER
                            }
                            tvPCTChangeMarketTop.isChecked && swItemCommon.isChecked -> {
                                TopMarketType.TOP_PER_GAINER_INCL_WARRANTS
                            }
                            tvPCTChangeMarketTop.isChecked && !swItemCommon.isChecked -> {
                                TopMarketType.TOP_GAINER_PER
                            }
                            else -> {
                                TopMarketType.TOP_PER_GAINER_INCL_WARRANTS
                            }
                        }
                    )
                }
                iclHeaderMarketTopPt.tvNameSort -> {
                    // The sort index marks the active header column: 0 for name, 1 for price and 2
                    // for change.
                    mMarketStockVM.mCurrentSortIndexPmpColumn = 0
                    mMarketStockVM.sortListCounterByField(
                        PMPFieldsForSetting.COMPANY_NAME.columnsSettingModel.nameColumn
                    )
                }
                iclHeaderMarketTopPt.tvPriceSort -> {
                    mMarketStockVM.mCurrentSortIndexPmpColumn = 1
                    mMarketStockVM.sortListCounterByField(
                        PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel.nameColumn
                    )
                }
                iclHeaderMarketTopPt.tvChangeSort -> {
                    mMarketStockVM.mCurrentSortIndexPmpColumn = 2
                    // The change header sorts by percent change while the percent toggle is
                    // checked. Otherwise it sorts by the CHANGE field from PMPFields.
                    val sortFieldName = when {
                        tvPCTChangeMarketTop.isChecked -> {
                            PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.nameColumn
                        }
                        else -> {
                            PMPFields.CHANGE.columnsSettingModel.nameColumn
                        }
                    }
                    mMarketStockVM.sortListCounterByField(sortFieldName)
                    // The arrow depends on whether this field is now the view model's current sort
                    // column. Only the change header's drawable is updated here.
                    iclHeaderMarketTopPt.tvChangeSort.setRightDrawable(
                        mMarketStockVM.getSortDrawableID(
                            (sortFieldName == mMarketStockVM.mCurrentSortNamePmPColumn),
                            mIsLightTheme
                        )
                    )
                }
            }
        }
    }

    override fun onCheckedChanged(group: SingleSelectToggleGroup?, checkedId: Int) {
        // After the view is recreated with a restored sort, the first check callback is skipped
        // once so that the restored sort stays. Clearing the flag lets later toggles run normally.
        if (sortRestoredOnViewRecreate) {
            sortRestoredOnViewRecreate = false
            return
        }
        mMarketTopDetailBinding?.apply {
            when (checkedId) {
                tvPCTChangeMarketTop.id -> {
                    onPercentChangeChecked()
                }
                tvChangeMarketTop.id -> {
                    onChangeChecked()
                }
            }
        }
    }

    /**
     * In landscape the default column is 2 when the percent toggle is checked and 1 otherwise.
     * Portrait always uses 2.
     */
    override val DEFAULT_SORT_COLUMN_INDEX_LANDSCAPE: Int
        get() = if (mMarketTopDetailBinding?.tvPCTChangeMarketTop?.isChecked == true) 2 else 1

    override val DEFAULT_SORT_COLUMN_INDEX_PORTRAIT: Int
        get() = 2

    private fun onChangeChecked() {
        mMarketTopDetailBinding?.apply {
            initLayoutPctChangeAndChange(
                if (swItemCommon.visibility == View.VISIBLE) {
                    if (swItemCommon.isChecked) {
                        TopMarketType.TOP_GAINER_INCL_WARRANTS
                    } else {
                        TopMarketType.TOP_GAINER
                    }
                } else {
                    TopMarketType.TOP_GAINER
                }
            )
            // In landscape, net change uses column 2 and percent change uses column 3. Portrait
            // uses index 2 for both because it has a single change column.
            if (context.isLandScapeScreen) {
                mMarketStockVM.mCurrentSortIndexPmpColumn = NumberNo.TWO.value
            } else {
                mMarketStockVM.mCurrentSortIndexPmpColumn = DEFAULT_SORT_COLUMN_INDEX_PORTRAIT
            }
            // The list is re-sorted by net change through the tab-switch path, and then the header
            // arrows are refreshed.
            mMarketStockVM.handleSortType(
                PMPFieldsForSetting.NET_CHANGE.columnsSettingModel.nameColumn,
                isSelectTabChangeAndChangePer = true
            )
            setSortDrawablePMPHeader()
        }
    }


    private fun onPercentChangeChecked() {
        mMarketTopDetailBinding?.apply {
            initLayoutPctChangeAndChange(
                if (swItemCommon.visibility == View.VISIBLE) {
                    if (swItemCommon.isChecked) {
                        TopMarketType.TOP_PER_GAINER_INCL_WARRANTS
                    } else {
                        TopMarketType.TOP_GAINER_PER
                    }
                } else {
                    TopMarketType.TOP_GAINER_PER
                }
            )
            if (context.isLandScapeScreen) {
                mMarketStockVM.mCurrentSortIndexPmpColumn = NumberNo.THREE.value
            } else {
                mMarketStockVM.mCurrentSortIndexPmpColumn = DEFAULT_SORT_COLUMN_INDEX_PORTRAIT
            }
            mMarketStockVM.handleSortType(
                PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.nameColumn,
                isSelectTabChangeAndChangePer = true
            )
            setSortDrawablePMPHeader()
        }
    }

    override fun toDefaultSorting(isChangingOrientation: Boolean) {
        // A null LiveData value counts as false, the same as non-list view.
        val checkTopTypeOnTablet = mMarketStockVM.mIsListViewTypeMarketTop.value == true
        // On an orientation change in list view, the sort resets at once to NORMAL and the default
        // column. Otherwise the reset is deferred through hasPendingResetSorting and runs on the
        // next call that is not an orientation change.
        if (isChangingOrientation) {
            if (checkTopTypeOnTablet) {
                mMarketStockVM.setSortType(SortType.NORMAL)
                invokeDefaultSortColumn()
            } else {
                hasPendingResetSorting = true
            }
        } else if (hasPendingResetSorting) {
            hasPendingResetSorting = false
            mMarketStockVM.setSortType(SortType.NORMAL)
            invokeDefaultSortColumn()
        } else {
            // Without a pending reset, only list view re-sorts, and it keeps the current sort
            // field and direction.
            if (checkTopTypeOnTablet) {
                mMarketStockVM.sortListCounterByField(isKeepCurrentSort = true)
            }
        }
    }

}
