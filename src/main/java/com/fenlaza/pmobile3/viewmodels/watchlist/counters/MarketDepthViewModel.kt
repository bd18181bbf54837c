/*
 * Loads market depth for one counter and exposes the outcome as LiveData.
 * getStockCounterMarketDepth maps each result of the REST call to a StateErrorUnitShare value and
 * then to a model in mMarketDepthLiveData. That model is empty whenever no usable body came back.
 * The PMP methods pass their maps to marketDepthPmpRequest and marketDepthPmpFutureRequest inside
 * viewModelScope, so that work is cancelled when the ViewModel is cleared. getPositionOfPmpItem
 * turns an item key into a position.
 */
package com.fenlaza.pmobile3.viewmodels.watchlist.counters

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.MarketDepthField
import com.fenlaza.pmobile3.constant.MarketDepthType
import com.fenlaza.pmobile3.constant.StateErrorUnitShare
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.responseapimodel.StockCounterMarketDepthModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.enqueueWithLog
import kotlinx.coroutines.launch

/**
 * Market depth ViewModel
 */
class MarketDepthViewModel : ViewModel() {

    /**
     * Data model market depth
     */
    val mMarketDepthLiveData = MutableLiveData<StockCounterMarketDepthModel>()
    /**
     * Starts at NO_RESPONSE, so observers see that state before any request completes.
     */
    private val _stateErrorUnitShare = MutableLiveData(StateErrorUnitShare.NO_RESPONSE)
    val stateErrorUnitShare: LiveData<StateErrorUnitShare> = _stateErrorUnitShare

    /**
     * Carries the response body only in the code -1 non-subscriber case.
     */
    private val _marketDepthErrorState = MutableLiveData<StockCounterMarketDepthModel>()
    val marketDepthErrorState: LiveData<StockCounterMarketDepthModel> = _marketDepthErrorState

    fun getStockCounterMarketDepth(
        context: Context, counterID: String,
        onLoading: (Boolean) -> Unit = {}
    ) {
        val urlCall = "[api_loading][counter_detail]/st/counter/marketdepth"
        FirebasePerformanceManager.createAndStartTracePerformance(urlCall)
        val call =
            BuildClient.getCounterService(context).getStockCounterMarketDepth(counterID)
        // On success there are three outcomes. A null body gives DATA_NULL and an empty model. A
        // body whose unitShareMarketDepth is null or empty gives DATA_NULL but still publishes
        // that body. Any other body gives HAVE_DATA. The state is set before the model, so state
        // observers are notified first.
        call.enqueueWithLog(context, onSuccess = {
            if (it.body() == null) {
                _stateErrorUnitShare.value = StateErrorUnitShare.DATA_NULL.apply {
                    message = context.getString(R.string.str_unit_share_data_null)
                }
                mMarketDepthLiveData.value = StockCounterMarketDepthModel()
            } else {
                if (it.body()?.unitShareMarketDepth.isNullOrEmpty()) {
                    _stateErrorUnitShare.value = StateErrorUnitShare.DATA_NULL.apply {
                        message = context.getString(R.string.str_unit_share_data_null)
                    }
                } else {
                    _stateErrorUnitShare.value = StateErrorUnitShare.HAVE_DATA
                }
                mMarketDepthLiveData.value = it.body()
            }
        }, onLoading = onLoading, onNonSuccess = { response ->
            if (response.body()?.code == -1) {
                // A body code of -1 yields NON_SUBSCRIBER, with the server msg (or an empty
                // string) as its message, and the body goes to marketDepthErrorState; any other
                // code yields DATA_NULL.
                _stateErrorUnitShare.value = StateErrorUnitShare.NON_SUBSCRIBER.apply {
                    message = response.body()?.msg ?: ""
                }
                response.body()?.let {
                    // postValue delivers later on the main thread, after the setValue calls around
                    // it.
                    _marketDepthErrorState.postValue(it)
                }
            } else {
                _stateErrorUnitShare.value = StateErrorUnitShare.DATA_NULL.apply {
                    message = context.getString(R.string.str_unit_share_data_null)
                }
            }
            mMarketDepthLiveData.value = StockCounterMarketDepthModel()
        }, onFailure = {
            _stateErrorUnitShare.value = StateErrorUnitShare.NO_RESPONSE.apply {
                message = context.getString(R.string.str_unit_share_no_response)
            }
            mMarketDepthLiveData.value = StockCounterMarketDepthModel()
        }, false, false, keyLogPerformance = urlCall)
    }

    fun getDataMarketDepthPMP(
        hashMapFromPmp: HashMap<String, String>,
        callBack: ((Int, LinkedHashMap<String, String>) -> Unit)? = null
    ) {
        viewModelScope.launch {
            marketDepthPmpRequest(hashMapFromPmp, this@MarketDepthViewModel, callBack = callBack)
        }

    }

    fun getDataMarketDepthPMPFuture(
        hashMapFromPmp: HashMap<String, String>, callBack: ((Int, MarketDepthField) -> Unit)? = null
    ) {
        viewModelScope.launch {
            marketDepthPmpFutureRequest(
                hashMapFromPmp, callBack = callBack
            )
        }
    }

    /***
     * Get position of item pmp change.
     */
    internal fun getPositionOfPmpItem(key: String): Int {
        // Keys shorter than 5 characters give 0. If the key contains MY_MARKET_ANNOTATION, the
        // result is the character code of the last character, so a final '3' gives 51. Otherwise
        // the two characters before the last one are converted, so "ABC12Z" reads "12".
        return if (key.length >= 5) {
            return if (key.contains(MarketDepthType.MY_MARKET_ANNOTATION.type)) {
                key.last().code
            } else {
                val position = key.subSequence(key.lastIndex - MINUS_INDEX, key.lastIndex)
                position.toString().convertStringToNumber().toInt()
            }
        } else 0
    }

    companion object {
        /**
         * The offset back from lastIndex to the start of the two-character slice.
         */
        private const val MINUS_INDEX = 2
    }
}
