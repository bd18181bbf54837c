/*
 * Shows a list of market indices on top of the shared market-top detail screen, with trade price
 * and percent change columns in portrait. loadData asks the stock view model for the index list
 * and toggles a shimmer while it loads. initPmpConnections subscribes the listed counters once,
 * and the USSO listener sends each response back into the stock view model. Sort state (sort type,
 * column index, percent or net change toggle) lives in the stock view model, so it outlives the
 * view. restoreSortColumn replays that state after the view is recreated, and viewCreationCount
 * tells a first creation apart from later ones.
 */
package com.fenlaza.pmobile3.ui.screens.market.stocktab.detailmarkettops

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.NumberNo
import com.fenlaza.pmobile3.constant.PMPFields
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.TopMarketType
import com.fenlaza.pmobile3.extensions.isLandScapeScreen
import com.fenlaza.pmobile3.extensions.setRightDrawable
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup
import com.fenlaza.pmobile3.ui.screens.market.stocktab.common.MarketTopDetailBaseScreen

class IndicesDetailScreen : MarketTopDetailBaseScreen() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Percent indices is one of the types that initLayoutPctChangeAndChange treats as
        // percent-checked, so the percent toggle is the default.
        this.mDefaultMarketType = TopMarketType.TOP_INDICES_PER
        mMarketTopNameAdapter.setTextColor(0)
        /** create model for adapter **/
        mListPortraitColumn = arrayListOf(
            PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel,
            PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel
        )
    }

    override fun initViews() {
        super.initViews()
        setIsHasIndices()
        mMarketTopDetailBinding?.apply {
            tvBackMarketTop.text = this@IndicesDetailScreen.getString(R.string.indicesLabel)

            // The exchange selectors are hidden in both portrait and landscape layouts.
            layoutExchangePortrait.isVisible = false
            layoutExchangeLands.isVisible = false

            //handle layout header
            iclHeaderMarketTopPt.llContentHeader.weightSum =
                SUM_WEIGHT_CONTENT_HEADER

            swItemCommon.isVisible = false
            tvWarrants.isVisible = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before setDefaultSortType increments viewCreationCount at the end of this method,
        // so on the first creation it returns at once and only later view creations replay the
        // saved sort.
        restoreSortColumn()
        super.onViewCreated(view, savedInstanceState)

        initObservable()
        mMarketTopNameAdapter.setHideCounterProduct(true)

        initListeners()
        setDefaultSortType()
    }

    private fun initListeners() {
        // Each PMP response arrives as a topic and counter pair and is forwarded to the stock view
        // model with null as the third argument.
        mMarketPMPUtilVM.setOnResponseListenerUSSO { topic, counter ->
            mMarketStockVM.updateDataForTopMarket(topic, counter, null)
        }
    }

    /**
     * A fragment field rather than view state, so it keeps counting across view recreations of the
     * same fragment instance.
     */
    private var viewCreationCount = 0

    private fun setDefaultSortType() {
        // Trace: on the first call the value is 0, so the sort is forced to descending and the
        // increment makes it 1. Later calls match no branch and only increment. A negative value
        // is set to 1 and then incremented to 2.
        when (viewCreationCount) {
            0 -> {
                mMarketStockVM.forceSortType(SortType.DES_SORT)
            }
            in Int.MIN_VALUE..0 -> viewCreationCount =
                1
        }
        viewCreationCount++
    }

    private fun restoreSortColumn() {
        if (viewCreationCount == 0) return
        mMarketTopDetailBinding?.apply {
            val sortType = mMarketStockVM.mCurrentSortTypePmpLiveData.value
            val percentChecked = mMarketStockVM.percentStateChecked.value

            // A null value leaves both toggles untouched.
            percentChecked?.let {
                if (percentChecked) {
                    tvPCTChangeMarketTop.isChecked = true
                } else {
                    tvChangeMarketTop.isChecked = true
                }
            }

            // The column index is read now, before the posted block runs.
            val lastIndexColumn = mMarketStockVM.mCurrentSortIndexPmpColumn

            // re-apply the previous sort once the view is laid out
            root.post {
                // The sort type is forced first. Each performClick then goes through onClick,
                // which writes the same index back and sorts by that column: 0 is name, 1 is
                // price, 2 is change. Any other index replays nothing.
                sortType?.let { mMarketStockVM.forceSortType(sortType) }
                when (lastIndexColumn) {
                    0 -> iclHeaderMarketTopPt.tvNameSort.performClick()
                    1 -> iclHeaderMarketTopPt.tvPriceSort.performClick()
                    2 -> iclHeaderMarketTopPt.tvChangeSort.performClick()
                    else -> {}
                }
            }
        }
    }

    private fun initObservable() {
        // Both list halves are hidden while the last load is marked as failed, and shown again
        // when it is not.
        mMarketStockVM.mIsLoadDataFailedLiveData.observe(viewLifecycleOwner) { isFailed ->
            mMarketTopDetailBinding?.iclListMarketTop?.apply {
                rvCountersFields.isVisible = !isFailed
                rvCountersName.isVisible = !isFailed
            }
        }
    }

    override fun loadData() {
        context?.let {
            // A missing market-top model sends empty strings for market and exchange. The callback
            // shows the shimmer while loading is true and hides it otherwise.
            mMarketStockVM.getListStockIndices(
                it,
                mCurrentMarketTopModel?.market ?: "", mCurrentMarketTopModel?.exChange ?: "",
                false
            ) { isLoading ->
                if (isLoading) showShimmer() else hideShimmer()
            }
        }
    }


    //PMP
    override fun initPmpConnections() {
        (mMarketStockVM.topMarketModelLD.value)?.let {
            it.topCounters?.let { currentDataList ->
                if (mMarketPMPUtilVM.isInitializedPmpConn()) {
                    return
                }

                // Each top counter becomes a CounterDetail, with its market code turned into a
                // market by the view model and its exchange kept.
                val listCounterNew = currentDataList.map { data ->
                    CounterDetail(
                        pmpTopic = data.pmpTopic,
                        product = data.product,
                        productIcon = data.productIcon,
                        market = mMarketStockVM.getMarketWithMarketCode(data.market),
                        delayIndicator = data.delayIndiciator,
                        exchange = data.exchange
                    )
                }
                // Eight subscribed columns. Net change comes from PMPFields, while the rest come
                // from PMPFieldsForSetting.
                val columnList = arrayListOf(
                    PMPFieldsForSetting.COMPANY_NAME.columnsSettingModel,
                    PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel,
                    PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel,
                    PMPFields.NET_CHANGE.columnsSettingModel,
                    PMPFieldsForSetting.OPEN_PRICE.columnsSettingModel,
                    PMPFieldsForSetting.DAY_HIGH.columnsSettingModel,
                    PMPFieldsForSetting.DAY_LOW.columnsSettingModel,
                    PMPFieldsForSetting.LAST_DONE.columnsSettingModel,
                )
                // The mapped list is passed as a new ArrayList, with null as the second argument.
                mMarketPMPUtilVM.initPmpConnections(ArrayList(listCounterNew), null, columnList)
            }
        }
    }

    /**
     * The base class handles the click first. Each header click stores a column index from 0 to 2,
     * which restoreSortColumn replays later.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        mMarketTopDetailBinding?.apply {
            when (v) {
                tvPCTChangeMarketTop -> {
                    mMarketStockVM.setStatePercentChecked(true)
                }
                tvChangeMarketTop -> {
                    mMarketStockVM.setStatePercentChecked(false)
                }
                iclHeaderMarketTopPt.tvNameSort -> {
                    mMarketStockVM.mCurrentSortIndexPmpColumn = 0
                    mMarketStockVM.sortListCounterByField(PMPFieldsForSetting.COMPANY_NAME.columnsSettingModel.nameColumn)
                }
                iclHeaderMarketTopPt.tvPriceSort -> {
                    mMarketStockVM.mCurrentSortIndexPmpColumn = 1
                    mMarketStockVM.sortListCounterByField(PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel.nameColumn)
                }
                iclHeaderMarketTopPt.tvChangeSort -> {
                    mMarketStockVM.mCurrentSortIndexPmpColumn = 2
                    // The change column sorts by percent or net change, whichever toggle is
                    // selected.
                    sortListCounter()
                }
            }
        }
    }

    override fun initLayoutPctChangeAndChange(topMarketType: TopMarketType?) {
        mMarketTopDetailBinding?.let {
            //update market type when it differs from the current one
            if (topMarketType != null && this.mCurrentMarketTopModel?.marketTopType != topMarketType) {
                this.mCurrentMarketTopModel?.marketTopType = topMarketType
                getDataForMarketTop()
            }
            // Five types count as percent. Example: TOP_INDICES_PER gives true, and a null model
            // or type gives false.
            val isPercentChecked: Boolean = mCurrentMarketTopModel?.marketTopType.let {
                it == TopMarketType.TOP_PER_LOSER_INCL_WARRANTS ||
                        it == TopMarketType.TOP_GAINER_PER ||
                        it == TopMarketType.TOP_LOSER_PER ||
                        it == TopMarketType.TOP_PER_GAINER_INCL_WARRANTS ||
                        it == TopMarketType.TOP_INDICES_PER
            }

            // A saved toggle in the view model overrides the derived value. For example, a saved
            // false shows net change even for TOP_INDICES_PER.
            val check = mMarketStockVM.percentStateChecked.value ?: isPercentChecked

            setUIPctChangeAndChange(isPercentChecked = check)
        }
    }

    private fun sortListCounter(isKeeCurrentSort: Boolean = false) {
        mMarketTopDetailBinding?.let {
            // The selected state of the percent chip decides the column: PCT_CHANGE when selected,
            // otherwise PMPFields.CHANGE.
            val columnName = if (it.tvPCTChangeMarketTop.isSelected) {
                PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.nameColumn
            } else {
                PMPFields.CHANGE.columnsSettingModel.nameColumn
            }

            mMarketStockVM.sortListCounterByField(columnName, isKeeCurrentSort)
            // The sort icon uses the active drawable only when this column is the view model's
            // current sort column.
            val drawableSort = mMarketStockVM.getSortDrawableID(
                columnName == mMarketStockVM.mCurrentSortNamePmPColumn,
                this.mIsLightTheme
            )
            it.iclHeaderMarketTopPt.tvChangeSort.setRightDrawable(drawableSort)
        }
    }

    private fun setUIPctChangeAndChange(
        isPercentChecked: Boolean,
        isCallSort: Boolean = false
    ) {
        mMarketTopDetailBinding?.apply {
            // The selected chip is disabled and the other is enabled, so only the unselected one
            // can be tapped.
            tvPCTChangeMarketTop.isSelected = isPercentChecked
            tvChangeMarketTop.isSelected = !isPercentChecked
            tvPCTChangeMarketTop.isEnabled = !isPercentChecked
            tvChangeMarketTop.isEnabled = isPercentChecked
            initColumnChangePCTChange(isPercentChecked)
            // Sorting runs only when isCallSort is true. Layout-only refreshes from
            // initLayoutPctChangeAndChange leave the order as it is.
            if (isCallSort) sortTopCounterPctChangeAndChange(isPercentChecked)
            mMarketTopBoxTypeAdapter.setTypeCheckBrColor(!isPercentChecked)
        }
        resetScrollView()
    }

    private fun sortTopCounterPctChangeAndChange(isPctChange: Boolean) {
        // After the view model reorders the counters, the PMP topics are rebuilt from the new
        // order. These rebuilt entries carry no exchange.
        mMarketStockVM.sortTopCounterPctChangeAndChange(isPctChange)
        (mMarketStockVM.topMarketModelLD.value)?.let {
            it.topCounters?.let { currentDataList ->
                val listCounterNew = currentDataList.map { cd ->
                    CounterDetail(
                        pmpTopic = cd.pmpTopic,
                        product = cd.product,
                        productIcon = cd.productIcon,
                        market = mMarketStockVM.getMarketWithMarketCode(cd.market),
                        delayIndicator = cd.delayIndiciator
                    )
                }
                //change topic counter
                mMarketPMPUtilVM.updatePMPTopics(listCounterNew)
            }
        }

        // Then the list is sorted by percent change or net change, to match the toggle.
        val sortField = if (isPctChange) {
            PMPFieldsForSetting.PCT_CHANGE
        } else {
            PMPFieldsForSetting.NET_CHANGE
        }
        mMarketStockVM.sortListCounterByField(sortField.columnsSettingModel.nameColumn)
    }

    override fun onCheckedChanged(group: SingleSelectToggleGroup?, checkedId: Int) {
        mMarketTopDetailBinding?.apply {
            when (checkedId) {
                tvPCTChangeMarketTop.id -> {
                    // In landscape the sort index is set to NumberNo.THREE for percent and
                    // NumberNo.TWO for change. Portrait always uses the default index 2.
                    mMarketStockVM.mCurrentSortIndexPmpColumn =
                        if (context.isLandScapeScreen) NumberNo.THREE.value else DEFAULT_SORT_COLUMN_INDEX_PORTRAIT
                    // The UI is updated and sorted before the choice is saved in the view model.
                    setUIPctChangeAndChange(isPercentChecked = true, isCallSort = true)
                    mMarketStockVM.setStatePercentChecked(true)
                }
                tvChangeMarketTop.id -> {
                    mMarketStockVM.mCurrentSortIndexPmpColumn =
                        if (context.isLandScapeScreen) NumberNo.TWO.value else DEFAULT_SORT_COLUMN_INDEX_PORTRAIT
                    setUIPctChangeAndChange(isPercentChecked = false, isCallSort = true)
                    mMarketStockVM.setStatePercentChecked(false)
                }
                else -> {}
            }
        }
    }

    /** to handle pending dims sort when changing orientation **/
    override fun toDefaultSorting(isChangingOrientation: Boolean) {
        // A null value counts as not being list view.
        val isListView = mMarketStockVM.mIsListViewTypeMarketTop.value == true

        // On an orientation change, list view resets to a normal sort at once. Otherwise the reset
        // is flagged for the next call.
        if (isChangingOrientation) {
            if (isListView) {
                mMarketStockVM.setSortType(SortType.NORMAL)
                invokeDefaultSortColumn()
            } else {
                this.hasPendingResetSorting = true
            }
            return
        }

        /** pending sorting when changing orientation **/
        if (hasPendingResetSorting) {
            this.hasPendingResetSorting = false
            mMarketStockVM.setSortType(SortType.NORMAL)
            invokeDefaultSortColumn()
            return
        }

        // With no reset pending, list view re-sorts while keeping the current sort.
        if (isListView) {
            mMarketStockVM.sortListCounterByField(isKeepCurrentSort = true)
        }
    }

    /**
     * Both orientations default to index 2, the change column, matching tvChangeSort in onClick.
     */
    override val DEFAULT_SORT_COLUMN_INDEX_LANDSCAPE: Int
        get() = 2
    override val DEFAULT_SORT_COLUMN_INDEX_PORTRAIT: Int
        get() = 2

    companion object {
        /**
         * Used as the weight sum of the portrait header row in initViews.
         */
        const val SUM_WEIGHT_CONTENT_HEADER = 3.88f
    }
}
