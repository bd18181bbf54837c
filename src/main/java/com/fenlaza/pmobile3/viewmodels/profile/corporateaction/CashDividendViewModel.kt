/*
 * Loads cash dividend records for a selected date range into a state flow, keeps a company-name
 * search result in a second flow, and reorders whichever of the two is active when a sort column
 * is chosen. Each assignment to currentSortFieldTypeCashDividend moves that column through the
 * states of its own counter, resets the other columns to NORMAL, emits the new state on
 * resourceSortType and rewrites the active list. The from and to dropdown lists are built once in
 * init and give getCashDividendsList its default range. The sort methods use keySearch to choose a
 * target list, so callers must set it before they search or sort.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.constant.SortFieldTypeCashDividend
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.CashDividendDataModel
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.CashDividendModel
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.DropDownCorporateActionModel
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.toMapData
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.utils.getArrayDateOneYear
import com.fenlaza.pmobile3.utils.getRangeDateAgoToString
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CashDividendViewModel() : ViewModel() {
    /**
     * Set by the caller, never by this class; searchCashDividend does not read it, but doSortAny
     * does, to decide which flow a sort rewrites.
     */
    var keySearch: String? = null
    fun isSearching(): Boolean {
        return !keySearch.isNullOrEmpty()
    }

    /**
     * Holds the full loaded result; it is null before the first load, after a failure, or when the
     * response has no data.
     */
    private val _cashDividendStateFlow = MutableStateFlow<CashDividendDataModel?>(null)

    val cashDividendStateFlow = _cashDividendStateFlow.asStateFlow()

    /**
     * Search results are copies of the full state with only the list replaced, so every other
     * field of the model follows the last load.
     */
    private var _cashDividendSearchStateFlow =
        MutableStateFlow<CashDividendDataModel?>(null)

    val cashDividendSearchStateFlow: StateFlow<CashDividendDataModel?>
        get() = _cashDividendSearchStateFlow.asStateFlow()

    /**
     * Has no replay, so a state emitted while nothing collects is dropped rather than kept for a
     * later collector.
     */
    private val _resourceSortType = MutableSharedFlow<Int>()
    val resourceSortType: SharedFlow<Int> = _resourceSortType.asSharedFlow()

    /**
     * Gives an empty list when the state or its list is null, so the sort and search methods work
     * on empty data without null checks.
     */
    private fun getCashDividends(): List<CashDividendModel?> {
        return _cashDividendStateFlow.value?.cashDividends ?: emptyList()
    }

    private fun getCashDividendsSearching(): List<CashDividendModel?> {
        return _cashDividendSearchStateFlow.value?.cashDividends ?: emptyList()
    }

    /**
     * Sorting by index restores the server order; null items sort first here but are removed later
     * by doSortAny.
     */
    private fun sortNormalCashDividends(): List<CashDividendModel?> {
        return getCashDividends().sortedBy { it?.index }
    }

    private fun sortNormalCashDividendsSearching(): List<CashDividendModel?> {
        return getCashDividendsSearching().sortedBy { it?.index }
    }

    /**
     * Emits from a coroutine because emit is a suspend call and handleSortField is not.
     */
    private fun setResourceTypeSort(value: Int) {
        viewModelScope.launch {
            _resourceSortType.emit(value)
        }
    }

    /**
     * An explicitly selected date wins over the default date position for each bound. A null body
     * or null data clears the state, just as onFailure does, and onRecallApi repeats the same
     * request with the same callbacks. The new list is published in its mapped order; no sort is
     * reapplied here.
     */
    fun getCashDividendsList(context: Context, onLoading: (boolean: Boolean) -> Unit) {
        BuildClientPhase1.getCorporateActionsService()
            .getCashDividend(
                itemFromDateSelected ?: fromDates[getDefaultPositionFromDate()].value,
                itemToDateSelected ?: toDates[getDefaultPositionToDate()].value
            ).enqueueWithLog(context,
                onSuccess = {
                    isNewData = !isNewData
                    _cashDividendStateFlow.value = it.body()?.data?.let { it1 ->
                        it1.toMapData()?.copy(
                            isNewData = isNewData
                        )
                    }
                }, onLoading = onLoading,
                onFailure = {
                    _cashDividendStateFlow.value = null
                }, onRecallApi = {
                    getCashDividendsList(context, onLoading)
                }
            )
    }

    fun searchCashDividend(keyCompanyName: String) {
        // Matching ignores case and surrounding spaces on both sides, and items with a null
        // companyName never match. The result keeps the current order of the full list, so an
        // active sort carries over.
        val sortDataSearching = getCashDividends().filter { (it?.companyName)?.lowercase()?.trim()?.contains(keyCompanyName.trim().lowercase()) == true }
        // Clearing the list first means the final assignment always changes the flow's value, even
        // when the filtered result equals the previous one.
        _cashDividendSearchStateFlow.value = _cashDividendStateFlow.value?.copy(cashDividends = null)
        _cashDividendSearchStateFlow.value =
            _cashDividendStateFlow.value?.copy(cashDividends = ArrayList(sortDataSearching.filterNotNull()))
    }

    /**
     * The setter runs on every assignment, including the same column again. Reselecting a column
     * is what advances its sort state, while the initial COMPANY value does not trigger a sort.
     */
    var currentSortFieldTypeCashDividend: SortFieldTypeCashDividend? = SortFieldTypeCashDividend.COMPANY
        set(value) {
            field = value
            handleSortField()
        }

    /**
     * One sort-state counter per column; handleSortField keeps at most one of them away from
     * NORMAL at any time.
     */
    private var sortCompany = 0
    private var sortAmount = 0
    private var sortProcessDate = 0
    private var sortQuantity = 0

    /**
     * Each branch adds one to its column's counter and wraps it to NORMAL once it passes
     * ASC_SORT's value. It then resets the other three, emits the new state and sorts. For
     * example, choosing AMOUNT twice and then COMPANY leaves sortAmount at NORMAL and sortCompany
     * one step past NORMAL.
     */
    private fun handleSortField() {
        when (currentSortFieldTypeCashDividend) {
            SortFieldTypeCashDividend.COMPANY -> {
                if (++sortCompany > SortType.ASC_SORT.value) {
                    sortCompany = SortType.NORMAL.value
                }
                sortAmount = SortType.NORMAL.value
                sortProcessDate = SortType.NORMAL.value
                sortQuantity = SortType.NORMAL.value
                setResourceTypeSort(sortCompany)
                doSortCompany(sortCompany)
            }

            SortFieldTypeCashDividend.AMOUNT -> {
                if (++sortAmount > SortType.ASC_SORT.value) {
                    sortAmount = SortType.NORMAL.value
                }
                sortCompany = SortType.NORMAL.value
                sortProcessDate = SortType.NORMAL.value
                sortQuantity = SortType.NORMAL.value
                setResourceTypeSort(sortAmount)
                doSortAmount(sortAmount)
            }

            SortFieldTypeCashDividend.PROCESS_DATE -> {
                if (++sortProcessDate > SortType.ASC_SORT.value) {
                    sortProcessDate = SortType.NORMAL.value
                }
                sortCompany = SortType.NORMAL.value
                sortAmount = SortType.NORMAL.value
                sortQuantity = SortType.NORMAL.value
                setResourceTypeSort(sortProcessDate)
                doSortProcessDate(sortProcessDate)
            }

            SortFieldTypeCashDividend.QUANTITY -> {
                if (++sortQuantity > SortType.ASC_SORT.value) {
                    sortQuantity = SortType.NORMAL.value
                }
                sortProcessDate = SortType.NORMAL.value
                sortAmount = SortType.NORMAL.value
                sortCompany = SortType.NORMAL.value
                setResourceTypeSort(sortQuantity)
                doSortQuantity(sortQuantity)
            }
            else -> {

            }
        }
    }

    /**
     * Reapplies the current column's sort without advancing any counter. It writes to the full
     * list only if keySearch is already null or empty when it is called.
     */
    fun handleSortWhenUnSearch() {
        when (currentSortFieldTypeCashDividend) {
            SortFieldTypeCashDividend.COMPANY -> {
                doSortCompany(sortCompany)
            }

            SortFieldTypeCashDividend.AMOUNT -> {
                doSortAmount(sortAmount)
            }

            SortFieldTypeCashDividend.PROCESS_DATE -> {
                doSortProcessDate(sortProcessDate)
            }

            SortFieldTypeCashDividend.QUANTITY -> {
                doSortQuantity(sortQuantity)
            }
            else -> {

            }
        }
    }

    /**
     * Takes both candidate lists but publishes only the one that matches isSearching, dropping
     * null items. As in searchCashDividend, the list is nulled first so that an unchanged order
     * still registers as a new value.
     */
    private fun doSortAny(
        cashDividendsSearching: ArrayList<CashDividendModel?>,
        cashDividendsUnSearching: ArrayList<CashDividendModel?>
    ) {
        if (isSearching()) {
            _cashDividendSearchStateFlow.value = _cashDividendSearchStateFlow.value?.copy(cashDividends = null)
            _cashDividendSearchStateFlow.value = _cashDividendSearchStateFlow.value?.copy(cashDividends = ArrayList(cashDividendsSearching.filterNotNull()))
        } else {
            _cashDividendStateFlow.value = _cashDividendStateFlow.value?.copy(cashDividends = null)
            _cashDividendStateFlow.value = _cashDividendStateFlow.value?.copy(cashDividends = ArrayList(cashDividendsUnSearching.filterNotNull()))
        }
    }

    /**
     * Company names are compared as plain strings, so the order is case-sensitive. Null names sort
     * first when ascending and last when descending.
     */
    private fun doSortCompany(typeSort: Int) {
        if (typeSort == SortType.NORMAL.value) {
            doSortAny(
                ArrayList(sortNormalCashDividendsSearching()),
                ArrayList(sortNormalCashDividends())
            )
        } else if (typeSort == SortType.DES_SORT.value) {
            doSortAny(
                ArrayList(getCashDividendsSearching().sortedByDescending { it?.companyName }),
                ArrayList(getCashDividends().sortedByDescending { it?.companyName })
            )
        } else if (typeSort == SortType.ASC_SORT.value) {
            doSortAny(
                ArrayList(getCashDividendsSearching().sortedBy { it?.companyName }),
                ArrayList(getCashDividends().sortedBy { it?.companyName })
            )
        }
    }

    private fun doSortProcessDate(typeSort: Int) {
        if (typeSort == SortType.NORMAL.value) {
            doSortAny(
                ArrayList(sortNormalCashDividendsSearching()),
                ArrayList(sortNormalCashDividends())
            )
        } else if (typeSort == SortType.DES_SORT.value) {
            doSortAny(
                ArrayList(getCashDividendsSearching().sortedByDescending { it?.processDateMillis }),
                ArrayList(getCashDividends().sortedByDescending { it?.processDateMillis })
            )
        } else if (typeSort == SortType.ASC_SORT.value) {
            doSortAny(
                ArrayList(getCashDividendsSearching().sortedBy { it?.processDateMillis }),
                ArrayList(getCashDividends().sortedBy { it?.processDateMillis })
            )
        }
    }

    /**
     * Amounts are kept as strings and are compared by the number that convertStringToNumber
     * returns, not as text.
     */
    private fun doSortAmount(typeSort: Int) {
        if (typeSort == SortType.NORMAL.value) {
            doSortAny(
                ArrayList(sortNormalCashDividendsSearching()),
                ArrayList(sortNormalCashDividends())
            )
        } else if (typeSort == SortType.DES_SORT.value) {
            doSortAny(
                ArrayList(getCashDividendsSearching().sortedByDescending { it?.creditAmountSGD?.convertStringToNumber() }),
                ArrayList(getCashDividends().sortedByDescending { it?.creditAmountSGD?.convertStringToNumber() })
            )
        } else if (typeSort == SortType.ASC_SORT.value) {
            doSortAny(
                ArrayList(getCashDividendsSearching().sortedBy { it?.creditAmountSGD?.convertStringToNumber() }),
                ArrayList(getCashDividends().sortedBy { it?.creditAmountSGD?.convertStringToNumber() })
            )
        }
    }

    private fun doSortQuantity(typeSort: Int) {
        if (typeSort == SortType.NORMAL.value) {
            doSortAny(
                ArrayList(sortNormalCashDividendsSearching()),
                ArrayList(sortNormalCashDividends())
            )
        } else if (typeSort == SortType.DES_SORT.value) {
            doSortAny(
                ArrayList(getCashDividendsSearching().sortedByDescending { it?.numberOfShares?.convertStringToNumber() }),
                ArrayList(getCashDividends().sortedByDescending { it?.numberOfShares?.convertStringToNumber() })
            )
        } else if (typeSort == SortType.ASC_SORT.value) {
            doSortAny(
                ArrayList(getCashDividendsSearching().sortedBy { it?.numberOfShares?.convertStringToNumber() }),
                ArrayList(getCashDividends().sortedBy { it?.numberOfShares?.convertStringToNumber() })
            )
        }
    }

    /**
     * Null until the user picks an entry; while null, the matching default position is used for
     * that bound.
     */
    private var itemFromDateSelected: String? = null
    private var itemToDateSelected: String? = null

    /**
     * Filled together by getDate, so both lists have the same length and share a display name at
     * each position.
     */
    var fromDates = arrayListOf<DropDownCorporateActionModel>()
    var toDates = arrayListOf<DropDownCorporateActionModel>()

    /**
     * position must be a valid index into fromDates; the stored value takes effect on the next
     * getCashDividendsList call.
     */
    fun setItemFromDateSelected(position: Int) {
        itemFromDateSelected = fromDates[position].value
    }

    fun setItemToDateSelected(position: Int) {
        itemToDateSelected = toDates[position].value
    }

    // Toggled on every load so a reloaded result never equals the previous state
    private var isNewData = false

    /**
     * getDate must run before any default position lookup or load, because both index into the
     * lists it fills.
     */
    init {
        getDate()
        sortCompany = SortType.NORMAL.value
        sortAmount = SortType.NORMAL.value
        sortProcessDate = SortType.NORMAL.value
        sortQuantity = SortType.NORMAL.value
    }

    /**
     * Gives the index of the first from-entry whose value equals the computed date string, or -1
     * when none matches.
     */
    fun getDefaultPositionFromDate(): Int {
        val defaultDate = getRangeDateAgoToString("yyyyMMdd", 0, true)
        return fromDates.indexOfFirst { it.value == defaultDate }
    }

    fun getDefaultPositionToDate(): Int {
        val defaultDate = getRangeDateAgoToString("yyyyMMdd", 0, false)
        return toDates.indexOfFirst { it.value == defaultDate }
    }

    private fun getDate() {
        // For each triple, the first element becomes a from value, the second a to value, and the
        // third the shared display name.
        val dates = getArrayDateOneYear("yyyyMMdd", "MMMM yyyy")
        if (fromDates.isNotEmpty()) {
            fromDates.clear()
        }
        if (toDates.isNotEmpty()) {
            toDates.clear()
        }
        dates.forEach {
            fromDates.add(
                DropDownCorporateActionModel(
                    value = it.first,
                    displayName = it.third
                )
            )
            toDates.add(
                DropDownCorporateActionModel(
                    value = it.second,
                    displayName = it.third
                )
            )
        }
    }
}
