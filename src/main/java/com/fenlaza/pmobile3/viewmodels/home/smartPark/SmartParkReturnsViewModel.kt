/*
 * Backs a SmartPark monthly returns screen: it toggles whether buying power is shown, loads
 * monthly holding gains in SGD into a resource LiveData, and keeps a separate sort state for the
 * name and unrealized columns. A tap on a column advances that column's state through a three-step
 * cycle. The drawable getters map the state to a theme-specific icon, and sortListStatus publishes
 * a sorted copy of the rows to listReturns.
 */
package com.fenlaza.pmobile3.viewmodels.home.smartPark

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.model.smartPark.MMFMonthlyReturnsModel
import com.fenlaza.pmobile3.model.smartPark.SmartParkHoldingMonthlyModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import java.math.BigDecimal
import kotlinx.coroutines.launch

class SmartParkReturnsViewModel : BaseViewModel() {
    var mIsShowBuyingPower = MutableLiveData<Boolean>()
    var holdingMonthlyData = ResourceLiveData<SmartParkHoldingMonthlyModel>()
    var listReturns = MutableLiveData<ArrayList<MMFMonthlyReturnsModel>>()

    /**
     * Column sort state, advanced by the nextSortTypeOf methods and read by the drawable getters
     * and the unrealized branch of sortListStatus.
     */
    var mTypeModeSortName: Int? = 0
    var mTypeModeSortUnrealized: Int? = 0

    /**
     * An unset value counts as hidden, so the first toggle call switches it from null to true.
     */
    fun isShowPw() = mIsShowBuyingPower.value ?: false

    fun setHideOrShowBuyingPower() {
        mIsShowBuyingPower.value = !(mIsShowBuyingPower.value ?: false)
    }

    /** The last monthly-holding response; null until a resource carrying data has been posted. */
    val dataHoldingMonthly: SmartParkHoldingMonthlyModel? get() = holdingMonthlyData.value?.data()

    fun getHoldingMonthlyGain(onShowShimmer: (Boolean) -> Unit) {
        viewModelScope.launch {
            // The request runs in viewModelScope, so it is cancelled when the ViewModel is
            // cleared. The loading flag is forwarded to the shimmer callback while the result is
            // posted into holdingMonthlyData.
            BuildClientPhase1.getSmartParkService(isUseSessionID = true)
                .getHoldingMonthlyGain(currency = "SGD")
                .collectToResource(
                    holdingMonthlyData,
                    onLoading = { onShowShimmer(it) }
                )
        }
    }

    // Cycles NORMAL -> DES_SORT -> ASC_SORT -> NORMAL; anything else starts at ASC_SORT.
    private fun nextSortType(sortType: Int?) = when (sortType) {
        SortType.NORMAL.value -> SortType.DES_SORT.value
        SortType.DES_SORT.value -> SortType.ASC_SORT.value
        SortType.ASC_SORT.value -> SortType.NORMAL.value
        else -> SortType.ASC_SORT.value
    }

    fun nextSortTypeOfName() {
        // For example, a state of DES_SORT becomes ASC_SORT, and the next call after that resets
        // it to NORMAL.
        mTypeModeSortName = nextSortType(mTypeModeSortName)
    }

    fun nextSortTypeOfUnrealized() {
        mTypeModeSortUnrealized = nextSortType(mTypeModeSortUnrealized)
    }

    /**
     * NORMAL and ASC_SORT get their own icons; any other value, including null, falls through to
     * the descending icon.
     */
    private fun getSortDrawableID(sortType: Int?, isLightTheme: Boolean) = when (sortType) {
        SortType.NORMAL.value -> if (isLightTheme) R.drawable.ic_tab_control_light else R.drawable.ic_tab_control_dark
        SortType.ASC_SORT.value -> if (isLightTheme) R.drawable.ic_ascending_light else R.drawable.ic_ascending_dark
        else -> if (isLightTheme) R.drawable.ic_descending_light else R.drawable.ic_descending_dark
    }

    fun getSortDrawableIDForName(isLightTheme: Boolean) =
        getSortDrawableID(mTypeModeSortName, isLightTheme)

    fun getSortDrawableIDForUnrealized(isLightTheme: Boolean) =
        getSortDrawableID(mTypeModeSortUnrealized, isLightTheme)

    fun sortListStatus(index: Int, mTypeModeSort: Int, list: ArrayList<MMFMonthlyReturnsModel>) {
        // Index 0 sorts by month using the mTypeModeSort argument, while every other index ignores
        // that argument and reads mTypeModeSortUnrealized instead.
        val listReturnsSort = when (index) {
            0 -> if (mTypeModeSort == SortType.DES_SORT.value) {
                list.sortedByDescending { it.month }
            } else if (mTypeModeSort == SortType.ASC_SORT.value) {
                list.sortedBy { it.month }
            } else {
                // In the unsorted case the caller's own list is returned, and it is copied at the
                // end.
                list
            }
            // Unrealized P&L is compared as a BigDecimal of its text
            else -> when (mTypeModeSortUnrealized) {
                SortType.DES_SORT.value -> list.sortedByDescending {
                    // The text must parse as a number, or BigDecimal
                    // throws NumberFormatException. For example, "12.34" is compared as 12.34.
                    BigDecimal(
                        it.unrealizedPandL.toString()
                    )
                }
                // The ascending order follows the same parsing rule as the descending branch.
                SortType.ASC_SORT.value -> list.sortedBy {
                    BigDecimal(
                        it.unrealizedPandL.toString()
                    )
                }
                else -> list
            }
        }

        // A new ArrayList is posted, so later changes to the caller's list do not alter the
        // published value.
        listReturns.value = ArrayList(listReturnsSort)
    }

    /**
     * Nulls returned by the selector sort first in ascending order and last in descending order,
     * following Kotlin's compareValues.
     */
    private inline fun <T : Comparable<T>> sortList(
        sortType: Int?,
        list: List<MMFMonthlyReturnsModel>,
        crossinline selector: (MMFMonthlyReturnsModel) -> T?
    ) =
        when (sortType) {
            SortType.DES_SORT.value -> list.sortedByDescending { selector(it) }
            SortType.ASC_SORT.value -> list.sortedBy { selector(it) }
            else -> list
        }

}
