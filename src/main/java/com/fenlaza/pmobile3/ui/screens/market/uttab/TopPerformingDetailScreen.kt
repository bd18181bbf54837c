/*
 * Detail screen for top performing UT entries, built on MarketUtTopDetailBaseScreen. It sets the
 * back label and sends a TOP_PERFORMING Mambo event when the view is set up. Each header tap first
 * stores a column index in MarketUtViewModel and then sorts the list by that column's field. The
 * period toggle passes rank codes "10", "1" or "2" to initLayoutChangeWeeklyAndMonthly, and the
 * return column picks its sort field from the current rank.
 */
package com.fenlaza.pmobile3.ui.screens.market.uttab

import android.view.View
import androidx.fragment.app.activityViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.NumberNo
import com.fenlaza.pmobile3.constant.PMPFields
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel

class TopPerformingDetailScreen : MarketUtTopDetailBaseScreen() {

    private val viewModels: MamboViewModel by activityViewModels()

    override fun initView() {
        super.initView()
        mMarketUtTopDetailBinding?.run {
            tvBackMarketTop.text = getString(R.string.topPerformingLabel)
        }
        //mambo event
        viewModels.onMamboSubmit(MamboModel(verb = VerbType.TOP_PERFORMING.verb))
    }

    /** update current sort index, update sorted data for each market ut tab rank other **/
    override fun onClick(v: View?) {
        // The base handling runs first, and this screen's header and box taps are matched
        // afterwards.
        super.onClick(v)
        mMarketUtTopDetailBinding?.run {
            when (v) {
                iclHeaderMarketTopPt.tvNameSort -> {
                    // The index is stored before sorting, so the view model holds the column
                    // number matching the field it sorts by.
                    mMarketUtViewModel.mCurrentSortIndexPmpColumn = NumberNo.ZERO.value
                    mMarketUtViewModel.sortListCounterByField(PMPFieldsForSetting.COMPANY_NAME.columnsSettingModel.nameColumn)
                }

                iclHeaderMarketTopPt.tvIndNav -> {

                    mMarketUtViewModel.mCurrentSortIndexPmpColumn = NumberNo.ONE.value
                    mMarketUtViewModel.sortListCounterByField(PMPFields.IND_NAV.columnsSettingModel.nameColumn)

                    //update UI (drawable right) for sorted column
                    setDrawableRight(
                        PMPFields.IND_NAV.columnsSettingModel.nameColumn,
                        iclHeaderMarketTopPt.tvIndNav
                    )
                }

                iclHeaderMarketTopPt.tvOneDayAndReturn -> {

                    mMarketUtViewModel.mCurrentSortIndexPmpColumn = NumberNo.TWO.value
                    // The field follows the chosen period. Rank "1" sorts by
                    // PCT_ONE_WEEK_ANN_RETURN, while "2", a null option or any unknown code falls
                    // back to the one-month field.
                    val sortField =
                        when (mCurrentOption?.currentRank) {
                            "10" -> PMPFields.PCT_ONE_DAY_ANN_RETURN.columnsSettingModel.nameColumn
                            "1" -> PMPFields.PCT_ONE_WEEK_ANN_RETURN.columnsSettingModel.nameColumn
                            else -> PMPFields.PCT_ONE_MONTH_ANN_RETURN.columnsSettingModel.nameColumn
                        }
                    mMarketUtViewModel.sortListCounterByField(sortField)
                    //update UI (drawable right) for sorted column
                    setDrawableRight(sortField, iclHeaderMarketTopPt.tvOneDayAndReturn)
                }

                // Both change boxes go to the same base sort, and the flag selects plain change or
                // percent change.
                tvChangeUT -> sortChangeOrPctChangeTopBox(view = v, isPctChange = false)
                tvChangePercentUT -> sortChangeOrPctChangeTopBox(view = v, isPctChange = true)
            }
        }
    }

    override fun onCheckedChanged(group: SingleSelectToggleGroup?, checkedId: Int) {
        mMarketUtTopDetailBinding?.run {
            when (checkedId) {
                // These rank codes are the same ones the return-column sort above matches on.
                tvDailyMarketTop.id -> initLayoutChangeWeeklyAndMonthly("10")
                tvWeeklyMarketTop.id -> initLayoutChangeWeeklyAndMonthly("1")
                tvMonthlyMarketTop.id -> initLayoutChangeWeeklyAndMonthly("2")
            }
        }
    }
}
