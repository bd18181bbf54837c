/*
 * Declares the Retrofit endpoints for alerts and the inbox: settings, unread counts, price, order
 * and CFD account alerts, announcement detail, message types, inbox messages and a currency list.
 * Some methods declare language and osVersion parameters that default to LocaleUtils.LANGUAGE and
 * OS_VERSION_PHASE1. Others take a HashMap through @QueryMap or @FieldMap and send only the
 * entries the caller puts in it. Methods return either a Call, which the caller runs itself, or a
 * Flow, which needs a Flow-capable call adapter on the Retrofit instance.
 */
package com.fenlaza.pmobile3.network.service.phase1

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.constant.ThemeApp
import com.fenlaza.pmobile3.model.AlertCountModel
import com.fenlaza.pmobile3.model.AlertSettingModal
import com.fenlaza.pmobile3.model.DetailAnnouncementModel
import com.fenlaza.pmobile3.model.InboxMessageModel
import com.fenlaza.pmobile3.model.InboxSettingModel
import com.fenlaza.pmobile3.model.MessageTypeModel
import com.fenlaza.pmobile3.model.PriceAlertModel
import com.fenlaza.pmobile3.model.responseapimodel.AccountAlertsModel
import com.fenlaza.pmobile3.model.responseapimodel.MeCurrencyModel
import com.fenlaza.pmobile3.model.responseapimodel.OrderAlertModel
import com.fenlaza.pmobile3.model.responseapimodel.PriceAlertDetailModel
import com.fenlaza.pmobile3.model.responseapimodel.UpdatePriceAlertModel
import com.fenlaza.pmobile3.utils.LocaleUtils

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AlertService {

    /**
     * The notification token goes in a header, and every other parameter comes from the map.
     * Retrofit rejects a null key or null value in a QueryMap with an IllegalArgumentException.
     */
    @GET("global/inbox/settings")
    fun getInboxSetting(
        @Header("notificationToken") notificationToken: String,
        @QueryMap param: HashMap<String, Any>
    ): Flow<InboxSettingModel>

    @GET("global/alert/settings")
    fun getAlertSetting(
        @Header("notificationToken") notificationToken: String,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") os: String = OS_VERSION_PHASE1
    ): Call<AlertSettingModal>

    /**
     * Sends eight timestamps, one per alert or message category, as string query parameters next
     * to the map entries. If the map also has one of these names, both values are added to the
     * query.
     */
    @GET("global/alert/count")
    fun getAlertAndInboxCount(
        @Query("priceAlertTimeStamp") priceAlertTimeStamp: String,
        @Query("orderAlertTimeStamp") orderAlertTimeStamp: String,
        @Query("accountAlertSTTimeStamp") accountAlertSTTimeStamp: String,
        @Query("accountAlertCFDTimeStamp") accountAlertCFDTimeStamp: String,
        @Query("accountAlertUTTimeStamp") accountAlertUTTimeStamp: String,
        @Query("accountAlertFTTimeStamp") accountAlertFTTimeStamp: String,
        @Query("announcementTimeStamp") announcementTimeStamp: String,
        @Query("yourMessagesTimeStamp") yourMessagesTimeStamp: String,
        @QueryMap param: HashMap<String, Any>
    ): Flow<AlertCountModel>

    /**
     * The CFD account timestamp is a Long here, while getAlertAndInboxCount sends the same query
     * name as a String.
     */
    @GET("cfd/alert/account")
    fun getAccountCFD(
        @Query("accountAlertCFDTimeStamp") cfdAlertTimeStamp: Long,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") os: String = OS_VERSION_PHASE1
    ): Call<AccountAlertsModel>

    @GET("global/alert/price/")
    fun getPriceAlert(
        @Query("priceAlertTimeStamp") priceAlertTimeStamp: String,
        @QueryMap param: HashMap<String, Any>
    ): Flow<PriceAlertModel>

    @GET("global/alert/order/")
    fun getPriceAlertOrder(
        @Query("orderAlertTimeStamp") orderAlertTimeStamp: String,
        @QueryMap param: HashMap<String, Any>
    ): Flow<OrderAlertModel>

    /**
     * Asks for the alert detail of one counter, selected by counterID, with the usual language and
     * osVersion defaults.
     */
    @GET("global/alert/price/detail")
    fun getPriceAlertDetail(
        @Query("counterID") counterID: String,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") os: String = OS_VERSION_PHASE1
    ): Call<PriceAlertDetailModel>

    /**
     * The rules argument is sent as one form field, so any structure inside it must already be
     * serialized by the caller.
     */
    @FormUrlEncoded
    @POST("global/alert/price/update")
    fun updatePriceAlert(
        @Field("counterID") counterID: String,
        @Field("rules") rules: String,
        @Field("osVersion") os: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Flow<UpdatePriceAlertModel>

    /**
     * Because encoded is true, Retrofit does not percent-encode alertIDs, and the caller must pass
     * a value that is already form-encoded. Otherwise characters such as & or = in it would split
     * or break the field.
     */
    @FormUrlEncoded
    @POST("global/alert/price/delete")
    fun deleteAlert(
        @Field(value = "alertIDs",encoded = true) alertIDs: String,
        @FieldMap param: HashMap<String, Any>
    ): Flow<UpdatePriceAlertModel>

    /**
     * announcementID fills the path segment, while product goes as a query parameter.
     */
    @GET("global/alert/announcement/{announcementID}")
    fun getDetailAnnouncement(
        @Path("announcementID") announcementID: String,
        @Query("product") product: String,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") os: String = OS_VERSION_PHASE1
    ): Call<DetailAnnouncementModel>

    @GET("global/inbox/messagetypelist")
    fun getMessageType(
        @QueryMap param: HashMap<String, Any>
    ): Call<MessageTypeModel>

    /**
     * The message timestamp goes as a string and messageType as an Int query parameter, with the
     * remaining parameters taken from the map.
     */
    @GET("global/inbox/messages")
    fun getInboxMessages(
        @Query("messageTimeStamp") messageTimeStamp: String,
        @Query("messageType") messageType: Int,
        @QueryMap param: HashMap<String, Any>
    ): Flow<InboxMessageModel>

    /**
     * Here the defaulted parameters come before the required product and accountType. Kotlin
     * callers must therefore pass those two by name unless they supply every argument before them.
     * The theme parameter defaults to ThemeApp.Dark.value.
     */
    @GET("global/onlineforms/fxcurrencyconversion")
    fun getAlertCurrency(
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("osVersion") os: String = OS_VERSION_PHASE1,
        @Query("product") product: String,
        @Header("accountType") accountType: String,
        @Query("theme") theme: Int = ThemeApp.Dark.value
    ): Flow<MeCurrencyModel>

}
