/*
 * Fetches gamification data (coins, coin history, milestones, task centre hints, quotes, quest
 * info and milestone details) from the round-2 gamification service and publishes each result into
 * its own ResourceLiveData for the UI to observe. Every request runs in viewModelScope, so it is
 * cancelled when the ViewModel is cleared. getEnableGamificationRound2 stores the enabled flag and
 * a retry marker in the general app settings, and only on success does it chain into the private
 * signup call that updates the login status and MamboManager. Deeplink arguments are turned into a
 * navigation target on mGotoScreenLiveData, except the terms-and-conditions target, which waits in
 * mIdScreen until onHandleNavigationIfNeed releases it.
 */
package com.fenlaza.pmobile3.viewmodels.profile.gamification

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsFlyerKey
import com.fenlaza.pmobile3.appsflyer.AppsFlyerValue
import com.fenlaza.pmobile3.constant.RetryEnableGamification
import com.fenlaza.pmobile3.extensions.hashSha256
import com.fenlaza.pmobile3.local.PrefApp
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.profileModel.CoinHistoryResponseModel
import com.fenlaza.pmobile3.model.profileModel.DataModel
import com.fenlaza.pmobile3.model.profileModel.MilestoneResponseModel
import com.fenlaza.pmobile3.model.profileModel.MilestonesDetailModel
import com.fenlaza.pmobile3.model.profileModel.PointValue
import com.fenlaza.pmobile3.model.profileModel.QuotesModel
import com.fenlaza.pmobile3.model.profileModel.TaskCentreHintModel
import com.fenlaza.pmobile3.model.profileModel.TaskInfoPanelModel
import com.fenlaza.pmobile3.model.profileModel.UserCoinResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.network.request.MamboRequest
import com.fenlaza.pmobile3.utils.MamboManager
import com.fenlaza.pmobile3.utils.SingleLiveEvent
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.HintRequest

class GamificationViewModel : ViewModel() {
    /**
     * Pending navigation target. After onHandleDeeplink it is non-null only when it holds
     * SCREEN_TERM_CONDITION, because every other resolved target is posted and cleared at once.
     */
    var mIdScreen: Int? = null
    var mMamboSignupLiveData = ResourceLiveData<BaseResponseModel>()
    val mCoinHistoryLiveData = ResourceLiveData<CoinHistoryResponseModel>()
    val mCoinUserLiveData = ResourceLiveData<UserCoinResponseModel>()
    val mMilestoneLiveData = ResourceLiveData<MilestoneResponseModel>()
    val mCenterHintLiveData = ResourceLiveData<TaskCentreHintModel>()
    val mQuotesLiveData = ResourceLiveData<QuotesModel>()
    val mTaskInfoPanelLiveData = ResourceLiveData<TaskInfoPanelModel>()
    val mMilestoneDetailLiveData = ResourceLiveData<MilestonesDetailModel>()
    /**
     * One-shot navigation event whose first value is the destination id or SCREEN_TERM_CONDITION,
     * and whose second value is the quest id, set only for the quest detail deeplink.
     */
    val mGotoScreenLiveData = SingleLiveEvent<Pair<Int?, String?>>()

    /**
     * Sends the stored login status. On success it saves "login", so later calls send "login", and
     * pushes MamboManager.listMamboModels into updateAllActivity. The empty error callbacks leave
     * failures with only the LiveData state.
     */
    private fun onMamboSignup() {
        viewModelScope.launch {
            val request = MamboRequest(status = PrefApp.getLoginStatus()).toMap()
            BuildClientPhase1.getGamificationR2Service()
                .updateUserActivityBehaviour(request)
                .collectToResource(mMamboSignupLiveData,
                    doOnError = {},
                    doOnThrowableError = {},
                    doOnNonSuccess = {},
                    doOnSuccess = {
                        PrefApp.saveLoginStatus(status = "login")
                        MamboManager.onSignupSuccess = true
                        MamboManager.updateAllActivity.value = MamboManager.listMamboModels
                    })
        }
    }

    /**
     * Only a response with isSuccess true sets the retry marker to NO and goes on to signup. A
     * response with isSuccess not true sets it to YES. The error and throwable callbacks are empty
     * and leave the marker as it was.
     */
    fun getEnableGamificationRound2(context: Context) {
        viewModelScope.launch {
            BuildClientPhase1.getGamificationR2Service().getEnabledRound2()
                .collectToResource(
                    doOnError = {},
                    doOnThrowableError = {},
                    doOnNonSuccess = {},
                    doOnSuccess = {
                        if (it?.isSuccess == true) {
                            // A missing enabled value is stored as false.
                            context.getSettingGeneralApp().onRound2Gamification = it.enabled ?: false
                            context.getSettingGeneralApp().needRetryGetEnableRound2 =
                                RetryEnableGamification.NO.value
                            onMamboSignup()
                        } else {
                            context.getSettingGeneralApp().needRetryGetEnableRound2 =
                                RetryEnableGamification.YES.value
                        }
                    })
        }
    }

    /**
     * The user id is SHA-256 hashed before it is sent, as in the other per-user requests here.
     */
    fun getCoinHistory() {
        viewModelScope.launch {
            BuildClientPhase1.getGamificationR2Service()
                .getCoinHistory(PrefUser.getUserId().hashSha256(), BaseMapRequest().toMap())
                .collectToResource(mCoinHistoryLiveData)
        }
    }

    /**
     * A null type falls back to TYPE_COIN. onLoading is forwarded so the caller can show its own
     * progress state.
     */
    fun getCoinUser(type: String? = null, onLoading: ((Boolean) -> Unit) = {}) {
        viewModelScope.launch {
            BuildClientPhase1.getGamificationR2Service()
                .getCoinUser(
                    type ?: TYPE_COIN, PrefUser.getUserId().hashSha256(), BaseMapRequest().toMap()
                )
                .collectToResource(mCoinUserLiveData,
                    onLoading = onLoading,
                    doOnError = {},
                    doOnThrowableError = {},
                    doOnNonSuccess = {})
        }
    }

    /**
     * Returns the server point once mCoinUserLiveData holds data with a non-null point, otherwise
     * the caller's coinLocal. For example, coinLocal "120" with nothing loaded yields "120". After
     * a load it yields the PointValue object, which is why the return type is Any?.
     */
    fun getCoin(coinLocal: String?): Any? {
        var coin: Any? = coinLocal
        val data = mCoinUserLiveData.value?.data()
        if (data?.point != null) {
            coin = data.point
        }
        return coin
    }

    /**
     * onNoneSuccess runs only for a non-success response. Errors and thrown exceptions are
     * swallowed.
     */
    fun getMilestones(onLoading: ((Boolean) -> Unit) = {}, onNoneSuccess: () -> Unit = {}) {
        viewModelScope.launch {
            BuildClientPhase1.getGamificationR2Service()
                .getMilestones(PrefUser.getUserId().hashSha256(), BaseMapRequest().toMap())
                .collectToResource(mMilestoneLiveData,
                    onLoading = onLoading,
                    doOnError = {},
                    doOnThrowableError = {},
                    doOnNonSuccess = { onNoneSuccess() })
        }
    }

    fun getTaskCentreHint() {
        viewModelScope.launch {
            BuildClientPhase1.getGamificationR2Service()
                .getTaskCentreHint(PrefUser.getUserId().hashSha256(), BaseMapRequest().toMap())
                .collectToResource(mCenterHintLiveData,
                    doOnError = {},
                    doOnThrowableError = {},
                    doOnNonSuccess = {})
        }
    }

    /**
     * Fire-and-forget request with no target LiveData and no callbacks, so its result is
     * discarded.
     */
    fun checkTaskCentreHint() {
        viewModelScope.launch {
            BuildClientPhase1.getGamificationR2Service().checkTaskCentreHint(HintRequest().toMap())
                .collectToResource()
        }
    }

    fun getQuotes() {
        viewModelScope.launch {
            BuildClientPhase1.getGamificationR2Service()
                .getQuotes(BaseMapRequest().toMap())
                .collectToResource(mQuotesLiveData)
        }
    }


    fun getTaskInfoPanel(questId: String) {
        viewModelScope.launch {
            BuildClientPhase1.getGamificationR2Service()
                .getTaskInfoPanel(BaseMapRequest().toMap(),
                    questId = questId)
                .collectToResource(mTaskInfoPanelLiveData)
        }
    }

    fun getMilestoneDetail(milestonesId: String) {
        viewModelScope.launch {
            BuildClientPhase1.getGamificationR2Service()
                .getMilestonesDetail(BaseMapRequest().toMap(), milestonesId = milestonesId)
                .collectToResource(mMilestoneDetailLiveData)
        }
    }

    /**
     * Maps KEY_SCREEN_NAME to a destination. An unknown or missing name changes nothing in
     * mIdScreen, so the value left from earlier is what gets checked below.
     */
    fun onHandleDeeplink(arguments: Bundle?) {
        val screenName = arguments?.getString("KEY_SCREEN_NAME")
        var questId: String? = null
        when (screenName) {
            AppsFlyerValue.ME_TASK_CENTER_QUEST_LIST.value -> {
                mIdScreen = R.id.toQuestsScreen
            }

            AppsFlyerValue.ME_TASK_CENTER_QUEST_DETAIL.value -> {
                mIdScreen = R.id.toQuestDetailScreen
                // For quest detail, the quest id is read from the JSON in KEY_RAWDATA. Missing or
                // malformed JSON, or a missing key, leaves questId null but still navigates. A
                // numeric value such as 42 becomes "42" through toString.
                val rawData = arguments?.getString("KEY_RAWDATA")
                try {
                    if (rawData != null) {
                        val json = JSONObject(rawData)
                        questId = json.get(AppsFlyerKey.QUEST_ID.value).toString()
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }

            AppsFlyerValue.ME_TASK_CENTER_COIN_HISTORY.value -> {
                mIdScreen = R.id.toCoinHistoryScreen
            }

            AppsFlyerValue.ME_TASK_CENTER_TC.value -> {
                mIdScreen = SCREEN_TERM_CONDITION
            }
        }
        // Terms & conditions navigation is deferred to onHandleNavigationIfNeed
        if (mIdScreen != SCREEN_TERM_CONDITION) {
            // Posting the target and then clearing mIdScreen keeps it from being replayed by
            // onHandleNavigationIfNeed.
            mGotoScreenLiveData.value = Pair(mIdScreen, questId)
            mIdScreen = null
        }
        // Removing the keys means a later call with the same Bundle finds no screen name and does
        // not resolve the same target again.
        arguments?.remove("KEY_SCREEN_NAME")
        arguments?.remove("KEY_RAWDATA")
    }

    /**
     * Releases a deferred terms-and-conditions navigation exactly once, because mIdScreen is
     * cleared after posting.
     */
    fun onHandleNavigationIfNeed() {
        if (mIdScreen != null && mIdScreen == SCREEN_TERM_CONDITION) {
            mGotoScreenLiveData.value = Pair(mIdScreen, null)
            mIdScreen = null
        }
    }

    /**
     * Reads the cached coin point without a network call. It returns null until getCoinUser has
     * delivered data.
     */
    fun getLocalCoinUser(): PointValue? = mCoinUserLiveData.value?.data()?.point

    fun getLocalQuotes(): DataModel? = mQuotesLiveData.value?.data()?.data

    companion object {
        const val TYPE_COIN = "COIN"
        /**
         * A marker for the terms-and-conditions target, compared against mIdScreen so that this
         * target is deferred instead of posted directly.
         */
        const val SCREEN_TERM_CONDITION = 0
    }
}
