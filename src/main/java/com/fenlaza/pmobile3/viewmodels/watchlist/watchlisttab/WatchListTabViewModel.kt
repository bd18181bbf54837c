/*
 * Keeps the state behind a watchlist tab: the counters of the open watchlist, their prices and the
 * column the user sorts by. Price responses are turned into a per-counter map keyed by
 * column-setting values. The sort functions read that map, and so do the real-time update and
 * chart methods, which write into counters of the current list. Sorting cycles the sort type per
 * column through handleSortType and remembers the column, so resortList can apply it again to
 * fresh data. Several tab results are collected in watchListTabs and watchListCounters, and the
 * home data is published only when every tab and the pre-market setting have arrived. Most network
 * actions are launched in viewModelScope and handed to *Work helpers together with this instance.
 */
package com.fenlaza.pmobile3.viewmodels.watchlist.watchlisttab

import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.google.gson.Gson
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.constant.PMPFields
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.local.appdatabase.BuildDaoDatabase
import com.fenlaza.pmobile3.local.appdatabase.daos.WatchListSettingsDao
import com.fenlaza.pmobile3.model.databasemodel.WatchListColumnsSettingModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.CounterMarket
import com.fenlaza.pmobile3.model.responseapimodel.Price
import com.fenlaza.pmobile3.model.responseapimodel.ResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.WatchListDetail
import com.fenlaza.pmobile3.model.responseapimodel.WatchListTabHome
import com.fenlaza.pmobile3.model.responseapimodel.WatchlistData
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.helper.postValueReSource
import com.fenlaza.pmobile3.network.helper.success
import com.fenlaza.pmobile3.utils.parseDate
import unnamed.AppDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Built through viewModelFactory in the companion object. The init block near the end runs after
 * the property initializers above it, and it assigns the DAO, the price-column LiveData and the
 * column key list.
 */
class WatchListTabViewModel(application: AppApplication) : AndroidViewModel(application) {
    val mListCounterDetailLiveData: ResourceLiveData<ArrayList<CounterDetail>> =
        ResourceLiveData()
    val mListGroupDetailLiveData: ResourceLiveData<ArrayList<WatchlistData>> =
        ResourceLiveData()
    val mIsRemoveSuccessCountersLiveData = ResourceLiveData<Boolean>()
    val mIsRemoveSuccessGroupLiveData = ResourceLiveData<Boolean>()
    val mMoveCountersMessageLiveData = ResourceLiveData<String>()
    /**
     * Assigned in init from the settings DAO. getPmpColumnsWatchList reads its current value, so
     * that gives null until this LiveData holds a value.
     */
    var mListPriceColumnsLiveData: LiveData<List<WatchListColumnsSettingModel>>
    val mMessageUpdateGroupWLLiveData = ResourceLiveData<ResponseModel>()
    val mApplication: AppApplication = application

    /**
     * Counts the messages gathered by handleMessageApi. It is reset to 0 each time the count
     * reaches the expected size and the result is published.
     */
    private var mApiCount = 0
    /**
     * Column of the last sort. handleSortType compares the next column against it to decide
     * between continuing the cycle and starting over.
     */
    var mCurrentSortNamePmPColumn: String = ""
    /**
     * Holds a SortType value. handleSortType writes it on Main, and the sort functions read it,
     * including from Dispatchers.Default.
     */
    var mCurrentSortTypePmpLiveData: MutableLiveData<Int> = MutableLiveData()
    /**
     * Column passed to the last sortListCounterByField. While it is null, resortList returns its
     * input unsorted. resetDataWL clears it.
     */
    private var mPmpColumns: WatchListColumnsSettingModel? = null
    private val watchListSettingsDao: WatchListSettingsDao
    /**
     * Each entry may hold several keys separated by commas. The price mapping stores a response
     * field under the first entry whose split contains that field's name.
     */
    private var mListColumnPmpEnum: List<String>
    var mMessageApi: String = ""
    val mIsLoadPriceListAllDone: ResourceLiveData<Boolean> = ResourceLiveData()
    var mIsRefreshData: Boolean = false
    var mIsShowSwitchMode: Boolean? = false
    var _watchListTabHome = MutableLiveData<WatchListTabHome>()
    val watchListTabHome: LiveData<WatchListTabHome> get() = _watchListTabHome

    /**
     * Parallel to watchListCounters: the counters of the tab at index i are kept at index i there.
     * updateWatchListCounter assigns by index, so the entry must already exist and the tab must be
     * in this list.
     */
    val watchListTabs = mutableListOf<WatchlistData>()
    val watchListCounters = mutableListOf<List<CounterDetail>>()
    var _preMarketSetting = MutableLiveData(false)
    /**
     * Together with numberCall, this gates publication of _watchListTabHome. Both
     * updateWatchListCounter and isCallSettingDone check it, so publishing works whichever of them
     * finishes last.
     */
    private var isCallSettingDone = false
    var numberCall = 0

    /** Puts the groups in display order (by index) in place; a read-only list is left as it is. */
    fun sortWatchListDataList(list: List<WatchlistData>?) {
        (list as? MutableList<WatchlistData>)?.sortWith(compareBy { it.index })
    }

    fun getWatchlistDetailByID(
        context: Context,
        watchlistID: Int,
        count: Int,
        isHomeScreen: Boolean = false,
        onLoading: (Boolean) -> Unit = { },
        onSuccess: ((ArrayList<CounterDetail>) -> Unit)? = null

    ) = viewModelScope.launch {
        // loadWatchlistDetailByID takes isHomeScreen first, so the arguments are reordered here.
        // The caller receives the launched Job.
        loadWatchlistDetailByID(
            isHomeScreen, context, watchlistID, count, onLoading, onSuccess
        )
    }

    /**
     * Returns as soon as the job is launched, before any price work has run. The caller gets back
     * the same list it passed, or the list currently in mListCounterDetailLiveData, or a new empty
     * list when both are null.
     */
    suspend fun getPriceAllByProduct(
        listCounterDetail: ArrayList<CounterDetail>? = mListCounterDetailLiveData.value?.data()
    ): ArrayList<CounterDetail> {
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Default) {
                getPriceAllByProductWork(listCounterDetail, this@WatchListTabViewModel)
            }
            // Launched only after withContext has returned, so the done step runs on Main after
            // the price work has finished.
            viewModelScope.launch(Dispatchers.Main) {
                getPriceAllByProductDoneWork(this@WatchListTabViewModel)
            }
        }
        return listCounterDetail ?: ArrayList()
    }

    /**
     * Each call moves the sort type one step for this column, sorts a copy of the current list and
     * posts it. Calling it again on the same column therefore steps through the sort types in
     * turn.
     */
    fun sortListCounterByField(
        context: Context, pmpColumns: WatchListColumnsSettingModel
    ) {
        mPmpColumns = pmpColumns
        viewModelScope.launch (Dispatchers.Default){
            // handleSortType switches to Main and sets the LiveData value directly, so the read of
            // mCurrentSortTypePmpLiveData below already sees the new type.
            handleSortType(pmpColumns.nameColumn)

            // With no loaded list, nothing is posted, but the sort type has already moved one
            // step.
            val listCounterDetail = mListCounterDetailLiveData.value?.data() ?: return@launch
            val listCounters = (
                    when (mCurrentSortTypePmpLiveData.value) {
                        SortType.DES_SORT.value -> {
                           handleDesSort(pmpColumns, listCounterDetail, context)
                        }

                        SortType.ASC_SORT.value -> {
                            handleAscSort(pmpColumns, listCounterDetail, context)
                        }

                        else -> {
                            // Neither ascending nor descending: the key is blinking times 2 plus 1
                            // for an ad. Plain counters (key 0) come first, then non-blinking ads
                            // (1), then blinking counters (2 or 3). sortedBy is stable, so the
                            // existing order holds within each key.
                            listCounterDetail.sortedBy {
                                (it.isBlinkPmp.compareTo(false)).times(2).plus(if (it.isAd) 1 else 0)
                            }
                        }
                    })
            mListCounterDetailLiveData.postValueReSource(
                ArrayList(listCounters)
            )
        }
    }

    /**
     * Chooses the ascending comparison by the column's value. The company name sorts by display
     * name and currency and asset by their text, and both put null keys first. Date columns go to
     * sortDateList, and every other column is treated as a number by sortList.
     */
    private suspend fun handleAscSort(
        pmpColumns: WatchListColumnsSettingModel,
        cloneList: ArrayList<CounterDetail>,
        context: Context,
    ): List<CounterDetail> {
        return when (pmpColumns.value) {
            PMPFieldsForSetting.COMPANY_NAME.columnsSettingModel.value -> {
                cloneList.sortedBy { it.displayNameInWL }
            }


            PMPFieldsForSetting.CURRENCY.columnsSettingModel.value,
            PMPFieldsForSetting.ASSET.columnsSettingModel.value -> {
                cloneList.sortedBy { getSortAlphaField(pmpColumns, it) }
            }


            PMPFieldsForSetting.MATURITY_DATE.columnsSettingModel.value,
            PMPFieldsForSetting.CALL_DATE.columnsSettingModel.value -> {
                sortDateList(
                    pmpColumns, cloneList, false
                )
            }

            else -> {
                sortList(
                    context, pmpColumns, cloneList, false
                )
            }
        }
    }


    /**
     * The same routing as handleAscSort, with each comparison reversed, so null text keys end up
     * last. For the company-name column getSortAlphaField returns displayNameInWL, so both
     * directions use the same key.
     */
    private suspend fun handleDesSort(
        pmpColumns: WatchListColumnsSettingModel,
        cloneList: ArrayList<CounterDetail>,
        context: Context,
    ): List<CounterDetail> {
        return when (pmpColumns.value) {
            PMPFieldsForSetting.COMPANY_NAME.columnsSettingModel.value -> {
                cloneList.sortedWith(Comparator { o1, o2 ->
                    compareBy<CounterDetail>(
                        { it -> getSortAlphaField(pmpColumns, it) }
                    ).reversed().compare(o1, o2)
                })
            }

            PMPFieldsForSetting.CURRENCY.columnsSettingModel.value,
            PMPFieldsForSetting.ASSET.columnsSettingModel.value -> {
                cloneList.sortedWith(Comparator { o1, o2 ->
                    compareBy<CounterDetail>(
                        { it -> getSortAlphaField(pmpColumns, it) }
                    ).reversed().compare(o1, o2)
                })
            }


            PMPFieldsForSetting.MATURITY_DATE.columnsSettingModel.value,
            PMPFieldsForSetting.CALL_DATE.columnsSettingModel.value -> {
                sortDateList(
                    pmpColumns, cloneList, true
                )
            }


            else -> {
                sortList(
                    context, pmpColumns, cloneList, true
                )
            }
        }
    }
    /**
     * Applies the remembered column and sort type again to a new list. The neutral key here is
     * blinking×4 + ad×2 + future×1. For example, a plain counter gets 0, a future counter 1, an ad
     * 2 and any blinking counter at least 4. When no column is set, the same list object is
     * returned.
     */
    suspend fun resortList(context: Context, cloneList: ArrayList<CounterDetail>) = viewModelScope.async {
        val pmpColumns = mPmpColumns ?: return@async cloneList
        val listCounters = when (mCurrentSortTypePmpLiveData.value) {
            SortType.DES_SORT.value -> handleDesSort(pmpColumns, cloneList, context)
            SortType.ASC_SORT.value -> handleAscSort(pmpColumns, cloneList, context)
            else -> {
                cloneList.sortedBy {
                    (it.isBlinkPmp.compareTo(false)).times(4)
                        .plus(if (it.isAd) 2 else 0).plus(if (it.isFutureCounter()) 1 else 0)
                }
            }
        }
        ArrayList(listCounters)
    }.await()


    /**
     * For any column other than the company name, the column's value serves as the key into the
     * counter's bound price map. This returns null when the map or the entry is missing.
     */
    private fun getSortAlphaField(pmpColumns: WatchListColumnsSettingModel, item: CounterDetail): String? {
        return if (pmpColumns.value == PMPFieldsForSetting.COMPANY_NAME.columnsSettingModel.value) {
            item.displayNameInWL
        } else {
            (item.hashMapPmpPricesDataBindDing.get() as HashMap<String, String>?)?.get(pmpColumns.value)
        }
    }


    /**
     * Splits the counters into sections: ads, futures, PRE and POST extended-market counters,
     * other priced counters, and counters with no price for this column. Each section is then
     * ordered by the price value from getPriceValueToSort.
     */
    suspend fun sortList(
        context: Context,
        pmpColumns: WatchListColumnsSettingModel,
        cloneList: ArrayList<CounterDetail>,
        isSortDes: Boolean
    ): List<CounterDetail> = withContext(Dispatchers.Default) {
        val futureCountersSection = mutableListOf<CounterDetail>()
        val openCountersSection = mutableListOf<CounterDetail>()
        val ADsSection = mutableListOf<CounterDetail>()
        val futureAds = mutableListOf<CounterDetail>()
        val closeCountersSection = mutableListOf<CounterDetail>()
        val openCounterWithOSections = mutableListOf<CounterDetail>()
        val openCounterWithVNSections = mutableListOf<CounterDetail>()

        val allNullPriceFields = cloneList.filter {
            getPriceValueToSort(pmpColumns.value, it) == null && !it.isFutureCounter() && !it.isAd
        }
        // When no counter has a price for this column, a copy is returned in the original order.
        // Ads and future counters never count as unpriced here, so a single one of them is enough
        // to prevent this early return.
        if (allNullPriceFields.size == cloneList.size) {
            return@withContext ArrayList(cloneList)
        }

        cloneList.forEach { it ->
            when {
                getPriceValueToSort(pmpColumns.value, it) == null && !it.isFutureCounter() && !it.isAd -> {
                    closeCountersSection.add(it)
                }
                it.isAd -> ADsSection.add(it)
                it.isFutureCounter() -> futureCountersSection.add(it)
                it.extMarket == CounterMarket.PRE.type -> openCounterWithOSections.add(
                    it
                )
                it.extMarket == CounterMarket.POST.type -> openCounterWithVNSections.add(
                    it
                )
                else -> openCountersSection.add(it)
            }
        }
        // Descending result: ads, then the future sections, then the open sections merged, then
        // the unpriced section. Within each section the reversed comparison puts null prices last.
        // sortedWith is stable, so the SG/FX-last grouping survives only among counters with equal
        // prices.
        if (isSortDes) {
            val listCounterADs =
                getListCounterSortIntelligent(ADsSection).sortedWith(Comparator { o1, o2 ->
                    return@Comparator compareBy { it: CounterDetail ->
                        getPriceValueToSort(pmpColumns.value, it)
                    }.reversed().compare(o1, o2)
                })
            val listCounterFutureADs =
                getListCounterSortIntelligent(futureAds).sortedWith(Comparator { o1, o2 ->
                    return@Comparator compareBy { it: CounterDetail ->
                        getPriceValueToSort(pmpColumns.value, it)
                    }.reversed().compare(o1, o2)
                })
            val listCounterFuture =
                getListCounterSortIntelligent(futureCountersSection).sortedWith(Comparator { o1, o2 ->
                    return@Comparator compareBy { it: CounterDetail ->
                        getPriceValueToSort(pmpColumns.value, it)
                    }.reversed().compare(o1, o2)
                })
            val listCounterOpen =
                getListCounterSortIntelligent(openCountersSection + openCounterWithOSections + openCounterWithVNSections).sortedWith(Comparator { o1, o2 ->
                    return@Comparator compareBy { it: CounterDetail ->
                        getPriceValueToSort(pmpColumns.value, it)
                    }.reversed().compare(o1, o2)
                })
            val listCounterClose =
                getListCounterSortIntelligent(closeCountersSection).sortedWith(Comparator { o1, o2 ->
                    return@Comparator compareBy { it: CounterDetail ->
                        getPriceValueToSort(pmpColumns.value, it)
                    }.reversed().compare(o1, o2)
                })
            listCounterADs + listCounterFutureADs + listCounterFuture + listCounterOpen + listCounterClose
        } else {
            // Ascending: the sections are concatenated, and a single sort then sets the final
            // order. Their order here therefore matters only for counters that tie on both the
            // rank and the price.
            val openSectionIntelligent =
                getListCounterSortIntelligent(openCountersSection)

            // Flag counters without a price so they are grouped together when sorting
            listOf(ADsSection, openSectionIntelligent,
                futureCountersSection, futureAds, openCounterWithOSections + openCounterWithVNSections, closeCountersSection).flatten().forEach { it ->
                it.isSortNullFlg = getPriceValueToSort(pmpColumns.value, it) == null
            }

            (ADsSection + openSectionIntelligent +
                    futureCountersSection + futureAds + openCounterWithOSections + openCounterWithVNSections + closeCountersSection).sortedWith(
                Comparator { o1, o2 ->
                    val total1 = (o1.isBlinkPmp.compareTo(false)).times(8).plus(o1.isSortNullFlg.compareTo(false)).times(4)
                        .plus(if (o1.isAd) 2 else 0).plus(if (o1.isFutureCounter()) 1 else 0)
                    // Rank = ((blinking×8 + unpriced)×4) + ad×2 + future. A priced plain counter
                    // gets 0, a priced future 1, a priced ad 2, an unpriced plain counter 4 and
                    // any blinking counter at least 32. Blinking counters therefore always sort
                    // last.
                    val total2 = (o2.isBlinkPmp.compareTo(false)).times(8).plus(o2.isSortNullFlg.compareTo(false)).times(4)
                        .plus(if (o2.isAd) 2 else 0).plus(if (o2.isFutureCounter()) 1 else 0)
                    // Only counters of equal rank are compared by price, in ascending order.
                    compareValues(total1, total2).takeIf { it != 0 } ?: compareBy<CounterDetail>(
                        { it -> getPriceValueToSort(pmpColumns.value, it) })
                        .compare(o1, o2)
                })
        }
    }

    /**
     * Returns null when the column's entry is missing, empty or "-". Otherwise the text is
     * converted with convertStringToNumber. The map is fetched again for each check.
     */
    internal fun getPriceValueToSort(pmpColumnsValue: String, item: CounterDetail): Float? {
        val currentPrice =
            if ((item.hashMapPmpPricesDataBindDing.get() as HashMap<String, String>?)?.get(
                    pmpColumnsValue
                ).isNullOrEmpty() || (item.hashMapPmpPricesDataBindDing.get() as HashMap<String, String>?)?.get(
                    pmpColumnsValue
                ) == "-"
            ) null else (
                (item.hashMapPmpPricesDataBindDing.get() as HashMap<String, String>).get(
                    pmpColumnsValue
                )!!
            ).convertStringToNumber()
        return currentPrice
    }

    /**
     * Like sortList, but for date columns and without ranking by blinking state or extended
     * market. The sections are concatenated as ads, future ads, futures, open and undated, and the
     * sort direction applies only within each section.
     */
    suspend fun sortDateList(
        pmpColumns: WatchListColumnsSettingModel,
        cloneList: ArrayList<CounterDetail>,
        isSortDes: Boolean
    ): List<CounterDetail> = withContext(Dispatchers.Default) {
        val futureCounters = mutableListOf<CounterDetail>()
        val closeCountersSection = mutableListOf<CounterDetail>()
        val openCountersSection = mutableListOf<CounterDetail>()
        val ads = mutableListOf<CounterDetail>()
        val futureAdSection = mutableListOf<CounterDetail>()

        cloneList.forEach { it ->
            when {
                getTimestampToSort(pmpColumns.value, it) == null && !it.isFutureCounter() && !it.isAd -> {
                    closeCountersSection.add(it)
                }
                it.isAd -> ads.add(it)
                it.isFutureCounter() -> futureCounters.add(it)
                else -> openCountersSection.add(it)
            }
        }
        // The descending comparators swap item1 and item2. A missing timestamp counts as 0, so it
        // sorts to the end of its section when descending and to the front when ascending. All
        // undated counters tie, so they keep the SG/FX-last order.
        if (isSortDes) {
            (getListCounterSortIntelligent(ads).sortedWith(Comparator { item1, item2 ->
                compareValues(
                    (getTimestampToSort(pmpColumns.value, item2)
                        ?: 0), (getTimestampToSort(pmpColumns.value, item1) ?: 0)
                )
            }) + getListCounterSortIntelligent(futureAdSection).sortedWith(Comparator { item1, item2 ->
                compareValues(
                    (getTimestampToSort(pmpColumns.value, item2)
                        ?: 0), ((getTimestampToSort(pmpColumns.value, item1) ?: 0))
                )
            }) +  getListCounterSortIntelligent(futureCounters).sortedWith(Comparator { item1, item2 ->
                compareValues(
                    (getTimestampToSort(pmpColumns.value, item2)
                        ?: 0), (getTimestampToSort(pmpColumns.value, item1) ?: 0)
                )
            }) + getListCounterSortIntelligent(openCountersSection).sortedWith(Comparator { item1, item2 ->
                compareValues(
                    (getTimestampToSort(pmpColumns.value, item2)
                        ?: 0), ((getTimestampToSort(pmpColumns.value, item1) ?: 0))
                )
            }) + getListCounterSortIntelligent(closeCountersSection).sortedWith(Comparator { item1, item2 ->
                compareValues(
                    ((getTimestampToSort(pmpColumns.value, item2)
                        ?: 0)), ((getTimestampToSort(pmpColumns.value, item1) ?: 0))
                )
            }))
        } else {
            (getListCounterSortIntelligent(ads).sortedWith(Comparator { item1, item2 ->
                compareValues(
                    (getTimestampToSort(pmpColumns.value, item1)
                        ?: 0), (getTimestampToSort(pmpColumns.value, item2) ?: 0)
                )
            }) + getListCounterSortIntelligent(futureAdSection).sortedWith(Comparator { item1, item2 ->
                compareValues(
                    (getTimestampToSort(pmpColumns.value, item1)
                        ?: 0), ((getTimestampToSort(pmpColumns.value, item2) ?: 0))
                )
            }) +  getListCounterSortIntelligent(futureCounters).sortedWith(Comparator { item1, item2 ->
                compareValues(
                    (getTimestampToSort(pmpColumns.value, item1)
                        ?: 0), (getTimestampToSort(pmpColumns.value, item2) ?: 0)
                )
            }) + getListCounterSortIntelligent(openCountersSection).sortedWith(Comparator { item1, item2 ->
                compareValues(
                    (getTimestampToSort(pmpColumns.value, item1)
                        ?: 0), ((getTimestampToSort(pmpColumns.value, item2) ?: 0))
                )
            }) + getListCounterSortIntelligent(closeCountersSection).sortedWith(Comparator { item1, item2 ->
                compareValues(
                    ((getTimestampToSort(pmpColumns.value, item1) ?: 0)), ((getTimestampToSort(
                        pmpColumns.value,
                        item2
                    ) ?: 0))
                )
            }))
        }
    }

    /**
     * Returns the time value of the date parsed with the pattern yyyy-MM-dd'T'HH:mm:ss. It returns
     * null for an empty or "-" entry, and also when parseDate gives null. sortDateList therefore
     * places text that cannot be parsed in the undated section.
     */
    private fun getTimestampToSort(pmpColumnsValue: String, item: CounterDetail): Long? =
        if ((item.hashMapPmpPricesDataBindDing.get() as HashMap<String, String>?)?.get(
                pmpColumnsValue
            ).isNullOrEmpty() || (item.hashMapPmpPricesDataBindDing.get() as HashMap<String, String>?)?.get(
                pmpColumnsValue
            ) == "-"
        ) null else (item.hashMapPmpPricesDataBindDing.get() as HashMap<String, String>).get(
            pmpColumnsValue
        )!!.parseDate("yyyy-MM-dd'T'HH:mm:ss")?.time

    // Counters of the SG and FX markets are moved behind all other markets
    fun getListCounterSortIntelligent(listCounterDetail: List<CounterDetail>): ArrayList<CounterDetail> {
        // groupBy keeps each market in the order it first appears, and keeps each counter's order
        // within its market. For example, [FX a, US b, SG c, US d] becomes [b, d, a, c]. Counters
        // with a null market count as not listed, so they stay at the front.
        val listMarket = arrayListOf("SG", "FX")
        val listCounterVN = arrayListOf<CounterDetail>()
        val listCounterIntelligent = arrayListOf<CounterDetail>()
        listCounterDetail.groupBy { it.market }.forEach { (market, listCounter) ->
            if (!listMarket.contains(market)) {
                listCounterVN.addAll(listCounter)
            } else {
                listCounterIntelligent.addAll(listCounter)
            }
        }
        listCounterVN.addAll(listCounterIntelligent)
        return listCounterVN
    }

    suspend fun handleSortType(sortNamePmpColumn: String) {
        withContext(Dispatchers.Main) {
            // A new column starts from NORMAL, so its first step gives NORMAL's value plus one.
            // The next value is taken modulo the sum of every SortType's value, so it stays
            // between 0 and that sum minus one.
            val currentSortType = if (mCurrentSortNamePmPColumn == sortNamePmpColumn) {
                mCurrentSortTypePmpLiveData.value ?: SortType.NORMAL.value
            } else {
                mCurrentSortNamePmPColumn = sortNamePmpColumn
                SortType.NORMAL.value
            }
            // Cycle to the next sort type
            mCurrentSortTypePmpLiveData.value = (currentSortType + 1) % SortType.values().sumOf { it.value }
        }
    }

    /**
     * A header that is not the current one always shows the neutral icon. On the current header,
     * NORMAL shows neutral, ASC shows ascending, and any other value, including null, shows
     * descending.
     */
    fun getSortDrawableID(isCurrentPmpHeader: Boolean): Int =
        if (isCurrentPmpHeader) when (mCurrentSortTypePmpLiveData.value) {
            SortType.NORMAL.value -> R.drawable.ic_tab_control
            SortType.ASC_SORT.value -> R.drawable.ic_ascending
            else -> R.drawable.ic_descending
        } else R.drawable.ic_tab_control


    /**
     * In portrait, unless switch mode is on, five fixed price columns are returned. Otherwise the
     * editable columns from the stored settings are returned, which is null while the settings
     * LiveData has no value. A null context also takes the stored-settings path.
     */
    fun getPmpColumnsWatchList(context: Context?, isShowSwitchMode: Boolean = false): List<WatchListColumnsSettingModel>? {
        return if(context != null){
            if(context.isPortTraitScreen && !isShowSwitchMode) {
                listOf(
                    PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel,
                    PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel,
                    PMPFieldsForSetting.NET_CHANGE.columnsSettingModel,
                    PMPFieldsForSetting.BID_PRICE.columnsSettingModel,
                    PMPFieldsForSetting.ASK_PRICE.columnsSettingModel
                )
            }else{
                mListPriceColumnsLiveData.value?.filter { it.isCanEdit }
            }
        }else{
            mListPriceColumnsLiveData.value?.filter { it.isCanEdit }
        }
    }

    fun moveCountersToWatchList(from: Int, to: Int, counterIds: List<String>) {
        viewModelScope.launch {
            moveCountersToWatchListWork(from, to, counterIds, this@WatchListTabViewModel)
        }
    }

    /**
     * One add request is launched per group. Groups with a null watchlistID are skipped, but
     * list.size still counts them in the size passed to each request.
     */
    fun addCounterToWatchLists(list: List<WatchlistData>?, counterId: String) {
            list?.forEach {
                it.watchlistID?.let { it1 ->
                    addCounterToWatchList(it1, counterId, list.size)
                }
            }
    }

    fun addCounterToWatchList(watchListId: Int, counterId: String, size: Int = 0, callback: ((String, Int) -> Unit)? = null) {
        viewModelScope.launch {
            addCounterToWatchListWork(watchListId, counterId, this@WatchListTabViewModel, size, callback)
        }
    }

    /**
     * Acts only on the "all" group. Null counter IDs are dropped, and the saved count is the
     * number of IDs actually collected.
     */
    fun saveCounterIdsToWLAll(watchListId: Int, counters: ArrayList<CounterDetail>?){
        if (watchListId == PrefData.getGroupAllWLId()) {
            val listCounterIds = arrayListOf<String>()
            counters?.forEach { counterItem ->
                counterItem.counterID?.let { listCounterIds.add(it) }
            }
            PrefData.addCounterIdsToWLAllFromScreener(listCounterIds)
            PrefData.saveCountWLAllDetail(listCounterIds.size)
        }
    }

    /**
     * Acts only on the "all" group. The saved count is the size of counterDetails, so counters
     * without an ID still count, and a null list saves 0.
     */
    fun removeCounterIdsToWLAll(watchListId: Int, counterDetails: ArrayList<CounterDetail>?){
        if (watchListId == PrefData.getGroupAllWLId()) {
            val listCounterIds = arrayListOf<String>()
            counterDetails?.forEach {counterItem ->
                counterItem.counterID?.let { listCounterIds.add(it) }
            }
            PrefData.saveCounterIdsToWLAllFromScreener(listCounterIds)
            PrefData.saveCountWLAllDetail(counterDetails?.size ?: 0)
        }
    }

    /**
     * With size 2, a call with "A" gives "A \n" and a count of 1. A second call with "B" gives "A
     * \nB \n" and a count of 2, which publishes the text with this call's code and resets both. A
     * null message adds nothing and is not counted.
     */
    fun handleMessageApi(code: Int?, mes: String?, size: Int) {
        if(mes != null){
            mMessageApi += if(size != 0) "$mes \n" else mes
            if(size != 0)
            mApiCount += 1
        }

        if (mApiCount == size) {
            mMessageUpdateGroupWLLiveData.success(
                ResponseModel(code, mMessageApi))
            mMessageApi = ""
            mApiCount = 0
        }
    }

    fun groupWLAllAddTo(watchListIds: List<Int>, counterIds: List<String>, context: Context) {
        viewModelScope.launch {
            groupWLAllAddToWork(watchListIds, counterIds, this@WatchListTabViewModel, context)
        }
    }

    fun removeCounterFromWatchList(watchListId: Int, counterId: List<String>,
                                   alternateMessage: String? = null,
                                   onError: ((String) -> Unit)? = null,
                                   callback: ((Int) -> Unit)? = null) {

        viewModelScope.launch {
            // removeCounterFromWatchListWork expects onError before alternateMessage, so the order
            // differs from this function's parameters.
            removeCounterFromWatchListWork(watchListId, counterId, this@WatchListTabViewModel, onError, alternateMessage, callback)
        }
    }

    /**
     * The "all" group's counters and those of any other group are saved through separate PrefData
     * entries. A null group is ignored.
     */
    fun updateCountersGroupWLAll(groupWL: WatchListDetail?) {
        if (groupWL != null) {
            if (groupWL.id == PrefData.getGroupAllWLId())
                PrefData.saveCountersOfGroupWLALl(groupWL.counters)
            else
                PrefData.saveCountersOfWatchList(groupWL.counters)
        }
    }

    fun deleteWatchListGroup(watchListId: Int) {
        viewModelScope.launch {
            deleteWatchListGroupWork(watchListId, this@WatchListTabViewModel)
        }
    }

    fun updateSequenceCountersInWatchList(watchListID: Int, counterIDs: String, onSuccess: (() -> Unit)? = null) {
        viewModelScope.launch {
            updateSequenceCountersWork(watchListID, counterIDs, this@WatchListTabViewModel, onSuccess)
        }
    }

    /**
     * The name shadows kotlinx.coroutines.delay inside this class. The launched wait is cancelled
     * along with viewModelScope when the ViewModel is cleared.
     */
    fun delay(
        millis: Long,
        onNext: () -> Unit
    ) {
        viewModelScope.launch {
            delayWork(millis, onNext)
        }
    }

    /**
     * The sort type is posted and applied later on the main thread, while the column name and
     * mPmpColumns are cleared at once. Until the next column sort, resortList leaves lists
     * unsorted.
     */
    fun resetDataWL() {
        mCurrentSortTypePmpLiveData.postValue(SortType.NORMAL.value)
        mCurrentSortNamePmPColumn = ""
        mPmpColumns = null
    }

    /**
     * The prices are written into the counters of currentPageList in place. Nothing is returned or
     * posted.
     */
    suspend fun getPriceOfCounters(currentPageList: List<CounterDetail>) {
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][watchlist_portrait]/global/counter/pricelist")
        val listCounterID = currentPageList.map { it.counterID }
        val priceModel = getPriceFromListCounter(listCounterID)
        mapPricesToListCounter(priceModel, currentPageList)
    }

    /**
     * For each counter, the first price with the same counterID is used. The price is converted to
     * the PMP fields response, turned into JSON and read back as a map of field name to value.
     * Only fields that match an entry of mListColumnPmpEnum are kept, under that full entry. For
     * example, a field "b" matching the entry "a,b" is stored under "a,b". Counters without a
     * matching price are left untouched.
     */
    private fun mapPricesToListCounter(
        priceModel: List<Price>,
        currentPageList: List<CounterDetail>,
    ) {
        val usExtEnable = AppDataManager.enableConfigSettings()
        val isPreMarketUSEnable = AppDataManager.enableConfigUSPremarket()
        val gson = Gson()
        currentPageList.forEach { counter ->
            val price = priceModel.firstOrNull { it.counterID == counter.counterID }
            price?.let {
                val priceResponse = it.convertToPMPFieldsResponse(usExtEnable)
                val strFieldsResponse = gson.toJson(priceResponse)
                val hashMap = gson.fromJson(strFieldsResponse, HashMap::class.java) as HashMap<String, String>?

                val tmpHastMap = LinkedHashMap<String, String>()
                hashMap?.forEach { (key, value) ->
                    val columnKey = mListColumnPmpEnum.firstOrNull { it.split(",").contains(key) }
                    columnKey?.run {
                        tmpHastMap[this] = value
                    }
                }

                // This writes into the Price object as well as the counter: the price takes the
                // counter's market.
                it.market = counter.market
                counter.isPreMarket = it.isPreMarket
                counter.extMarket = it.extMarket
                counter.isUSExtMarketEnable = usExtEnable
                counter.isUSPreMarketEnable = isPreMarketUSEnable
                counter.price = it
                // The counter's map is replaced with a new one. Entries in the old map that are
                // absent from this response are therefore dropped.
                counter.hashMapPmpPricesDataBindDing.set(tmpHastMap)
            }
        }
    }

    fun updateDataInBackGround(
        position: Int,
        hashMapPMP: LinkedHashMap<String, String>,
        isAllowUpdateUI: Boolean = false
    ) {
        viewModelScope.launch {
            val counter = mListCounterDetailLiveData.value?.data()?.getOrNull(position)
            val hashMap = counter?.hashMapPmpPricesDataBindDing
            // Blinking counters rank last in the ascending and neutral sorts, so this changes
            // where the counter lands on the next sort. The flag is set even when the map is null.
            counter?.isBlinkPmp = true
            // The new values are merged into the existing map in place, so fields not in
            // hashMapPMP keep their values. When isAllowUpdateUI is false, only the notifyChange
            // call is skipped.
            hashMap?.run {
                (get() as HashMap<String, String>?)?.putAll(hashMapPMP)
                set(get())
                if(isAllowUpdateUI) {
                    notifyChange()
                }
            }
        }
    }

    fun updateListCounterDataInBackGround(
        position: Int,
        hashMapPMP: LinkedHashMap<String, String>,
        isAllowUpdateUI: Boolean = false,
        counters: List<CounterDetail>?,
    ) {
        viewModelScope.launch (Dispatchers.Default){
            updateListCounterDataWork(counters, position, hashMapPMP, isAllowUpdateUI)
        }
    }

    fun updateChartDataInBackGround(context: Context?, position: Int, list: List<String>) {
        if (context == null) return
        viewModelScope.launch {
            val counter = mListCounterDetailLiveData.value?.data()?.getOrNull(position)
            // Each x value is the index times 10. For example, ["1.5", "2"] gives the points (0,
            // 1.5) and (10, 2).
            val entries = list.mapIndexed { index, value ->
                Entry(
                    (index * 10).toFloat(), value.convertStringToNumber()
                )
            }
            val lineDataSet = LineDataSet(entries, "").apply {
                mode = LineDataSet.Mode.CUBIC_BEZIER

                setDrawValues(false)
                setDrawCircles(false)

            }
            // When no counter is found at the position, the data set is built but not stored
            // anywhere.
            counter?.lineDataSetDataBindDing?.set(lineDataSet)

        }
    }

    fun updateChartListCounterDataInBackGround(
        context: Context?,
        position: Int,
        list: List<String>,
        counters: List<CounterDetail>?
    ) {
        if (context == null) return
        viewModelScope.launch {
            updateChartListCounterDataWork(counters, position, list)
        }
    }

    fun updateWatchListTab(list: List<WatchlistData>) {
        viewModelScope.launch {
            updateWatchListTabWork(list, this@WatchListTabViewModel)
        }
    }

    fun updateWatchListCounter(tab: WatchlistData, counter: List<CounterDetail>) {
        viewModelScope.launch {
            if (watchListTabs.isEmpty()) return@launch

            val position = watchListTabs.indexOf(tab)
            // An ArrayList is used as it is, and any other list type is copied.
            val listCounter = (counter as? ArrayList<CounterDetail>) ?: ArrayList(counter)
            // Each async is awaited before the next one starts, so the price fetch and the mapping
            // run one after the other.
            val deferred1 =
                async { this@WatchListTabViewModel.listPrice(listCounter.map { it.counterID }) }

            val listPrice = deferred1.await()

            val deferred2 =
                async { this@WatchListTabViewModel.listCounter(listPrice, listCounter) }

            val listCounterResult = deferred2.await()
            watchListCounters[position] = listCounterResult
            // Each completed call counts, so two updates for the same tab count twice toward
            // watchListTabs.size.
            numberCall+=1
            // The home data is published only after one result has arrived for every tab and
            // isCallSettingDone has run. If the setting arrives after the last tab,
            // isCallSettingDone publishes it instead.
            if(numberCall == watchListTabs.size && isCallSettingDone){
                numberCall = 0
                val home = WatchListTabHome(watchListTabs, watchListCounters, _preMarketSetting.value ?: false)
                _watchListTabHome.postValue(home)
            }
        }
    }


    suspend fun getPriceFromListCounter(counterIDs: List<String?>): List<Price>{
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][watchlist_portrait]/global/counter/pricelist")
        // Stays empty unless doOnSuccess assigns the response info.
        var priceList = emptyList<Price>()
        // IDs that are null are dropped before the request. When doOnSuccess does not run, or the
        // response has no info, an empty list is returned.
        BuildClientPhase1.getCounterService().getPriceOfCounters(
            AppDataManager.pathPriceOfCounters,
            counterIDs.filterNotNull()
        ).collectToResource(
            keyLogPerformance = "[api_loading][watchlist_portrait]/global/counter/pricelist",
            doOnSuccess = {priceList = it?.info.orEmpty()}
        )
        return priceList
    }

     /**
      * Does the same mapping as mapPricesToListCounter, and also returns currentPageList itself,
      * now mutated, so callers can chain on the result.
      */
     fun mapPricesToListCounterHome(
        priceModel: List<Price>,
        currentPageList: List<CounterDetail>,
    ): List<CounterDetail> {
        val usExtEnable = AppDataManager.enableConfigSettings()
        val isPreMarketUSEnable = AppDataManager.enableConfigUSPremarket()
        val gson = Gson()
        currentPageList.forEach { counter ->
            val price = priceModel.firstOrNull { it.counterID == counter.counterID }
            price?.let {
                val priceResponse = it.convertToPMPFieldsResponse(usExtEnable)
                val strFieldsResponse = gson.toJson(priceResponse)
                val hashMap = gson.fromJson(strFieldsResponse, HashMap::class.java) as HashMap<String, String>?

                val tmpHastMap = LinkedHashMap<String, String>()
                hashMap?.forEach { (key, value) ->
                    val columnKey = mListColumnPmpEnum.firstOrNull { it.split(",").contains(key) }
                    columnKey?.run {
                        tmpHastMap[this] = value
                    }
                }

                it.market = counter.market
                counter.extMarket = it.extMarket
                counter.isPreMarket = it.isPreMarket
                counter.price = it
                counter.isUSExtMarketEnable = usExtEnable
                counter.isUSPreMarketEnable = isPreMarketUSEnable
                counter.hashMapPmpPricesDataBindDing.set(tmpHastMap)
            }
        }
        return  currentPageList
    }

    init {
        //Init Dao
        watchListSettingsDao = BuildDaoDatabase.getWatchListSettingsDao(application)
        mListPriceColumnsLiveData = watchListSettingsDao.getPriceColumnsWatchList()

        // The PMPFieldsForSetting values come before the PMPFields values. When both have an entry
        // matching a response field, the price mapping picks the PMPFieldsForSetting entry.
        mListColumnPmpEnum =
            PMPFieldsForSetting.values().map { it.columnsSettingModel.value } + PMPFields.values()
                .map { it.columnsSettingModel.value }
    }

    /**
     * The flag is only ever set to true, so in later rounds updateWatchListCounter publishes as
     * soon as every tab has reported.
     */
    fun isCallSettingDone(isPreMarket: Boolean) {
        isCallSettingDone = true
        _preMarketSetting.postValue(isPreMarket)
        if (watchListTabs.isNotEmpty() && numberCall == watchListTabs.size) {
            numberCall = 0
            // Uses the isPreMarket argument because the value posted to _preMarketSetting above
            // may not be applied yet.
            _watchListTabHome.postValue(WatchListTabHome(watchListTabs, watchListCounters, isPreMarket))
        }
    }

    fun isDelistedCounter(counterDetail: CounterDetail?): Boolean {
        // True for a null counter, and also when either name or nameDisplay is null or "-". For
        // example, a counter with name "X" and nameDisplay "-" counts as delisted.
        val isDelistedCounter = ((counterDetail?.name == "-" || counterDetail?.name == null) ||
                (counterDetail.nameDisplay == "-" || counterDetail.nameDisplay == null))

        return isDelistedCounter
    }

    companion object{
        /**
         * modelClass is ignored and a WatchListTabViewModel is always created, so the cast to T
         * holds only when that class is requested.
         */
        fun viewModelFactory(application: AppApplication): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    WatchListTabViewModel(application) as T
            }
    }
}
