/*
 * Loads unit trust holdings, grouped by currency, from the trade service. It publishes the
 * response through LiveData and keeps a separately copied snapshot that all filtering and sorting
 * read. Sort state is kept per group position in hashMapSortValue: getHoldings resets it,
 * handleSortType advances it, and the sort methods read it back. getHoldings must have succeeded
 * before the sort or filter methods run, since they read the snapshot. The two label setters must
 * receive the same strings the UI later passes as filter values, or the "all" cases are never
 * matched.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.StatusSensitive
import com.fenlaza.pmobile3.constant.TradeHoldingSortField
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.TradeFundInfoModel
import com.fenlaza.pmobile3.model.responseapimodel.ItemSortValueHolding
import com.fenlaza.pmobile3.model.responseapimodel.TradeUnitTrustHoldingDataModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeUnitTrustHoldingItemModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeUnitTrustHoldingModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.enqueueWithLog

class TradeHoldingViewModel : ViewModel() {

    /**
     * Holds the response objects exactly as received; getListHoldings works on copies of them, and
     * the sort methods never touch them.
     */
    val mTradeUnitTrustHoldingsLiveData = MutableLiveData<TradeUnitTrustHoldingModel>()
    /**
     * Per-group and per-item copies made on each successful load; the sort methods stamp sortField
     * and sortType onto these items in place, so the stamps persist here between calls.
     */
    private var mTradeOriginPositionHoldingModel: List<TradeUnitTrustHoldingDataModel>? = null
    /**
     * Keyed by group position; each entry pairs a sort type with the field it applies to, and a
     * reset writes NORMAL by name for every group.
     */
    var hashMapSortValue = hashMapOf<Int, ItemSortValueHolding>()
    /**
     * Rebuilt on every successful load: the localized "all" label first, then one currency per
     * group in response order, with a null currency added as an empty string.
     */
    val mListCurrency = arrayListOf<String>()
    /**
     * Rebuilt on each load from the items of every group in turn, appended as they come, so a fund
     * source held in several groups appears more than once.
     */
    val mListFundSource = arrayListOf<String>()
    /**
     * Set false when a load wrote default sort state, and true when a reload kept existing state,
     * when holdings were empty, or when the call failed or was unsuccessful.
     */
    val statusSortField = MutableLiveData<Boolean>()
    /**
     * Compared against incoming filter values in getListTradeCurrency to mean "no filter on this
     * dimension".
     */
    private var allCurrencyLabel = ""
    private var allFundSourceLabel = ""

    fun setAllCurrencyLabel(label: String) {
        allCurrencyLabel = label
    }

    fun setAllFundSourceLabel(label: String) {
        allFundSourceLabel = label
    }

    fun getHoldings(
        context: Context,
        isFirstTimeLoading: Boolean = true,
        onLoading: (Boolean) -> Unit
    ) {
        // The same name starts the trace and is passed to enqueueWithLog as keyLogPerformance.
        val reportName = "[api_loading][trade_funds]/ut/portfolio/holdings"
        FirebasePerformanceManager.createAndStartTracePerformance(reportName)
        val callApi = BuildClient.getTradeService(context).getUnitTrustHoldings()

        callApi.enqueueWithLog(context,
            onSuccess = {
                if (it.body() == null) return@enqueueWithLog
                if (it.body()?.holdings?.isNullOrEmpty() == false) {
                    // On a reload, existing sort state is kept when the group count is unchanged,
                    // so a user's chosen order survives a refresh.
                    if (!isFirstTimeLoading) {
                        val responses = it.body()
                        val listREs = it.body()?.holdings
                        if (responses != null) {
                            if (listREs != null) {
                                // On reload, sort state is reset only when the number of groups
                                // changed; the map is then cleared and refilled for the new groups.
                                if (hashMapSortValue.size != listREs.size) {
                                    hashMapSortValue.clear()
                                    for (i in listREs.indices) {
                                        hashMapSortValue[i] = ItemSortValueHolding(
                                            SortType.NORMAL.value,
                                            TradeHoldingSortField.NAME_SORT.action
                                        )
                                    }
                                    statusSortField.value = false
                                } else {
                                    statusSortField.value = true
                                }
                            }
                        } else {
                            statusSortField.value = true
                        }
                    } else {
                        // The first load overwrites each index without clearing the map, so keys
                        // beyond the new group count from an earlier load stay in place.
                        it.body()?.holdings?.forEachIndexed { i, _ ->
                            hashMapSortValue[i] = ItemSortValueHolding(SortType.NORMAL.value,
                                TradeHoldingSortField.NAME_SORT.action)
                        }
                        statusSortField.value = false
                    }
                } else {
                    // An empty holdings list leaves sort state as it was, but the option lists
                    // below are still rebuilt and the LiveData is still updated.
                    statusSortField.value = true
                }

                mListCurrency.clear()
                mListFundSource.clear()
                mListCurrency.add(context.getString(R.string.allLabel))
                mListFundSource.add(context.getString(R.string.allFundSourceLabel))

                /* Filter Currency Data */
                val listCurrency = it.body()?.holdings?.map { item ->
                    item.currency ?: ""
                }
                mListCurrency.addAll(listCurrency ?: emptyList())

                /* Filter FundSource Data */
                it.body()?.holdings?.forEach { item ->
                    val listFundSource = item.list?.map { unitTrust ->
                        unitTrust.fundSource ?: ""
                    }
                    // A group whose item list is null adds no fund sources.
                    mListFundSource.addAll(listFundSource ?: emptyList())
                }

                val holdingResponses = it.body()
                mTradeOriginPositionHoldingModel = holdingResponses?.holdings?.map { item ->
                    item.copy(list = ArrayList(item.list?.map { child -> child.copy() }
                        ?: emptyList()))
                }

                mTradeUnitTrustHoldingsLiveData.value = holdingResponses
            },
            onLoading = onLoading,
            onFailure = {
                statusSortField.value = true
            },
            onNonSuccess = {
                statusSortField.value = true
            },
            isShowDialogProgress = false,
            keyLogPerformance = reportName,
            onRecallApi = {
                getHoldings(
                    context,
                    isFirstTimeLoading,
                    onLoading
                )
            })
    }

    /**
     * Builds currency options for an arbitrary group list: the "all" label followed by each
     * group's currency, with null currency added as an empty string. A null input yields only the
     * label.
     */
    fun getTradeUnitTrustHolding(context: Context, holdings: ArrayList<TradeUnitTrustHoldingDataModel>?): ArrayList<String> {
        val arrayList = arrayListOf<String>()
        arrayList.add(context.getString(R.string.allLabel))

        val arrayListData: List<String>? = holdings?.map {
            it.currency ?: ""
        }
        arrayList.addAll(arrayListData ?: emptyList())

        return arrayList
    }

    /**
     * Divides unrealized P/L by the cost basis, which is market value minus P/L. Example: P/L "20"
     * and market value "120" give 20 / (120 - 20) = 0.2. When market value equals P/L, the divisor
     * is zero.
     */
    fun calculatePercentUnrealized(unrealizedPLTotal: String?, marketValueTotal: String?): Float {
        return unrealizedPLTotal.convertStringToNumber()
            .div(marketValueTotal.convertStringToNumber()
                .minus(unrealizedPLTotal.convertStringToNumber()))
    }

    fun getTradeFundInfo(context: Context,
                         counterID: String,
                         screenMode: String? = null,
                         callback: (TradeFundInfoModel) -> Unit) {

        // A null screenMode falls back to the non-sensitive mode value.
        val callApi = BuildClient.getTradeService(context)
            .getOrderTradeInfo(counterID = counterID, screenMode = screenMode ?: StatusSensitive.MODE_API_NON_SENSITIVE.value)

        // The callback runs only on success with a non-null body. Non-success responses are
        // ignored, and a recall repeats the request with the same arguments.
        callApi.enqueueWithLog(context,
            onSuccess = { response ->
                response.body()?.let { callback(it) }
            },
            onNonSuccess = { },
            onRecallApi = {
                getTradeFundInfo(context, counterID, screenMode, callback)
            })
    }

    /**
     * Returns one group's items after filtering and sorting by its stored state. A user tap
     * advances that state first, while a reload reuses it as is. The position must be a valid
     * index into the snapshot whenever currency equals the "all" label.
     */
    fun sortListHoldingByField(
        position: Int, sortField: String, isSoftFromReload: Boolean = false,
        currency: String?, fundSource: String?
    ): MutableList<TradeUnitTrustHoldingItemModel> {
        if (!isSoftFromReload) {
            handleSortType(position, sortField)
        }
        // A missing map entry behaves as NORMAL by name, which returns the filtered list in
        // snapshot order.
        val sortType = hashMapSortValue[position]?.sortType ?: SortType.NORMAL.value
        val currentSortField = hashMapSortValue[position]?.sortField ?: TradeHoldingSortField.NAME_SORT.action
        val isSortAlphabet = currentSortField == TradeHoldingSortField.NAME_SORT.action
        val listAfterTransform = if (sortType == SortType.DES_SORT.value) {
            sortDesListByField(isSortAlphabet, position, currency, fundSource)
        } else if (sortType == SortType.ASC_SORT.value) {
            sortAscListByField(isSortAlphabet, position, currency, fundSource)
        } else {
            getListTradeCurrency(position, currency, fundSource)
        }
        val listUpdate = mutableListOf<TradeUnitTrustHoldingItemModel>()
        listAfterTransform.forEach {
            // The field stamped here is the argument, not the stored one; on a reload call they
            // can differ.
            it.sortField = sortField
            it.sortType = sortType
            listUpdate.add(it)
        }
        // The returned list is new, but its items are the snapshot's own objects.
        return listUpdate.toMutableList()

    }

    /**
     * Steps the type forward by one for a repeat tap on the same field. A tap on a different field
     * starts at DES_SORT, whatever the current type is.
     */
    private fun handleSortType(index: Int, fieldName: String) {
        val sortType = hashMapSortValue[index]?.sortType ?: SortType.NORMAL.value
        var sort = sortType
        val sortField = hashMapSortValue[index]?.sortField ?: TradeHoldingSortField.NAME_SORT.action
        sort += 1 //xoay vong 3 kieu sort
        if (sortField != fieldName) {
            sort = SortType.DES_SORT.value
        }

        // The cycle depends on SortType's numeric order: any value past ASC_SORT wraps back to
        // NORMAL.
        sort = if (sort > SortType.ASC_SORT.value) SortType.NORMAL.value else sort
        hashMapSortValue[index] = ItemSortValueHolding(sortType = sort, sortField = fieldName)
    }


    /**
     * Name sorting orders items by name alone. Numeric sorting uses a primary key chosen by the
     * stored field and a secondary key to break ties, both descending.
     */
    private fun sortDesListByField(isSortAlphabet: Boolean, index: Int, currency: String?, fundSource: String?)
    : List<TradeUnitTrustHoldingItemModel> {
        return if (isSortAlphabet) {
            getListTradeCurrency(index, currency, fundSource).sortedByDescending { item -> item.name }
        } else {
            // UNIT_SORT orders by units, COST_SORT by cost, and any other field by unrealized P/L
            // percent.
            val compareNumberBy = compareByDescending<TradeUnitTrustHoldingItemModel>{
                when (hashMapSortValue[index]?.sortField ?: TradeHoldingSortField.NAME_SORT.action) {
                    TradeHoldingSortField.UNIT_SORT.action -> {
                        it.units.convertStringToNumber()
                    }
                    TradeHoldingSortField.COST_SORT.action -> {
                        it.cost.convertStringToNumber()
                    }
                    else -> {
                        it.unrealizedPLPercent.convertStringToNumber()
                    }
                }
            }
            // Ties are broken by indicative NAV for units, by market value for cost, and otherwise
            // by unrealized P/L.
            getListTradeCurrency(index, currency, fundSource).sortedWith(
                compareNumberBy.thenByDescending {
                when (hashMapSortValue[index]?.sortField ?: "NAME") {
                    TradeHoldingSortField.UNIT_SORT.action -> {
                        it.indicativeNAV.convertStringToNumber()
                    }
                    TradeHoldingSortField.COST_SORT.action -> {
                        it.marketValue.convertStringToNumber()
                    }
                    else -> {
                        it.unrealizedPL.convertStringToNumber()
                    }
                }
            })

        }
    }

    /**
     * Picks the item source by filter combination. When the currency is "all", the group at the
     * given index is used. A specific currency uses the first group with that currency and ignores
     * the index. A null snapshot gives an empty list.
     */
    private fun getListTradeCurrency(index: Int, currency: String?, fundSource: String?): List<TradeUnitTrustHoldingItemModel> {
        return if (currency == allCurrencyLabel && fundSource == allFundSourceLabel) {
            // List.get throws when the index is outside the snapshot, so callers must pass a
            // position from the current load.
            mTradeOriginPositionHoldingModel?.get(index)?.list ?: emptyList()
        } else {
            if (currency == allCurrencyLabel) { //Filter currency all, only filter fundSource
                mTradeOriginPositionHoldingModel?.get(index)?.list?.filter {
                    it.fundSource == fundSource
                } ?: emptyList()
            } else {
                if (fundSource == allFundSourceLabel) { //Filter fundSource all, only filter currency
                    // If no group has this currency, the result is empty rather than falling back
                    // to the index.
                    mTradeOriginPositionHoldingModel?.firstOrNull {
                        it.currency == currency
                    }?.list ?: emptyList()
                } else { //Filter currency, and fundSource
                    mTradeOriginPositionHoldingModel?.firstOrNull {
                        it.currency == currency
                    }?.list?.filter {
                        it.fundSource == fundSource
                    } ?: emptyList()
                }
            }
        }
    }

    /**
     * Mirrors sortDesListByField with ascending order: the same primary and tie-break keys per
     * field, with name sorting for the name field.
     */
    private fun sortAscListByField(isSortAlphabet: Boolean, index: Int, currency: String?, fundSource: String?)
    : List<TradeUnitTrustHoldingItemModel> {
        return if (isSortAlphabet) {
            getListTradeCurrency(index, currency, fundSource).sortedBy { item -> item.name }
        } else {
            val compareNumberBy = compareBy<TradeUnitTrustHoldingItemModel>{
                when (hashMapSortValue[index]?.sortField ?: TradeHoldingSortField.NAME_SORT.action) {
                    TradeHoldingSortField.UNIT_SORT.action -> {
                        it.units.convertStringToNumber()
                    }
                    TradeHoldingSortField.COST_SORT.action -> {
                        it.cost.convertStringToNumber()
                    }
                    else -> {
                        it.unrealizedPLPercent.convertStringToNumber()
                    }
                }
            }
            getListTradeCurrency(index, currency, fundSource).sortedWith(
                compareNumberBy.thenBy {
                when (hashMapSortValue[index]?.sortField ?: "NAME") {
                    TradeHoldingSortField.UNIT_SORT.action -> {
                        it.indicativeNAV.convertStringToNumber()
                    }
                    TradeHoldingSortField.COST_SORT.action -> {
                        it.marketValue.convertStringToNumber()
                    }
                    else -> {
                        it.unrealizedPL.convertStringToNumber()
                    }
                }
            })
        }
    }

    /**
     * Returns filtered copies of the current LiveData groups. Whole groups are kept or dropped by
     * currency, then each remaining group's items are narrowed by fund source. Values equal to
     * allCurrency or allFundSource skip that filter.
     */
    fun getListHoldings(
        currency: String?, fundSource: String?, allFundSource: String = "", allCurrency: String = ""
    ): ArrayList<TradeUnitTrustHoldingDataModel> {
        // Each group and item is copied so the list reassignment below leaves the LiveData's
        // objects unchanged.
        val listHolding = mTradeUnitTrustHoldingsLiveData.value?.holdings?.map {
            it.copy(list = ArrayList(it.list?.map { child -> child.copy() } ?: emptyList()))
        }
        val listHoldingsByCurrency = if (currency == allCurrency) {
            listHolding?.toCollection(ArrayList())
        } else {
            listHolding?.filter {
                it.currency == currency
            }?.toCollection(ArrayList())
        }
        listHoldingsByCurrency?.forEach { item ->
            val list = item.list ?: emptyList()
            // A null item list becomes an empty list on the copy.
            item.list = if (fundSource == allFundSource) {
                list.toCollection(ArrayList())
            } else {
                list.filter {
                    it.fundSource == fundSource
                }.toCollection(ArrayList())
            }
        }
        // With no loaded data, the result is an empty list rather than null.
        return listHoldingsByCurrency?.toCollection(ArrayList()) ?: ArrayList()
    }
}
