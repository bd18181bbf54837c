/*
 * Serves as a ViewModel shared across the dashboard screens, mostly plain LiveData holders with
 * getter shortcuts that read .value, so the getters return null until something is posted. The
 * buying-power flag is the only state with rules of its own: it starts false, toggles, and resets
 * through its methods. getTrailerFee is the only network call; it stores the body's data list, or
 * an empty list if data is null, and leaves the LiveData unchanged when the body is null. The
 * plain var fields are not observable, and callers read and write them directly.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.model.DeepLinkModel
import com.fenlaza.pmobile3.model.responseapimodel.AccountDetailFeatureFxDataModel
import com.fenlaza.pmobile3.model.responseapimodel.CPFTrailerFeeModel
import com.fenlaza.pmobile3.model.responseapimodel.LiveBalanceModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog

/**
 * Shared by the dashboard graph: the trade tab in front, the balances the trade tabs loaded, the
 * buying-power toggle, trade success and the robo deep-link navigation flags.
 */
class TradeAndAccountShareViewModel : ViewModel() {

    val mCurrentProductAccessLiveData = MutableLiveData<ProductAccessType>()

    val currentProductAccess: ProductAccessType?
        get() = mCurrentProductAccessLiveData.value

    fun setCurrentProductAccess(productAccessType: ProductAccessType) {
        mCurrentProductAccessLiveData.value = productAccessType
    }

    // Buying power and balances stay hidden until the user shows them.
    private val _mIsShowBuyingPower = MutableLiveData(false)
    val mIsShowBuyingPower: LiveData<Boolean> get() = _mIsShowBuyingPower

    fun setHideOrShowBuyingPower() {
        // Toggles the flag: null or false becomes true, and true becomes false.
        _mIsShowBuyingPower.value = _mIsShowBuyingPower.value != true
    }

    /**
     * Forces the hidden state whatever the current value is.
     */
    fun refreshShowBuyingPower() {
        _mIsShowBuyingPower.value = false
    }

    /**
     * Reads the public LiveData, so a null value counts as hidden.
     */
    fun isShowPw(): Boolean = mIsShowBuyingPower.value ?: false

    val mCashBalanceLiveData = MutableLiveData<LiveBalanceModel>()

    val cashBalance: LiveBalanceModel?
        get() = mCashBalanceLiveData.value

    /**
     * A null argument clears the balance, and observers receive the null.
     */
    fun setCashBalance(liveBalanceModel: LiveBalanceModel?) {
        mCashBalanceLiveData.value = liveBalanceModel
    }

    val mAccountDetailDataShare = MutableLiveData<AccountDetailFeatureFxDataModel>()

    /**
     * Reads and writes go through mAccountDetailDataShare, so assigning this property notifies
     * that LiveData's observers.
     */
    var accountDetail: AccountDetailFeatureFxDataModel?
        get() = mAccountDetailDataShare.value
        set(value) {
            mAccountDetailDataShare.value = value
        }

    private val _tradeSuccess = MutableLiveData<Boolean>()
    val tradeSuccess: LiveData<Boolean> get() = _tradeSuccess

    fun updateTradeSuccess(isSuccess: Boolean) {
        _tradeSuccess.value = isSuccess
    }

    private val _mUserAvatarLiveData = MutableLiveData<String?>()
    val mUserAvatarLiveData: LiveData<String?> get() = _mUserAvatarLiveData

    fun updateAvatar(avatar: String?) {
        _mUserAvatarLiveData.value = avatar
    }

    /**
     * Plain field, not LiveData, so changes are not pushed to anyone.
     */
    var mIsOptedIn = false

    val mTrailerFeeLiveData = MutableLiveData<List<CPFTrailerFeeModel>>()

    fun getTrailerFee(context: Context, isShowLoading: Boolean) {
        BuildClientPhase1.getTradeService(context).getTrailerFee().enqueueWithLog(
            context,
            onSuccess = { response ->
                response.body()?.let { mTrailerFeeLiveData.value = it.data.orEmpty() }
            },
            isShowDialogProgress = isShowLoading
        )
    }

    // Robo tab: deep links wait here until the robo accounts are known.
    var cacheDeepLinkModel: DeepLinkModel? = null
    var listAccountEmpty = false
    var permitLogEvent: Boolean? = null
    /**
     * These flags carry navigation requests. LiveData hands its last value to each new observer,
     * so a flag left at true is delivered again, for example after the screen is recreated.
     */
    val mIsNavigateToTradeLiveAccRobo = MutableLiveData<Boolean>()
    val mIsNavigateToTradeLiveAccRobSignUp = MutableLiveData<Boolean>()
    val mIsNavigateToDepositScreen = MutableLiveData<Boolean>()
    val mNavigateSrsHolding = MutableLiveData<Boolean>()
    val mNavigateSrsStatusAcc = MutableLiveData<Boolean>()
}
