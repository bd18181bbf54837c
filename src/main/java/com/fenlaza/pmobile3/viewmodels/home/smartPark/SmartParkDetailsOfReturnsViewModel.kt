/*
 * Holds the state for a SmartPark returns screen: a buying-power visibility flag and two network
 * results. Each fetch launches in viewModelScope, gets a SmartPark service from BuildClientPhase1
 * with the session ID enabled, and collects the call into its ResourceLiveData. Loading Booleans
 * go to a shimmer callback. headerInfoData_2 reads the last header result back out of
 * headerInfoData.
 */
package com.fenlaza.pmobile3.viewmodels.home.smartPark

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.model.smartPark.SmartParkHoldingTodayModel
import com.fenlaza.pmobile3.model.smartPark.SmartParkPortfolioValueModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class SmartParkDetailsOfReturnsViewModel : BaseViewModel() {

    /**
     * Starts with no value, which isShowPw and the toggle read as false, so the first toggle sets
     * it to true.
     */
    var mIsShowBuyingPower: MutableLiveData<Boolean> = MutableLiveData()
    fun isShowPw(): Boolean = mIsShowBuyingPower.value ?: false
    fun setHideOrShowBuyingPower() {
        val current = mIsShowBuyingPower.value ?: false
        mIsShowBuyingPower.value = !current
    }

    var headerInfoData = ResourceLiveData<SmartParkPortfolioValueModel>()

    /** The last header (portfolio value) response, or null before one arrives. */
    val headerInfoData_2: SmartParkPortfolioValueModel? get() = headerInfoData.value?.data()

    /**
     * The currency is fixed to SGD, and the shimmer callback is optional here, unlike in
     * getHoldingDetails.
     */
    fun getOverallHolding(onShowShimmer: ((Boolean) -> Unit)? = null) {
        viewModelScope.launch {
            BuildClientPhase1.getSmartParkService(isUseSessionID = true)
                .getOverallHolding(currency = "SGD")
                .collectToResource(
                    headerInfoData, onLoading = { onShowShimmer?.invoke(it) }
                )
        }
    }

    var holdingTodayData = ResourceLiveData<SmartParkHoldingTodayModel>()

    /**
     * Each call starts a new coroutine, so repeated calls may overlap while writing into
     * holdingTodayData.
     */
    fun getHoldingDetails(onShowShimmer: ((Boolean) -> Unit)) {
        viewModelScope.launch {
            BuildClientPhase1.getSmartParkService(isUseSessionID = true)
                .getHoldingDetails()
                .collectToResource(
                    holdingTodayData, onLoading = { onShowShimmer(it) }
                )
        }
    }

}
