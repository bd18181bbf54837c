/*
 * Declares Retrofit calls for community notifications: paging the list, counting unread items,
 * marking items read, and reading or updating notification settings. Every method returns Flow.
 * The defaulted osVersion and language values are read from their constants at each call.
 */
package com.fenlaza.pmobile3.network.service

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.NotificationResponse
import com.fenlaza.pmobile3.model.responseapimodel.UnReadNotificationResponse
import com.fenlaza.pmobile3.model.responseapimodel.UserSettingNotificationResponse
import com.fenlaza.pmobile3.utils.LocaleUtils
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface NotificationService {

    /**
     * Both the map and the four explicit parameters go into the query string. A map key such as
     * page is not merged with the explicit one, so it appears twice.
     */
    @GET("community/getnotifications")
    fun getNotifications(
        @QueryMap request: HashMap<String, Any>,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("category") category: String,
        @Query("engagements_type") engagementType: String,
    ): Flow<NotificationResponse>

    @GET("community/notifications/unread")
    fun getNotificationUnRead(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
    ): Flow<UnReadNotificationResponse>

    @FormUrlEncoded
    @POST("community/notifications/markasread")
    fun markAsRead(
        @Field("listNotiId") listNotiId: String,
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE,
    ): Flow<BaseResponseModel>

    @GET("community/user/setting/notification")
    fun getUserSettingNotification(
        @QueryMap request: HashMap<String, Any>
    ): Flow<UserSettingNotificationResponse>

    /**
     * The token travels in a notificationToken header, and the map entries become the form body.
     */
    @FormUrlEncoded
    @POST("community/setting/notification")
    fun updateSettingNotification(
        @Header("notificationToken") notificationToken: String,
        @FieldMap request: HashMap<String, Any>
    ): Flow<UserSettingNotificationResponse>

}
