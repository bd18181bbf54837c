/*
 * Declares the gamification endpoints as a Retrofit interface. Each method maps to one relative
 * path, and its parameters become URL query entries or multipart body parts; every response
 * arrives as a Flow of a model type. GET methods read tasks, quests, streaks, rewards, milestones,
 * coins and quizzes. The @Multipart POST methods send a caller-built map of RequestBody parts.
 * Defaults for uuid, osVersion and language are evaluated by Kotlin on each call that omits them,
 * so the current user id and language are read at request time.
 */
package com.fenlaza.pmobile3.network.service

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.extensions.hashSha256
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.DailyTaskResponseModel
import com.fenlaza.pmobile3.model.QuestDetailResponseModel
import com.fenlaza.pmobile3.model.QuestsModel
import com.fenlaza.pmobile3.model.QuizzesModel
import com.fenlaza.pmobile3.model.TaskCentreDailyCheckInStreakModel
import com.fenlaza.pmobile3.model.profileModel.BuyRewardResponseModel
import com.fenlaza.pmobile3.model.profileModel.CoinHistoryResponseModel
import com.fenlaza.pmobile3.model.profileModel.EnabledRound2ResponseModel
import com.fenlaza.pmobile3.model.profileModel.MilestoneResponseModel
import com.fenlaza.pmobile3.model.profileModel.MilestonesDetailModel
import com.fenlaza.pmobile3.model.profileModel.QuotesModel
import com.fenlaza.pmobile3.model.profileModel.RewardDetailsResponseModel
import com.fenlaza.pmobile3.model.profileModel.RewardResponseModel
import com.fenlaza.pmobile3.model.profileModel.RewardsHistoryResponseModel
import com.fenlaza.pmobile3.model.profileModel.RewardsResponseModel
import com.fenlaza.pmobile3.model.profileModel.TaskCentreHintModel
import com.fenlaza.pmobile3.model.profileModel.TaskInfoPanelModel
import com.fenlaza.pmobile3.model.profileModel.UserCoinResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.StreakCheckInModel
import com.fenlaza.pmobile3.utils.LocaleUtils
import java.util.HashMap
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Paths have no leading slash, so Retrofit resolves each one against the base URL's own path
 * rather than its host root.
 */
interface GamificationR2Service {
    /**
     * There is no user id and no caller map, so only osVersion and language are sent.
     */
    @GET("gamification/users/enabled/r2")
    fun getEnabledRound2(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<EnabledRound2ResponseModel>

    /**
     * Query entries are emitted in parameter order, so the map's entries precede uuid, osVersion
     * and language. A map key matching one of these names is sent twice rather than replaced.
     */
    @GET("gamification/users/dailytasks")
    fun getDailyTasks(
        @QueryMap request: HashMap<String, Any>,
        @Query("uuid") uuid: String = PrefUser.getUserId().hashSha256(),
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<DailyTaskResponseModel>

    @GET("gamification/users/milestones")
    fun getMilestones(
        @Query("uuid") uuid: String? = null,
        @QueryMap request: HashMap<String, Any>
    ): Flow<MilestoneResponseModel>

    @GET("gamification/users/rewards/inventory")
    fun getRewardsInventory(
        @QueryMap request: HashMap<String, Any>,
        @Query("uuid") uuid: String = PrefUser.getUserId().hashSha256(),
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<RewardsResponseModel>

    @GET("gamification/users/rewards/shop")
    fun getRewardsShop(
        @QueryMap request: HashMap<String, Any>,
        @Query("uuid") uuid: String = PrefUser.getUserId().hashSha256(),
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<RewardsResponseModel>

    /**
     * No id parameter exists, so the item to detail must be identified through the request map.
     */
    @GET("gamification/users/rewards/shop/detail")
    fun getRewardsShopDetail(
        @QueryMap request: HashMap<String, Any>,
        @Query("uuid") uuid: String = PrefUser.getUserId().hashSha256(),
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<RewardResponseModel>

    @GET("gamification/users/streak")
    fun getStreak(
        @QueryMap request: HashMap<String, Any>,
        @Query("uuid") uuid: String = PrefUser.getUserId().hashSha256(),
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<TaskCentreDailyCheckInStreakModel>

    /**
     * No map is taken here. uuid is dropped from the query unless given, while osVersion and
     * language are always sent.
     */
    @GET("gamification/users/streak/notification")
    fun getStreakNotificationMessage(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("uuid") uuid: String? = null
    ): Flow<StreakCheckInModel>

    /**
     * Nothing here has a default, so both maps must carry every value, any uuid included. The
     * query map goes on the URL, and each PartMap key names one multipart part.
     */
    @Multipart
    @POST("gamification/users/streak/checkin")
    fun getUsersStreakCheckIn(
        @QueryMap request: HashMap<String, Any>,
        @PartMap partMap: HashMap<String, RequestBody>
    ): Flow<BaseResponseModel>

    /**
     * uuid goes in the URL query even though this is a POST, while the redemption fields travel as
     * multipart parts.
     */
    @Multipart
    @POST("gamification/users/activities/rewards/redeem")
    fun redeemCoupon(
        @Query("uuid") uuid: String = PrefUser.getUserId().hashSha256(),
        @PartMap partMap: HashMap<String, RequestBody>
    ): Flow<BaseResponseModel>

    /**
     * Only language is sent as a query value, so any user identifier must be included as a part in
     * partMap.
     */
    @Multipart
    @POST("gamification/users/activities/rewards/claim")
    fun buyCoupon(
        @PartMap partMap: HashMap<String, RequestBody>,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<BuyRewardResponseModel>

    /**
     * The body consists entirely of the part map, with no query values added.
     */
    @Multipart
    @POST("gamification/users/activities/update")
    fun updateUserActivityBehaviour(@PartMap partMap: HashMap<String, RequestBody>): Flow<BaseResponseModel>

    @GET("gamification/users/coinhistory")
    fun getCoinHistory(
        @Query("uuid") uuid: String? = null,
        @QueryMap request: HashMap<String, Any>
    ): Flow<CoinHistoryResponseModel>

    /**
     * type and uuid are each dropped when null, so a call that passes only the map sends just the
     * map's entries.
     */
    @GET("gamification/users/point")
    fun getCoinUser(
        @Query("type") type: String? = null,
        @Query("uuid") uuid: String? = null,
        @QueryMap request: HashMap<String, Any>
    ): Flow<UserCoinResponseModel>

    @GET("gamification/users/taskcentre/hint")
    fun getTaskCentreHint(
        @Query("uuid") uuid: String? = null,
        @QueryMap request: HashMap<String, Any>
    ): Flow<TaskCentreHintModel>

    @GET("gamification/users/quest")
    fun getQuestList(
        @QueryMap request: HashMap<String, Any>,
        @Query("uuid") uuid: String = PrefUser.getUserId().hashSha256(),
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<QuestsModel>

    /**
     * questId follows the defaulted parameters and has no default of its own, so Kotlin callers
     * name it, e.g. getTaskInfoPanel(request = map, questId = "42"), to keep the uuid, osVersion
     * and language defaults.
     */
    @GET("gamification/users/quest/task/details")
    fun getTaskInfoPanel(
        @QueryMap request: HashMap<String, Any>,
        @Query("uuid") uuid: String = PrefUser.getUserId().hashSha256(),
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("id") questId: String
    ): Flow<TaskInfoPanelModel>

    /**
     * id sits between uuid and osVersion, so a positional call must also supply uuid; naming
     * questId keeps the hashed-id default.
     */
    @GET("gamification/users/quest/details")
    fun getQuestDetail(
        @QueryMap request: HashMap<String, Any>,
        @Query("uuid") uuid: String = PrefUser.getUserId().hashSha256(),
        @Query("id") questId: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<QuestDetailResponseModel>

    /**
     * milestonesId is last and required, so callers pass it by name; it is sent as the "id" query
     * value.
     */
    @GET("gamification/users/milestones/detail")
    fun getMilestonesDetail(
        @QueryMap request: HashMap<String, Any>,
        @Query("uuid") uuid: String = PrefUser.getUserId().hashSha256(),
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("id") milestonesId: String
    ): Flow<MilestonesDetailModel>

    /**
     * No query values are added, so every field of the check must be one of the parts.
     */
    @Multipart
    @POST("gamification/users/taskcentre/hint/check")
    fun checkTaskCentreHint(@PartMap request: HashMap<String, RequestBody>): Flow<BaseResponseModel>

    @GET("gamification/users/streak/quotes")
    fun getQuotes(
        @QueryMap request: HashMap<String, Any>,
        @Query("uuid") uuid: String = PrefUser.getUserId().hashSha256(),
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<QuotesModel>

    /**
     * None of the shared defaults apply here, so uuid, osVersion and language reach the server
     * only if the caller puts them in the map.
     */
    @GET("gamification/users/rewards")
    fun getRewardsList(@QueryMap request: HashMap<String, Any>): Flow<RewardsResponseModel>

    /**
     * There is no caller map, so the query consists only of the three defaulted values.
     */
    @GET("gamification/users/rewards/inventory/history")
    fun getRewardsHistory(
        @Query("uuid") uuid: String = PrefUser.getUserId().hashSha256(),
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<RewardsHistoryResponseModel>

    /**
     * type is omitted when null, so the same path serves requests both with and without a type
     * value.
     */
    @GET("gamification/users/rewards/inventory/detail")
    fun getRewardInventoryDetail(
        @QueryMap request: HashMap<String, Any>,
        @Query("uuid") uuid: String = PrefUser.getUserId().hashSha256(),
        @Query("type") type: String? = null,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<RewardDetailsResponseModel>

    /**
     * Reset and finish both post only multipart parts, with no defaulted query values.
     */
    @Multipart
    @POST("gamification/users/quiz/reset")
    fun quizReset(@PartMap partMap: HashMap<String, RequestBody>): Flow<BaseResponseModel>

    @Multipart
    @POST("gamification/users/quiz/finish")
    fun quizFinish(@PartMap partMap: HashMap<String, RequestBody>): Flow<BaseResponseModel>

    /**
     * id is second and has no default, so it is named in calls that rely on the uuid default.
     */
    @GET("gamification/users/quiz")
    fun getQuiz(
        @Query("uuid") uuid: String = PrefUser.getUserId().hashSha256(),
        @Query("id") questId: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<QuizzesModel>

}
