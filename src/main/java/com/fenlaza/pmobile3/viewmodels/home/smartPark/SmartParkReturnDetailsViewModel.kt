/*
 * Keeps the state for a daily-returns screen: a show or hide flag for buying power, the result of
 * a daily-gain request, and a sorted list of returns. getHoldingTodayAllCurrency runs the request
 * in a coroutine tied to this ViewModel and writes its outcome into todayAllCurrencyData.
 * sortListStatus picks an order from a field and a mode, uses the private date helpers, and
 * publishes the result to listData.
 */
package com.fenlaza.pmobile3.viewmodels.home.smartPark

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.model.smartPark.DailyReturnsModel
import com.fenlaza.pmobile3.model.smartPark.SmartParkTodayAllCurrencyModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import java.text.SimpleDateFormat
import kotlinx.coroutines.launch

class SmartParkReturnDetailsViewModel : BaseViewModel() {

    var todayAllCurrencyData: ResourceLiveData<SmartParkTodayAllCurrencyModel> =
        ResourceLiveData()

    var mIsShowBuyingPower = MutableLiveData<Boolean>()

    var listData = MutableLiveData<ArrayList<DailyReturnsModel>>()

    /**
     * A value that was never set counts as hidden.
     */
    fun isShowPw() = mIsShowBuyingPower.value ?: false
    fun setHideOrShowBuyingPower() {
        // From an unset value, the first call sets true.
        mIsShowBuyingPower.value = !(mIsShowBuyingPower.value ?: false)
    }
    fun getHoldingTodayAllCurrency(
        month: Int, year: Int, onShowShimmer: (isShow: Boolean) -> Unit
    ) {
        viewModelScope.launch {
            // onShowShimmer gets each loading change, so the caller can show and hide its
            // placeholder while the result fills todayAllCurrencyData.
            BuildClientPhase1.getSmartParkService(
                isUseSessionID = true
            ).getHoldingDailyGain(month = month, year = year)
                .collectToResource(
                    liveData = todayAllCurrencyData,
                    onLoading = { onShowShimmer(it) }
                )
        }
    }

    fun sortListStatus(sortField:Int,typeModeSort:Int,list:ArrayList<DailyReturnsModel>){
       // sortField 0 orders by reportDate and any other value by navGain. typeModeSort 0 uses the
       // default date order on both paths.
       var sortedList:List<DailyReturnsModel> = if (sortField == 0){
            if (typeModeSort == 0){
                sortDailyReturnsByReportDate(list)
            }else{
                sortListByDate(typeModeSort,list)
            }
        }else {
            // navGain is compared as a number
            when {
                typeModeSort == 0 -> sortDailyReturnsByReportDate(list)
                // Text that is not numeric makes toBigDecimal throw
                // NumberFormatException.
                typeModeSort == SortType.DES_SORT.value -> list.sortedByDescending { dailyReturns ->
                    dailyReturns.navGain.toString().toBigDecimal()
                }
                typeModeSort == SortType.ASC_SORT.value ->list.sortedBy { dailyReturns ->
                    dailyReturns.navGain.toString().toBigDecimal()
                }
                else -> list
            }
        }

        // Wraps the read-only List from sortedBy in a new ArrayList so the type of listData is
        // kept.
        listData.value = ArrayList(sortedList)
    }

    private fun sortDailyReturnsByReportDate(data: ArrayList<DailyReturnsModel>): List<DailyReturnsModel> {
        // Mode 1 takes effect only if it equals DES_SORT or ASC_SORT; otherwise the list keeps its
        // order.
        return sortListByDate(1, data)
    }

    private fun <T : Comparable<T>> sortList(
        state: Int?,
        data: List<DailyReturnsModel>,
        selector: (DailyReturnsModel) -> T?
    ): List<DailyReturnsModel> {
        return when (state) {
            SortType.DES_SORT.value -> data.sortedByDescending(selector)
            SortType.ASC_SORT.value -> data.sortedBy(selector)
            else -> data
        }
    }

    private fun sortListByDate(typeModeSort:Int, list:ArrayList<DailyReturnsModel>):List<DailyReturnsModel>
    {
        // A null reportDate is the smallest key, so it comes first in ascending order and last in
        // descending order. A date that is not in yyyy-MM-dd form makes parse throw
        // ParseException.
        return if (typeModeSort == SortType.DES_SORT.value){
            list.sortedByDescending { dailyReturns ->
                dailyReturns.reportDate?.let { SimpleDateFormat("yyyy-MM-dd").parse(it) }
            }
        }else if(typeModeSort == SortType.ASC_SORT.value){
            list.sortedBy { dailyReturns ->
                dailyReturns.reportDate?.let { SimpleDateFormat("yyyy-MM-dd").parse(it) }
            }
        }else{
            list
        }
    }
}
