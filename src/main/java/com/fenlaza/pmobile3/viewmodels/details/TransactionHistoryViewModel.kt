/*
 * Loads stock, bonds and CFD transaction history into LiveData and sorts one currency group on
 * demand. Each successful load may publish the currency list, then publishes the last-updated
 * text, resets the sort state, and stores the rows as JSON in mOriginHistoryJson or
 * mOriginHistoryCFDJson before publishing them. Sorting decodes that JSON again, takes the group
 * at the given position and orders it by reading the named field from each row's JSON tree, so
 * every sort starts from the server order. The sort field, position and type are held once for the
 * whole screen. FX Invest loads fill their own holders.
 */
package com.fenlaza.pmobile3.viewmodels.details

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.model.TransactionHistoryCFDModifyModel
import com.fenlaza.pmobile3.model.responseapimodel.TransHistoryModel
import com.fenlaza.pmobile3.model.responseapimodel.TransHistoryModifyModel
import com.fenlaza.pmobile3.model.responseapimodel.TransactionHistoryCurrencyCFD
import com.fenlaza.pmobile3.model.responseapimodel.TransactionHistoryFeatureModel
import com.fenlaza.pmobile3.model.responseapimodel.TransactionHistoryFeatureModifyModel
import com.fenlaza.pmobile3.model.responseapimodel.TransactionHistoryFxModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import com.google.gson.Gson
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response

/**
 * Transaction history of the account-detail tabs (stock st/, bonds bo/, CFD cfd/transactionhistory;
 * FX Invest NFX/history/TD|YD|CM|PM): the rows grouped by currency, the currency filter list, the
 * last-updated time, and a per-group column sort (NORMAL -> DES -> ASC -> NORMAL, a new column
 * starting descending) that always sorts a copy of the server order.
 */
class TransactionHistoryViewModel : BaseViewModel() {

    /**
     * The currency filter choices, replaced only when a load asks for them.
     */
    val mListCurrencyLiveData = MutableLiveData<ArrayList<String>>()
    val mLastUpdateLiveData = MutableLiveData<String>()
    val mListTransactionHistoryLiveData = MutableLiveData<List<TransHistoryModifyModel>>()
    val mListTransactionHistoryCFDLiveData = MutableLiveData<List<TransactionHistoryCFDModifyModel>>()
    val mSortType = MutableLiveData<Int>()
    /**
     * Together with mSortPosition, names the column and group sorted last; empty means none.
     */
    var mSortField: String = ""

    // FX Invest tab
    val mListDateTransactionHistoryLiveData = MutableLiveData<ArrayList<String>>()
    val mTransactionHistoryModifyDataLiveData = MutableLiveData<ArrayList<TransactionHistoryFeatureModifyModel>>()
    val mFundHistoryFxLiveData = ResourceLiveData<TransactionHistoryFxModel>()

    /**
     * Changed only through selectMonth.
     */
    var monthSelected: String? = null
        private set

    /** Server-order snapshots (JSON) that every sort starts from. */
    private var mOriginHistoryJson: String? = null
    /**
     * Kept apart from the stock and bonds snapshot, so loading one kind never replaces the other's
     * sort source.
     */
    private var mOriginHistoryCFDJson: String? = null
    /**
     * -1 matches no group, so the first tap after a load always starts descending.
     */
    private var mSortPosition: Int = -1

    fun selectMonth(month: String?) {
        monthSelected = month
    }

    /**
     * The account type is read from encrypted storage for every request and becomes empty when
     * nothing is stored.
     */
    private fun accountType(context: Context) =
        EncryptUtil.decryptData(context, "ACCOUNT_TYPE_SESSION").orEmpty()

    /** Stock history of [month] (yyyyMM); [isLoadCurrencies] also refreshes the currency filter. */
    fun getTransactionHistory(
        context: Context,
        currency: String,
        month: String,
        isLoadCurrencies: Boolean,
        isFilter: Boolean,
        onLoading: (Boolean) -> Unit
    ) {
        // On success the currency list is replaced when currencies are requested or no filter is
        // applied; a filtered load without that request keeps the current list.
        BuildClient.getTradeService(context)
            .getTradeTransactionHistory(currency, month, accountType(context))
            .enqueueWithLog(
                context,
                onSuccess = { response ->
                    response.body()?.let { body ->
                        if (isLoadCurrencies || !isFilter) body.currencyList?.let { mListCurrencyLiveData.value = ArrayList(it) }
                        mLastUpdateLiveData.value = body.lastUpdated.orEmpty()
                        // Reset before publishing so the fresh rows show unsorted and the next tap
                        // starts descending.
                        resetSort()
                        val list = body.data.orEmpty()
                        // The JSON snapshot gives later sorts fresh objects, so changes made to
                        // the published list do not reach them.
                        mOriginHistoryJson = Gson().toJson(list)
                        mListTransactionHistoryLiveData.value = list
                    }
                },
                onLoading = onLoading,
                isShowDialogProgress = false,
                onRecallApi = { getTransactionHistory(context, currency, month, isLoadCurrencies, isFilter, onLoading) }
            )
    }

    /** Bonds history; same shape as the stock one. [onDone] runs when no history comes back. */
    fun getTransactionHistoryBonds(
        context: Context,
        currency: String,
        month: String,
        isLoadCurrencies: Boolean,
        onDone: () -> Unit
    ) {
        // onDone runs on a null body or a non-successful answer; currencies are replaced only when
        // isLoadCurrencies is set.
        BuildClient.getTradeService(context)
            .getTradeTransactionHistoryBonds(currency, month, accountType(context))
            .enqueueWithLog(
                context,
                onSuccess = { response ->
                    response.body()?.let { body ->
                        if (isLoadCurrencies) body.currencyList?.let { mListCurrencyLiveData.value = ArrayList(it) }
                        mLastUpdateLiveData.value = body.lastUpdated.orEmpty()
                        resetSort()
                        val list = body.data.orEmpty()
                        mOriginHistoryJson = Gson().toJson(list)
                        mListTransactionHistoryLiveData.value = list
                    } ?: onDone()
                },
                onNonSuccess = { onDone() },
                isShowDialogProgress = false,
                onRecallApi = { getTransactionHistoryBonds(context, currency, month, isLoadCurrencies, onDone) }
            )
    }

    fun getTransactionHistoryCFD(
        activity: Context,
        currency: String?,
        month: String,
        isLoadCurrencies: Boolean,
        isFilter: Boolean,
        onLoading: (Boolean) -> Unit
    ) {
        // A null currency is sent as an empty string.
        BuildClient.getTradeService(activity)
            .getTradeTransactionHistoryCFD(currency.orEmpty(), month, accountType(activity))
            .enqueueWithLog(
                activity,
                onSuccess = { response ->
                    response.body()?.let { body ->
                        if (isLoadCurrencies || !isFilter) body.currencyList?.let { mListCurrencyLiveData.value = ArrayList(it) }
                        mLastUpdateLiveData.value = body.lastUpdated.orEmpty()
                        resetSort()
                        val list = body.data.orEmpty()
                        mOriginHistoryCFDJson = Gson().toJson(list)
                        mListTransactionHistoryCFDLiveData.value = list
                    }
                },
                onLoading = onLoading,
                isShowDialogProgress = false,
                onRecallApi = { getTransactionHistoryCFD(activity, currency, month, isLoadCurrencies, isFilter, onLoading) }
            )
    }

    /** The rows of group [position] sorted by [field] (stock and bonds). */
    fun sortListHoldingByField(position: Int, field: String): List<TransHistoryModel> {
        // Must run before sortByField, which reads the sort type this step publishes.
        handleSortType(position, field)
        // Gson returns null for a null snapshot, so sorting before any load, or at a position past
        // the groups, yields an empty list.
        val origin = Gson().fromJson(mOriginHistoryJson, Array<TransHistoryModifyModel>::class.java)
            ?.getOrNull(position)?.listCurrency.orEmpty()
        return sortByField(origin, field)
    }

    fun sortListTransactionHistoryCFD(position: Int, sortField: String): List<TransactionHistoryCurrencyCFD> {
        handleSortType(position, sortField)
        val origin = Gson().fromJson(mOriginHistoryCFDJson, Array<TransactionHistoryCFDModifyModel>::class.java)
            ?.getOrNull(position)?.listCurrency.orEmpty()
        return sortByField(origin, sortField)
    }

    /**
     * Clears the column and group and publishes NORMAL.
     */
    private fun resetSort() {
        mSortField = ""
        mSortPosition = -1
        mSortType.value = SortType.NORMAL.value
    }

    /**
     * A different column or group starts at descending; the same one steps to the next type, and
     * anything past ASC wraps to NORMAL, giving NORMAL, DES, ASC, NORMAL when DES plus one equals
     * ASC.
     */
    private fun handleSortType(position: Int, field: String) {
        var sortType = mSortType.value ?: SortType.NORMAL.value
        sortType = if (field != mSortField || position != mSortPosition) SortType.DES_SORT.value else sortType + 1
        if (sortType > SortType.ASC_SORT.value) sortType = SortType.NORMAL.value
        mSortField = field
        mSortPosition = position
        mSortType.value = sortType
    }

    /**
     * Sorts by the JSON field named [field]: as numbers when both values read as numbers ("," and
     * "+" dropped), else as text; NORMAL keeps the server order.
     */
    private fun <T : Any> sortByField(list: List<T>, field: String): List<T> {
        // Each row is turned into a JSON tree and the named field read from it; a missing or
        // non-primitive field gives null.
        val gson = Gson()
        fun key(item: T): String? =
            gson.toJsonTree(item).takeIf { it.isJsonObject }?.asJsonObject?.get(field)
                ?.takeIf { it.isJsonPrimitive }?.asString
        val comparator = Comparator<T> { a, b ->
            val ka = key(a)
            val kb = key(b)
            // "1,234.5" and "+12" become 1234.5 and 12 and compare as numbers, so "9" sorts before
            // "10"; if either value is not a number both compare as case-blind text, with null as
            // "".
            val na = ka?.replace(",", "")?.replace("+", "")?.toBigDecimalOrNull()
            val nb = kb?.replace(",", "")?.replace("+", "")?.toBigDecimalOrNull()
            if (na != null && nb != null) na.compareTo(nb)
            else (ka ?: "").compareTo(kb ?: "", ignoreCase = true)
        }
        // Reads the type handleSortType just set; NORMAL or no value keeps the list as given.
        return when (mSortType.value) {
            SortType.DES_SORT.value -> list.sortedWith(comparator.reversed())
            SortType.ASC_SORT.value -> list.sortedWith(comparator)
            else -> list
        }
    }

    //region FX Invest
    /** The FX Invest date filter: today, yesterday, current month, previous month. */
    fun getListDateTransactionHistory(context: Context) {
        // Four labels in the order today, yesterday, current month, previous month.
        mListDateTransactionHistoryLiveData.value = arrayListOf(
            context.getString(R.string.todaysOrders),
            context.getString(R.string.yesterdayOrderLabel),
            context.getString(R.string.currentMonthOrderLabel),
            context.getString(R.string.previousMonthOrderLabel)
        )
    }

    /**
     * Each of the four period loaders hands its call to loadFeatureHistory.
     */
    fun getTodayFeatureTransactionHistory(context: Context) =
        loadFeatureHistory(context, BuildClient.getTradeService(context).getTodayFeatureTransactionHistory())

    fun getYesterdayFeatureTransactionHistory(context: Context) =
        loadFeatureHistory(context, BuildClient.getTradeService(context).getYesterdayFeatureTransactionHistory())

    fun getCurrentMonthFeatureTransactionHistory(context: Context) =
        loadFeatureHistory(context, BuildClient.getTradeService(context).getCurrentMonthFeatureTransactionHistory())

    fun getPreviousFeatureTransactionHistory(context: Context) =
        loadFeatureHistory(context, BuildClient.getTradeService(context).getPreviousFeatureTransactionHistory())

    /**
     * Shows the progress dialog; a null body or null data publishes an empty list.
     */
    private fun loadFeatureHistory(context: Context, call: Call<TransactionHistoryFeatureModel>) {
        call.enqueueWithLog(
            context,
            onSuccess = { response: Response<TransactionHistoryFeatureModel> ->
                mTransactionHistoryModifyDataLiveData.value = ArrayList(response.body()?.data.orEmpty())
            },
            isShowDialogProgress = true
        )
    }

    /** One FX Invest conversion (NFX/conversion/{dayOrder}/{orderNo}). */
    fun getTransactionHistoryDetailFX(dayOrder: Int, orderNo: String) {
        // dayOrder is sent as text; the result goes to mFundHistoryFxLiveData through
        // collectToResource.
        viewModelScope.launch {
            BuildClientPhase1.getTradeService()
                .getTradeTransactionHistoryDetailFX(dayOrder.toString(), orderNo)
                .collectToResource(mFundHistoryFxLiveData)
        }
    }
    //endregion
}
