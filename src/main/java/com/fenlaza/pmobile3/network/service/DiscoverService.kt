/*
 * Declares the Retrofit endpoints behind the discover and community screens: account info,
 * blocking and reporting users, analyst research, thematic portfolios, recommendations, education
 * articles, seminars and guides, groups, user profiles and the promotion landing page. Most
 * methods take a caller-built HashMap that Retrofit spreads into query parameters or form fields,
 * so the actual parameter names live with the callers. Most return a coroutine Flow, which needs a
 * Flow call adapter registered on the Retrofit instance. The rest return Call and send nothing
 * until executed or enqueued. osVersion and language defaults are evaluated at each call.
 */
package com.fenlaza.pmobile3.network.service

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE0_EX
import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.model.AnalystCallDetailModel
import com.fenlaza.pmobile3.model.AnalystCallModel
import com.fenlaza.pmobile3.model.ArticlesEduModel
import com.fenlaza.pmobile3.model.FeatureReportListModel
import com.fenlaza.pmobile3.model.FileGroupModel
import com.fenlaza.pmobile3.model.GroupDetailModel
import com.fenlaza.pmobile3.model.GroupInfoModel
import com.fenlaza.pmobile3.model.PromoResponse
import com.fenlaza.pmobile3.model.RuleGroupModel
import com.fenlaza.pmobile3.model.SuggestedGroupListModel
import com.fenlaza.pmobile3.model.UserGroupResponse
import com.fenlaza.pmobile3.model.WeeklyMarketCallModel
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.DisCoverRecommendedModel
import com.fenlaza.pmobile3.model.responseapimodel.RecommendCheckModel
import com.fenlaza.pmobile3.model.responseapimodel.euducation.ArticlesDetailResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.euducation.ArticlesResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.euducation.EducationCategoryResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.euducation.FilterArticlesResponse
import com.fenlaza.pmobile3.model.responseapimodel.euducation.ViewPageModel
import com.fenlaza.pmobile3.model.AccountInfoModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.CreateResourceModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.CreateUserCommunityModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.CreateUserModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.SeminarsResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.UpdateAvatarModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.UserProfileModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.UserStatusModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.UserWallModel
import com.fenlaza.pmobile3.model.responseapimodel.tabIdeas.ThematicCategoriesResponse
import com.fenlaza.pmobile3.model.responseapimodel.tabIdeas.ThematicPortfoliosResponse
import com.fenlaza.pmobile3.utils.LocaleUtils

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Each map entry becomes one key=value pair, with the value converted through toString. A null key
 * or value in any of these maps makes Retrofit throw while building the request.
 */
interface DiscoverService {
    /*============= ACCOUNT INFORMATION =============*/
    @GET("aop/account/info")
    fun getAccountInfo(@QueryMap request: HashMap<String, Any>): Flow<AccountInfoModel>

    /**
     * Block and report share the same shape: a form-encoded POST whose body fields come only from
     * the map, answered with the generic base response.
     */
    @POST("community/user/block")
    @FormUrlEncoded
    fun blockUser(@FieldMap request: HashMap<String, Any>): Flow<BaseResponseModel>

    @POST("community/user/report")
    @FormUrlEncoded
    fun reportUser(@FieldMap request: HashMap<String, Any>): Flow<BaseResponseModel>

    /*============= ANALYST CALL =============*/
    @GET("community/ideas/analystcall")
    fun getAnalystCall(@QueryMap request: HashMap<String, Any>): Flow<AnalystCallModel>

    /**
     * This looks up the detail for one analyst call. The identifying key is whatever the caller
     * puts in the map.
     */
    @GET("community/ideas/analystcalldetail")
    fun getDetailAnalystCall(@QueryMap request: HashMap<String, Any>): Flow<AnalystCallDetailModel>

    @GET("community/ideas/weeklymarketcall")
    fun getWeeklyMarketCall(@QueryMap request: HashMap<String, Any>): Flow<WeeklyMarketCallModel>

    /**
     * The morning note is parsed into the same WeeklyMarketCallModel as the weekly call, so both
     * responses must share that JSON shape.
     */
    @GET("community/ideas/dailymorningnote")
    fun getDailyMorningNoteIdeas(@QueryMap request: HashMap<String, Any>): Flow<WeeklyMarketCallModel>

    @GET("community/ideas/featurereports")
    fun getAnalystResearchReport(@QueryMap request: HashMap<String, Any>): Flow<FeatureReportListModel>

    /**
     * This uses FeatureReportListModel like getAnalystResearchReport, but against the general
     * reports path.
     */
    @GET("community/ideas/reports")
    fun getReportList(@QueryMap request: HashMap<String, Any>): Flow<FeatureReportListModel>

    /*============= STOCK ANALYTIC =============*/
    @GET("community/ideas/thematicportfoliocategories")
    fun getListThematicCategories(@QueryMap request: HashMap<String, Any>): Flow<ThematicCategoriesResponse>

    @GET("community/ideas/thematicportfoliosummary")
    fun getThematicPortfolio(@QueryMap request: HashMap<String, Any>): Flow<ThematicPortfoliosResponse>

    /**
     * This returns Call rather than Flow and takes no map. Every parameter has a default, so
     * getRecommended() with no arguments asks for count=10 and product=ST, sent with
     * OS_VERSION_PHASE0_EX instead of the OS_VERSION_PHASE1 used elsewhere in this interface.
     */
    @GET("st/counter/recommended")
    fun getRecommended(
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("count") count: String = "10",
        @Query("product") product: String = "ST"
    ): Call<DisCoverRecommendedModel>

    /**
     * flag defaults to the string "0". Like count above, numeric-looking values here are declared
     * and sent as strings.
     */
    @GET("global/counter/recommendedCheck")
    fun getRecommendedCheck(
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("flag") flag: String = "0",
    ): Call<RecommendCheckModel>

    /*============= EDUCATION =============*/
    @POST("community/education/addpageview")
    @FormUrlEncoded
    fun addViewPage(
        @FieldMap request: HashMap<String, Any>
    ): Flow<ViewPageModel>

    /**
     * getMarketJournal and getListArticle hit the same articles path and differ only in the model
     * the JSON is parsed into. The caller's map decides which articles come back.
     */
    @GET("community/education/articles")
    fun getMarketJournal(@QueryMap request: HashMap<String, Any>): Flow<ArticlesEduModel>

    @GET("community/education/articles")
    fun getListArticle(@QueryMap request: HashMap<String, Any>): Flow<ArticlesResponseModel>

    @GET("community/education/articlesdetails")
    fun getArticlesDetail(@QueryMap request: HashMap<String, Any>): Flow<ArticlesDetailResponseModel>

    /**
     * This mixes explicit parameters with a map. A null pageSize or page is left out, while
     * category defaults to an empty value that is still sent as a parameter. A map key repeating
     * one of these names adds a second copy to the URL instead of replacing it.
     */
    @GET("community/education/seminars")
    fun getEducationSeminars(
        @Query("pageSize") pageSize: Int? = null,
        @Query("page") page: Int? = null,
        @Query("category") category: String? = "",
        @QueryMap request: HashMap<String, Any>
    ): Flow<SeminarsResponseModel>

    @GET("community/education/filterarticles")
    fun getFilterArticles(@QueryMap request: HashMap<String, Any>): Flow<FilterArticlesResponse>

    /**
     * Seminar filters reuse FilterArticlesResponse, so article and seminar filters must share one
     * response shape.
     */
    @GET("community/education/filterseminars")
    fun getFilterSeminars(@QueryMap request: HashMap<String, Any>): Flow<FilterArticlesResponse>


    /*============= GROUP CHAT =============*/
    @POST("community/follow")
    @FormUrlEncoded
    fun clickFollowUser(
        @Header("osVersion") osVersion: String? = OS_VERSION_PHASE1,
        @FieldMap request: HashMap<String, Any>
    ): Flow<BaseResponseModel>

    /**
     * Unlike clickFollowUser above, whose osVersion goes in a header that is dropped when null,
     * invite sends only the map's fields.
     */
    @POST("community/group/invite")
    @FormUrlEncoded
    fun clickInviteUser(
        @FieldMap request: HashMap<String, Any>
    ): Flow<BaseResponseModel>

    /** Creates a group from groupName and description (job 71). */
    @POST("community/creategroup")
    @FormUrlEncoded
    fun createGroup(
        @FieldMap request: HashMap<String, Any>
    ): Flow<BaseResponseModel>

    /**
     * Join and cancel-join both take a form map and answer with the base response, so neither
     * result carries group-specific data.
     */
    @POST("community/joingroup")
    @FormUrlEncoded
    fun clickJoinGroup(
        @FieldMap request: HashMap<String, Any>
    ): Flow<BaseResponseModel>

    @POST("community/canceljoingroup")
    @FormUrlEncoded
    fun cancelInviteJoinGroup(
        @FieldMap request: HashMap<String, Any>
    ): Flow<BaseResponseModel>

    /**
     * This posts to the same avatar path as updateAvatar, but returns Call and takes the file part
     * first. A null file part is skipped, leaving only the map's parts.
     */
    @Multipart
    @POST("community/avatar")
    fun createResource(
        @Part file: MultipartBody.Part?,
        @PartMap partMap: HashMap<String, RequestBody>
    ): Call<CreateResourceModel>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, discarding any path
     * segment of the base URL. The other methods use paths relative to the base URL.
     */
    @Multipart
    @POST("/pmobile3/community/createuser")
    fun createUser(
        @PartMap partMap: HashMap<String, RequestBody>
    ): Flow<CreateUserModel>

    /**
     * This form-encoded overload of createUser uses the relative path and returns Call. accountNo
     * and userID are required headers, and a null isAgree omits the isAgreeTc field.
     */
    @FormUrlEncoded
    @POST("community/createuser")
    fun createUser(
        @Header("accountNo") accountNo: String,
        @Header("userID") userID: String,
        @Header("clientId") clientId: String = "",
        @Field("userName") userName: String,
        @Field("about") about: String,
        @Field("isAgreeTc") isAgree: Boolean?,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Call<CreateUserCommunityModel>

    @GET("community/group/file")
    fun getGroupFileImage(
        @QueryMap request: HashMap<String, Any>
    ): Flow<FileGroupModel>

    @GET("community/groups")
    fun getSuggestedGroupList(
        @QueryMap request: HashMap<String, Any>
    ): Flow<SuggestedGroupListModel>

    /**
     * clientId defaults to an empty string, which is still sent as an empty header.
     * CustomerPortalService instead defaults to null, which omits the header.
     */
    @GET("community/groupinfo")
    fun getGroupInfo(
        @Header("clientId") clientId: String = "",
        @Query("groupId") groupId: String,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Flow<GroupInfoModel>

    /**
     * This takes the same parameters and defaults as getGroupInfo; only the path and the response
     * model differ.
     */
    @GET("community/groupdetail")
    fun getGroupDetail(
        @Header("clientId") clientId: String = "",
        @Query("groupId") groupId: String,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Flow<GroupDetailModel>

    @GET("community/group/members")
    fun getGroupMember(
        @QueryMap request: HashMap<String, Any>
    ): Flow<UserGroupResponse>

    /**
     * Unlike the neighbouring group lookups, this sends no clientId header, and groupId is its
     * only required argument.
     */
    @GET("community/group/rules")
    fun getRuleGroup(
        @Query("groupId") groupId: String,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Flow<RuleGroupModel>

    /**
     * This uses the v1 path and returns Call. userID is a required header, and clientId keeps the
     * same empty-string default.
     */
    @GET("community/v1/userstatus")
    fun getUserStatus(
        @Header("userID") userID: String,
        @Header("clientId") clientId: String = "",
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1
    ): Call<UserStatusModel>

    /*============= USER PROFILE =============*/
    @GET("community/userprofile")
    fun getUserProfile(
        @QueryMap request: HashMap<String, Any>
    ): Flow<UserProfileModel>

    /**
     * The explicit Content-Type header names a utf-8 charset, which the other form posts in this
     * interface do not declare.
     */
    @POST("community/userprofile")
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    fun updateProfile(
        @FieldMap request: HashMap<String, Any>
    ): Flow<BaseResponseModel>

    /**
     * This uses the same path as createResource, but takes the map first and returns a Flow. A
     * null file part is skipped.
     */
    @Multipart
    @POST("community/avatar")
    fun updateAvatar(
        @PartMap partMap: HashMap<String, RequestBody>,
        @Part file: MultipartBody.Part?
    ): Flow<UpdateAvatarModel>

    /**
     * The user wall request is parameterised entirely by the caller's map.
     */
    @GET("community/userwall")
    fun getUserWall(
        @QueryMap request: HashMap<String, Any>
    ): Flow<UserWallModel>


    /*=============  EDUCATION GUIDE=============*/
    @GET("community/education/guideCategories")
    fun getEducationGuideCategory(
        @Query("osVersion") osVersion: String = "3.3.31",
        @Header("clientID") clientID: String = "",
    ): Flow<EducationCategoryResponseModel>

    /**
     * The guide endpoints hard-code their own osVersion literal instead of a shared constant and
     * name the header clientID. HTTP header names are case-insensitive. Guide lists reuse
     * ArticlesResponseModel, and page, pageSize and category are required, with no defaults.
     */
    @GET("community/education/guideslist")
    fun getEducationGuidesList(
        @Query("osVersion") osVersion: String = "3.3.31",
        @Header("clientID") clientID: String = "",
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("category") category: String
    ): Flow<ArticlesResponseModel>

    /**
     * Guide detail reuses ArticlesDetailResponseModel and is keyed by an Int guideId, where the
     * other lookups use String ids.
     */
    @GET("community/education/guideDetail")
    fun getEducationGuidesDetail(
        @Query("osVersion") osVersion: String = "3.3.31",
        @Header("clientID") clientID: String = "",
        @Query("guideId") guideId: Int
    ): Flow<ArticlesDetailResponseModel>


    /*============= PROMO LANDING PAGE=============*/
    @GET("customerportal/promotion/m3page")
    fun getPromoLandingPage(
        @Query(
            "id"
        ) id: String = "",
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<PromoResponse>
}
