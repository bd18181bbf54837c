/*
 * Loads CFD positions grouped by exchange and keeps sort state for each group so its holdings can
 * be re-sorted on demand. A successful load stores a JSON snapshot of the response and publishes
 * the model. The sort methods rebuild a group's list from that snapshot each time, so every sort
 * starts from API order on fresh objects. handleSortType advances a group's state on a tap, and
 * sortListHoldingByField turns that state into a sorted list.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.fenlaza.pmobile3.adapter.TradePositionHoldingItemAdapter.Companion.formatDecimalAcctHoldings
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.TradePositionSortField
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.responseapimodel.HoldingListModel
import com.fenlaza.pmobile3.model.responseapimodel.ItemSortValueHolding
import com.fenlaza.pmobile3.model.responseapimodel.PositionCFDDetailModel
import com.fenlaza.pmobile3.model.responseapimodel.TradePositionCFDModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog

class TradeCFDViewModel : ViewModel() {

    //origin model
    private var mTradeOriginPositionHoldingModel: String? = null

    // cfd
    val mTradePositionCFDLiveData = MutableLiveData<TradePositionCFDModel>()
    /**
     * Maps an index into holdingsExchange to that group's sort type and field; a group with no
     * entry sorts as NORMAL by name.
     */
    var hashMapSortValue = hashMapOf<Int, ItemSortValueHolding>()
    /**
     * Set to true only when a refresh kept the existing sort state; set to false after a reset, an
     * empty result, or a failed or non-success call.
     */
    val statusSortField = MutableLiveData<Boolean>()

    fun getTradePositionCFD(
        context: Context,
        isFirstTimeLoading: Boolean = true,
        onLoading: (loading: Boolean) -> Unit,
    ) {
        FirebasePerformanceManager.createAndStartTracePerformance(
            "[api_loading][trade_cfd]/cfd/portfolio/positionsbyexchange")
        // onRecallApi reruns this same request with the same arguments.
        BuildClientPhase1.getTradeService(context, true, false, true).getHoldingPositionsCFD().enqueueWithLog(context, onSuccess = { response ->
                response.body()?.let { tradePositionCFD ->
                    if(!tradePositionCFD.holdingsExchange.isNullOrEmpty()) {
                        // Entries are matched by index only. A refresh returning the same number
                        // of groups keeps them, while a first load or a different count rebuilds
                        // the map.
                        if (!isFirstTimeLoading && response?.body()?.holdingsExchange?.size == hashMapSortValue.size) {
                            statusSortField.value = true
                        } else {
                            hashMapSortValue.clear()
                            // default sort field: Name
                            for (i in tradePositionCFD.holdingsExchange.indices) {
                                // Every group starts with NORMAL type and the Name field, which
                                // sortListHoldingByField treats as API order.
                                hashMapSortValue[i] = ItemSortValueHolding(
                                    SortType.NORMAL.value,
                                    TradePositionSortField.NAME_SORT.action
                                )
                            }
                            statusSortField.value = false
                        }
                    } else {
                        statusSortField.value = false
                    }

                    // The snapshot and LiveData are updated even when holdingsExchange is empty,
                    // but nothing at all happens when the body is null.
                    mTradeOriginPositionHoldingModel =
                        Gson().toJson(tradePositionCFD)
                    mTradePositionCFDLiveData.value = tradePositionCFD
                }

            }, onLoading = onLoading, onFailure = {
                statusSortField.value = false
            }, onNonSuccess = {
                statusSortField.value = false
            }, isShowAlertDialog = false,
            keyLogPerformance = "[api_loading][trade_cfd]/cfd/portfolio/positionsbyexchange", onRecallApi = { getTradePositionCFD(context, isFirstTimeLoading, onLoading) })
    }

    /**
     * On success, callback receives the response body, which may be null; the non-success handler
     * is empty, so callback is not called on that path.
     */
    fun getOrderDetailCFD(
        context: Context,
        counterId: String,
        url: String,
        callback: (PositionCFDDetailModel?) -> Unit
    ) {
        // get data
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade_cfd]/[detailURI]")
        BuildClient.getTradeService(context).getPositionDetailCFD(
            url, counterId
        ).enqueueWithLog(context,
            onSuccess = { response ->
                callback(response.body())
            }, onNonSuccess = {

            }, keyLogPerformance = "[api_loading][trade_cfd]/[detailURI]"
        )

    }

    /**
     * Deserialises the snapshot on every call, giving new HoldingListModel objects in API order.
     * position must be a valid group index; a missing snapshot, group or list yields an empty
     * list.
     */
    private fun getListTradeCurrency(position: Int): List<HoldingListModel> {
        val tempOriginPositionHoldingModel = Gson().fromJson(
            mTradeOriginPositionHoldingModel,
            TradePositionCFDModel::class.java
        )

        return tempOriginPositionHoldingModel?.holdingsExchange?.get(position)?.list
            ?: ArrayList()
    }

    /**
     * Tapping the same field adds one to the stored type and wraps to NORMAL once the value passes
     * ASC_SORT. Tapping another field jumps to DES_SORT before that wrap check. The new field is
     * stored even when the type wraps to NORMAL.
     */
    private fun handleSortType(position: Int, sortField: String?) {
        var sortType = hashMapSortValue[position]?.sortType ?: SortType.NORMAL.value
        val currentField = hashMapSortValue[position]?.sortField ?: TradePositionSortField.NAME_SORT.action
        sortType++
        if (currentField != sortField) {
            sortType = SortType.DES_SORT.value
        }

        if (sortType > SortType.ASC_SORT.value) sortType = SortType.NORMAL.value
        hashMapSortValue[position] = ItemSortValueHolding(sortType, sortField)
    }

    fun sortListHoldingByField(
        position: Int,
        sortField: String,
        isFromAPIReturn: Boolean = false
    ): List<HoldingListModel> {
        // When isFromAPIReturn is set, the stored state is reapplied unchanged and the sortField
        // argument is ignored.
        if (!isFromAPIReturn) {
            // handle sort type
            handleSortType(position, sortField)
        }

        var sortType = hashMapSortValue[position]?.sortType ?: SortType.NORMAL.value
        val currentField = hashMapSortValue[position]?.sortField ?: TradePositionSortField.NAME_SORT.action

        // The stored field, not the argument, picks the key: Name sorts alphabetically by name,
        // and any other field goes through the two-level comparators.
        val isSortByName: Boolean = currentField == TradePositionSortField.NAME_SORT.action
        val sortedList: List<HoldingListModel> = when (sortType) {
            SortType.DES_SORT.value -> {
                sortDesListByField(isSortByName, position)
            }
            SortType.ASC_SORT.value -> {
                sortAscListByField(isSortByName, position)
            }
            else -> {
                // NORMAL, or any unrecognised type, returns the group in API order.
                getListTradeCurrency(position)

            }
        }

        // Each item is stamped with the field and type used. These items are fresh copies from the
        // snapshot, so the model in mTradePositionCFDLiveData is left untouched.
        return sortedList.map {
            it.sortField = currentField
            it.sortType = sortType
            it
        }.toMutableList()
    }

    /**
     * The primary key, largest first, is qty for QTY_SORT, markToMarket formatted to price
     * decimals for LAST_PRICE_SORT, and unrealizedPL otherwise. Ties go to
     * SortDesListByFieldThenByDescending, and items still equal keep API order because sortedWith
     * is stable.
     */
    private fun sortDesListByField(isSortAlphabet: Boolean, position: Int): List<HoldingListModel> {
        return if (isSortAlphabet) {
            getListTradeCurrency(position).sortedByDescending {
                it.name
            }
        } else {
            getListTradeCurrency(position).sortedWith(
                SortDesListByFieldThenByDescending(
                    compareByDescending {
                        when (hashMapSortValue[position]?.sortField ?: TradePositionSortField.NAME_SORT.action) {
                            TradePositionSortField.QTY_SORT.action -> it.qty.convertStringToNumber()
                            TradePositionSortField.LAST_PRICE_SORT.action -> formatDecimalAcctHoldings(
                                it.markToMarket,
                                it.market,
                                FieldDecimal.PRICE
                            ).convertStringToDouble()
                            else -> formatDecimalAcctHoldings(
                                it.unrealizedPL,
                                it.market,
                                FieldDecimal.PRICE_CHANGE
                            ).convertStringToDouble()
                        }
                    },
                    this,
                    position
                )
            )
        }
    }

    /**
     * Mirrors sortDesListByField with the same primary keys, smallest first, breaking ties with
     * SortAscListByFieldThenBy.
     */
    private fun sortAscListByField(isSortAlphabet: Boolean, position: Int): List<HoldingListModel> {
        return if (isSortAlphabet) {
            getListTradeCurrency(position).sortedBy {
                it.name
            }
        } else {
            getListTradeCurrency(position).sortedWith(
                SortAscListByFieldThenBy(
                    compareBy {
                        when (hashMapSortValue[position]?.sortField ?: TradePositionSortField.NAME_SORT.action) {
                            TradePositionSortField.QTY_SORT.action -> it.qty.convertStringToNumber()
                            TradePositionSortField.LAST_PRICE_SORT.action -> formatDecimalAcctHoldings(
                                it.markToMarket,
                                it.market,
                                FieldDecimal.PRICE
                            ).convertStringToDouble()
                            else -> formatDecimalAcctHoldings(
                                it.unrealizedPL,
                                it.market,
                                FieldDecimal.PRICE_CHANGE
                            ).convertStringToDouble()
                        }
                    },
                    this,
                    position
                )
            )
        }
    }
}
