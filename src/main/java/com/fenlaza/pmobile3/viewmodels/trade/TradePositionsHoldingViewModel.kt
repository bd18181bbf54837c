/*
 * Loads stock holdings, bond intraday positions and bond holdings through the trade service and
 * publishes each response through its own LiveData. It also keeps a JSON snapshot of the last
 * response, so lists can be re-sorted later without a new request. Sort state for each group lives
 * in hashMapSortValue, keyed by group index. getHoldings seeds or keeps that state, and the two
 * public sort methods advance it through handleSortType before decoding the snapshot and ordering
 * one group's items. A sort therefore depends on the matching fetch having succeeded first; with
 * no snapshot, the decode yields null and the result is empty.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.config.SESSION_EXPIRED_CODE
import com.google.gson.Gson
import com.fenlaza.pmobile3.adapter.TradePositionHoldingItemAdapter
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.TradePositionSortField
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.model.responseapimodel.ItemSortValueHolding
import com.fenlaza.pmobile3.model.responseapimodel.ListModel
import com.fenlaza.pmobile3.model.responseapimodel.PositionsItems
import com.fenlaza.pmobile3.model.responseapimodel.TradePositionHoldingModel
import com.fenlaza.pmobile3.model.responseapimodel.TradePositionIntradayBOResponse
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.utils.EncryptUtil

class TradePositionsHoldingViewModel : ViewModel() {
    /**
     * Holds the JSON of the last remapped holdings body. Both getHoldings and
     * getHoldingsPositionBonds write it, so sortListHoldingByField decodes whichever of the two
     * succeeded last.
     */
    private var mTradeOriginPositionHoldingModel: String? = null
    private val mTradePositionBoLiveData: MutableLiveData<TradePositionIntradayBOResponse> =
        MutableLiveData<TradePositionIntradayBOResponse>()
    val tradePositionBoLiveData: LiveData<TradePositionIntradayBOResponse> = mTradePositionBoLiveData
    /**
     * Feeds bond holdings only; getHoldings publishes stock holdings through
     * mTradePositionHoldingLiveData instead.
     */
    private val mTradePositionHoldingsBoLiveData: MutableLiveData<TradePositionHoldingModel> =
        MutableLiveData<TradePositionHoldingModel>()
    val tradePositionHoldingsBoLiveData: LiveData<TradePositionHoldingModel> = mTradePositionHoldingsBoLiveData

    /**
     * Use for Holding
     */
    var mTradePositionHoldingLiveData = MutableLiveData<TradePositionHoldingModel>()
    /**
     * Stores a sort type and the field it applies to for each group index. getHoldings fills keys
     * 0 to n-1 in order because each new key is the current size. For three holdings that gives
     * keys 0, 1 and 2, each NORMAL on "NAME". The same map serves both holdings and bond sorts, so
     * group i of both shares one state.
     */
    var hashMapSortValue: HashMap<Int, ItemSortValueHolding> = HashMap()
    /**
     * Holds the JSON of the last bond intraday response; getListBondCurrency decodes it again on
     * every bond sort.
     */
    private var originPositionBondResponse: String? = null


    /**
     * Becomes true only when the third callback given to enqueueWithLog finds SESSION_EXPIRED_CODE
     * in the body. The success path and the fourth callback reset it to false.
     */
    private val _isShowSessionTimeOut = MutableLiveData<Boolean>()
    val isShowSessionTimeOut: LiveData<Boolean> = _isShowSessionTimeOut


    /**
     * The trace name matches keyLogPerformance. onRecallApi repeats the same request with the same
     * arguments.
     */
    fun getHoldings(
        context: Context,
        accountType: String,
        isFirstTimeLoading: Boolean,
        isFromLoadData: Boolean,
        onLoading: (Boolean) -> Unit
    ) {
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_stocks]/st/portfolio/holdingsnew")

        // Results arrive only through the callbacks passed to enqueueWithLog. A recall passes the
        // same isFirstTimeLoading and isFromLoadData, so a retried call resets or keeps the sort
        // state exactly as the first attempt would have.
        BuildClientPhase1.getTradeService(context, false, false, true).getHoldingNew(accountType)
            .enqueueWithLog(
                context,
                {
                    // A response without a body changes nothing here: no LiveData update, no
                    // sort-state change and no flag update.
                    if (it.body() != null) {
                        _isShowSessionTimeOut.value = false
                        //Handle clear all filter on load data
                        if (isFromLoadData) hashMapSortValue.clear()

                        // Clearing the map for isFromLoadData leaves its size at 0. Any non-empty
                        // response then fails the size check below, and every group goes back to
                        // NORMAL.
                        val data = it.body()!!
                        // reMapListHolding runs before serialization, so the snapshot and the
                        // published data share the remapped shape that the sort helpers read.
                        data.reMapListHolding()

                        mTradeOriginPositionHoldingModel = Gson().toJson(data)
                        // Example: on a refresh that is not the first load, with 3 saved entries
                        // and 3 holdings, the saved orders survive and statusUpdateDataSort
                        // becomes false. If 4 holdings arrive instead, the map is rebuilt with 4
                        // NORMAL entries and the flag becomes true. An empty or null holdings list
                        // leaves the map untouched here and also sets the flag true.
                        if (data.holdings?.isNotEmpty() == true) {
                            // Keep the current sort states while the number of holdings is unchanged
                            if (!isFirstTimeLoading && hashMapSortValue.size == data.holdings!!.size) {
                                PrefData.statusUpdateDataSort = false
                            } else {
                                hashMapSortValue.clear()
                                // The index from forEachIndexed is ignored. Keys come from the
                                // growing map size, which gives the sequence 0 to n-1 because the
                                // map was just cleared.
                                data.holdings?.forEachIndexed { _, _ ->
                                    hashMapSortValue[hashMapSortValue.size] =
                                        ItemSortValueHolding(SortType.NORMAL.value, "NAME")
                                }
                                PrefData.statusUpdateDataSort = true
                            }
                        } else {
                            PrefData.statusUpdateDataSort = true
                        }
                        // Set directly rather than posted, unlike the bond LiveData, so LiveData
                        // requires this callback to run on the main thread.
                        mTradePositionHoldingLiveData.value = data
                    }
                },
                onLoading,
                {
                    // In this callback the timeout flag follows the body code, and the sort flag
                    // is set to true as it is on a reset.
                    _isShowSessionTimeOut.value = it.body()?.code == SESSION_EXPIRED_CODE
                    PrefData.statusUpdateDataSort = true
                },
                {
                    // This callback never signals a timeout; it only marks sort data for update.
                    _isShowSessionTimeOut.value =
                        false
                    PrefData.statusUpdateDataSort = true
                },
                false,
                keyLogPerformance = "[api_loading][trade_stocks]/st/portfolio/holdingsnew",
                onRecallApi = {
                    getHoldings(
                        context,
                        accountType,
                        isFirstTimeLoading,
                        isFromLoadData,
                        onLoading
                    )
                }
            )
    }

    companion object {
        const val STEP_INDEX = 1
    }

    /**
     * Stores both the LiveData value and the snapshot that bond sorting decodes. It does not touch
     * hashMapSortValue, so bond sorts reuse whatever states the index keys already hold.
     */
    fun getIntradayPositionBonds(context: Context, onLoading: (Boolean) -> Unit) {
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][tradeTab_bond]bo/portfolio/intraday")

        BuildClientPhase1.getTradeService(context).getTradePositionBOIntraday().enqueueWithLog(
            context,
            {
                if (it.body() != null) {
                    // Posted rather than set, so it may be called from any thread. The snapshot is
                    // written right after, and bond sorts before this point see the previous
                    // response or none.
                    mTradePositionBoLiveData.postValue(it.body())
                    originPositionBondResponse = Gson().toJson(it.body())
                }
            },
            onLoading,
            null,
            null,
            false,
            keyLogPerformance = "[api_loading][tradeTab_bond]bo/portfolio/intraday",
            onRecallApi = {
                getIntradayPositionBonds(
                    context,
                    onLoading
                )
            }
        )
    }

    /**
     * [getHoldingsPositionBonds] Get Holdings Payload
     */
    fun getHoldingsPositionBonds(
        context: Context,
        onLoading: (Boolean) -> Unit
    ) {
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][tradeTab_bond]bo/portfolio/holdings")
        // The account type is decrypted from the stored ACCOUNT_TYPE_SESSION entry; if decryption
        // yields null, an empty string is sent.
        BuildClientPhase1.getTradeService(context).getTradePositionBOHoldings(
            EncryptUtil.decryptData(
                context,
                "ACCOUNT_TYPE_SESSION"
            ) ?: ""
        )
            .enqueueWithLog(
                context,
                { it ->
                    if (it.body() != null) {
                        val data = it.body()!!
                        data.reMapListHolding()
                        mTradePositionHoldingsBoLiveData.postValue(data)
                        // Overwrites the snapshot that getHoldings wrote, so
                        // sortListHoldingByField then sorts these bond holdings. Sort state is not
                        // reseeded here.
                        mTradeOriginPositionHoldingModel = Gson().toJson(data)
                    }
                },
                onLoading,
                null,
                null,
                false,
                keyLogPerformance = "[api_loading][tradeTab_bond]bo/portfolio/holdings",
                onRecallApi = {
                    getHoldingsPositionBonds(
                        context,
                        onLoading
                    )
                }
            )
    }

    /**
     * Advances the state for one group. With the same field, the stored type goes up by one and
     * wraps to NORMAL once it passes ASC_SORT. Picking a different field discards that step and
     * always starts at DES_SORT. A group with no entry starts from NORMAL on "NAME".
     */
    private fun handleSortType(position: Int, sortField: String) {
        var mSortType = hashMapSortValue[position]?.sortType ?: SortType.NORMAL.value
        //handle when user change sort click to another sort field, need to start from order DES_SORT
        val sortFieldType = hashMapSortValue[position]?.sortField ?: "NAME"
        mSortType++
        if (sortFieldType != sortField) mSortType = SortType.DES_SORT.value
        if (mSortType > SortType.ASC_SORT.value)
            mSortType = SortType.NORMAL.value
        hashMapSortValue[position] =
            ItemSortValueHolding(mSortType, sortField)
    }

    private fun getListTradeCurrency(
        position: Int
    ): ArrayList<ListModel> {
        // position must be a valid index into holdings, since get throws otherwise. Only the first
        // currency entry's list is used, and a missing snapshot, holding list or currency gives an
        // empty list. Decoding on every call returns fresh objects, so sorting never reorders data
        // already published.
        val data = Gson().fromJson(
            mTradeOriginPositionHoldingModel,
            TradePositionHoldingModel::class.java
        )?.holdings?.get(position)?.currencies?.firstOrNull()?.list.orEmpty()
        return ArrayList(data)
    }

    /**
     * @param [position]: Position of the holding group in [hashMapSortValue]
     * @param [isSortBond] : sort by closing price instead of last done price
     * @param [isFromReload] : when User Reload data, keep the current sort status (ASC, DES, NORMAL) instead of advancing it
     *
     * */
    fun sortListHoldingByField(
        position: Int,
        sortField: String,
        isFromReload: Boolean = false,
        isSortBond: Boolean = false
    ): MutableList<ListModel> {
        // With isFromReload the stored state is applied unchanged, so freshly loaded data can be
        // re-sorted in the order last chosen.
        if (!isFromReload) handleSortType(position, sortField)
        val sortType = hashMapSortValue[position]?.sortType ?: SortType.NORMAL.value
        val sortFieldType = hashMapSortValue[position]?.sortField ?: "NAME"
        // Only the NAME_SORT field sorts by symbol; every other field goes through the numeric
        // comparators.
        val isSortAlphabet = sortFieldType == TradePositionSortField.NAME_SORT.action
        val data = when (sortType) {
            SortType.DES_SORT.value -> {
                sortDesListByField(isSortAlphabet, position, isSortBond)
            }
            SortType.ASC_SORT.value -> {
                sortAscListByField(isSortAlphabet, position, isSortBond)
            }
            else -> { //NORMAL
                // NORMAL returns the snapshot's own order.
                getListTradeCurrency(position)
            }
        }
        return data.toMutableList()
    }

    /**
     * Sorts the bond positions of the exchange group at [position] by [sortField]
     * */
    fun sortListBondByField(
        position: Int,
        sortField: String,
    ): ArrayList<PositionsItems> {
        // Unlike the holdings variant, this has no reload flag, so every call advances the state.
        // Because handleSortType has just written this position, the lookups below always find an
        // entry.
        handleSortType(position, sortField)

        val isSortAlphabet =
            hashMapSortValue[position]?.sortField == TradePositionSortField.NAME_SORT.action
        val sortType = hashMapSortValue[position]?.sortType

        val listCurrencyGroup = when {

            sortType == SortType.DES_SORT.value -> {
                sortDesListBondByField(isSortAlphabet, position)
            }
            sortType == SortType.ASC_SORT.value -> {
                sortAscListBondByField(isSortAlphabet, position)
            }
            else -> { //NORMAL
                // NORMAL gives the server order of this exchange group.
                getListBondCurrency(
                    position
                )
            }
        }
        return ArrayList(listCurrencyGroup)
    }

    /**
     * getOrNull makes an out-of-range position return an empty list instead of throwing.
     */
    private fun getListBondCurrency(position: Int): ArrayList<PositionsItems> {
        val data = Gson().fromJson(
            originPositionBondResponse,
            TradePositionIntradayBOResponse::class.java
        )?.positionExchanges?.getOrNull(position)?.positionsItems.orEmpty()

        return ArrayList(data)
    }

    //BOND
    private fun sortDesListBondByField(
        isSortAlphabet: Boolean,
        position: Int
    ): List<PositionsItems> {
        // Field sorts use a primary key and a tie-break key: quantity then market value, last
        // price then average price, and otherwise unrealized P/L percent then unrealized P/L.
        // Example: two bonds both at quantity 100, with market values 5000 and 3000, come out with
        // 5000 first.
        return when (isSortAlphabet) {
            true -> {//SORT BY ALPHABET
                getListBondCurrency(
                    position
                ).sortedByDescending { it.symbol }
            }
            false -> {//SORT BY FIELD
                // Kotlin's sortedWith is stable, so items equal on both keys keep their snapshot
                // order.
                getListBondCurrency(
                    position
                ).sortedWith(
                    compareByDescending<PositionsItems> {
                        // The field is read from the map on every comparison; the entry exists
                        // because the caller ran handleSortType just before.
                        when (hashMapSortValue[position]?.sortField) {
                            TradePositionSortField.QTY_SORT.action -> it.quantity.convertStringToNumber()
                            TradePositionSortField.LAST_PRICE_SORT.action -> it.lastPrice.convertStringToNumber()
                            else -> it.unrealizedPLPercent.convertStringToNumber()
                        }
                    }.thenByDescending {
                        when (hashMapSortValue[position]?.sortField) {
                            TradePositionSortField.QTY_SORT.action -> it.marketValue.convertStringToNumber()
                            TradePositionSortField.LAST_PRICE_SORT.action -> it.avgPrice.convertStringToNumber()
                            else -> it.unrealizedPL.convertStringToNumber()
                        }
                    }
                )
            }
        }
    }

    /**
     * Mirrors sortDesListBondByField in ascending order with the same two keys, so in the earlier
     * example 3000 now comes before 5000.
     */
    private fun sortAscListBondByField(
        isSortAlphabet: Boolean,
        position: Int
    ): List<PositionsItems> {
        return when (isSortAlphabet) {
            true -> {//SORT BY ALPHABET
                getListBondCurrency(
                    position
                ).sortedBy { it.symbol }
            }
            false -> {//SORT BY FIELD
                getListBondCurrency(
                    position
                ).sortedWith(
                    compareBy<PositionsItems> {
                        when (hashMapSortValue[position]?.sortField) {
                            TradePositionSortField.QTY_SORT.action -> it.quantity.convertStringToNumber()
                            TradePositionSortField.LAST_PRICE_SORT.action -> it.lastPrice.convertStringToNumber()
                            else -> it.unrealizedPLPercent.convertStringToNumber()
                        }
                    }.thenBy {
                        when (hashMapSortValue[position]?.sortField) {
                            TradePositionSortField.QTY_SORT.action -> it.marketValue.convertStringToNumber()
                            TradePositionSortField.LAST_PRICE_SORT.action -> it.avgPrice.convertStringToNumber()
                            else -> it.unrealizedPL.convertStringToNumber()
                        }
                    }
                )
            }
        }
    }

    //HOLDING
    private fun sortDesListByField(
        isSortAlphabet: Boolean,
        position: Int,
        isSortBond: Boolean = false
    ): List<ListModel> {
        // Holding field sorts follow the bond pattern with other fields: qty then mktValue, price
        // then aveCostPrice, and otherwise unrealizedPLPercent then unrealizedPL. isSortBond
        // switches only the primary price key to closingPrice; the tie-break still uses
        // aveCostPrice.
        return when (isSortAlphabet) {
            true -> {//SORT BY ALPHABET
                getListTradeCurrency(
                    position
                ).sortedByDescending { it.symbol }
            }
            false -> {//SORT BY FIELD
                // Read once before sorting, with "NAME" as the default. A field that matches
                // neither QTY_SORT nor LAST_PRICE_SORT falls to the unrealized P/L keys.
                val sortField = this.hashMapSortValue[position]?.sortField ?: "NAME"
                getListTradeCurrency(
                    position
                ).sortedWith(
                    compareByDescending<ListModel> {
                        when (sortField) {
                            TradePositionSortField.QTY_SORT.action -> it.qty.convertStringToNumber()
                            // Prices and P/L are first formatted by formatDecimalAcctHoldings for
                            // the item's market and field kind, then parsed to Double, so the
                            // order follows the formatted value. Quantity and market value are
                            // parsed directly.
                            TradePositionSortField.LAST_PRICE_SORT.action -> (TradePositionHoldingItemAdapter.formatDecimalAcctHoldings(
                                    if (isSortBond) it.closingPrice else it.lastDonePrice,
                                    it.market,
                                    FieldDecimal.PRICE
                                )).convertStringToDouble()
                            else -> //UnrealisedPL
                                (TradePositionHoldingItemAdapter.formatDecimalAcctHoldings(
                                        it.unrealizedPLPercent, it.market,
                                        FieldDecimal.CHANGE_PERCENT
                                    )).convertStringToDouble()
                        }
                    }.thenByDescending {
                        when (sortField) {
                            TradePositionSortField.QTY_SORT.action -> it.mktValue.convertStringToNumber()
                            TradePositionSortField.LAST_PRICE_SORT.action -> (TradePositionHoldingItemAdapter.formatDecimalAcctHoldings(
                                    it.aveCostPrice,
                                    it.market,
                                    FieldDecimal.PRICE
                                )).convertStringToDouble()
                            else -> (TradePositionHoldingItemAdapter.formatDecimalAcctHoldings(
                                    it.unrealizedPL, it.market,
                                    FieldDecimal.PRICE_CHANGE
                                )).convertStringToDouble()
                        }
                    }
                )
            }
        }
    }

    /**
     * Ascending twin of sortDesListByField, with the same keys and the same isSortBond switch on
     * the primary price key.
     */
    private fun sortAscListByField(
        isSortAlphabet: Boolean,
        position: Int,
        isSortBond: Boolean = false
    ): List<ListModel> {
        return when (isSortAlphabet) {
            true -> {//SORT BY ALPHABET
                getListTradeCurrency(
                    position
                ).sortedBy { it.symbol }
            }
            false -> {//SORT BY FIELD
                // Read once, like in the descending variant; a missing entry falls back to "NAME".
                val sortField = hashMapSortValue[position]?.sortField ?: "NAME"
                getListTradeCurrency(
                    position
                ).sortedWith(
                    compareBy<ListModel> {
                        when (sortField) {
                            TradePositionSortField.QTY_SORT.action -> it.qty.convertStringToNumber()
                            TradePositionSortField.LAST_PRICE_SORT.action -> (TradePositionHoldingItemAdapter.formatDecimalAcctHoldings(
                                    if (isSortBond) it.closingPrice else it.lastDonePrice,
                                    it.market,
                                    FieldDecimal.PRICE
                                )).convertStringToDouble()
                            else -> //UnrealisedPL
                                (TradePositionHoldingItemAdapter.formatDecimalAcctHoldings(
                                        it.unrealizedPLPercent, it.market,
                                        FieldDecimal.CHANGE_PERCENT
                                    )).convertStringToDouble()
                        }
                    }.thenBy {
                        when (sortField) {
                            TradePositionSortField.QTY_SORT.action -> it.mktValue.convertStringToNumber()
                            TradePositionSortField.LAST_PRICE_SORT.action -> (TradePositionHoldingItemAdapter.formatDecimalAcctHoldings(
                                    it.aveCostPrice,
                                    it.market,
                                    FieldDecimal.PRICE
                                )).convertStringToDouble()
                            else -> (TradePositionHoldingItemAdapter.formatDecimalAcctHoldings(
                                    it.unrealizedPL, it.market,
                                    FieldDecimal.PRICE_CHANGE
                                )).convertStringToDouble()
                        }
                    }
                )
            }
        }
    }


}
