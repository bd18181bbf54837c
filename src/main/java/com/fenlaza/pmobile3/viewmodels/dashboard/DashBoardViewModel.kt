/*
 * Joins a price-access string and counter information into one options model for the dashboard,
 * relays navigation and community-switch events, and handles push-notification registration. The
 * options model is filled in two steps: setDataAFCounterOptionItemModel writes contract fields
 * into a private instance, and the mediator later completes that same instance with market data
 * when it emits. Notification calls go through BuildClient's alert service using enqueueWithLog.
 * showPopUpAlert may open a dialog whose callback calls allowSendNotification, and onCleared
 * dismisses that dialog.
 */
package com.fenlaza.pmobile3.viewmodels.dashboard

import android.app.Dialog
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.fenlaza.pmobile3.appsflyer.AppsFlyerKey
import com.fenlaza.pmobile3.config.NOT_ENABLE_ALERT
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.getStringValue
import com.fenlaza.pmobile3.extensions.removeSpaces
import com.fenlaza.pmobile3.local.KEY_FIREBASE_CLOUD_MESSAGING_TOKEN
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.BaseNotificationModel
import com.fenlaza.pmobile3.model.NavigationModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.model.responseapimodel.WatchlistData
import com.fenlaza.pmobile3.model.responseapimodel.phase1.Account
import com.fenlaza.pmobile3.model.usso.response.CounterOptionsItemModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.network.helper.toSingleLiveEvent
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.utils.SingleLiveEvent
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import org.json.JSONObject

class DashBoardViewModel : BaseViewModel() {

    /**
     * Keeps the dialog opened by showPopUpAlert so onCleared can dismiss it; a later popup
     * replaces the reference, so only the latest is dismissed.
     */
    private var dialogGlobal: Dialog? = null

    var isShowSparkChart: Boolean = false
    val mCounterInformationModelLivaData = SingleLiveEvent<CounterInformationModel>()
    var mPriceAccess: SingleLiveEvent<String> = SingleLiveEvent()
    /**
     * Shared by setDataAFCounterOptionItemModel and the mediator, so every emission carries this
     * same mutated object rather than a fresh copy.
     */
    private val mCounterOptionItemModel = CounterOptionsItemModel()
    val mCounterOptionsItemModelLiveData: SingleLiveEvent<CounterOptionsItemModel> = run {
        // Order matters: index 0 is cast to String and index 1 to CounterInformationModel below.
        val sources = arrayOf<LiveData<*>>(mPriceAccess, mCounterInformationModelLivaData)
        // Tracks which sources fired since the last emission; e.g. two price-access updates still
        // leave size 1 until counter information arrives.
        val emittedIndexes = HashSet<Int>()
        MediatorLiveData<CounterOptionsItemModel>().apply {
            sources.forEachIndexed { index, source ->
                addSource(source) { _ ->
                    emittedIndexes.add(index)
                    // Emit only once every source has delivered a value since the last emission
                    if (emittedIndexes.size == sources.size) {
                        // If either source's value is null, the lambda returns without emitting
                        // and without clearing emittedIndexes, so the next update from any source
                        // tries again.
                        val values = sources.map { liveData -> liveData.value ?: return@addSource }
                        val priceAccess = values[0] as String
                        val counterInformation = values[1] as CounterInformationModel
                        // Contract fields set earlier stay on the object; only these market fields
                        // are overwritten, and market is always US.
                        value = mCounterOptionItemModel.apply {
                            this.priceAccess = priceAccess
                            mainFeedCode = counterInformation.mainFeedCode
                            lastDone = counterInformation.lastDone.convertStringToDouble()
                            market = MARKET_US
                            counterName = counterInformation.counterName.orEmpty()
                            pmpTopic = counterInformation.pmpTopic.orEmpty()
                            product = counterInformation.product.orEmpty()
                            delayIndicator = counterInformation.delayIndicator.orEmpty()
                        }
                        // After clearing, both sources must fire again before the next combined
                        // value.
                        emittedIndexes.clear()
                    }
                }
            }
        }.toSingleLiveEvent()
    }

    var naviToScreenLiveData = MutableLiveData<NavigationModel>()
    var mOpenAccount = MutableLiveData<String>()
    var mListOpenAccounts = MutableLiveData<List<Account>>()
    var mListCounterDetail: List<CounterDetail>? = arrayListOf()
    var mWatchlistDataList: List<WatchlistData>? = emptyList()

    val switchToCommunityLiveData = SingleLiveEvent<Int>()
    val toGroupDetail = SingleLiveEvent<String>() //groupID
    val reloadFollowLiveData = SingleLiveEvent<Unit>()
    var isPendingOrReject: Boolean? = null

    /**
     * Always emits the destination first; 0 also sends the group id, 1 sends a follow-reload
     * signal, and any other value sends only the switch.
     */
    fun switchToCommunityAndReloadData(destinationScreen: Int, groupId: String) {
        switchToCommunityLiveData.value = destinationScreen

        when (destinationScreen) {
            0 -> {
                toGroupDetail.value = groupId
            }
            1 -> {
                reloadFollowLiveData.value = Unit
            }
        }
    }

    /**
     * Nothing is emitted here; these values show up in the mediator's next combined value because
     * it reuses this instance.
     */
    fun setDataAFCounterOptionItemModel(contractCode: String, counterId: String, contractType: String) {
        mCounterOptionItemModel.apply {
            this.counterId = counterId
            this.optionType = contractType
            this.feedCode = contractCode.removeSpaces() // this.feedCode should remove space
            this.contractCode = contractCode // this.contractcode should show naturally
        }
    }

    fun gotoScreen(navigationModel: NavigationModel) {
        naviToScreenLiveData.value = navigationModel
        // Resetting to null right away means an observer that attaches later gets null instead of
        // the old navigation, so observers must ignore null.
        naviToScreenLiveData.value = null
    }


    companion object {
        private const val MARKET_US = "US"
        const val WATCH_LIST_SETTING_SCREEN = "WATCH_LIST_SETTING_SCREEN"
    }

    // Notification code
    fun updateToken(context: Context, notificationToken: String) {
        // Sends the given token via getAlertSetting; success and failure are both ignored.
        val postUserDeviceTokenService = BuildClient.getAlertService(context).getAlertSetting(notificationToken)
        postUserDeviceTokenService.enqueueWithLog(
            context,
            { },
            onFailure = { }
        )

    }

    fun showPopUpAlert(context: Context) {
        val getAlertConfigService = BuildClient.getAlertService(context).getAlertDevice()
        getAlertConfigService.enqueueWithLog(context, onSuccess = { response ->
            if (response.body()?.code == NOT_ENABLE_ALERT) {
                dialogGlobal = context.showAlertDialog(response.body()?.msg.orEmpty(), isCancelable = true,
                    callBack = { allowSendNotification(context) })
            }
        }, onFailure = { }, isShowDialogProgress = false, isShowAlertDialog = false)
    }

    fun allowSendNotification(context: Context) {
        // With no stored token this falls back to an empty string, which is still sent.
        val firebaseCloudMessagingTokenKey = PrefUtil.getInstance(context).getValue(KEY_FIREBASE_CLOUD_MESSAGING_TOKEN, "")
        val updateDeviceUserTokenService = BuildClient.getAlertService(context).updateDeviceUserToken(firebaseCloudMessagingTokenKey)
        updateDeviceUserTokenService.enqueueWithLog(
            context, { },
            onFailure = { }, isShowDialogProgress = false
        )
    }

    fun getNotificationModel(screenName: String, rawData: String?): BaseNotificationModel? {
        rawData?.let {
            return try {
                // Any JSON parse or lookup error is caught and yields null, as does a null rawData
                // through the elvis branch.
                val journalNo = JSONObject(rawData).getStringValue(AppsFlyerKey.KEY.value)
                val journalType = JSONObject(rawData).getStringValue(AppsFlyerKey.TYPE.value)
                BaseNotificationModel(
                    screenName = screenName,
                    journalNo = journalNo,
                    journalType = journalType
                )
            } catch (e: Exception) {
                null
            }
        } ?: return null
    }

    override fun onCleared() {
        super.onCleared()
        // Dismisses the popup when the ViewModel is cleared.
        if (dialogGlobal != null) dialogGlobal!!.dismiss()
    }
}
