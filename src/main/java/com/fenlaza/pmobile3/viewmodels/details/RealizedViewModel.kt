/*
 * Fetches the realized P/L of a month into mListRealizedItemLiveData and keeps the sort state of
 * each currency group in two maps keyed by the group's position. sortListHoldingByField advances
 * that state, publishes it through mSortType and returns a sorted copy of the loaded group. A
 * successful load clears both maps, so every group starts unsorted again.
 */
package com.fenlaza.pmobile3.viewmodels.details

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.TransactionHistoryRealized
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.responseapimodel.ItemRealizedProfitModel
import com.fenlaza.pmobile3.model.responseapimodel.RealizedPLModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog

/**
 * The realized profit and loss of a month, by currency, and the sort of each currency's trades:
 * a tap on a column steps its sort type (normal, descending, ascending); a tap on another column
 * starts it descending.
 */
class RealizedViewModel : ViewModel() {

    val mListRealizedItemLiveData = MutableLiveData<RealizedPLModel>()
    val mSortType = MutableLiveData<Int>()

    /**
     * Last sorted field per group position; sortTypes holds the matching sort type.
     */
    private val sortFields = HashMap<Int, String>()
    private val sortTypes = HashMap<Int, Int>()

    fun getRealizedPl(context: Context, month: String, isShowLoading: Boolean = true, onLoading: (Boolean) -> Unit = {}) {
        val url = "[api_loading][trade]/st/portfolio/realizepl"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        BuildClientPhase1.getTradeService(context).getTradeRealizedPL(month).enqueueWithLog(
            context,
            onSuccess = { response ->
                response.body()?.let {
                    // Cleared before publishing, so stale sort state never applies to fresh data.
                    sortFields.clear()
                    sortTypes.clear()
                    mListRealizedItemLiveData.value = it
                }
            },
            onLoading = onLoading,
            isShowDialogProgress = isShowLoading,
            keyLogPerformance = url
        )
    }

    /** The trades of the currency at [position] sorted by [sortField]. */
    fun sortListHoldingByField(position: Int, sortField: String): List<ItemRealizedProfitModel> {
        // With the same field the type is the current one plus one, wrapped by the number of
        // SortType entries (with three entries, 2 + 1 wraps to 0); a group not sorted before
        // counts as NORMAL.
        val sortType = if (sortFields[position] == sortField) {
            ((sortTypes[position] ?: SortType.NORMAL.value) + 1) % SortType.values().size
        } else {
            SortType.DES_SORT.value
        }
        sortFields[position] = sortField
        sortTypes[position] = sortType
        mSortType.value = sortType

        // A position past the list or no loaded data yields an empty list.
        val list = mListRealizedItemLiveData.value?.realizeProfit?.getOrNull(position)?.data.orEmpty()
        return when (sortType) {
            // Descending is the ascending order reversed, so rows with a null name go last instead
            // of first.
            SortType.DES_SORT.value -> sort(list, sortField).reversed()
            SortType.ASC_SORT.value -> sort(list, sortField)
            else -> list
        }
    }

    /**
     * Any field not matched below sorts by profit.
     */
    private fun sort(list: List<ItemRealizedProfitModel>, sortField: String): List<ItemRealizedProfitModel> =
        when (sortField) {
            TransactionHistoryRealized.NAME_SORT.action -> list.sortedBy { it.name?.lowercase() }
            TransactionHistoryRealized.QTY_SORT.action -> list.sortedBy { it.qty.convertStringToDouble() }
            TransactionHistoryRealized.BUY_PRICE_SORT.action -> list.sortedBy { it.buyPrice.convertStringToDouble() }
            else -> list.sortedBy { it.profit.convertStringToDouble() }
        }
}
