package com.fenlaza.pmobile3.viewmodels.watchlist

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.model.responseapimodel.WatchlistData
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import kotlinx.coroutines.launch
import com.fenlaza.pmobile3.viewmodels.watchlist.updateCheckBoxW8Form as sendCheckBoxW8Form

/**
 * State the watch list, market and counter screens of the dashboard share: whether the lists must
 * be reloaded, the current group, the change/percent toggle, and the W-8 form prompt shown before
 * trading US counters.
 */
class WatchListShareViewModel : BaseViewModel() {

    var mIsReloadData: Boolean = false
    var mCurrentWatchListId: Int? = null
    private val _navigateToTradeDetail = MutableLiveData(false)

    /** Trade-detail navigation as an observed event; setting it posts the value. */
    var navigateToTradeDetailEvent: Boolean
        get() = _navigateToTradeDetail.value ?: false
        @JvmName("assignNavigateToTradeDetailEvent")
        set(value) {
            _navigateToTradeDetail.postValue(value)
        }

    fun setNavigateToTradeDetailEvent(value: Boolean) {
        navigateToTradeDetailEvent = value
    }

    fun isNavigateToTradeDetail(): LiveData<Boolean> = _navigateToTradeDetail

    val mWatchlistShareData = MutableLiveData<List<WatchlistData>>()
    val changePctStatus = MutableLiveData<Boolean>()

    /** The W-8 form message to show; each value opens the prompt. */
    val mOpenDialogW8Form = MutableLiveData<String>()
    val updateCheckBoxW8FormText = MutableLiveData<Boolean>()
    val updateCheckBoxW8FormError = MutableLiveData<Boolean>()
    /** True once the user's W-8 acknowledgement is accepted. */
    val mIsSuccess = MutableLiveData<Boolean>()

    fun updateToShowDialogW8Form(msg: String) {
        mOpenDialogW8Form.value = msg
    }

    /** Sends the user's W-8 acknowledgement. */
    fun updateCheckBoxW8Form(context: Context) {
        viewModelScope.launch { sendCheckBoxW8Form(context) }
    }

    /** The acknowledgement is on record, so the waiting action may go on. */
    fun checkUserStatus() {
        mIsSuccess.value = true
    }
}
