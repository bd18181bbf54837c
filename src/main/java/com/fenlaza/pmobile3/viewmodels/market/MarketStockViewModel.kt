/*
 * Holds the state behind a market stock screen. It fetches the market list, top-counter and
 * indices lists, a PoemsSquare payload, watch-list changes and fractional-share opt-in status, and
 * publishes the results through LiveData. Fetched counters are stamped with their server order,
 * sorted by the current PMP column and sort type, and stored in topMarketModelLD (top lists also
 * go to topVolumeMarketModelLD). Sort state is one shared sort type plus a column name and index
 * kept separately for list and grid mode, chosen by mIsListViewTypeMarketTop. handleSortType moves
 * the state forward before getSortedListMarketTop reorders, and updateDataForTopMarket patches
 * counters from streamed PMP fields.
 */
package com.fenlaza.pmobile3.viewmodels.market

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.constant.IndicesMarketMapWithPmp
import com.fenlaza.pmobile3.constant.PMPFields
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.ProductMarket
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.TopOneDefaultCounterMarket
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.MarketModel
import com.fenlaza.pmobile3.model.MarketTopItemModel
import com.fenlaza.pmobile3.model.MarketTopModel
import com.fenlaza.pmobile3.model.MarketTopModelCustom
import com.fenlaza.pmobile3.model.marketdata.dto.FractionalSharesOptInStatusResponseDTO
import com.fenlaza.pmobile3.model.responseapimodel.PoemsSquareModel
import com.fenlaza.pmobile3.model.responseapimodel.WatchListDetail
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.network.factory.response.Resource
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.utils.FractionalSharesDataManager
import com.fenlaza.pmobile3.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MarketStockViewModel : ViewModel() {

    /**
     * Countdown read by handleResponseWatchList; once it drops to zero or below,
     * mIsDoneApiAddMarketToWatchLists is set to true.
     */
    private var mCountApi = 0

    /**
     * True means list mode and any other value means grid mode. It picks which column name and
     * index pair the mCurrentSort accessors read and write.
     */
    val mIsListViewTypeMarketTop: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }

    /**
     * Counters shown for the selected market. Sorting replaces its topCounters and sets the model
     * again so that observers fire.
     */
    val topMarketModelLD: MutableLiveData<MarketTopModel> by lazy { MutableLiveData<MarketTopModel>() }

    /**
     * Filled only by getListTopMarketWithType, with the same model object as topMarketModelLD, so
     * changes made in place through one are seen by the other.
     */
    val topVolumeMarketModelLD: MutableLiveData<MarketTopModel> by lazy { MutableLiveData<MarketTopModel>() }

    var mIsDoneApiAddMarketToWatchLists = MutableLiveData<Boolean>()


    var mListMarketStockLiveData = MutableLiveData<ArrayList<MarketModel>>()

    /**
     * Null after a failed or non-successful opt-in request, and also after a success with an empty
     * body.
     */
    private val accountOptInStatus = MutableLiveData<Resource<FractionalSharesOptInStatusResponseDTO>>()
    private val accountOptInStatusLoading = SingleLiveEvent<Boolean>()

    //PMP column in Sort Dialog
    private var sortColListViewMode: String = ""
    /**
     * List-mode and grid-mode sort columns are kept apart, so switching view mode restores each
     * mode's own column.
     */
    private var sortColIndexListMode: Int? = null
    private var sortColGridMode: String = ""
    private var sortColIndexGridMode: Int? = null

    /**
     * Shared sort type for both view modes. A null value is read as 0 by handleSortType and as
     * unsorted by getSortedListMarketTop.
     */
    var mCurrentSortTypePmpLiveData = MutableLiveData<Int>()

    val mIsLoadDataFailedLiveData = MutableLiveData(false)
    /**
     * Result sink for watch-list add and remove calls; nothing outside the class can observe it.
     */
    private val mUpdateGroupSuccessCodeLiveData = ResourceLiveData<WatchListDetail?>()

    var mPoemsSquareLiveData = ResourceLiveData<PoemsSquareModel>()

    private val _percentStateChecked = MutableLiveData<Boolean>()
    val percentStateChecked: LiveData<Boolean> = _percentStateChecked

    /**
     * One-shot override for the next handleSortType call. Int.MIN_VALUE is the cleared sentinel
     * that isForcingSortType rejects.
     */
    private var forceSortType: Int = Int.MIN_VALUE

    /**
     * Sort type saved when switchViewTypeMarketTop leaves list mode. It starts as descending.
     */
    private var _sortTypeListMode: Int = SortType.DES_SORT.value
    val sortTypeListMode: Int
        get() {
            return _sortTypeListMode
        }

    fun getAccountOptInStatus(): LiveData<Resource<FractionalSharesOptInStatusResponseDTO>> = accountOptInStatus

    fun getAccountOptInStatusLoading(): LiveData<Boolean> = accountOptInStatusLoading

    var mCurrentSortNamePmPColumn: String
        get() {
            // When the view mode has no value, the grid-mode column is read.
            return if (mIsListViewTypeMarketTop.value == true) sortColListViewMode else sortColGridMode
        }
        set(value) {
            if (mIsListViewTypeMarketTop.value == true) {
                sortColListViewMode = value
            } else {
                sortColGridMode = value
            }
        }

    var mCurrentSortIndexPmpColumn: Int?
        get() {
            return if (mIsListViewTypeMarketTop.value == true) sortColIndexListMode else sortColIndexGridMode
        }
        set(value) {
            if (mIsListViewTypeMarketTop.value == true) {
                sortColIndexListMode = value
            } else {
                sortColIndexGridMode = value
            }
        }

    /**
     * Takes effect only if sortType equals the value of some SortType; any other int is ignored by
     * isForcingSortType.
     */
    fun forceSortType(sortType: Int) {
        this.forceSortType = sortType
    }

    fun forceSortType(sortType: SortType) {
        this.forceSortType = sortType.value
    }

    private fun clearForceSortType() {
        this.forceSortType = Int.MIN_VALUE
    }

    /**
     * Forcing holds only while the stored int matches the value of one of the SortType entries.
     */
    private fun isForcingSortType() = SortType.values().any { it.value == this.forceSortType }

    fun setSortType(sortType: SortType) {
        mCurrentSortTypePmpLiveData.value = sortType.value
    }

    fun clearTopMarketModel() {
        topMarketModelLD.value = null
    }

    fun getPoemsSquare(context: Context?) {
        viewModelScope.launch {
            // The theme comes from the caller's context settings and falls back to the
            // application's settings when the context is null. On recall the same context is
            // passed again.
            BuildClientPhase1.getMarketStockService(AppApplication.instance, false, false, true, true).getPoemsSquare(
                context?.getSettingGeneralApp()?.theme?.value
                    ?: AppApplication.instance.getSettingGeneralApp().theme.value,
                BaseMapRequest().toMap()
            ).collectToResource(
                mPoemsSquareLiveData,
                onRecallApi = { getPoemsSquare(context) }
            )
        }
    }

    /**
     * Sorts originList by counterName in place and returns that same list. The market's default
     * counter, when present, is kept first. Example: with default counter X and list [C, X, A], X
     * is removed, [C, A] becomes [A, C], and X is put back at the front, giving [X, A, C].
     */
    fun getSortedIndicesList(market: String, originList: ArrayList<MarketTopItemModel>): List<MarketTopItemModel> {
        var result: List<MarketTopItemModel> = originList
        try {
            // valueOf throws for a market name with no TopOneDefaultCounterMarket entry. This
            // happens before anything is mutated, so the catch returns a sorted copy and leaves
            // the input unchanged.
            val nameCounterDefaultTheFirst = TopOneDefaultCounterMarket.valueOf(market).nameCounter

            val topOneMarketTopItemModel = originList.firstOrNull {
                it.counterName == nameCounterDefaultTheFirst
            }

            if (topOneMarketTopItemModel == null) {
                if (originList.size > 1)
                    originList.sortBy { it.counterName }
            } else {
                // the market's default counter always stays on top
                originList.remove(topOneMarketTopItemModel)
                if (originList.size > 1)
                    originList.sortBy { it.counterName }
                originList.add(0, topOneMarketTopItemModel)
            }
        } catch (e: Exception) {
            result = originList.sortedBy { it.counterName }
        }

        return result
    }

    fun switchViewTypeMarketTop() {
        // The shared sort type is saved only when leaving list mode, because that is the point
        // where it still reflects list mode.
        if (mIsListViewTypeMarketTop.value == true) {
            _sortTypeListMode = mCurrentSortTypePmpLiveData.value ?: SortType.DES_SORT.value
        }
        // The view mode must already have a value, because a null value makes this line throw.
        mIsListViewTypeMarketTop.value = !mIsListViewTypeMarketTop.value!!
    }

    fun getListMarketStock(
        context: Context,
        isShowProgress: Boolean? = true,
        onLoading: ((isLoading: Boolean) -> Unit)? = null
    ) {
        FirebasePerformanceManager.createTracePerformance("[api_loading][market_stocks]/st/counter/exchange")

        // Every market returned is filtered and ordered through getListMarketForDisplay before it
        // is published.
        val call = BuildClient.getMarketStockService(context).getMarkets()

        call.enqueueWithLog(
            context,
            {
                it.body()?.markets?.let {
                    mListMarketStockLiveData.value = getListMarketForDisplay(it)
                }
            },
            onLoading,
            isShowDialogProgress = isShowProgress ?: true,
            keyLogPerformance = "[api_loading][market_stocks]/st/counter/exchange"
        )
    }

    fun getListTopMarketWithType(
        context: Context?,
        marketTop: MarketTopModelCustom,
        isShowProgress: Boolean? = true,
        searchFractional: Boolean = false,
        onLoading: ((isLoading: Boolean) -> Unit)? = null
    ) {
        if (context == null) return

        FirebasePerformanceManager.createTracePerformance("[api_loading][market_stocks]/st/counter/top")

        // SG and HK use valueSGHKMarket for the top type, while all other markets use
        // valueOtherMarket. When marketTopType is null, 0 is sent.
        val isSgOrHkMarket = marketTop.market.equals(ProductMarket.SG.value, true)
                || marketTop.market.equals(ProductMarket.HK.value, true)

        val isUsMarket = marketTop.market.equals(ProductMarket.US.value, true)

        val call = BuildClient.getMarketStockService(context).getMarketTop(
            marketTop.market,
            marketTop.exChange,
            (if (isSgOrHkMarket) marketTop.marketTopType?.valueSGHKMarket else marketTop.marketTopType?.valueOtherMarket)
                ?: 0,
            searchFractional = if (searchFractional && isUsMarket) 1 else 0
        )

        call.enqueueWithLog(
            context,
            {
                FirebasePerformanceManager.stopTracePerformance("[screen_loading]market_stocks_screen")
                mIsLoadDataFailedLiveData.value = false
                it.body()?.let {
                    // originIndex records the server order so that the unsorted state can restore
                    // it later.
                    it.topCounters?.forEachIndexed { index, marketTopItemModel ->
                        marketTopItemModel.originIndex = index
                        // pmpTopic is the comma-separated entry at the counter's own position. For
                        // example, topics "a,b" give the first counter "a" and the second "b".
                        marketTopItemModel.pmpTopic = it.pmpTopic?.split(",")?.get(index)
                    }

                    // Keeps the sort type and column the user already chose instead of moving to
                    // the next sort state.
                    it.topCounters =
                        getSortedListMarketTop(isKeepCurrentSort = true, listMarketTop = it.topCounters)
                    topVolumeMarketModelLD.value = it
                    topMarketModelLD.value = it
                }
            },
            onLoading = onLoading,
            onNonSuccess = {
                mIsLoadDataFailedLiveData.value = true
            },
            isShowDialogProgress = isShowProgress ?: true,
            keyLogPerformance = "[api_loading][market_stocks]/st/counter/top"
        )
    }

    fun getListStockIndices(
        context: Context,
        market: String,
        exchange: String,
        isShowProgress: Boolean? = true,
        onLoading: ((isLoading: Boolean) -> Unit)? = null
    ) {
        FirebasePerformanceManager.createTracePerformance("[api_loading][market_stocks]/st/counter/indices")

        val call = BuildClient.getMarketStockService(context).getListStock(market, exchange)

        call.enqueueWithLog(
            context,
            {
                mIsLoadDataFailedLiveData.value = false
                it.body()?.let {
                    // Each counter's PMP fields response goes through a Gson round trip to become
                    // a string map held in hashMapPmpPrices.
                    val gson = Gson()
                    it.topCounters?.forEachIndexed { index, marketTopItemModel ->
                        marketTopItemModel.originIndex = index
                        marketTopItemModel.hashMapPmpPrices =
                            gson.fromJson(
                                gson.toJson(marketTopItemModel.convertToPMPFieldsResponse()),
                                HashMap::class.java
                            ) as HashMap<String, String>?
                    }

                    it.topCounters =
                        getSortedListMarketTop(isKeepCurrentSort = true, listMarketTop = it.topCounters)

                    // Indices update only topMarketModelLD; topVolumeMarketModelLD keeps its
                    // previous value.
                    topMarketModelLD.value = it
                }
            },
            onLoading = onLoading,
            onNonSuccess = {
                mIsLoadDataFailedLiveData.value = true
            },
            isShowDialogProgress = isShowProgress ?: true,
            keyLogPerformance = "[api_loading][market_stocks]/st/counter/indices"
        )
    }

    fun addCounterToWatchList(
        watchListID: Int,
        marketTopItemModel: MarketTopItemModel
    ) {
        viewModelScope.launch {
            // A missing counterID is sent as an empty string.
            BuildClientPhase1.getWatchListService().addCounterToWatchList(
                watchListID,
                marketTopItemModel.counterID.orEmpty(),
                BaseMapRequest().toMap()
            ).collectToResource(
                mUpdateGroupSuccessCodeLiveData,
                doOnSuccess = { handleResponseWatchList() },
                doOnError = { handleResponseWatchList() }
            )
        }
    }

    fun removeCounterFromWatchList(watchListId: Int, counterId: List<String>) {
        viewModelScope.launch {
            BuildClientPhase1.getWatchListService().removeCounterFromWatchList(
                watchListId,
                counterId,
                BaseMapRequest().toMap()
            ).collectToResource(mUpdateGroupSuccessCodeLiveData)
        }
    }

    /**
     * Every watch-list call path that finishes comes here. mIsDoneApiAddMarketToWatchLists turns
     * true once the count reaches zero or below, and the count is never reset in this class.
     */
    fun handleResponseWatchList() {
        mCountApi -= 1
        if (mCountApi <= 0) {
            mIsDoneApiAddMarketToWatchLists.value = true
        }
    }

    fun getCounterIDByMarket(
        context: Context,
        exchange: String,
        pmpFeedCode: String,
        onFinish: ((counterID: String) -> Unit)?
    ) {
        // onFinish runs only when the body carries a non-null counterID. The countdown is
        // triggered when loading ends, whether the call succeeded or not.
        BuildClient.getWatchListService(context).getCounterID(exchange, pmpFeedCode).enqueueWithLog(
            context,
            { response ->
                response.body()?.counterID?.let { counterID -> onFinish?.invoke(counterID) }
            },
            onLoading = { isLoading ->
                if (!isLoading) handleResponseWatchList()
            }
        )
    }

    /**
     * The output follows the declaration order of ProductMarket. Each market keeps only its first
     * match, HK_PRE_IPO is dropped, and markets with no ProductMarket entry are left out.
     */
    fun getListMarketForDisplay(list: List<MarketModel>): ArrayList<MarketModel> {
        val resultModel = arrayListOf<MarketModel>()
        ProductMarket.values().forEach { marketProduct ->
            val marketModel = list.firstOrNull {
                it.market == marketProduct.value && it.market != ProductMarket.HK_PRE_IPO.value
            }
            marketModel?.let { resultModel.add(it) }
        }
        return resultModel
    }

    fun getMarketWithMarketCode(marketCode: String?): String? {
        if (marketCode == null) {
            return null
        }

        return try {
            // A code with no IndicesMarketMapWithPmp entry makes valueOf throw, and the code is
            // then returned as given.
            IndicesMarketMapWithPmp.valueOf(marketCode)?.market
        } catch (e: Exception) {
            marketCode
        }
    }

    /**
     * The default pmpColumns is read before handleSortType runs, so it is the column in effect at
     * call time. A null list still moves the sort state forward and then returns null. The result
     * is always a new ArrayList.
     */
    fun getSortedListMarketTop(
        pmpColumns: String = mCurrentSortNamePmPColumn,
        isKeepCurrentSort: Boolean = false,
        listMarketTop: ArrayList<MarketTopItemModel>? = null
    ): ArrayList<MarketTopItemModel>? {

        // Advance to the next sort state unless the current one is kept
        if (!isKeepCurrentSort)
            handleSortType(pmpColumns)

        // The company name column sorts alphabetically by counterName, while every other column
        // sorts by the number from sortWithNameColumns.
        val isFirstItemSorted = pmpColumns == (PMPFieldsForSetting.COMPANY_NAME.columnsSettingModel.nameColumn)

        return listMarketTop?.let { listMarketTopAlias ->
            when (mCurrentSortTypePmpLiveData.value) {
                SortType.DES_SORT.value -> {
                    if (isFirstItemSorted) { // company name, descending
                        listMarketTopAlias.sortedByDescending { it.counterName }
                    } else {
                        listMarketTopAlias.sortedWith { model1, model2 ->
                            val number1 = sortWithNameColumns(pmpColumns, model1)
                            val number2 = sortWithNameColumns(pmpColumns, model2)
                            // Arguments are swapped for descending order. For example, values 1.5
                            // and 3.0 come out as 3.0, 1.5.
                            compareValues(number2, number1)
                        }
                    }
                }
                SortType.ASC_SORT.value -> {
                    if (isFirstItemSorted) { // company name, ascending
                        listMarketTopAlias.sortedBy { it.counterName }
                    } else {
                        listMarketTopAlias.sortedWith { model1, model2 ->
                            val number1 = sortWithNameColumns(pmpColumns, model1)
                            val number2 = sortWithNameColumns(pmpColumns, model2)
                            compareValues(number1, number2)
                        }
                    }
                }
                else -> {
                    // NORMAL, a null sort type or any unknown type returns the server order
                    // recorded in originIndex.
                    listMarketTopAlias.sortedBy { it.originIndex }
                }
            }.let {
                ArrayList(it)
            }
        }
    }

    fun sortListCounterByField(
        pmpColumns: String = mCurrentSortNamePmPColumn,
        isKeepCurrentSort: Boolean = false
    ) {
        // The same sorted list is written into both models. Each model is changed in place and
        // then set again so that its observers fire.
        getSortedListMarketTop(
            pmpColumns = pmpColumns,
            isKeepCurrentSort = isKeepCurrentSort,
            listMarketTop = topMarketModelLD.value?.topCounters
        )?.let { sortedModels ->
            topMarketModelLD.value = topMarketModelLD.value?.apply {
                topCounters = sortedModels
            }
            topVolumeMarketModelLD.value = topVolumeMarketModelLD.value?.apply {
                topCounters = sortedModels
            }
        }
    }

    fun updateDataForTopMarket(
        pmpTopic: String,
        linkMapPMP: LinkedHashMap<String, String>,
        isAllDataReturned: Boolean?
    ) {
        // Runs on Main because it reads and writes LiveData values and counters that the UI
        // observes.
        viewModelScope.launch(Dispatchers.Main) {
            val topMarketModelAlias = topMarketModelLD.value

            // Only counters whose topic matches are patched, ignoring case. Keys missing from the
            // map leave the matching field unchanged.
            topMarketModelAlias?.topCounters?.filter {
                it.pmpTopic.equals(pmpTopic, true)
            }?.forEach {
                linkMapPMP[PMPFieldsForSetting.COMPANY_NAME.columnsSettingModel.value]?.let {
                    it1 ->
                    it.counterName = it1
                }
                linkMapPMP[PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel.value]?.let {
                    it1 ->
                    it.lastDone = it1
                }
                linkMapPMP[PMPFields.NET_CHANGE.columnsSettingModel.value]?.let {
                    it1 ->
                    it.change = it1
                }
                linkMapPMP[PMPFields.FEED_CODE.columnsSettingModel.value]?.let {
                    it1 ->
                    it.symbol = it1
                }
                linkMapPMP[PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.value]?.let {
                    it1 ->
                    it.changePercent = it1
                }
                linkMapPMP[PMPFieldsForSetting.OPEN_PRICE.columnsSettingModel.value]?.let {
                    it1 ->
                    it.open = it1
                }
                linkMapPMP[PMPFieldsForSetting.DAY_HIGH.columnsSettingModel.value]?.let {
                    it1 ->
                    it.high = it1
                }
                linkMapPMP[PMPFieldsForSetting.DAY_LOW.columnsSettingModel.value]?.let {
                    it1 ->
                    it.low = it1
                }
                // The LAST_DONE key is stored into prevClose.
                linkMapPMP[PMPFieldsForSetting.LAST_DONE.columnsSettingModel.value]?.let {
                    it1 ->
                    it.prevClose = it1
                }
            }

            // Until all data has arrived, fields change in place and topMarketModelLD is not set
            // again here. The final batch re-sorts with the current column and type.
            if (isAllDataReturned == true) {
                sortListCounterByField(isKeepCurrentSort = true)
            }
        }
    }

    /**
     * Maps a sort column name to the counter field compared as a Float. TRADE_PRICE and LAST_DONE
     * both read lastDone, and an unknown column falls back to change.
     */
    fun sortWithNameColumns(pmpColumns: String, itemModel: MarketTopItemModel): Float {
        return when (pmpColumns) {
            PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel.nameColumn -> {
                itemModel.lastDone.convertStringToNumber()
            }

            PMPFieldsForSetting.NET_CHANGE.columnsSettingModel.nameColumn -> {
                itemModel.change.convertStringToNumber()
            }

            PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.nameColumn -> {
                itemModel.changePercent.convertStringToNumber()
            }

            PMPFieldsForSetting.BID_SIZE.columnsSettingModel.nameColumn -> {
                itemModel.bVolK.convertStringToNumber()
            }

            PMPFieldsForSetting.ASK_PRICE.columnsSettingModel.nameColumn -> {
                itemModel.ask.convertStringToNumber()
            }

            PMPFieldsForSetting.ASK_SIZE.columnsSettingModel.nameColumn -> {
                itemModel.sVolK.convertStringToNumber()
            }

            PMPFieldsForSetting.TRADE_VOL.columnsSettingModel.nameColumn -> {
                itemModel.volK.convertStringToNumber()
            }

            PMPFieldsForSetting.OPEN_PRICE.columnsSettingModel.nameColumn -> {
                itemModel.open.convertStringToNumber()
            }

            PMPFieldsForSetting.DAY_LOW.columnsSettingModel.nameColumn -> {
                itemModel.low.convertStringToNumber()
            }

            PMPFieldsForSetting.LAST_DONE.columnsSettingModel.nameColumn -> {
                itemModel.lastDone.convertStringToNumber()
            }

            PMPFieldsForSetting.DAY_HIGH.columnsSettingModel.nameColumn -> {
                itemModel.high.convertStringToNumber()
            }

            PMPFieldsForSetting.BID_PRICE.columnsSettingModel.nameColumn -> {
                itemModel.bid.convertStringToNumber()
            }

            else -> {
                itemModel.change.convertStringToNumber()
            }

        }
    }

    /**
     * Works out the next sort type. Normally it is the current type plus one, with null read as 0,
     * and it wraps to NORMAL once it passes ASC_SORT's value. Selecting a new column or the change
     * tabs starts at DES_SORT. A pending forced type overrides all of this and is used once.
     */
    fun handleSortType(
        sortNamePmpColumn: String,
        isSelectTabChangeAndChangePer: Boolean? = false
    ) {

        var currentSortIndex = (mCurrentSortTypePmpLiveData.value ?: 0) + 1

        if (isSelectTabChangeAndChangePer == true) {
            currentSortIndex = SortType.DES_SORT.value
        }

        // The comparison uses the column of the current view mode, so the same column in the other
        // mode counts as a change.
        if (mCurrentSortNamePmPColumn != sortNamePmpColumn) {
            currentSortIndex = SortType.DES_SORT.value
        }

        if (currentSortIndex > SortType.ASC_SORT.value) {
            currentSortIndex = SortType.NORMAL.value
        }

        // The force check runs last so that it wins over both the reset rules and the wrap rule.
        if (isForcingSortType()) {
            currentSortIndex = forceSortType
            clearForceSortType()
        }

        // The column and the type are stored together, so the next call compares against this
        // column.
        mCurrentSortNamePmPColumn = sortNamePmpColumn
        mCurrentSortTypePmpLiveData.value = currentSortIndex
    }

    /**
     * Sets ascending directly, without the cycle and without looking at any forced type.
     */
    fun handleSortTypeLoser(
        sortNamePmpColumn: String
    ) {
        val currentSortType = SortType.ASC_SORT.value

        mCurrentSortNamePmPColumn = sortNamePmpColumn
        mCurrentSortTypePmpLiveData.value = currentSortType
    }

    fun sortTopVolumeCounterPctChangeAndChange(isPctChange: Boolean = false) {
        // Does nothing when no model is loaded. The list is sorted in place from largest to
        // smallest, and the same object is set again to notify observers.
        val topVolumeMarketModel = topVolumeMarketModelLD.value ?: return
        topVolumeMarketModel.topCounters?.let {
            if (it.size > 1)
                it.sortByDescending { model ->
                    if (isPctChange) model.changePercent.convertStringToNumber()
                    else model.change.convertStringToNumber()
                }
        }
        topVolumeMarketModelLD.value = topVolumeMarketModel
    }

    fun getSortDrawableID(isCurrentPmpHeader: Boolean, isLightTheme: Boolean): Int {
        if (!isCurrentPmpHeader)
            // Headers other than the active one always show the neutral control icon for the
            // theme.
            return if (isLightTheme) R.drawable.ic_tab_control_light else R.drawable.ic_tab_control_dark

        val currentSortType = mCurrentSortTypePmpLiveData.value

        return when (currentSortType) {
            SortType.NORMAL.value -> {
                if (isLightTheme) R.drawable.ic_tab_control_light else R.drawable.ic_tab_control_dark
            }

            SortType.ASC_SORT.value -> {
                if (isLightTheme) R.drawable.ic_ascending_light else R.drawable.ic_ascending_dark
            }

            else -> {
                if (isLightTheme) R.drawable.ic_descending_light else R.drawable.ic_descending_dark
            }
        }
    }

    fun sortTopCounterPctChangeAndChange(isPctChange: Boolean = false) {
        // Works like the volume version on topMarketModelLD. Because both models can share the
        // same list, this sort can reorder the volume model's counters too.
        val topMarketModel = topMarketModelLD.value ?: return
        topMarketModel.topCounters?.let {
            if (it.size > 1)
                it.sortByDescending { model ->
                    if (isPctChange) model.changePercent.convertStringToNumber()
                    else model.change.convertStringToNumber()
                }
        }
        topMarketModelLD.value = topMarketModel
    }


    fun setStatePercentChecked(isChecked: Boolean) {
        _percentStateChecked.value = isChecked
    }

    fun loadAccountOptInStatus(context: Context = AppApplication.instance) {
        viewModelScope.launch {
            // Loading changes are published through accountOptInStatusLoading, while every
            // non-success result leaves accountOptInStatus null.
            FractionalSharesDataManager.loadAccountOptInStatus(
                context = context,
                onLoading = { isLoading -> accountOptInStatusLoading.value = isLoading },
                onSuccess = { response ->
                    val data = response.body()
                    accountOptInStatus.value = data?.let { Resource.Success(it) }
                },
                onNoneSuccess = { _ ->
                    accountOptInStatus.value = null
                },
                onFailure = { _ ->
                    accountOptInStatus.value = null
                }
            )
        }
    }
}
