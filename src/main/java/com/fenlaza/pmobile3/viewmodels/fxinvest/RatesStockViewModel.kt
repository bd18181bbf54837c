package com.fenlaza.pmobile3.viewmodels.fxinvest

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.model.responseapimodel.CounterDefaultFxInvest
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.helper.success
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import com.google.gson.Gson
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * FX Invest rates tab and its search: the counters of the selected watchlist group
 * (NFX/watchlist/{id}), the column sort of that list, the currency-pair search (NFX/contract/search)
 * and the ledger check made before a pair is expanded (NFX/conversion/validateledger).
 */
class RatesStockViewModel : BaseViewModel() {

    val mListCounterLiveData = ResourceLiveData<List<CounterDefaultFxInvest>>()
    val mSearchCounterLiveData = MutableLiveData<ArrayList<CounterDetail>>()
    /** Any value hides the search spinner. */
    val mSearchHideProgress = MutableLiveData<Boolean>()

    /** Set to NORMAL by the screen before a group is (re)loaded, which clears the column sort. */
    val mSortTypeLiveData = MutableLiveData(SortType.NORMAL.value)
    val mCurrentSortTypePmpLiveData = MutableLiveData(SortType.NORMAL.value)
    /** The sorted column's key (the header's hint). */
    var sortField: String = ""
        private set

    /** Server order of the loaded group, which every sort starts from. */
    private var mOriginCounters: List<CounterDefaultFxInvest> = emptyList()

    /** onLoading gets the loading flag (the screen's shimmer). */
    fun getWatchlistDetailByID(watchListID: Int, onLoading: (Boolean) -> Unit) {
        if (mSortTypeLiveData.value == SortType.NORMAL.value) {
            sortField = ""
            mCurrentSortTypePmpLiveData.value = SortType.NORMAL.value
        }
        viewModelScope.launch {
            BuildClientPhase1.getFxInvestService().getWatchlistDetailByID(watchListID)
                .map { it.counters.orEmpty() }
                .collectToResource(onLoading = onLoading, doOnSuccess = { counters ->
                    mOriginCounters = counters.orEmpty()
                    mListCounterLiveData.success(sortCounters(mOriginCounters))
                })
        }
    }

    /** A tap on column [field]: NORMAL -> DES -> ASC -> NORMAL; another column starts descending. */
    fun sortListCounterByField(field: String) {
        val current = mCurrentSortTypePmpLiveData.value ?: SortType.NORMAL.value
        var next = if (field == sortField) current + 1 else SortType.DES_SORT.value
        if (next > SortType.ASC_SORT.value) next = SortType.NORMAL.value
        sortField = field
        mSortTypeLiveData.value = next
        mCurrentSortTypePmpLiveData.value = next
        mListCounterLiveData.success(sortCounters(mOriginCounters))
    }

    fun getSortDrawableID(isCurrentPmpHeader: Boolean): Int =
        if (isCurrentPmpHeader) when (mCurrentSortTypePmpLiveData.value) {
            SortType.ASC_SORT.value -> R.drawable.ic_ascending
            SortType.DES_SORT.value -> R.drawable.ic_descending
            else -> R.drawable.ic_tab_control
        } else R.drawable.ic_tab_control

    /** Sorts by the JSON field named sortField, as numbers when both read as numbers, else as text. */
    private fun sortCounters(list: List<CounterDefaultFxInvest>): List<CounterDefaultFxInvest> {
        if (sortField.isEmpty()) return list
        val gson = Gson()
        fun key(item: CounterDefaultFxInvest): String? =
            gson.toJsonTree(item).asJsonObject.get(sortField)?.takeIf { it.isJsonPrimitive }?.asString
        val comparator = Comparator<CounterDefaultFxInvest> { a, b ->
            val ka = key(a)
            val kb = key(b)
            val na = ka?.replace(",", "")?.toBigDecimalOrNull()
            val nb = kb?.replace(",", "")?.toBigDecimalOrNull()
            if (na != null && nb != null) na.compareTo(nb) else (ka ?: "").compareTo(kb ?: "", ignoreCase = true)
        }
        return when (mCurrentSortTypePmpLiveData.value) {
            SortType.DES_SORT.value -> list.sortedWith(comparator.reversed())
            SortType.ASC_SORT.value -> list.sortedWith(comparator)
            else -> list
        }
    }

    fun searchCountersFxInvest(context: Context, keyword: String) {
        BuildClientPhase1.getFxInvestService(context).searchWatchlistDetailByID(keyword = keyword).enqueueWithLog(
            context,
            onSuccess = { response ->
                mSearchHideProgress.value = true
                mSearchCounterLiveData.value = ArrayList(response.body()?.counterList.orEmpty())
            },
            onNonSuccess = {
                mSearchHideProgress.value = true
                mSearchCounterLiveData.value = ArrayList()
            },
            onFailure = { mSearchHideProgress.value = true },
            isShowDialogProgress = false
        )
    }

    /** Checks the ledger of [currency] before its pair is expanded; onValid after a successful answer. */
    fun validateCounterFxInvest(context: Context, currency: String, onValid: () -> Unit) {
        BuildClientPhase1.getFxInvestService(context).validateLedgerCounterFxInvest(currency = currency).enqueueWithLog(
            context,
            onSuccess = { onValid() },
            onRecallApi = { validateCounterFxInvest(context, currency, onValid) }
        )
    }
}
