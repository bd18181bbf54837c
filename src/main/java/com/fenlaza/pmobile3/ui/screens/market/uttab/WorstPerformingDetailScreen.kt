/*
 * Shows the worst-performing detail list. It relabels the back header, turns header taps into
 * view-model sorts, maps the period toggle onto initLayoutChangeWeeklyAndMonthly, and restores or
 * resets sorting through toDefaultSort. Each column tap first stores its index in
 * mCurrentSortIndexPmpColumn and then sorts by that column's name. The value and return taps also
 * redraw their header arrow. Sort state is kept in the view model and in hasPendingResetSorting,
 * which carries a deferred reset from an orientation change to the next non-orientation call.
 */
package com.fenlaza.pmobile3.ui.screens.market.uttab

import android.view.View

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.NumberNo
import com.fenlaza.pmobile3.constant.PMPFields
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup

class WorstPerformingDetailScreen : MarketUtTopDetailBaseScreen() {

    override fun initView() {
        super.initView()
        mMarketUtTopDetailBinding?.tvBackMarketTop?.text =
            getString(R.string.worstPerformingLabel)
    }

    /**
     * listener OnClickListener
     */
    override fun onClick(view: View?) {
        // The base handling runs first, and the column cases below then add this screen's sorting.
        super.onClick(view)
        mMarketUtTopDetailBinding?.apply {
            when (view) {
                iclHeaderMarketTopPt.tvNameSort -> {
                    // Index 0 marks the name column. Unlike the other two columns, no
                    // setDrawableRight call follows.
                    mMarketUtViewModel.mCurrentSortIndexPmpColumn = NumberNo.ZERO.value
                    mMarketUtViewModel.sortListCounterByField(
                        PMPFieldsForSetting.COMPANY_NAME.columnsSettingModel.nameColumn
                    )
                }

                iclHeaderMarketTopPt.tvIndNav -> {
                    mMarketUtViewModel.mCurrentSortIndexPmpColumn = NumberNo.ONE.value
                    mMarketUtViewModel.sortListCounterByField(PMPFields.IND_NAV.columnsSettingModel.nameColumn)
                    // The header label is the displayName string resource when one is set,
                    // otherwise the raw column name.
                    setDrawableRight(
                        PMPFields.IND_NAV.columnsSettingModel.displayName?.let {
                            getString(it)
                        } ?: PMPFields.IND_NAV.columnsSettingModel.nameColumn,
                        iclHeaderMarketTopPt.tvIndNav
                    )
                }

                iclHeaderMarketTopPt.tvOneDayAndReturn -> {
                    mMarketUtViewModel.mCurrentSortIndexPmpColumn = NumberNo.TWO.value
                    // Return column depends on the selected period: "10" daily, "1" weekly, otherwise monthly
                    val nameColum = when (mCurrentOption?.currentRank) {
                        "10" -> PMPFields.PCT_ONE_DAY_ANN_RETURN.columnsSettingModel.nameColumn
                        "1" -> PMPFields.PCT_ONE_WEEK_ANN_RETURN.columnsSettingModel.nameColumn
                        else -> PMPFields.PCT_ONE_MONTH_ANN_RETURN.columnsSettingModel.nameColumn
                    }
                    // The same column name is both the sort key and the header label. For example,
                    // currentRank "1" sorts and labels by PCT_ONE_WEEK_ANN_RETURN, and a null
                    // option falls to the monthly column.
                    mMarketUtViewModel.sortListCounterByField(nameColum)
                    setDrawableRight(
                        nameColum,
                        iclHeaderMarketTopPt.tvOneDayAndReturn
                    )
                }

                tvChangeUT -> {
                    // Both change boxes request ascending sort. The boolean selects percent change
                    // (true) over absolute change (false).
                    sortChangeOrPctChangeTopBox(view, false, SortType.ASC_SORT)
                }

                tvChangePercentUT -> {
                    sortChangeOrPctChangeTopBox(view, true, SortType.ASC_SORT)
                }
            }
        }
    }

    override fun onCheckedChanged(group: SingleSelectToggleGroup?, checkedId: Int) {
        mMarketUtTopDetailBinding?.apply {
            when (checkedId) {
                tvDailyMarketTop.id -> {
                    // Only the period code is passed. "2" is not matched by the return-column
                    // choice in onClick, so it reaches the monthly else branch.
                    this@WorstPerformingDetailScreen.initLayoutChangeWeeklyAndMonthly(
                        "10"
                    )
                }
                tvWeeklyMarketTop.id -> {
                    this@WorstPerformingDetailScreen.initLayoutChangeWeeklyAndMonthly(
                        "1"
                    )
                }
                tvMonthlyMarketTop.id -> {
                    this@WorstPerformingDetailScreen.initLayoutChangeWeeklyAndMonthly(
                        "2"
                    )
                }
            }
        }
    }

    /**
     * On an orientation change in list view, the sort is reset at once to ascending on the default
     * column. Outside list view the reset is deferred. On a later non-orientation call, a pending
     * reset wins; otherwise list view reapplies the saved sort type. With no pending reset and
     * list view off, nothing happens.
     */
    override fun toDefaultSort(isChangingOrientation: Boolean) {
        // A null LiveData value counts as not list view.
        val isStringView = mMarketUtViewModel.mIsListViewTypeMarketUtTop.value == true
        if (isChangingOrientation) {
            if (isStringView) {
                mMarketUtViewModel.forceSortType(SortType.ASC_SORT.value)
                invokeDefaultSortColumn()
            } else {
                hasPendingResetSorting = true
            }
        } else {
            when {
                hasPendingResetSorting -> {
                    // The flag is cleared before the reset so the deferred reset runs only once.
                    hasPendingResetSorting = false
                    mMarketUtViewModel.forceSortType(SortType.ASC_SORT.value)
                    invokeDefaultSortColumn()
                }
                isStringView -> {
                    val sortingState = mMarketUtViewModel.sortTypeListMode
                    mMarketUtViewModel.forceSortType(sortingState)
                    // This is called without a field argument, so the view model resorts using
                    // whatever default it applies, after the saved sort type is restored.
                    mMarketUtViewModel.sortListCounterByField()
                    setSortDrawablePMPHeader()
                }
            }
        }
    }
}
