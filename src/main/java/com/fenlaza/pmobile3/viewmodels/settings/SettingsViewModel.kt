/*
 * Backs the settings and home screens by running network calls in viewModelScope and publishing
 * their results through LiveData fields or caller callbacks. Most calls start a Firebase
 * performance trace under a key string and hand the same key to collectToResource. Several calls
 * pass an onRecallApi lambda that reruns the same method with the same arguments. Fetching the
 * client setting is the hub: setting updates re-fetch it on success and non-success, and every
 * outcome of the fetch flips isCallHomeDone to true. Password changes encrypt the current and new
 * password through EncryptUtil, first shortening the current one according to two stored policy
 * flags.
 */
package com.fenlaza.pmobile3.viewmodels.settings

import com.fenlaza.pmobile3.constant.StatusSensitive
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.marketo.MarketoLead
import com.marketo.errors.MktoException
import com.fenlaza.pmobile3.constant.DashBoardMenuPortal
import com.fenlaza.pmobile3.constant.MarketoKey
import com.fenlaza.pmobile3.extensions.getPassWordWithPolicy
import com.fenlaza.pmobile3.extensions.hashSha256
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.KEY_ENFORCE_POLICY
import com.fenlaza.pmobile3.local.KEY_POLICY_ENABLE
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.local.SessionPrefData
import com.fenlaza.pmobile3.model.ClientSettingModel
import com.fenlaza.pmobile3.model.DeepLinkModel
import com.fenlaza.pmobile3.model.SettingOption
import com.fenlaza.pmobile3.model.customer_portal.EnableHomeModel
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.PoemsTokenParticular
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.utils.DrUtils
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.utils.Event
import com.fenlaza.pmobile3.utils.SingleLiveEvent
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SettingsViewModel : ViewModel() {
    companion object {
        /**
         * Appended to the user id to form an email address when the client setting has none.
         */
        private const val EMAIL_DUMMY_ADDRESS: String = "@noemail.com"
    }

    /**
     * Together with randomNo, passed to EncryptUtil when updateClientSetting encrypts a PIN, so
     * both should be assigned before that call.
     */
    var publicKey: String? = null
    var randomNo: String? = null
    var isHideHomeTab: Boolean? = null

    var mClientSettingLivaData: ResourceLiveData<ClientSettingModel> = ResourceLiveData()
    var mCreateMarketoLiveData: SingleLiveEvent<MarketoLead> = SingleLiveEvent()
    val mParticularLiveData: ResourceLiveData<PoemsTokenParticular> = ResourceLiveData()
    var deepLinkSrs: DeepLinkModel? = null
    var listChildSettingLiveData: ResourceLiveData<ArrayList<SettingOption>> = ResourceLiveData()
    var changePasswordLiveData: ResourceLiveData<BaseResponseModel> = ResourceLiveData()
    var isAskPassWorkLiveData: ResourceLiveData<BaseResponseModel> = ResourceLiveData()
    val refreshUSAHLiveData = MutableLiveData<Boolean>()
    var deepLink = MutableLiveData<DeepLinkModel>()
    var checkAccountDeepLink = MutableLiveData<DeepLinkModel>()
    var deepLinkTabRobo = MutableLiveData<DeepLinkModel>()
    private val _homeDisableLiveData = MutableLiveData<EnableHomeModel?>()
    val homeDisableLiveData: LiveData<EnableHomeModel?> = _homeDisableLiveData

    private val _scrollHomeTop = MutableLiveData<Boolean>()
    val scrollHomeTop: LiveData<Boolean> = _scrollHomeTop

    /**
     * Uses value rather than postValue, so it must be called on the main thread.
     */
    fun setScrollHomeTop(isScroll: Boolean) {
        _scrollHomeTop.value = isScroll
    }

    /**
     * Uses postValue, so it can be called from any thread; updateClientSetting calls it after a
     * successful update.
     */
    fun onNeedRefreshUSAH() {
        refreshUSAHLiveData.postValue(true)
    }

    /**
     * When DrUtils rejects the endpoint, observers get null at once and no request or trace is
     * started; null is also what they get on a thrown error or a non-success response.
     */
    fun getHomeDisable() {
        if (!DrUtils.isAcceptCallApi("customerportal/featureaccess/homedisabled")) {
            _homeDisableLiveData.value = null
            return
        }
        viewModelScope.launch {
            val keyFirebase = "[api_loading][enable_customer_portal]/customerportal/featureaccess/homedisabled"
            FirebasePerformanceManager.createAndStartTracePerformance(keyFirebase)
            BuildClientPhase1.getSettingService()
                .getDisableHome().collectToResource(
                    doOnThrowableError = {
                        _homeDisableLiveData.value = null
                    }, doOnNonSuccess = {
                        _homeDisableLiveData.value = null
                    },
                    keyLogPerformance = keyFirebase,
                    doOnSuccess = {
                        _homeDisableLiveData.value = it?.data
                    }
                )

        }
    }

    /**
     * On recall, the method relaunches itself, so each retry is a fresh coroutine that writes to
     * the same mParticularLiveData.
     */
    fun getParticular() {
        viewModelScope.launch {
            BuildClientPhase1.get2FAService(
                isUseSessionId = true
            )
                .getParticular()
                .collectToResource(
                    liveData = mParticularLiveData,
                    onRecallApi = { getParticular() }
                )
        }
    }

    fun getListSettingOption(
        settingType: String,
        onLoading: (Boolean) -> Unit = {}
    ) {
        // Computed outside the coroutine so the trace start and the performance log inside
        // collectToResource use the same key.
        val keyFirebase = getKeyFirebase(settingType)
        viewModelScope.launch {
            FirebasePerformanceManager.createAndStartTracePerformance(keyFirebase)
            BuildClientPhase1.getSettingService()
                .getSettingOption(settingType, BaseMapRequest().toMap())
                .map { it.settingOptions }
                .collectToResource(
                    liveData = listChildSettingLiveData,
                    onLoading = onLoading,
                    keyLogPerformance = keyFirebase,
                    onRecallApi = {
                        getListSettingOption(settingType, onLoading)
                    }
                )
        }
    }

    /**
     * Only the exact value "P3SessionExpire" selects the session-expire key; any other setting
     * type, including an unknown one, is traced under the language key.
     */
    fun getKeyFirebase(settingType: String): String =
        if (settingType == "P3SessionExpire") {
            "[api_loading][me_settings]/global/settings/options/sessionExpire"
        } else {
            "[api_loading][me_settings]/global/settings/options/language"
        }

    fun changePassword(
        context: Context,
        currentPassword: String,
        newPassWord: String,
    ) {
        // Encrypted form of the current password, possibly shortened, combined with the new
        // password; a null result stops the request inside the coroutine below.
        val passWord = handlePassWordWithPolicy(
            context,
            currentPassword,
            newPassWord
        )
        //encrypt data with newPass
        val data =
            EncryptUtil.encryptPassWord(context, context.getPassWordWithPolicy(newPassWord))
                ?: return
        viewModelScope.launch {
            BuildClientPhase1.getAuthenticationService()
                .changePassword(passWord ?: return@launch, data, BaseMapRequest().toMap())
                .collectToResource(
                    changePasswordLiveData,
                    onRecallApi = {
                        changePassword(context, currentPassword, newPassWord)
                    }
                )
        }

    }

    private fun handlePassWordWithPolicy(
        context: Context,
        currentPassWord: String,
        newPassWord: String,
    ): String? {
        // Both flags default to true when nothing is stored, which leaves the current password
        // untouched.
        val isPolicyEnable = PrefUtil.getInstance(context)
            .getValue(KEY_POLICY_ENABLE, true)
        val isEnforcePolicy =
            PrefUtil.getInstance(context).getValue(KEY_ENFORCE_POLICY, true)
        //nếu Policy không bật
        var currentPassword: String
        // Net effect: the current password is cut to eight characters unless the policy is both
        // enabled and enforced, so with the policy off, "abcdefghij" is sent as "abcdefgh".
        if (!isPolicyEnable) {
            currentPassword = cutPassWordWithPolicy(currentPassWord)
        } else {
            //nếu policy enable true và enforce false
            if (isPolicyEnable && !isEnforcePolicy) {
                currentPassword = cutPassWordWithPolicy(currentPassWord)
            } else {
                currentPassword = currentPassWord
            }
        }
        return EncryptUtil.encryptPassWord(context, currentPassword, newPassWord)
    }

    fun getPasswordPolicy(context: Context) {
        // The account number is read back through EncryptUtil under the given key; when that
        // yields null, the request goes out with an empty account number.
        val encryptedAccountNo = EncryptUtil.decryptData(context, "ACCOUNT_NO_SESSION")
        BuildClientPhase1.getAuthenticationService(context, false).getPasswordPolicy(
            accountNo = encryptedAccountNo ?: ""
        ).enqueueWithLog(
            context = context,
            onSuccess = { },
            onNonSuccess = { }
        )
    }

    // cut Pass Word WithPolicy
    fun cutPassWordWithPolicy(password: String): String {
        var passWord = password
        // Keeps at most the first eight characters: "password123" becomes "password", while "abc"
        // is returned unchanged.
        if (passWord.length >= 8) {
            passWord = passWord.substring(0, 8)
        }
        return passWord
    }

    fun getClientSetting(
        onLoading: ((isLoading: Boolean) -> Unit)? = null,
        isCreateOrUpdateMarketo: Boolean? = false,
        onSuccess: ((sessionModel: ClientSettingModel) -> Unit)? = null,
        onNonSuccess: (() -> Unit)? = null,
    ) { // get client setting
        // Each outcome, whether a thrown error, a non-success response or success, posts true to
        // _isCallHomeDone, so anything waiting on the home call is released whatever the result.
        viewModelScope.launch {
            FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][me_settings]/global/settings/account")
            BuildClientPhase1
                .getSettingService()
                .getClientSetting(BaseMapRequest().toMap()).collectToResource(
                    liveData = mClientSettingLivaData,
                    onLoading = onLoading ?: { },
                    doOnThrowableError = {
                        _isCallHomeDone.postValue(true)
                        onNonSuccess?.invoke()
                    },
                    doOnNonSuccess = {
                        _isCallHomeDone.postValue(true)
                        onNonSuccess?.invoke()
                    },
                    keyLogPerformance = "[api_loading][me_settings]/global/settings/account",
                    doOnSuccess = {
                        createMarketoIfNeed(isCreateOrUpdateMarketo, it)
                        clientSettingLiveData.value = Event(it)
                        _isCallHomeDone.postValue(true)
                        it?.sessionExpire?.value?.toLong()?.let { it1 ->
                            SessionPrefData.saveTimeSetting(it1)
                        }
                        if (it != null) {
                            // Skipped when the body is null, though the event above is still
                            // published with null.
                            onSuccess?.invoke(it)
                        }
                    }
                )
        }
    }


    /**
     * Only an explicit false skips the lead; null is treated like true and the lead is built.
     */
    internal fun createMarketoIfNeed(
        isCreateOrUpdateMarketo: Boolean?,
        clientSetting: ClientSettingModel?,
    ) {
        var currentIsCreateOrUpdateMarketo = isCreateOrUpdateMarketo
        if (currentIsCreateOrUpdateMarketo == false) {
            return
        }
        val marketoLead = MarketoLead()
        // If the Marketo SDK throws while setting a field, the remaining fields are skipped, yet
        // the partly filled lead is still published below.
        try {
            marketoLead.email = getEmail(clientSetting)
            marketoLead.setCustomField(MarketoKey.USER_ID_KEY.value, PrefUser.getUserId())
            marketoLead.setCustomField(MarketoKey.MOBILE_KEY.value, getPhoneNumber(clientSetting))
            marketoLead.setCustomField(
                MarketoKey.HASHED_PHILLIP_ID.value,
                PrefUser.getUserId().hashSha256()
            )
            marketoLead.setCustomField(MarketoKey.LEAD_SOURCE_KEY.value, "Mobile")
        } catch (e: MktoException) {
            e.printStackTrace()
        }
        mCreateMarketoLiveData.value = marketoLead
    }

    private fun getEmail(clientSetting: ClientSettingModel?): String {
        var email = clientSetting?.email ?: ""
        if (email.isEmpty()) {
            email = "${PrefUser.getUserId()}$EMAIL_DUMMY_ADDRESS"
        }
        return email
    }

    /**
     * Both parts must be non-empty; country code "65" and number "91234567" give "65 91234567",
     * otherwise an empty string is returned.
     */
    private fun getPhoneNumber(clientSetting: ClientSettingModel?): String {
        val phoneNumber = clientSetting?.handPhNumber
        val countryCode = clientSetting?.countrycode
        return if (phoneNumber.isNotNullOrEmpty() && countryCode.isNotNullOrEmpty()) {
            "$countryCode $phoneNumber"
        } else ""
    }

    var clientSettingLiveData = MutableLiveData<Event<ClientSettingModel?>>()

    var currentMenuTab: MutableLiveData<DashBoardMenuPortal>? = MutableLiveData<DashBoardMenuPortal>()

    fun setChangesLanguage(isChange: Boolean) {
        mLanguageLiveData.value = isChange
    }

    var mLanguageLiveData = MutableLiveData<Boolean>()
    var mChangeLanguageLiveData = MutableLiveData<Boolean>()

    fun updateClientSetting(
        context: Context,
        settingType: String,
        settingValue: String,
        password: String? = null,
        screenMode: String? = null,
        onLoading: (Boolean) -> Unit = {},
        isHomeScreen: Boolean = false,
        callBackSuccess: (() -> Unit)? = null,
        callBackNonSuccess: (() -> Unit)? = null
    ) {
        // Encrypted even when it is not sent; the result is used only for the
        // "passwordConfirmation" setting type.
        val encryptPIN = EncryptUtil.encryptPassWord(
            context,
            password,
            publicKey = publicKey,
            randomNo = randomNo
        )
        viewModelScope.launch {
            // The trace key depends on whether the call comes from the home screen; the same
            // choice is repeated for keyLogPerformance so both refer to one trace.
            FirebasePerformanceManager.createAndStartTracePerformance(if (isHomeScreen){
                "[api_loading][homePage]/cp/globalapi/settings/account/update"
            } else "[api_loading][me_settings]/global/settings/account/update")
            BuildClientPhase1.getSettingService().updateClientSetting(
                settingType = settingType,
                settingValue = settingValue,
                encryptedPIN = if (settingType == "passwordConfirmation") encryptPIN else null,
                screenMode = screenMode ?: StatusSensitive.MODE_API_NON_SENSITIVE.value
            ).collectToResource(
                liveData = isAskPassWorkLiveData,
                keyLogPerformance = if (isHomeScreen){
                    "[api_loading][homePage]/cp/globalapi/settings/account/update"
                } else "[api_loading][me_settings]/global/settings/account/update",
                doOnNonSuccess = {
                    getClientSetting(onLoading)
                    callBackNonSuccess?.invoke()
                },
                onRecallApi = {
                    updateClientSetting(
                        context,
                        settingType,
                        settingValue,
                        password,
                        screenMode,
                        onLoading,
                        isHomeScreen,
                        callBackSuccess,
                        callBackNonSuccess
                    )
                },
                doOnSuccess = {
                    onNeedRefreshUSAH()
                    getClientSetting(onLoading)
                    callBackSuccess?.invoke()
                }
            )
        }
    }

    /**
     * Only success calls back; a missing flag or null body reports false, and errors produce no
     * callback at all.
     */
    fun getEnableStatusOfMarketData(onSuccess: ((Boolean) -> Unit)?) {
        viewModelScope.launch {
            BuildClientPhase1.getMarketDataService()
                .getEnableMarketData()
                .collectToResource(
                    doOnSuccess = {
                        onSuccess?.invoke(it?.marketDataEnable ?: false)
                    }
                )
        }
    }

    /**
     * Starts false and becomes true after any outcome of getClientSetting.
     */
    private val _isCallHomeDone: MutableLiveData<Boolean> = MutableLiveData(false)
    val isCallHomeDone: LiveData<Boolean> = _isCallHomeDone

    /**
     * Uses postValue so it can be called off the main thread; resetting to false makes the next
     * session wait again for the client-setting call.
     */
    fun setCheckHomeCallDoneWhenLogout() {
        // call this fun when user log out
        _isCallHomeDone.postValue(false)
    }
}
