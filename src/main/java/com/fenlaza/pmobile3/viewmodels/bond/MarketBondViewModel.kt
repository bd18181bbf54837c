/*
 * Holds the state behind the market bond screens. It fetches market bond lists and new issue ads
 * through callback-based calls and pushes the results into LiveData. When a column header is
 * tapped, it re-sorts the detail list or the new issue list. Each fetched item gets its server
 * position in originIndex, so the unsorted order can be restored later. Sorting uses one shared
 * sort-state value, mCurrentSortTypePmpLiveData, for both lists, while the tapped column is
 * tracked per list. The public sort methods read the current list value, so a fetch must have
 * filled it before sorting changes anything.
 */
package com.fenlaza.pmobile3.viewmodels.bond

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.PMPFields
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.SortFieldNewBond
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.MarketBondsItemModel
import com.fenlaza.pmobile3.model.MarketBondsResponseModel
import com.fenlaza.pmobile3.model.NewIssueAdsModel
import com.fenlaza.pmobile3.model.NewIssueAdsResponse
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.utils.parseDate
import kotlinx.coroutines.launch

class MarketBondViewModel : ViewModel() {

    // region live data

    var mCurrentSortIndexPmPColumn: Int? = null

    val mPopularBondLiveData = MutableLiveData<List<MarketBondsItemModel>>()

    val mRecentBondLiveData = MutableLiveData<List<MarketBondsItemModel>>()

    /**
     * Current sort state as a SortType value; null counts as 0 when it is advanced. Market bond
     * sorting and new issue sorting share this value, so a tap in one list moves the cycle the
     * other list continues from.
     */
    var mCurrentSortTypePmpLiveData: MutableLiveData<Int> = MutableLiveData()

    /**
     * Column name of the market bond list that was last sorted. It is the default column for the
     * market sort methods and is empty until the first sort.
     */
    var mCurrentSortNamePmPColumn: String = ""

    /**
     * Detail list, the only market list that sortListCounterByField reorders.
     */
    val mListBondLiveData = MutableLiveData<List<MarketBondsItemModel>>()

    val responseNewBondLiveData = MutableLiveData<NewIssueAdsResponse>()

    val listNewBondLiveData = MutableLiveData<List<NewIssueAdsModel>>()

    /**
     * Field last sorted in the new issue list. handleSortNewBondType compares a tap against it to
     * decide whether the cycle restarts.
     */
    private var currentSortNameNewBond: SortFieldNewBond = SortFieldNewBond.NAME_COLUMN

    /**
     * Whole response body, kept alongside the routed item lists.
     */
    val mMarketBondLiveData = MutableLiveData<MarketBondsResponseModel>()
    // endregion

    // region services

    fun getMarketListBonds(
        context: Context, top: Int, type: Int, isDetail: Boolean = false,
        onLoading: ((Boolean) -> Unit)? = null
    ) {
        // The results are written inside the onSuccess callback handed to enqueueWithLog, not
        // returned from this launch block.
        viewModelScope.launch {
            // On success it stops the market bonds screen trace, which this method never starts,
            // and then stores the body before routing the item list.
            BuildClientPhase1.getMarketBondsService(context).getMarketBonds(top, type).enqueueWithLog(
                context, onLoading = onLoading, onSuccess = { response ->
                    FirebasePerformanceManager.stopTracePerformance("[screen_loading]market_bonds_screen")

                    mMarketBondLiveData.value = response.body()
                    val data = response.body()?.data
                    // Store origin index to restore the normal sort order
                    data?.forEachIndexed { index, item ->
                        item.originIndex = index
                    }

                    if (isDetail) {
                        // Detail screens receive the list in mListBondLiveData, which is the list
                        // the header sort works on.
                        mListBondLiveData.value = data
                    } else {
                        // A type of 1 goes to the popular list; any other type value goes to the
                        // recent list.
                        if (type == 1) {
                            mPopularBondLiveData.value = data
                        } else {
                            mRecentBondLiveData.value = data
                        }
                    }
                })
        }
    }

    fun getNewIssueAdsList(pageSize: Int, context: Context, onLoading: (Boolean) -> Unit = {}) {
        // The same key is passed below as keyLogPerformance, so it matches the trace started here.
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][counter_detail_bond]/bo/counter/newissue/ads")

        BuildClientPhase1.getCounterService(context).getNewIssueAds(pageSize = pageSize).enqueueWithLog(context, onLoading = onLoading,
            isShowDialogProgress = false,
            keyLogPerformance = "[api_loading][counter_detail_bond]/bo/counter/newissue/ads", onSuccess = { response ->
                // Store origin index to restore the normal sort order
                response.body()?.let {
                    it.data?.forEachIndexed { index, item ->
                        item.originIndex = index
                    }
                    // A null body leaves both LiveData untouched. A body with null data still
                    // publishes the response together with an empty list.
                    responseNewBondLiveData.value = it
                    listNewBondLiveData.value = it.data ?: emptyList()
                }
            }, onFailure = {

            })
    }
    // endregion

    // region sorting
    private fun handleSortNewBondType(field: SortFieldNewBond) {
        // Advances the shared sort state by one step, treating null as 0.
        var currentSortType = (mCurrentSortTypePmpLiveData.value ?: 0) + 1

        // Tapping a field other than the last one restarts the cycle at descending, whatever the
        // previous state was.
        if (currentSortNameNewBond != field) {
            currentSortType = SortType.DES_SORT.value
        }

        // Once the state passes ASC_SORT it wraps to NORMAL, which sorts by originIndex. Repeated
        // taps on one field therefore step up from DES_SORT until they pass ASC_SORT.
        if (currentSortType > SortType.ASC_SORT.value) {
            currentSortType = SortType.NORMAL.value
        }
        // The field is stored only after the comparison, so the next tap is compared against this
        // one.
        currentSortNameNewBond = field
        mCurrentSortTypePmpLiveData.value = currentSortType
    }

    /**
     * Same cycle as handleSortNewBondType, but keyed on the market bond column name instead of the
     * enum.
     */
    private fun handleSortType(sortNamePmpColumn: String) {
        var currentSortType = (mCurrentSortTypePmpLiveData.value ?: 0) + 1

        if (mCurrentSortNamePmPColumn != sortNamePmpColumn) {
            currentSortType = SortType.DES_SORT.value
        }

        if (currentSortType > SortType.ASC_SORT.value) {
            currentSortType = SortType.NORMAL.value
        }
        mCurrentSortNamePmPColumn = sortNamePmpColumn
        mCurrentSortTypePmpLiveData.value = currentSortType
    }

    // Used to get icon that indicates the sort state of a header
    fun getSortDrawableID(isCurrentPmpHeader: Boolean, isLightTheme: Boolean): Int {
        // A header other than the sorted one always shows the neutral control icon. takeIf keeps
        // the light variant only when isLightTheme is true; otherwise the elvis operator falls
        // back to the dark one.
        if (!isCurrentPmpHeader) return R.drawable.ic_tab_control_light.takeIf { isLightTheme }
                ?: R.drawable.ic_tab_control_dark
        // display when sort field is not default
        return when (mCurrentSortTypePmpLiveData.value) {
            // A NORMAL or null state falls through to the neutral icon even on the current header.
            SortType.DES_SORT.value -> R.drawable.ic_descending_light.takeIf { isLightTheme }
                    ?: R.drawable.ic_descending_dark
            SortType.ASC_SORT.value -> R.drawable.ic_ascending_light.takeIf { isLightTheme }
                    ?: R.drawable.ic_ascending_dark
            else -> R.drawable.ic_tab_control_light.takeIf { isLightTheme }
                    ?: R.drawable.ic_tab_control_dark

        }
    }

    /**
     * Text key for Z-A and A-Z sorting. RANKING is compared as a string here, so "10" sorts before
     * "2" in ascending order. Any unmatched column falls back to issuer.
     */
    private fun getSortAlphaField(pmpColumns: String = mCurrentSortNamePmPColumn, item: MarketBondsItemModel): String? {
        return when {
            pmpColumns == PMPFieldsForSetting.COMPANY_NAME.columnsSettingModel.nameColumn -> {
                item.issuer
            }
            pmpColumns == PMPFields.CURRENCY.columnsSettingModel.nameColumn -> {
                item.currency
            }
            pmpColumns == PMPFields.RELATED_ARTICLES.columnsSettingModel.nameColumn -> {
                item.relatedArticleTitle
            }
            pmpColumns == PMPFields.RANKING.columnsSettingModel.nameColumn -> {
                item.ranking
            }
            else -> {
                item.issuer
            }
        }
    }

    /**
     * Any column other than MATURITY_DATE reads callDate. Empty or "-" dates, and dates parseDate
     * returns null for, give a null key. Kotlin's sortedBy ranks null below every value, so those
     * rows come first ascending and last descending.
     */
    private fun getSortDateField(pmpColumns: String = mCurrentSortNamePmPColumn, item: MarketBondsItemModel): Long? {
        return if (pmpColumns == PMPFields.MATURITY_DATE.columnsSettingModel.nameColumn)
            item.maturityDate?.takeIf { it.isNotEmpty() && it != "-" }?.let { it.parseDate("yyyy-MM-dd'T'HH:mm:ss")?.time }
        else item.callDate?.takeIf { it.isNotEmpty() && it != "-" }?.let { it.parseDate("yyyy-MM-dd'T'HH:mm:ss")?.time }
    }

    /**
     * Numeric key for every column not handled as text or date; unmatched columns use ranking.
     */
    private fun sortWithNameColumns(pmpColumns: String, itemModel: MarketBondsItemModel): Float {
        return when {
            pmpColumns == PMPFields.COUPON_RATE.columnsSettingModel.nameColumn -> {
                itemModel.couponRate.convertStringToNumber()
            }
            pmpColumns == PMPFields.BID_YIELD.columnsSettingModel.nameColumn -> {
                itemModel.bidYield.convertStringToNumber()
            }
            pmpColumns == PMPFields.OFFER_YIELD.columnsSettingModel.nameColumn -> {
                itemModel.offerYield.convertStringToNumber()
            }
            pmpColumns == PMPFields.RANKING.columnsSettingModel.nameColumn -> {
                itemModel.ranking.convertStringToNumber()
            }
            pmpColumns == PMPFields.COUPON_SCHEDULE.columnsSettingModel.nameColumn -> {
                itemModel.couponSchedule.convertStringToNumber()
            }
            pmpColumns == PMPFields.PRICE_GUIDANCE.columnsSettingModel.nameColumn -> {
                itemModel.priceGuidance.convertStringToNumber()
            }
            else -> itemModel.ranking.convertStringToNumber()
        }
    }

    /**
     * Sort listMarketTop by field [pmpColumns] and sorting state [sortTypeTopBox]
     * [pmpColumns] is name column want to sort
     * [sortTypeTopBox] is sorting state, the current one is used when it is null
     * return sorted list, or null when [listMarketTop] is null
     */
    private fun getSortedListBonds(
        pmpColumns: String = mCurrentSortNamePmPColumn, sortTypeTopBox: SortType? = null, isKeepCurrentSort: Boolean = false,
        listMarketTop: List<MarketBondsItemModel>? = null
    ): List<MarketBondsItemModel>? {

        // it takes two step sort down then sort up on one column to back to normal sort state
        if (!isKeepCurrentSort) {
            // The state is advanced before the null check, so a tap changes the stored state even
            // when there is no list to sort.
            handleSortType(pmpColumns)
        }
        // if list bonds is null return null
        if (listMarketTop == null) return null

        // Records the column also when isKeepCurrentSort skips handleSortType, so later default
        // calls reuse it.
        mCurrentSortNamePmPColumn = pmpColumns

        // An explicit sortTypeTopBox applies only to this call and is never written back to the
        // shared state.
        val sortType = if (sortTypeTopBox != null)
            sortTypeTopBox.value
        else
            mCurrentSortTypePmpLiveData.value

        // The sorted and sortedByDescending calls return new lists and are stable, so items with
        // equal keys keep their previous relative order. A NORMAL or null state restores the
        // server order through originIndex.
        return when {
            sortType == SortType.DES_SORT.value -> {
                when {
                    pmpColumns == PMPFieldsForSetting.COMPANY_NAME.columnsSettingModel.nameColumn
                            || pmpColumns == PMPFields.RELATED_ARTICLES.columnsSettingModel.nameColumn
                            || pmpColumns == PMPFields.RANKING.columnsSettingModel.nameColumn
                            || pmpColumns == PMPFields.CURRENCY.columnsSettingModel.nameColumn -> {
                        // Sort text columns with values from Z-A
                        listMarketTop.sortedByDescending { getSortAlphaField(pmpColumns, it) }
                    }
                    // Date columns compare parsed epoch milliseconds rather than the raw strings.
                    pmpColumns == PMPFields.MATURITY_DATE.columnsSettingModel.nameColumn
                            || pmpColumns == PMPFields.CALL_DATE.columnsSettingModel.nameColumn -> {
                        listMarketTop.sortedByDescending { getSortDateField(pmpColumns, it) }
                    }
                    else -> listMarketTop.sortedByDescending {
                        sortWithNameColumns(pmpColumns, it)
                    }
                }
            }
            sortType == SortType.ASC_SORT.value -> {
                when {
                    pmpColumns == PMPFieldsForSetting.COMPANY_NAME.columnsSettingModel.nameColumn
                            || pmpColumns == PMPFields.RELATED_ARTICLES.columnsSettingModel.nameColumn
                            || pmpColumns == PMPFields.RANKING.columnsSettingModel.nameColumn
                            || pmpColumns == PMPFields.CURRENCY.columnsSettingModel.nameColumn -> {
                        // Sort text columns with values from A-Z
                        listMarketTop.sortedBy { getSortAlphaField(pmpColumns, it) }
                    }
                    pmpColumns == PMPFields.MATURITY_DATE.columnsSettingModel.nameColumn
                            || pmpColumns == PMPFields.CALL_DATE.columnsSettingModel.nameColumn -> {
                        listMarketTop.sortedBy { getSortDateField(pmpColumns, it) }
                    }
                    else -> listMarketTop.sortedBy {
                        sortWithNameColumns(pmpColumns, it)
                    }
                }
            }
            else -> listMarketTop.sortedBy { it.originIndex }
        }
    }

    private fun getSortedListNewBonds(
        filed: SortFieldNewBond, sortTypeTopBox: SortType? = null, isKeepCurrentSort: Boolean = false,
        listSort: List<NewIssueAdsModel>? = null
    ): List<NewIssueAdsModel>? {

        // it takes two step sort down then sort up on one column to back to normal sort state
        if (!isKeepCurrentSort) {
            // Same ordering as the market sort: the state advances before the null check, so a tap
            // counts even without a list.
            handleSortNewBondType(filed)
        }
        // if list bonds is null return null
        if (listSort == null) return null

        // Stores the field even when the cycle was not advanced, so the field defaults to it on
        // the next call.
        currentSortNameNewBond = filed

        val sortType = if (sortTypeTopBox != null)
            sortTypeTopBox.value
        else
            mCurrentSortTypePmpLiveData.value

        return when {
            sortType == SortType.DES_SORT.value -> {
                when (filed) {
                    // Name and currency compare as text; every other field goes through the
                    // numeric key.
                    SortFieldNewBond.NAME_COLUMN,
                    SortFieldNewBond.CURRENCY_COLUMN -> {
                        // Sort text columns with values from Z-A
                        listSort.sortedByDescending { sortWithAlphabetNewBond(filed, it) }
                    }
                    else -> listSort.sortedByDescending { sortWithNameNewBondColumns(filed, it) }
                }
            }
            sortType == SortType.ASC_SORT.value -> {
                when (filed) {

                    SortFieldNewBond.NAME_COLUMN,
                    SortFieldNewBond.CURRENCY_COLUMN -> {
                        // Sort text columns with values from A-Z
                        listSort.sortedBy { sortWithAlphabetNewBond(filed, it) }
                    }
                    else -> listSort.sortedBy { sortWithNameNewBondColumns(filed, it) }
                }
            }
            else -> listSort.sortedBy { it.originIndex }
        }
    }

    /**
     * Numeric key for new issue fields. Fields other than coupon rate and invest amount all map to
     * 0f, so the stable sort leaves their current order unchanged.
     */
    private fun sortWithNameNewBondColumns(field: SortFieldNewBond, itemModel: NewIssueAdsModel): Float {
        return when (field) {
            SortFieldNewBond.COUPON_RATE_COLUMN -> {
                itemModel.coupon.convertStringToNumber()
            }
            SortFieldNewBond.INVEST_AMOUNT_COLUMN -> {
                itemModel.miniumInvestmentAmt.convertStringToNumber()
            }
            else -> 0f
        }
    }

    /**
     * A null name or currency becomes an empty string, which sorts before any non-empty value.
     */
    private fun sortWithAlphabetNewBond(field: SortFieldNewBond, itemModel: NewIssueAdsModel): String {
        return when (field) {
            SortFieldNewBond.NAME_COLUMN -> {
                itemModel.newIssueName ?: ""
            }
            SortFieldNewBond.CURRENCY_COLUMN -> {
                itemModel.currency ?: ""
            }
            else -> ""
        }
    }

    /**
     * Sort list new bonds
     * @param sortTypeTopBox is sort type of column which user tap to sort up or down
     * @param isKeepCurrentSort will be true to keep the current sort state
     */
    fun sortListCounterNewBondByField(
        filed: SortFieldNewBond = currentSortNameNewBond,
        sortTypeTopBox: SortType? = null,
        isKeepCurrentSort: Boolean = false
    ) {
        // Sorts the list currently held in listNewBondLiveData, using the stored field when none
        // is given.
        val sortedList = getSortedListNewBonds(
            filed, sortTypeTopBox,
            isKeepCurrentSort, listNewBondLiveData.value
        )

        // Republishes a fresh ArrayList, so observers receive a new instance. A null result
        // publishes nothing, but the sort state has still advanced.
        sortedList?.let { listNewBonds ->
            listNewBondLiveData.value = ArrayList(listNewBonds)
        }
    }

    /**
     * Sort list market bonds
     * @param pmpColumns current header name
     * @param sortTypeTopBox is sort type of column which user tap to sort up or down
     * @param isKeepCurrentSort will be true to keep the current sort state
     */
    fun sortListCounterByField(pmpColumns: String = mCurrentSortNamePmPColumn, sortTypeTopBox: SortType? = null, isKeepCurrentSort: Boolean = false) {
        // Only the detail list is reordered; the popular and recent lists stay in fetched order.
        val sortedList = getSortedListBonds(pmpColumns, sortTypeTopBox, isKeepCurrentSort, mListBondLiveData.value)

        // A null detail list leaves the LiveData as it was; otherwise a new ArrayList is posted.
        sortedList?.let { listBonds ->
            mListBondLiveData.value = ArrayList(listBonds)
        }
    }
    // endregion
}
