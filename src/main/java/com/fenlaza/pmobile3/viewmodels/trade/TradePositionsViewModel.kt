/*
 * Backs the trade positions screens: it loads profit-and-loss positions and foreign holdings
 * through the trade service, keeps a JSON snapshot of each response, publishes the model through
 * LiveData and reports session timeouts through a separate LiveData. Both loaders reset or keep
 * one shared sort-state map keyed by group index, which the two sort families toggle and read.
 * Every sort deserializes the snapshot afresh, so NORMAL gives back the server order, and a sort
 * needs a prior successful load. The remaining methods turn position, order, transaction and
 * outstanding models into ordered lists of Language label/value rows for detail views, some rows
 * carrying a colour resource.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fenlaza.pmobile3.config.SESSION_EXPIRED_CODE
import com.google.gson.Gson
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.GTD
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.OrderDetailType
import com.fenlaza.pmobile3.constant.OrderTypeTradeOrder
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.TimeInForceLimitUnitShare
import com.fenlaza.pmobile3.constant.TradePositionHoldingsSortField
import com.fenlaza.pmobile3.constant.TradePositionSortField
import com.fenlaza.pmobile3.constant.TradeTransactionHistoryFxInvest
import com.fenlaza.pmobile3.constant.WITHDRAWAL_TYPE
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.getTextAmountColorId
import com.fenlaza.pmobile3.extensions.getTextNullDefault
import com.fenlaza.pmobile3.extensions.addPlusToString
import com.fenlaza.pmobile3.extensions.convertZeroToEmpty
import com.fenlaza.pmobile3.extensions.formatAmount
import com.fenlaza.pmobile3.extensions.formatDecimalCFD
import com.fenlaza.pmobile3.extensions.getColorStatus
import com.fenlaza.pmobile3.extensions.getMarketOrderDisplay
import com.fenlaza.pmobile3.extensions.getNullOrEmpty
import com.fenlaza.pmobile3.extensions.getNullOrEmptyZero
import com.fenlaza.pmobile3.extensions.ifBlankOrNull
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.upperCase
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.model.Language
import com.fenlaza.pmobile3.model.UnsettledPositionItemModel
import com.fenlaza.pmobile3.model.responseapimodel.DataX
import com.fenlaza.pmobile3.model.responseapimodel.ForeignHoldingModel
import com.fenlaza.pmobile3.model.responseapimodel.ItemRealizedProfitModel
import com.fenlaza.pmobile3.model.responseapimodel.ItemSortValueHolding
import com.fenlaza.pmobile3.model.responseapimodel.ListModel
import com.fenlaza.pmobile3.model.responseapimodel.OrderStatusDetailModel
import com.fenlaza.pmobile3.model.responseapimodel.OutstandingPositionDetailModel
import com.fenlaza.pmobile3.model.responseapimodel.PositionCFDDetailModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeOrderDetailModel
import com.fenlaza.pmobile3.model.responseapimodel.TradePositionExchangeDetail
import com.fenlaza.pmobile3.model.responseapimodel.TradePositionFuturesModel
import com.fenlaza.pmobile3.model.responseapimodel.TradePositionModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeUnitTrustHoldingItemModel
import com.fenlaza.pmobile3.model.responseapimodel.TransactionHistoryModelFundWithdrawal
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.utils.convertToDateStr
import com.fenlaza.pmobile3.utils.formatDateStr
import com.fenlaza.pmobile3.utils.getLocale
import com.fenlaza.pmobile3.utils.parseDate
import com.fenlaza.pmobile3.utils.parseSimpleDateCustom

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap

import unnamed.AppDataManager

class TradePositionsViewModel : ViewModel() {
    /**
     * JSON copy of the last successful position response, taken after reMapListProfitLoss.
     * getListTradeExchange deserializes it on every sort, so each sort works on fresh objects in
     * server order and the model already posted to mTradePositionLiveData is never reordered. It
     * stays null until the first success.
     */
    private var mTradeOriginPositionModel: String? = null
    /**
     * Same snapshot for foreign holdings. Gson returns null for a null string, so before the first
     * success getListTradeForeignCurrency falls through its safe calls to an empty list instead of
     * failing.
     */
    private var mTradeOriginForeignHolding: String? = null

    /**
     * Both LiveData fields are set only from the success callbacks, after hashMapSortValue has
     * been reset or kept for the new list, so an observer that reads the map sees entries that fit
     * the posted groups.
     */
    var mTradePositionLiveData = MutableLiveData<TradePositionModel>()
    var mForeignHoldingModel = MutableLiveData<ForeignHoldingModel>()

    /**
     * Sort state per group: the key is the index of a group in profitLoss or holdings, and the
     * value holds its sort type and sort field. Both loaders and both sort families use this one
     * map, so the keys follow whichever list loaded last. A missing key reads as SortType.NORMAL
     * with field "NAME".
     */
    var hashMapSortValue = HashMap<Int, ItemSortValueHolding>()

    /**
     * Written on every completion path: true only when a failed response carries
     * SESSION_EXPIRED_CODE, and false on success, on other failures and on errors.
     */
    private val _isShowSessionTimeOut = MutableLiveData<Boolean>()
    val isShowSessionTimeOut: LiveData<Boolean>
        get() = _isShowSessionTimeOut

    /**
     * Requests profit and loss for the given flag. On success it snapshots the model, brings
     * hashMapSortValue in line with the number of groups and posts the model. onLoading is passed
     * straight to enqueueWithLog, and onRecallApi hands it this same call with the same arguments
     * so the request can be repeated unchanged.
     */
    fun getTradePosition(
        context: Context,
        flag: Int,
        isFromLoadData: Boolean = false,
        isFirstTimeLoading: Boolean,
        onLoading: (Boolean) -> Unit
    ) {
        // The same tag starts the performance trace here and is passed as keyLogPerformance, so
        // both refer to one trace.
        val tag = "[api_loading][trade_stocks]/st/portfolio/v1/profitandloss"
        FirebasePerformanceManager.createAndStartTracePerformance(tag)
        val call = BuildClient.getTradeService(context).getTradePosition(flag)
        call.enqueueWithLog(
            context,
            { response ->
                response.body()?.let { model ->
                    if (isFromLoadData)
                        // A load from the data screen drops all stored sort states first. With the
                        // map empty, its size cannot match a non-empty list, so the reset branch
                        // below always runs.
                        hashMapSortValue.clear()
                    // Remapping happens before the snapshot, so later sorts read the remapped
                    // lists rather than the raw response.
                    model.reMapListProfitLoss()
                    mTradeOriginPositionModel = Gson().toJson(model)
                    // Keeps the user's sort states only on a repeat load whose group count is
                    // unchanged. Example: three groups and a map with three entries, with
                    // isFirstTimeLoading false, give 3 == 3, so the map survives and the flag
                    // becomes false. On a first load, or when a fourth group appears, every group
                    // is reset to NORMAL/"NAME" and the flag becomes true. An empty or null list
                    // also takes this branch; it leaves the map as it is and sets the flag to
                    // true.
                    if (model.profitLoss.isNullOrEmpty() || (!isFirstTimeLoading && hashMapSortValue.size == model.profitLoss?.size)) {
                        PrefData.statusUpdateDataSort = model.profitLoss.isNullOrEmpty()
                    } else {
                        hashMapSortValue.clear()
                        // The first branch caught a null or empty list, so the size here is
                        // non-null and at least one. One default entry is written for each group
                        // index, counting from 0.
                        repeat(model.profitLoss?.size!!) {
                            hashMapSortValue[it] =
                                ItemSortValueHolding(SortType.NORMAL.value, "NAME")
                        }
                        PrefData.statusUpdateDataSort = true
                    }
                    // Posted after the map update, and also when the map was kept, so observers
                    // always receive the new data.
                    mTradePositionLiveData.value = model
                }
                // Runs whenever the call succeeds, even when the body is null and nothing was
                // posted.
                _isShowSessionTimeOut.value = false
            },
            onLoading,
            { response ->
                // -42 is the session timeout code
                _isShowSessionTimeOut.value = response.body()?.code == SESSION_EXPIRED_CODE
                // Failure and error paths both set the sort-update flag to true and post no model,
                // so mTradePositionLiveData keeps its previous value.
                PrefData.statusUpdateDataSort = true
            },
            { _ ->
                _isShowSessionTimeOut.value = false
                // An error clears the timeout state instead of leaving an earlier true in place.
                PrefData.statusUpdateDataSort = true
            },
            false,
            onRecallApi = {
                getTradePosition(context, flag, isFromLoadData, isFirstTimeLoading, onLoading)
            },
            keyLogPerformance = tag
        )
    }

    /**
     * Builds a fixed list of eight label/value rows from a ListModel. Values go in exactly as
     * stored, without the sign, colour or null handling that getListItemPositionDetail applies.
     */
    fun getListItemPositionBondsDetail(
        context: Context,
        model: ListModel
    ): ArrayList<Language> {
        return arrayListOf<Language>().apply {
            add(Language(context.getString(R.string.marketValueLabel), model.mktValue))
            add(Language(context.getString(R.string.averageCostPriceLabel), model.aveCostPrice))
            add(Language(context.getString(R.string.unrealizedProfitLabel), model.unrealizedPL))
            add(Language(context.getString(R.string.InitialMarginLabel), model.name))
            add(Language(context.getString(R.string.tradedCurrencyLabel), model.tradedCurr))
            add(Language(context.getString(R.string.corpActionLabel), model.closingPrice))
            add(Language(context.getString(R.string.gradeLabel), model.suspendedQty))
            add(Language(context.getString(R.string.sBLQtyLabel), model.suspendedQty))
        }
    }


    /**
     * Counterpart of getTradePosition for the foreign holdings of accountType, with the same
     * snapshot, sort-map and session-timeout handling. It differs in two ways: isFirstTimeLoading
     * defaults to true, so a call that omits it always resets the sort states of a non-empty list,
     * and the group count is read with a zero fallback instead of a non-null assertion.
     */
    fun getForeignHolding(
        context: Context,
        accountType: String,
        isFromLoadData: Boolean = false,
        isFirstTimeLoading: Boolean = true,
        onLoading: (Boolean) -> Unit
    ) {
        val tag = "[api_loading][trade_stocks]/st/portfolio/foreignholdings"
        FirebasePerformanceManager.createAndStartTracePerformance(tag)
        val call = BuildClient.getTradeService(context).getForeignHoldings(accountType)
        call.enqueueWithLog(
            context,
            { response ->
                response.body()?.let { model ->
                    if (isFromLoadData)
                        hashMapSortValue.clear()
                    model.reMapListHolding()
                    mTradeOriginForeignHolding = Gson().toJson(model)
                    // The map is the one shared with getTradePosition, so this size test compares
                    // whatever entries the map holds with the holdings count.
                    if (model.holdings.isNullOrEmpty() || (!isFirstTimeLoading && hashMapSortValue.size == model.holdings?.size)) {
                        PrefData.statusUpdateDataSort = model.holdings.isNullOrEmpty()
                    } else {
                        hashMapSortValue.clear()
                        repeat(model.holdings?.size ?: 0) {
                            hashMapSortValue[it] =
                                ItemSortValueHolding(SortType.NORMAL.value, "NAME")
                        }
                        PrefData.statusUpdateDataSort = true
                    }
                    mForeignHoldingModel.value = model
                }
                _isShowSessionTimeOut.value = false
            },
            onLoading,
            { response ->
                // -42 is the session timeout code
                _isShowSessionTimeOut.value = response.body()?.code == SESSION_EXPIRED_CODE
                PrefData.statusUpdateDataSort = true
            },
            { _ ->
                _isShowSessionTimeOut.value = false
                PrefData.statusUpdateDataSort = true
            },
            false,
            onRecallApi = {
                getForeignHolding(context, accountType, isFromLoadData, isFirstTimeLoading, onLoading)
            },
            keyLogPerformance = tag
        )
    }

    /**
     * Returns the rows of one foreign-holding group in the current sort order. Unless isFromReload
     * is set, handleSortType first advances the stored state; a reload reapplies the stored state
     * without toggling it. DES and ASC sort the snapshot rows, and any other type returns them in
     * server order.
     */
    fun sortListHoldingForeignByField(
        position: Int,
        sortField: String,
        isFromReload: Boolean = false
    ): List<ListModel> {
        if (!isFromReload)
            handleSortType(position, sortField)
        // Read after handleSortType, so the new state decides the order. An index with no entry
        // behaves as NORMAL, which returns the unsorted rows.
        val currSortType = hashMapSortValue[position]?.sortType ?: SortType.NORMAL.value
        val currSortField = hashMapSortValue[position]?.sortField ?: "NAME"
        // Only the name field sorts as text; every other field sorts on a number parsed from the
        // string.
        val isSortAlphabet = currSortField == TradePositionHoldingsSortField.NAME_SORT.action
        val result =
            when {
                currSortType == SortType.DES_SORT.value -> {
                    sortDesListForeignByField(isSortAlphabet, position)
                }
                currSortType == SortType.ASC_SORT.value -> {
                    sortAscListForeignByField(isSortAlphabet, position)
                }
                else -> {
                    getListTradeForeignCurrency(position)
                }
            }
        // Copied into a new ArrayList so the caller gets its own mutable list.
        return ArrayList(result)
    }


    /**
     * Rebuilds the group's rows from the JSON snapshot. Only the first currency entry of the group
     * is used. A missing snapshot, missing group data or missing currency list gives an empty
     * list. position must still lie within the holdings list, because get throws on an index past
     * its end.
     */
    private fun getListTradeForeignCurrency(position: Int): ArrayList<ListModel> {
        return ArrayList(Gson().fromJson(
            mTradeOriginForeignHolding,
            ForeignHoldingModel::class.java
        )?.holdings?.get(position)?.currencies?.firstOrNull()?.list.orEmpty())
    }


    /**
     * Descending sort of one group. Name sorts as text. Otherwise the key is market value,
     * quantity or, for any other field, closing price, each parsed with convertStringToNumber.
     * Kotlin's sortedByDescending is stable, so rows with equal keys keep their server order.
     */
    private fun sortDesListForeignByField(isSortAlphabet: Boolean, position: Int): List<ListModel> {
        val result: List<ListModel> = if (isSortAlphabet) {
            getListTradeForeignCurrency(position).sortedByDescending {
                it.name
            }
        } else {
            getListTradeForeignCurrency(position).sortedByDescending {
                // The field is looked up again for every element. It is the same for all of them,
                // because handleSortType has already run.
                when (hashMapSortValue[position]?.sortField ?: "NAME") {
                    TradePositionHoldingsSortField.MARKET_SORT.action ->
                        it.mktValue.convertStringToNumber()
                    TradePositionHoldingsSortField.QUANTITY_SORT.action ->
                        it.qty.convertStringToNumber()
                    else ->
                        it.closingPrice.convertStringToNumber()
                }
            }
        }
        return result
    }

    /**
     * Ascending mirror of sortDesListForeignByField, with the same choice of key.
     */
    private fun sortAscListForeignByField(isSortAlphabet: Boolean, position: Int): List<ListModel> {
        val result = if (isSortAlphabet) {
            getListTradeForeignCurrency(position).sortedBy {
                it.name
            }
        } else {
            getListTradeForeignCurrency(position).sortedBy {
                when (hashMapSortValue[position]?.sortField ?: "NAME") {
                    TradePositionHoldingsSortField.MARKET_SORT.action ->
                        it.mktValue.convertStringToNumber()
                    TradePositionHoldingsSortField.QUANTITY_SORT.action ->
                        it.qty.convertStringToNumber()
                    else ->
                        it.closingPrice.convertStringToNumber()
                }

            }
        }
        return result
    }

    /**
     * Advances the sort state of one group. Tapping the field already stored adds one to its sort
     * type. Tapping a different field starts at DES_SORT, whatever the previous type was. A value
     * above ASC_SORT wraps back to NORMAL, so repeated taps on one field cycle through the types
     * and come back to the server order. The tapped field always replaces the stored one.
     */
    private fun handleSortType(position: Int, sortField: String) {
        var sortType = hashMapSortValue[position]?.sortType ?: SortType.NORMAL.value
        val currSortField = hashMapSortValue[position]?.sortField ?: "NAME"
        sortType += 1
        // A new sort field always starts with descending order
        if (currSortField != sortField) {
            sortType = SortType.DES_SORT.value
        }
        if (sortType > SortType.ASC_SORT.value) {
            sortType = SortType.NORMAL.value
        }
        hashMapSortValue[position] = ItemSortValueHolding(sortType, sortField)
    }


    /**
     * Position counterpart of getListTradeForeignCurrency: returns the first exchange entry of the
     * group, or an empty list when the group has none. The result of fromJson is used without a
     * safe call, so getTradePosition must have succeeded before any position sort.
     */
    private fun getListTradeExchange(position: Int): List<TradePositionExchangeDetail> {
        return Gson().fromJson(
            mTradeOriginPositionModel,
            TradePositionModel::class.java
        ).profitLoss?.get(position)?.listExchange?.firstOrNull()?.list ?: arrayListOf()
    }

    /**
     * Same flow as sortListHoldingForeignByField, applied to the exchange rows of a
     * profit-and-loss group. It uses TradePositionSortField both for the name test and for the
     * numeric keys.
     */
    fun sortListTradePositionByField(
        position: Int,
        sortField: String,
        isFromReload: Boolean = false
    ): List<TradePositionExchangeDetail> {
        if (!isFromReload)
            handleSortType(position, sortField)
        val currSortType = hashMapSortValue[position]?.sortType ?: SortType.NORMAL.value
        val currSortField = hashMapSortValue[position]?.sortField ?: "NAME"
        val isSortAlphabet = currSortField == TradePositionSortField.NAME_SORT.action
        val result =
            when {
                currSortType == SortType.DES_SORT.value -> {
                    sortDesListByField(isSortAlphabet, position)
                }
                currSortType == SortType.ASC_SORT.value -> {
                    sortAscListByField(isSortAlphabet, position)
                }
                else -> {
                    getListTradeExchange(position)
                }
            }
        return ArrayList(result)
    }

    /**
     * Descending sort of one group's exchange rows, either by name as text or by a numeric key:
     * open quantity, current price or, for any other field, unrealized P/L percent. The secondary
     * comparator uses the same key, and because the sort is stable, rows with equal keys stay in
     * server order.
     */
    private fun sortDesListByField(
        isSortAlphabet: Boolean,
        position: Int
    ): List<TradePositionExchangeDetail> {
        val result: List<TradePositionExchangeDetail>
        if (isSortAlphabet) {
            result = getListTradeExchange(position).sortedByDescending {
                it.name
            }
        } else {
            result = getListTradeExchange(position).sortedWith(
                compareByDescending<TradePositionExchangeDetail> {
                    when (hashMapSortValue[position]?.sortField ?: "NAME") {
                        TradePositionSortField.QTY_SORT.action ->
                            it.openQty.convertStringToNumber()
                        TradePositionSortField.LAST_PRICE_SORT.action ->
                            it.currPrice.convertStringToNumber()
                        else ->
                            it.unrealizedPLPercent.convertStringToNumber()
                    }
                }.thenByDescending {
                    when (hashMapSortValue[position]?.sortField ?: "NAME") {
                        TradePositionSortField.QTY_SORT.action ->
                            it.openQty.convertStringToNumber()
                        TradePositionSortField.LAST_PRICE_SORT.action ->
                            it.currPrice.convertStringToNumber()
                        else ->
                            it.unrealizedPLPercent.convertStringToNumber()
                    }
                }
            )
        }
        return result
    }

    /**
     * Ascending mirror of sortDesListByField, with the same choice of key.
     */
    private fun sortAscListByField(
        isSortAlphabet: Boolean,
        position: Int
    ): List<TradePositionExchangeDetail> {
        return if (isSortAlphabet) {
            getListTradeExchange(position).sortedBy {
                it.name
            }

        } else {
            getListTradeExchange(position).sortedWith(
                compareBy<TradePositionExchangeDetail> {
                    when (hashMapSortValue[position]?.sortField ?: "NAME") {
                        TradePositionSortField.QTY_SORT.action ->
                            it.openQty.convertStringToNumber()
                        TradePositionSortField.LAST_PRICE_SORT.action ->
                            it.currPrice.convertStringToNumber()
                        else ->
                            it.unrealizedPLPercent.convertStringToNumber()
                    }
                }.thenBy {
                    when (hashMapSortValue[position]?.sortField ?: "NAME") {
                        TradePositionSortField.QTY_SORT.action ->
                            it.openQty.convertStringToNumber()
                        TradePositionSortField.LAST_PRICE_SORT.action ->
                            it.currPrice.convertStringToNumber()
                        else ->
                            it.unrealizedPLPercent.convertStringToNumber()
                    }
                }
            )
        }
    }

    /**
     * Detail rows for one holding, led by unrealized P/L with sign and colour. Example: "12.5"
     * parses above zero and shows as "+12.5" in colorPositive; "-3" keeps its own minus and shows
     * in colorNegative; "0" shows unchanged in colorRegular.
     */
    fun getListItemPositionDetail(context: Context, listModel: ListModel): ArrayList<Language> {
        return arrayListOf<Language>().apply {
            val unrealizePlFloat = listModel.unrealizedPL.convertStringToNumber()
            val unrealizedPlStr =
                if (unrealizePlFloat > 0f) "+".plus(listModel.unrealizedPL) else listModel.unrealizedPL
            val unrealizedPlColor = when {
                unrealizePlFloat > 0f -> com.fenlaza.pmobile3.R.color.colorPositive
                unrealizePlFloat < 0f -> com.fenlaza.pmobile3.R.color.colorNegative
                else -> com.fenlaza.pmobile3.R.color.colorRegular
            }
            add(
                Language(
                    context.getString(R.string.unrealizedTitleLabel),
                    unrealizedPlStr, unrealizedPlColor
                )
            )
            add(Language(context.getString(R.string.quantityOnHandLabel), listModel.qty.toString()))
            // Because of the safe call, unsettled purchases and sales stay null when the model
            // field is null.
            add(Language(context.getString(R.string.unsettledPurchasesLabel), listModel.unsettledPurchases?.getNullOrEmptyZero()))
            add(Language(context.getString(R.string.unsettledSalesLabel), listModel.unsettledSales?.getNullOrEmptyZero()))
            add(
                Language(
                    context.getString(R.string.totalQuantityLabel),
                    listModel.totalQty.ifBlankOrNull { "" }
                )
            )
            add(Language(context.getString(R.string.marketValueLabel), listModel.mktValue.toString()))
            add(Language(context.getString(R.string.averageCostPrice), listModel.aveCostPrice.toString()))
            add(
                Language(
                    context.getString(R.string.tradedCurrencyLabel),
                    listModel.tradedCurr.toString(), com.fenlaza.pmobile3.R.color.colorHighLight
                )
            )
        }
    }

    /**
     * Three rows for a foreign holding: market value, quantity and closing price, in that order.
     */
    fun getListItemPositionForeignDetail(context: Context, listModel: ListModel): ArrayList<Language> {
        return arrayListOf<Language>().apply {
            add(Language(context.getString(R.string.marketValueLabel), listModel.mktValue.toString()))
            add(Language(context.getString(R.string.qtyLabel), listModel.qty.toString()))
            add(Language(context.getString(R.string.closingPriceLabel), listModel.closingPrice.toString()))
        }
    }

    /**
     * CFD position rows. Total P/L decides both sign and colour. Above zero it gets a leading "+"
     * and green00D796; zero and negative values show unchanged in redFF1A1A. Example: "0.00" shows
     * as "0.00" in red, and "5.20" shows as "+5.20" in green.
     */
    fun getListItemPositionCFDDetail(context: Context, listPositionCFDDetailModel: PositionCFDDetailModel): ArrayList<Language> {
        return arrayListOf<Language>().apply {
            val totalPlFloat = listPositionCFDDetailModel.totalPL.convertStringToNumber()
            val unrealizedPlColor =
                if (totalPlFloat > 0f) com.fenlaza.pmobile3.R.color.green00D796 else com.fenlaza.pmobile3.R.color.redFF1A1A
            val unrealizedPlStr =
                if (totalPlFloat > 0f) "+".plus(listPositionCFDDetailModel.totalPL) else listPositionCFDDetailModel.totalPL
            add(Language(context.getString(R.string.contractValueLabel), listPositionCFDDetailModel.contractValue))
            add(
                Language(
                    context.getString(R.string.totalPLLabel),
                    unrealizedPlStr, unrealizedPlColor
                )
            )
            add(Language(context.getString(R.string.entryPriceLabel), listPositionCFDDetailModel.entryPrice.toString()))
            add(Language(context.getString(R.string.rolloverPriceLabel), listPositionCFDDetailModel.rolloverPrice.toString()))
            add(Language(context.getString(R.string.unrealizedFCLabel), listPositionCFDDetailModel.unrealizedFC.toString()))
            add(Language(context.getString(R.string.maintenanceMarginLabel), listPositionCFDDetailModel.maintenanceMargin.toString()))
            add(Language(context.getString(R.string.currencyLabel), listPositionCFDDetailModel.currency.toString()))
            add(Language(context.getString(R.string.directionLabel), listPositionCFDDetailModel.direction.toString()))
            // convertToDateStr converts the traded and expiry dates from the dd-MMM-yyyy pattern
            // to dd MMM yyyy.
            add(
                Language(
                    context.getString(R.string.tradedDateLabel),
                    listPositionCFDDetailModel.tradedDate.toString().convertToDateStr("dd-MMM-yyyy", "dd MMM yyyy")
                )
            )
            add(
                Language(
                    context.getString(R.string.expiryDateLabel),
                    listPositionCFDDetailModel.expiryDate.toString().convertToDateStr("dd-MMM-yyyy", "dd MMM yyyy")
                )
            )
            add(Language(context.getString(R.string.contractNoLabel), listPositionCFDDetailModel.contractNo.toString()))
        }
    }

    /**
     * Rows for a unit trust holding. The unrealized P/L percent row takes its sign text from
     * addPlusToString and its colour from getColorStatus. All other values are shown through
     * toString.
     */
    fun getListItemPositionFundDetail(context: Context, listTradeUnitTrustHoldingItemModel: TradeUnitTrustHoldingItemModel): ArrayList<Language> {
        return arrayListOf<Language>().apply {
            add(Language(context.getString(R.string.marketValueLabel), listTradeUnitTrustHoldingItemModel.marketValue.toString()))
            add(Language(context.getString(R.string.costLabel), listTradeUnitTrustHoldingItemModel.cost.toString()))
            add(
                Language(
                    context.getString(R.string.unrealizedProfitLossPercentLabel),
                    addPlusToString(listTradeUnitTrustHoldingItemModel.unrealizedPLPercent.toString()),
                    getColorStatus(listTradeUnitTrustHoldingItemModel.unrealizedPLPercent)
                )
            )
            add(Language(context.getString(R.string.avergaPriceLabel), listTradeUnitTrustHoldingItemModel.costPrice.toString()))
            add(Language(context.getString(R.string.currencyLabel), listTradeUnitTrustHoldingItemModel.currency.toString()))
            add(
                Language(
                    context.getString(R.string.fundSourceLabel),
                    listTradeUnitTrustHoldingItemModel.fundSource.toString(), com.fenlaza.pmobile3.R.color.colorHighLight
                )
            )
            add(Language(context.getString(R.string.psplFundCodeLabel), listTradeUnitTrustHoldingItemModel.fundCode.toString()))
            add(Language(context.getString(R.string.dividendOptionLabel), listTradeUnitTrustHoldingItemModel.dividendOption.toString()))

        }
    }

    /**
     * Rows for a futures net position. RED_FX products show a currency pair instead of the
     * exchange, and the expiry row is left out for the RED_FX and MINI_FX icons. productIcon is
     * asserted non-null, so the model must carry an icon.
     */
    fun getListItemPositionFutureDetail(context: Context, listNetPositionModel: TradePositionFuturesModel): ArrayList<Language> {
        return arrayListOf<Language>().apply {
            if (listNetPositionModel.data.product == ProductFlag.RED_FX.nameID.product.toString()) {
                add(Language(context.getString(R.string.currencyPairLabel), getTextNullDefault(listNetPositionModel.data.currencyPair)))
            } else {
                add(Language(context.getString(R.string.exchangeLabel), getTextNullDefault(listNetPositionModel.data.exchange)))
            }

            add(Language(context.getString(R.string.actionLabel), getTextNullDefault(listNetPositionModel.data.action)))
            // Line breaks written as CRLF become spaces before the case-insensitive compare, so an
            // icon text split over two lines still matches its single-line constant.
            if (!listNetPositionModel.data.productIcon!!.replace("\r\n", " ").equals(ProductFlag.RED_FX.nameID.icon, true) &&
                !listNetPositionModel.data.productIcon.replace("\r\n", " ").equals(ProductFlag.MINI_FX.nameID.icon, true)
            ) {
                add(Language(context.getString(R.string.expiryLabel), getTextNullDefault(listNetPositionModel.data.expiry)))
            }
            add(Language(context.getString(R.string.currencyLabel), getTextNullDefault(listNetPositionModel.data.currency)))
            add(Language(context.getString(R.string.qtyLabel), getTextNullDefault(listNetPositionModel.data.quantity.toString())))
            add(Language(context.getString(R.string.lastUpdateLabel), getTextNullDefault(listNetPositionModel.data.lastUpdated.toString())))
        }
    }

    /**
     * Maps a time-in-force code to its display string. DAY's value gives DAY's string resource;
     * any other code, null included, gives the FOK string.
     */
    private fun getValueTimeInForce(context: Context, type: String?): String {
        return context.getString(when (type) {
                TimeInForceLimitUnitShare.DAY.value -> TimeInForceLimitUnitShare.DAY.mode
                else -> TimeInForceLimitUnitShare.FOK.mode
            })
    }

    /**
     * Rows for a stock order detail; the row set depends on the order. Fractional orders get an
     * amount-in row, and dollar-based orders get an amount row in place of quantity. Trigger rows
     * appear only when their values are present. Unit-share orders show time in force, others show
     * validity. A good-till date appears only for GTD orders with a date, and fill-during only
     * when a value other than "-" is present.
     */
    fun getListItemOrderStockDetail(
        context: Context,
        listTradeOrderDetailModel: TradeOrderDetailModel
    ): ArrayList<Language> {
        return arrayListOf<Language>().apply {
            add(Language(context.getString(R.string.orderNo), getTextNullDefault(listTradeOrderDetailModel.orderNoByProduct.toString())))
            add(Language(context.getString(R.string.orderTypeLabel), getTextNullDefault(listTradeOrderDetailModel.orderType.getMarketOrderDisplay(context))))
            add(Language(context.getString(R.string.actionLabel), getTextNullDefault(listTradeOrderDetailModel.action.toString())))
            // Set when the dollar-based amount row is added, so the quantity row below is skipped
            // and the order shows one or the other, not both.
            var isUsd = false
            // A null amountIn, or the NOT_FRACTIONAL value, adds no amount-in row.
            if (listTradeOrderDetailModel.amountIn != null && listTradeOrderDetailModel.amountIn != OrderStatusDetailModel.Companion.AmountIn.NOT_FRACTIONAL.value) {
                add(Language(context.getString(R.string.amountInTradeLabel), getTextNullDefault(listTradeOrderDetailModel.amountInDesc)))
            }
            // Both conditions are worked out here, but their rows are added later, so price,
            // quantity and trigger rows sit above validity.
            val showGtd = listTradeOrderDetailModel.validity == GTD && !listTradeOrderDetailModel.gtd.isNullOrBlank()
            val showFillDuring = listTradeOrderDetailModel.openCloseByProduct != null && listTradeOrderDetailModel.openCloseByProduct != "-"
            val isUnitShare = listTradeOrderDetailModel.isUnitShare == true
            // The price label is formatted with the product's currency.
            add(Language(context.getString(R.string.priceCFDLabel, listTradeOrderDetailModel.currencyByProduct), getTextNullDefault(listTradeOrderDetailModel.submittedPrice.toString())))
            if (listTradeOrderDetailModel.amountIn == OrderStatusDetailModel.Companion.AmountIn.DOLLAR_BASED.value) {
                add(Language(context.getString(R.string.amountFractionalShare, getTextNullDefault(listTradeOrderDetailModel.currencyByProduct)), getTextNullDefault(listTradeOrderDetailModel.submittedQtyBaseOnAmountIn)))
                isUsd = true
            }
            if (!isUsd) {
                add(Language(context.getString(R.string.qtyLabel), getTextNullDefault(listTradeOrderDetailModel.submittedQtyBaseOnAmountIn.toString())))
            }

            if (isNotNullOrEmpty(listTradeOrderDetailModel.triggerPrice)) {
                add(Language(context.getString(R.string.triggerPriceLabel), getTextNullDefault(listTradeOrderDetailModel.triggerPrice)))
            }
            if (isNotNullOrEmpty(listTradeOrderDetailModel.triggeredTypeDesc)) {
                add(Language(context.getString(R.string.triggerBaseOnLabel), getTextNullDefault(listTradeOrderDetailModel.triggeredTypeDesc)))
            }

            // Unit-share orders show time in force through getValueTimeInForce; other orders show
            // the raw validity value.
            if (isUnitShare) {
                add(Language(context.getString(R.string.timeInForceLabel), getTextNullDefault(getValueTimeInForce(context, listTradeOrderDetailModel.timeInForce))))
            } else {
                add(Language(context.getString(R.string.validityLabel), listTradeOrderDetailModel.validity))
            }

            if (showGtd) {
                // The good-till date is converted from dd-MMM-yyyy to dd MMM yyyy.
                add(Language(context.getString(R.string.goodTillDateLabel), listTradeOrderDetailModel.gtd?.convertToDateStr("dd-MMM-yyyy", "dd MMM yyyy")))
            }
            add(Language(context.getString(R.string.paymentTypeTradeLabel), getTextNullDefault(listTradeOrderDetailModel.paymentMode.toString())))
            add(Language(context.getString(R.string.currencyLabel), getTextNullDefault(listTradeOrderDetailModel.settlementCurrencyByProduct.toString())))
            if (showFillDuring) {
                add(Language(context.getString(R.string.fillDuringLabel), getTextNullDefault(listTradeOrderDetailModel.openCloseByProduct.toString())))
            }
            add(Language(context.getString(R.string.submittedByLabel), getTextNullDefault(listTradeOrderDetailModel.submittedBy)))
        }
    }

    /**
     * Rows for a unit trust order; the upper-cased action decides the layout. A new plan,
     * change-from or change-to action shows currency, units, RSP investment amount, frequency,
     * fund source and RSP sales charge. Any other action shows dividend option, currency, units,
     * investment amount, fund source and sales charge. Both layouts end with the indicative
     * transaction date.
     */
    fun getListItemOrderFundDetail(
        context: Context,
        listTradeOrderDetailModel: TradeOrderDetailModel
    ): ArrayList<Language> {
        return arrayListOf<Language>().apply {
            add(Language(context.getString(R.string.orderNo), getTextNullDefault(listTradeOrderDetailModel.orderNo)))
            add(Language(context.getString(R.string.actionLabel), getTextNullDefault(listTradeOrderDetailModel.action)))
            // The action row above shows the raw value as received; only this comparison copy is
            // upper-cased.
            val action = listTradeOrderDetailModel.action.toString().upperCase()
            val isPlanOrChange = action == OrderDetailType.NEW_PLAN.type ||
                    action == OrderDetailType.CHANGE_FROM.type ||
                    action == OrderDetailType.CHANGE_TO.type
            if (isPlanOrChange) {
                add(Language(
                    context.getString(R.string.currencyLabel),
                    getTextNullDefault(listTradeOrderDetailModel.getEffectiveCurrency())
                ))
                // Units go through convertZeroToEmpty after the null default, and amounts go
                // through formatAmount.
                add(Language(
                    context.getString(R.string.unitsLabel),
                    getTextNullDefault(listTradeOrderDetailModel.qtyUT).convertZeroToEmpty()
                ))
                add(Language(
                    context.getString(R.string.rspInvestmentAmountLabel),
                    getTextNullDefault(listTradeOrderDetailModel.amountUT).formatAmount()
                ))
                add(Language(context.getString(R.string.frequencyLabel), getTextNullDefault(listTradeOrderDetailModel.frequencyUT)))
                add(Language(
                    context.getString(R.string.fundSourceLabel),
                    getTextNullDefault(listTradeOrderDetailModel.fundSourceUT), R.color.colorHighLight
                ))
                add(Language(context.getString(R.string.rspSalesChargeLabel), getTextNullDefault(listTradeOrderDetailModel.salesChargeUT)))
            } else {
                add(Language(context.getString(R.string.dividendOptionLabel), getTextNullDefault(listTradeOrderDetailModel.dividendOptionDescUT)))
                add(Language(
                    context.getString(R.string.currencyLabel),
                    getTextNullDefault(listTradeOrderDetailModel.getEffectiveCurrency())
                ))
                add(Language(
                    context.getString(R.string.unitsLabel),
                    getTextNullDefault(listTradeOrderDetailModel.qtyUT).convertZeroToEmpty()
                ))
                add(Language(
                    context.getString(R.string.investmentAmtLabel),
                    getTextNullDefault(listTradeOrderDetailModel.amountUT).formatAmount()
                ))
                add(Language(
                    context.getString(R.string.fundSourceLabel),
                    getTextNullDefault(listTradeOrderDetailModel.fundSourceUT), R.color.colorHighLight
                ))
                add(Language(context.getString(R.string.poemsSalesChargeLabel), getTextNullDefault(listTradeOrderDetailModel.salesChargeUT)))
            }
            add(Language(
                context.getString(R.string.indTransactionDateLabel),
                getTextNullDefault(listTradeOrderDetailModel.indicativeTransactionDateUT)
            ))
        }
    }

    /**
     * The payment currency is used when it is non-empty; otherwise the investment currency is
     * used, which may itself be null.
     */
    private fun TradeOrderDetailModel.getEffectiveCurrency(): String? =
        if (paymentCurrencyUT.isNullOrEmpty()) investmentCurrency
        else paymentCurrencyUT

    /**
     * Rows for a CFD order: order number, type and side, then a block chosen by order type, then
     * validity, fill-during and submitted-by from concatCfdOrderDetailItems. mMarket affects only
     * trailing-stop price formatting.
     */
    fun getListItemOrderCFDDetail(
        context: Context,
        listTradeOrderDetailModel: TradeOrderDetailModel,
        mMarket: String? = ""
    ): ArrayList<Language> {
        return arrayListOf<Language>().apply {
            add(Language(context.getString(R.string.orderNo), getTextNullDefault(listTradeOrderDetailModel.orderNoByProduct)))
            add(Language(context.getString(R.string.orderTypeLabel), getTextNullDefault(listTradeOrderDetailModel.orderType)))
            add(Language(context.getString(R.string.sidelLabel), getTextNullDefault(listTradeOrderDetailModel.action)))
            // There is no else branch: an order type outside these eight adds no type-specific
            // rows, and the common rows follow straight after the header.
            when (listTradeOrderDetailModel.orderType) {
                OrderTypeTradeOrder.LIMIT_ORDER.type -> {
                    addAll(getListOrderTypeLimitCFD(context, listTradeOrderDetailModel))
                }
                OrderTypeTradeOrder.STOP_LIMIT.type -> {
                    addAll(getListOrderTypeStopLimitCFD(context, listTradeOrderDetailModel))
                }
                OrderTypeTradeOrder.OCO_STOP.type -> {
                    addAll(getListOrderOCOStopCFD(context, listTradeOrderDetailModel))
                }
                OrderTypeTradeOrder.OCO_LIMIT.type -> {
                    addAll(getListOrderOCOLimitCFD(context, listTradeOrderDetailModel))
                }
                OrderTypeTradeOrder.IF_DONE.type -> {
                    addAll(getListOrderIfDoneCFD(context, listTradeOrderDetailModel))
                }
                OrderTypeTradeOrder.CONTINGENCY.type -> {
                    addAll(getListOrderContingencyCFD(context, listTradeOrderDetailModel))
                }
                OrderTypeTradeOrder.MARKET_ORDER.type -> {
                    addAll(getListOrderMarketCFD(context, listTradeOrderDetailModel))
                }
                OrderTypeTradeOrder.TRAILING_STOP.type -> {
                    addAll(getListOrderTrailingStopCFD(context, listTradeOrderDetailModel, mMarket))
                }
            }
            // Appended last, so the common rows close the list whatever block the order type
            // added.
            concatCfdOrderDetailItems(context, listTradeOrderDetailModel, this, mMarket)
        }
    }

    /**
     * Adds the fill-during row only when the value is not "-" and the premarket CFD config flag
     * from AppDataManager is enabled; both conditions must hold.
     */
    private fun addCfdFillDuring(
        context: Context,
        listTradeOrderDetailModel: TradeOrderDetailModel,
        listItemDetail: ArrayList<Language>
    ) {
        val fillDuring = getTextNullDefault(listTradeOrderDetailModel.openCloseByProduct)
        if (fillDuring != "-" && AppDataManager.isConfigPremarketCFDEnable()) {
            listItemDetail.add(Language(context.getString(R.string.fillDuringLabel), fillDuring))
        }
    }

    /**
     * Appends the rows shared by every CFD order type to listItemDetail in place and returns that
     * same list.
     */
    private fun concatCfdOrderDetailItems(
        context: Context,
        listTradeOrderDetailModel: TradeOrderDetailModel,
        listItemDetail: ArrayList<Language>,
        mMarket: String?
    ) = listItemDetail.apply {
        var gtd = listTradeOrderDetailModel.validity
        // For GTD validity, the shown value becomes the validity, a line break, and the good-till
        // date in parentheses, reformatted from dd-MMM-yyyy to dd MMM yyyy with the app locale.
        if (gtd == GTD) {
            gtd = listTradeOrderDetailModel.validity +
                    "\n" + "(" +
                    listTradeOrderDetailModel.gtd?.parseSimpleDateCustom("dd-MMM-yyyy")
                        ?.let {
                            SimpleDateFormat("dd MMM yyyy", getLocale()).format(it)
                        } + ')'
        }
        add(Language(context.getString(R.string.validityLabel), gtd.toString()))
        addCfdFillDuring(context, listTradeOrderDetailModel, listItemDetail)
        add(Language(context.getString(R.string.submittedByLabel), getTextNullDefault(listTradeOrderDetailModel.submittedBy)))
    }

    /**
     * Limit order block: price, quantity and settlement currency.
     */
    fun getListOrderTypeLimitCFD(
        context: Context,
        listTradeOrderDetailModel: TradeOrderDetailModel
    ): ArrayList<Language> {
        return arrayListOf<Language>().apply {
            add(Language(context.getString(R.string.priceLabel), getTextNullDefault(listTradeOrderDetailModel.submittedPrice)))
            add(Language(context.getString(R.string.qtyLabel), getTextNullDefault(listTradeOrderDetailModel.qtyUT)))
            add(Language(context.getString(R.string.currencyLabel), getTextNullDefault(listTradeOrderDetailModel.settlementCurrencyByProduct)))
        }
    }

    /**
     * Stop-limit block: the limit rows, plus stop price, stop price trigger and the corresponding
     * limit order number.
     */
    fun getListOrderTypeStopLimitCFD(
        context: Context,
        listTradeOrderDetailModel: TradeOrderDetailModel
    ): ArrayList<Language> {
        return arrayListOf<Language>().apply {
            add(Language(context.getString(R.string.priceLabel), getTextNullDefault(listTradeOrderDetailModel.submittedPrice)))
            add(Language(context.getString(R.string.qtyLabel), getTextNullDefault(listTradeOrderDetailModel.qtyUT)))
            add(Language(context.getString(R.string.currencyLabel), getTextNullDefault(listTradeOrderDetailModel.settlementCurrencyByProduct)))
            add(Language(context.getString(R.string.stopPriceLabel), getTextNullDefault(listTradeOrderDetailModel.stopPrice)))
            add(Language(context.getString(R.string.stopPriceTriggerLabel), getTextNullDefault(listTradeOrderDetailModel.stopPriceTrigger)))
            add(Language(context.getString(R.string.corrOrderNoLabel), getTextNullDefault(listTradeOrderDetailModel.correspondLimitOrderNo)))
        }
    }

    /**
     * OCO stop block. Unlike the other rows, the corresponding order number does not go through
     * getTextNullDefault; when it is null or empty, the row falls back to the defaultEmptyLabel
     * resource.
     */
    fun getListOrderOCOStopCFD(
        context: Context,
        listTradeOrderDetailModel: TradeOrderDetailModel
    ): ArrayList<Language> {
        return arrayListOf<Language>().apply {
            add(Language(context.getString(R.string.stopPriceLabel), getTextNullDefault(listTradeOrderDetailModel.stopPrice)))
            add(Language(context.getString(R.string.stopPriceTriggerLabel), getTextNullDefault(listTradeOrderDetailModel.stopPriceTrigger)))
            add(Language(context.getString(R.string.limitPriceLabel), getTextNullDefault(listTradeOrderDetailModel.submittedPrice)))
            add(Language(context.getString(R.string.qtyLabel), getTextNullDefault(listTradeOrderDetailModel.qtyUT)))
            add(Language(context.getString(R.string.currencyLabel), getTextNullDefault(listTradeOrderDetailModel.settlementCurrencyByProduct)))
            add(Language(context.getString(R.string.ocoNoLabel), getTextNullDefault(listTradeOrderDetailModel.ocoNo)))
            add(
                Language(
                    context.getString(R.string.corrOrderNoLabel),
                    if (listTradeOrderDetailModel.correspondLimitOrderNo.isNullOrEmpty())
                        context.getString(R.string.defaultEmptyLabel)
                    else
                        listTradeOrderDetailModel.correspondLimitOrderNo
                )
            )
        }
    }

    /**
     * OCO limit block: limit price, quantity, OCO number and currency.
     */
    fun getListOrderOCOLimitCFD(
        context: Context,
        listTradeOrderDetailModel: TradeOrderDetailModel
    ): ArrayList<Language> {
        return arrayListOf<Language>().apply {
            add(Language(context.getString(R.string.limitPriceLabel), getTextNullDefault(listTradeOrderDetailModel.submittedPrice)))
            add(Language(context.getString(R.string.qtyLabel), getTextNullDefault(listTradeOrderDetailModel.qtyUT)))
            add(Language(context.getString(R.string.ocoNoLabel), getTextNullDefault(listTradeOrderDetailModel.ocoNo)))
            add(Language(context.getString(R.string.currencyLabel), getTextNullDefault(listTradeOrderDetailModel.settlementCurrencyByProduct)))
        }
    }

    /**
     * If-done block. The if-done row shows correspondOrderNo, not correspondLimitOrderNo.
     */
    fun getListOrderIfDoneCFD(
        context: Context,
        listTradeOrderDetailModel: TradeOrderDetailModel
    ): ArrayList<Language> {
        return arrayListOf<Language>().apply {
            add(Language(context.getString(R.string.priceLabel), getTextNullDefault(listTradeOrderDetailModel.submittedPrice)))
            add(Language(context.getString(R.string.qtyLabel), getTextNullDefault(listTradeOrderDetailModel.qtyUT)))
            add(Language(context.getString(R.string.ifDoneLimitLabel), getTextNullDefault(listTradeOrderDetailModel.correspondOrderNo)))
            add(Language(context.getString(R.string.currencyLabel), getTextNullDefault(listTradeOrderDetailModel.settlementCurrencyByProduct)))
        }
    }

    /**
     * Contingency block. The condition value is passed as is, and the corresponding order number
     * uses the same defaultEmptyLabel fallback as the OCO stop block.
     */
    fun getListOrderContingencyCFD(
        context: Context,
        listTradeOrderDetailModel: TradeOrderDetailModel
    ): ArrayList<Language> {
        return arrayListOf<Language>().apply {
            add(Language(context.getString(R.string.priceLabel), getTextNullDefault(listTradeOrderDetailModel.submittedPrice)))
            add(Language(context.getString(R.string.qtyLabel), getTextNullDefault(listTradeOrderDetailModel.qtyUT)))
            add(Language(context.getString(R.string.conditionLabel), listTradeOrderDetailModel.contingencyCondition))
            add(
                Language(
                    context.getString(R.string.corrOrderNoLabel),
                    if (listTradeOrderDetailModel.correspondLimitOrderNo.isNullOrEmpty())
                        context.getString(R.string.defaultEmptyLabel)
                    else
                        listTradeOrderDetailModel.correspondLimitOrderNo
                )
            )
            add(Language(context.getString(R.string.currencyLabel), getTextNullDefault(listTradeOrderDetailModel.settlementCurrencyByProduct)))
        }
    }

    /**
     * Market order block: quantity and currency only.
     */
    fun getListOrderMarketCFD(
        context: Context,
        listTradeOrderDetailModel: TradeOrderDetailModel
    ): ArrayList<Language> {
        return arrayListOf<Language>().apply {
            add(Language(context.getString(R.string.qtyLabel), getTextNullDefault(listTradeOrderDetailModel.qtyUT)))
            add(Language(context.getString(R.string.currencyLabel), getTextNullDefault(listTradeOrderDetailModel.settlementCurrencyByProduct)))
        }
    }

    /**
     * Trailing-stop block. formatDecimalCFD formats the price and stop price for the order-status
     * module and the price field, using mMarket, or an empty string when mMarket is null.
     */
    fun getListOrderTrailingStopCFD(
        context: Context,
        listTradeOrderDetailModel: TradeOrderDetailModel,
        mMarket: String? = ""
    ): ArrayList<Language> {
        return arrayListOf<Language>().apply {
            // A blank value or "-" shows "-". A null value passes both tests, since
            // null?.isBlank() is not true and null differs from "-", so it still reaches
            // formatDecimalCFD.
            add(Language(context.getString(R.string.priceLabel),
                if (listTradeOrderDetailModel.submittedPrice?.isBlank() != true && listTradeOrderDetailModel.submittedPrice != "-")
                    getTextNullDefault(listTradeOrderDetailModel.submittedPrice.formatDecimalCFD(ModuleDecimal.ORDER_STATUS, mMarket.orEmpty(), FieldDecimal.PRICE))
                else
                    "-"
            ))
            add(Language(context.getString(R.string.qtyLabel), getTextNullDefault(listTradeOrderDetailModel.qtyUT)))
            add(Language(context.getString(R.string.currencyLabel), getTextNullDefault(listTradeOrderDetailModel.settlementCurrencyByProduct)))
            add(Language(context.getString(R.string.stopPriceLabel),
                if (listTradeOrderDetailModel.stopPrice?.isBlank() != true && listTradeOrderDetailModel.stopPrice != "-")
                    getTextNullDefault(listTradeOrderDetailModel.stopPrice.formatDecimalCFD(ModuleDecimal.ORDER_STATUS, mMarket.orEmpty(), FieldDecimal.PRICE))
                else
                    "-"
            ))
            add(Language(context.getString(R.string.stopPriceTriggerLabel), getTextNullDefault(listTradeOrderDetailModel.stopPriceTrigger)))
            add(Language(context.getString(R.string.trailingStopLabel), getTextNullDefault(listTradeOrderDetailModel.trailingStep)))
            // Limit spread is the only row in this block given an explicit colour, colorRegular.
            add(Language(context.getString(R.string.limitSpreadLabel), getTextNullDefault(listTradeOrderDetailModel.limitSpread), R.color.colorRegular))
            add(
                Language(
                    context.getString(R.string.corrOrderNoLabel),
                    getTextNullDefault(listTradeOrderDetailModel.correspondLimitOrderNo)
                )
            )
        }
    }

    /**
     * Rows for an FX conversion history entry: order number, action, type and price, then currency
     * and quantity for the from side, the same two for the to side, and finally the transaction
     * time.
     */
    fun getListTransactionHistoryDetail(
        context: Context,
        listTradeOrderDetailModel: DataX
    ): ArrayList<Language> {
        return arrayListOf<Language>().apply {
            add(Language(context.getString(R.string.orderNo), getTextNullDefault(listTradeOrderDetailModel.orderNo)))
            add(Language(context.getString(R.string.actionLabel), getTextNullDefault(listTradeOrderDetailModel.action)))
            add(
                Language(
                    context.getString(R.string.orderTypeLabel),
                    getTextNullDefault(listTradeOrderDetailModel.orderTypeDescription)
                )
            )
            add(Language(context.getString(R.string.priceLabel), getTextNullDefault(listTradeOrderDetailModel.price)))
            // The currency and quantity labels repeat. The from rows always come before the to
            // rows, so position in the list tells them apart.
            add(Language(context.getString(R.string.currencyLabel), getTextNullDefault(listTradeOrderDetailModel.fromCurrency)))
            add(Language(context.getString(R.string.qtyLabel), getTextNullDefault(listTradeOrderDetailModel.fromAmount)))
            add(Language(context.getString(R.string.currencyLabel), getTextNullDefault(listTradeOrderDetailModel.toCurrency)))
            add(Language(context.getString(R.string.qtyLabel), getTextNullDefault(listTradeOrderDetailModel.toAmount)))
            add(
                Language(
                    context.getString(R.string.dateTimeLabel),
                    getTextNullDefault(
                        listTradeOrderDetailModel.transactionDateTime
                    )
                )
            )
        }
    }

    /**
     * Overload for a fund withdrawal: order number, total amount, a row built with no arguments,
     * and the type description, followed by rows chosen by withdrawal type. A null data object
     * still yields the first four rows, with each value passed as null to getTextNullDefault.
     */
    fun getListTransactionHistoryDetail(
        context: Context,
        detail: TransactionHistoryModelFundWithdrawal
    ): ArrayList<Language> {
        return arrayListOf<Language>().apply {
            val data = detail.data
            add(Language(context.getString(R.string.orderNo), getTextNullDefault(data?.orderNo)))
            add(Language(context.getString(R.string.totalAmountHistoryLabel), getTextNullDefault(data?.totalAmountWithdrawn)))
            add(Language())
            add(Language(context.getString(R.string.typeLabel), getTextNullDefault(data?.withdrawalTypeDescription)))
            // There is no else branch: an unmatched or null withdrawal type adds nothing after the
            // type row.
            when (detail.data?.withdrawalType) {
                WITHDRAWAL_TYPE.FAST_TRANSFER.type -> {
                    add(Language(context.getString(R.string.bankNameLabel), getTextNullDefault(data?.bankName)))
                    add(Language(context.getString(R.string.acNoNotDotLabel), getTextNullDefault(data?.accountNo)))
                }

                WITHDRAWAL_TYPE.PHILLIP_FUTURE.type -> {
                    add(Language(context.getString(R.string.acNoNotDotLabel), getTextNullDefault(data?.accountNo)))
                    add(Language(context.getString(R.string.nameLabel), getTextNullDefault(data?.name)))
                }

                WITHDRAWAL_TYPE.PHILLIP_GROUP.type -> {
                    add(Language(context.getString(R.string.acNoNotDotLabel), getTextNullDefault(data?.accountNo)))
                    add(Language(context.getString(R.string.otherInformationLabel), getTextNullDefault(data?.otherInfo)))
                }

                WITHDRAWAL_TYPE.REMITTANCE_TO_BANK.type -> {
                    add(Language(context.getString(R.string.bankNameLabel), getTextNullDefault(data?.bankName)))
                    add(Language(context.getString(R.string.acNoNotDotLabel), getTextNullDefault(data?.accountNo)))
                    add(Language(context.getString(R.string.swiftCodeLabel), getTextNullDefault(data?.swiftCode)))
                    add(Language(context.getString(R.string.beneficiaryLabel), getTextNullDefault(data?.beneficiary)))
                    add(Language(context.getString(R.string.otherInformationLabel), getTextNullDefault(data?.otherInfo)))
                }
            }
        }
    }

    /**
     * Rows for an FX invest transaction; the list is empty when data is null. With
     * isDialogFxInvest false it gives withdrawal rows, adding swift code and beneficiary only for
     * the REMITTANCE_BANK trade type. With it true it gives the conversion rows for the from and
     * to sides. Both layouts end with the date and time.
     */
    fun getListTransactionHistoryFxInvestDetail(
        context: Context,
        listTradeOrderDetailModel: TransactionHistoryModelFundWithdrawal,
        isDialogFxInvest: Boolean
    ): ArrayList<Language> {
        return arrayListOf<Language>().apply {
            listTradeOrderDetailModel.data?.let {
                add(Language(context.getString(R.string.orderNo), getTextNullDefault(it.orderNo)))
                if (!isDialogFxInvest) {
                    // The total amount label is formatted with the from currency, or with an empty
                    // string when that currency is null.
                    add(Language(context.getString(R.string.totalAmountLabel, it.fromCurrency.orEmpty()), getTextNullDefault(it.totalAmountWithdrawn)))
                    add(Language(context.getString(R.string.typeLabel), getTextNullDefault(it.withdrawalTypeDescription)))
                    add(Language(context.getString(R.string.acNoNotDotLabel), getTextNullDefault(it.accountNo)))
                    add(Language(context.getString(R.string.bankNameLabel), getTextNullDefault(it.bankName)))
                    if (it.tradeType == TradeTransactionHistoryFxInvest.REMITTANCE_BANK.action) {
                        add(Language(context.getString(R.string.swiftCodeLabel), getTextNullDefault(it.swiftCode)))
                        add(Language(context.getString(R.string.beneficiaryLabel), getTextNullDefault(it.beneficiary)))
                    }
                } else {
                    add(Language(context.getString(R.string.actionLabel), getTextNullDefault(it.action).upperCase()))
                    add(Language(context.getString(R.string.orderTypeLabel), getTextNullDefault(it.orderTypeDescription)))
                    add(Language(context.getString(R.string.priceLabel), getTextNullDefault(it.price)))
                    add(Language(context.getString(R.string.currencyFromLabelDialog), getTextNullDefault(it.fromCurrency)))
                    add(Language(context.getString(R.string.quantityDataLabel, context.getString(R.string.fromString)), getTextNullDefault(it.fromAmount)))
                    add(Language(context.getString(R.string.currencyToLabelDialog), getTextNullDefault(it.toCurrency)))
                    add(Language(context.getString(R.string.quantityDataLabel, context.getString(R.string.toLabelString)), getTextNullDefault(it.toAmount)))
                }
                // Each ", " becomes ",\n", so a value such as "A, B" shows "A," and "B" on two
                // lines. A value without ", " is kept as it is.
                val dateTime = getTextNullDefault(it.transactionDateTime)
                add(
                    Language(
                        context.getString(R.string.dateTimeLabel),
                        if (dateTime.contains(", ")) dateTime.replace(", ", ",\n") else dateTime
                    )
                )
            }
        }
    }

    /**
     * Rows for a futures FX order. A done order shows the executed price. Otherwise the price row
     * depends on the order type, and a type other than stop-limit, stop or limit gets no price
     * row. A null statusIsDone counts as not done.
     */
    fun getListOrderFuturesFxDetail(
        context: Context,
        listTradeOrderDetailModel: DataX,
        statusIsDone: Boolean? = false
    ): ArrayList<Language> {
        return arrayListOf<Language>().apply {
            add(Language(context.getString(R.string.orderNo), getTextNullDefault(listTradeOrderDetailModel.orderNo)))
            add(Language(context.getString(R.string.orderTypeLabel), getTextNullDefault(listTradeOrderDetailModel.orderType)))
            add(Language(context.getString(R.string.actionLabel), getTextNullDefault(listTradeOrderDetailModel.action)))
            if (statusIsDone == true) {
                add(Language(context.getString(R.string.executedPriceLabel), getTextNullDefault(listTradeOrderDetailModel.executedPrice)))
            } else {
                when {
                    listTradeOrderDetailModel.orderType == OrderTypeTradeOrder.STOP_LIMIT.type -> {
                        // For stop-limit orders the price row shows stopLimitPrice, and stopPrice
                        // is added further down under the stop-limit label.
                        add(Language(context.getString(R.string.priceLabel), getTextNullDefault(listTradeOrderDetailModel.stopLimitPrice)))
                    }
                    listTradeOrderDetailModel.orderType == OrderTypeTradeOrder.STOP.type -> {
                        // The stop price label is formatted with the order currency.
                        add(Language(context.getString(R.string.stopPriceLabelFormat, listTradeOrderDetailModel.currency), getTextNullDefault(listTradeOrderDetailModel.submittedPrice)))
                    }
                    listTradeOrderDetailModel.orderType == OrderTypeTradeOrder.LIMIT_ORDER.type -> {
                        add(Language(context.getString(R.string.priceLabel), getTextNullDefault(listTradeOrderDetailModel.submittedPrice)))
                    }
                }
            }
            add(Language(context.getString(R.string.qtyLabel), getTextNullDefault(listTradeOrderDetailModel.submittedQty)))
            add(Language(context.getString(R.string.validityLabel), getTextNullDefault(listTradeOrderDetailModel.expiry)))
            // Added for stop-limit orders whether they are done or not.
            if (listTradeOrderDetailModel.orderType == OrderTypeTradeOrder.STOP_LIMIT.type) {
                add(Language(context.getString(R.string.stopLimitPriceLabel), getTextNullDefault(listTradeOrderDetailModel.stopPrice)))
            }
            // submittedTime is parsed with the pattern "dd MMM yyyy, hh:mm aa" and written back
            // without the comma. A null time, or a null result from parseDate, reaches
            // getTextNullDefault as null.
            add(
                Language(
                    context.getString(R.string.dateTimeLabel),
                    getTextNullDefault(
                        listTradeOrderDetailModel.submittedTime?.parseDate("dd MMM yyyy, hh:mm aa")
                            ?.formatDateStr("dd MMM yyyy hh:mm aa")
                    )
                )
            )
            add(Language(context.getString(R.string.messageLabel), getTextNullDefault(listTradeOrderDetailModel.message)))
        }
    }

    /**
     * Rows for a RED FX order. Like getListOrderFuturesFxDetail, a done order shows the executed
     * price, but otherwise this method always shows the submitted price, whatever the order type.
     */
    fun getListOrderFuturesRedFxDetail(
        context: Context,
        listTradeOrderDetailModel: DataX,
        statusIsDone: Boolean? = false
    ): ArrayList<Language> {
        return arrayListOf<Language>().apply {
            add(Language(context.getString(R.string.orderNo), getTextNullDefault(listTradeOrderDetailModel.orderNo)))
            add(Language(context.getString(R.string.actionLabel), getTextNullDefault(listTradeOrderDetailModel.action)))
            add(Language(context.getString(R.string.orderTypeLabel), getTextNullDefault(listTradeOrderDetailModel.orderType)))
            if (statusIsDone == true) {
                add(Language(context.getString(R.string.executedPriceLabel), getTextNullDefault(listTradeOrderDetailModel.executedPrice)))
            } else {
                add(Language(context.getString(R.string.priceLabel), getTextNullDefault(listTradeOrderDetailModel.submittedPrice)))
            }

            // Compared upper-cased on both sides, so case differences between the server value and
            // the constants do not matter. Only the two OCO stop variants add the OCO price row.
            val orderType = listTradeOrderDetailModel.orderType?.upperCase()
            if (orderType == OrderTypeTradeOrder.OCO_STOP_ON_BID.type.upperCase() ||
                orderType == OrderTypeTradeOrder.OCO_STOP_ON_OFFER.type.upperCase()) {
                add(Language(context.getString(R.string.ocoPriceLabel), getTextNullDefault(listTradeOrderDetailModel.ocoPrice)))
            }
            add(Language(context.getString(R.string.currencyLabel), getTextNullDefault(listTradeOrderDetailModel.currency)))
            add(Language(context.getString(R.string.qtyLabel), getTextNullDefault(listTradeOrderDetailModel.submittedQty)))
            add(Language(context.getString(R.string.validityLabel), getTextNullDefault(listTradeOrderDetailModel.expiry)))
            // Limit orders, matched without regard to case, get no date-time row. Every other
            // type, a null one included, gets it, because null differs from the upper-cased
            // constant.
            if (listTradeOrderDetailModel.orderType?.upperCase() != OrderTypeTradeOrder.LIMIT_ORDER.type.upperCase()) {
                add(
                    Language(
                        context.getString(R.string.dateTimeLabel),
                        getTextNullDefault(
                            listTradeOrderDetailModel.submittedTime?.parseDate("dd MMM yyyy, hh:mm aa")
                                ?.formatDateStr("dd MMM yyyy hh:mm aa")
                        )
                    )
                )
            }
        }
    }

    /**
     * Rows for one realized P/L entry. The action row carries the whiteFFFFF colour, and every
     * value is shown through toString.
     */
    fun getListItemRealizedPLDetail(
        context: Context,
        listModel: ItemRealizedProfitModel
    ): ArrayList<Language> {
        return arrayListOf<Language>().apply {
            add(Language(context.getString(R.string.contractNoLabel), listModel.contractNo.toString()))
            add(Language(context.getString(R.string.actionLabel), listModel.action.toString(), com.fenlaza.pmobile3.R.color.whiteFFFFF))
            add(Language(context.getString(R.string.realizedPLLabel), listModel.profit.toString()))
            add(Language(context.getString(R.string.qtyLabel), listModel.qty.toString()))
            add(Language(context.getString(R.string.buyPriceLabel), listModel.buyPrice.toString()))
            add(Language(context.getString(R.string.sellPriceLabel), listModel.sellPrice.toString()))
            add(Language(context.getString(R.string.contractDateLabel), listModel.date.toString()))
            add(Language(context.getString(R.string.modeLabel), listModel.mode.toString()))
        }
    }

    /**
     * Rows for an outstanding position. isContractDetail selects price, quantity and settlement
     * amount instead of the single payment-due row. Stock products add LTV and traded currency
     * from positionItemModel and take the exchange rate from it. Other products take the exchange
     * rate from listModel and add a payment mode row.
     */
    fun getListItemOutStandingDetail(
        context: Context,
        listModel: OutstandingPositionDetailModel,
        isContractDetail: Boolean = false,
        positionItemModel: UnsettledPositionItemModel? = null
    ): ArrayList<Language> {
        return arrayListOf<Language>().apply {
            // A product counts as stock when the model's product equals the STOCK flag's product.
            val isStock = ProductFlag.STOCK.nameID.product == listModel.product
            if (isContractDetail) {
                add(Language(context.getString(R.string.priceLabel), listModel.price.ifBlankOrNull { "" }))
                add(Language(context.getString(R.string.qtyLabel), listModel.quantity.ifBlankOrNull { "" }, com.fenlaza.pmobile3.R.color.colorRegular))
                // A null settlement amount shows "-". Otherwise amount and currency are joined by
                // a space, and the colour comes from settlementAmountColor.
                add(Language(context.getString(R.string.settlementAmountLabel),
                    if (listModel.settlementAmount == null) "-" else listModel.settlementAmount.ifBlankOrNull { "" } + " " + listModel.currency.ifBlankOrNull { "" },
                    listModel.settlementAmountColor.getTextAmountColorId()
                ))
            } else {
                // Outside contract detail, payment due and currency are joined by a space and
                // coloured from paymentDueColor.
                add(Language(context.getString(R.string.paymentDueLabel), listModel.paymentDue.toString() + " " + listModel.currency, listModel.paymentDueColor.getTextAmountColorId()))
            }
            if (isStock) {
                // positionItemModel is optional; when it is null, these stock rows get null
                // values.
                add(Language(context.getString(R.string.ltv_label), positionItemModel?.lvt))
                add(Language(context.getString(R.string.tradedCurrencyLabel), positionItemModel?.currency))
            }
            if (isStock) {
                add(Language(context.getString(R.string.exchangeRateLabel), positionItemModel?.exchangeRate.ifBlankOrNull { "" }))
            } else {
                add(Language(context.getString(R.string.exchangeRateLabel), listModel.exchangeRate.toString()))
            }
            if (!isStock) {
                // An empty payment mode shows "-".
                add(
                    Language(
                        context.getString(R.string.paymentModeLabel),
                        if (listModel.paymentMode?.isEmpty() == true) "-" else listModel.paymentMode.toString()
                    )
                )
            }
        }
    }

    /**
     * Rows for a unit trust outstanding position, chosen by detailUri. The from-you path shows
     * days outstanding, settlement date and amount, then investment, transaction, order and fund
     * details. The to-you path shows due date, amount and bank details. Any other detailUri gives
     * an empty list.
     */
    fun getListItemOutStandingDetailForFund(
        context: Context,
        listModel: OutstandingPositionDetailModel
    ): ArrayList<Language> {
        return arrayListOf<Language>().apply {
            when (listModel.detailUri) {
                "ut/osposition/fromyou" -> {
                    add(Language(context.getString(R.string.outstandingNumberofDaysLabel), listModel.noOfDays?.getNullOrEmpty()))
                    add(Language(context.getString(R.string.settlementDateLabel), listModel.settlementDate?.getNullOrEmpty()))
                    add(Language(context.getString(R.string.settlementAmountLabel), listModel.amount.toString() + " " + listModel.currency))
                    add(Language(context.getString(R.string.investmentTypeLabel), listModel.investmentType?.getNullOrEmpty()))
                    add(Language(context.getString(R.string.transactionTypeLabel), listModel.transactionType?.getNullOrEmpty()))
                    add(Language(context.getString(R.string.orderSourceLabel), listModel.orderSource?.getNullOrEmpty()))
                    add(Language(context.getString(R.string.orderStatusLabel), listModel.orderStatus?.getNullOrEmpty()))
                    add(Language(context.getString(R.string.fundSourceLabel), listModel.fundSource?.getNullOrEmpty()))
                    add(Language(context.getString(R.string.fundCurrencyLabel), listModel.currency?.getNullOrEmpty()))
                    add(Language(context.getString(R.string.giroLabel), listModel.giro?.getNullOrEmpty()))
                }
                "ut/osposition/toyou" -> {
                    // Hyphens in the due date are replaced with spaces before the null handling,
                    // so a dd-MMM-yyyy value reads as dd MMM yyyy.
                    add(Language(context.getString(R.string.dueDateLabel), listModel.dueDate?.replace("-", " ")?.getNullOrEmpty()))
                    add(Language(context.getString(R.string.settlementAmountLabel), listModel.amount.toString() + " " + listModel.currency))
                    add(Language("", ""))
                    add(Language(context.getString(R.string.fundSourceLabel), listModel.fundSouce?.getNullOrEmpty()))
                    add(Language(context.getString(R.string.fundCurrencyLabel), listModel.currency?.getNullOrEmpty()))
                    add(Language(context.getString(R.string.giroLabel), listModel.giro?.getNullOrEmpty()))
                    add(Language(context.getString(R.string.epsLabel), listModel.eps?.getNullOrEmpty()))
                    add(Language(context.getString(R.string.bankLabel), listModel.bank?.getNullOrEmpty()))
                    add(Language(context.getString(R.string.bankAccountLabel), listModel.bankAccount?.getNullOrEmpty()))

                }
            }
        }
    }

    companion object {
        const val STEP_INDEX = 1
    }
}
