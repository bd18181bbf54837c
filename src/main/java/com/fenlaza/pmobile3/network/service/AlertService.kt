/*
 * Declares the Retrofit endpoints for alerts, inbox messages and their settings. Retrofit builds
 * the implementation from these annotations, and each method only returns a Call, so nothing is
 * sent until the caller executes or enqueues it. Every method carries language and osVersion. GET
 * endpoints send them as query parameters, and the form-encoded POST endpoints send them as form
 * fields. Their defaults are Kotlin default arguments, evaluated on each call, so a changed
 * LocaleUtils.LANGUAGE reaches the next request built. Relative paths resolve against the Retrofit
 * base URL.
 */
package com.fenlaza.pmobile3.network.service

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE0_EX
import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.model.AlertAccountUTModel
import com.fenlaza.pmobile3.model.AlertCountModel
import com.fenlaza.pmobile3.model.AlertFUTModel
import com.fenlaza.pmobile3.model.AlertSettingModal
import com.fenlaza.pmobile3.model.DetailAnnouncementModel
import com.fenlaza.pmobile3.model.InboxMessageModel
import com.fenlaza.pmobile3.model.MessageTypeModel
import com.fenlaza.pmobile3.model.PriceAlertModel
import com.fenlaza.pmobile3.model.responseapimodel.AccountAlertsModel
import com.fenlaza.pmobile3.model.responseapimodel.AlertAnnouncementModel
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.MeCurrencyModel
import com.fenlaza.pmobile3.model.responseapimodel.OrderAlertModel
import com.fenlaza.pmobile3.model.responseapimodel.PriceAlertDetailModel
import com.fenlaza.pmobile3.model.responseapimodel.UpdatePriceAlertModel
import com.fenlaza.pmobile3.utils.LocaleUtils

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AlertService {
    /**
     * Unlike the other timestamps in this interface, this one is a Long sent as an HTTP header
     * rather than a query string, and Retrofit writes it out in its string form. accountType has
     * no default, so every caller must supply it.
     */
    @GET("st/alert/account/")
    fun getPriceAlertAccount(
            @Header("accountAlertSTTimeStamp") accountAlertSTTimeStamp: Long,
            @Query("accountType") accountType: String,
            @Query("language") language: Int = LocaleUtils.LANGUAGE,
            @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX
    ): Call<AccountAlertsModel>

    /**
     * This method and getAccountUT take only the shared language and osVersion, so both can be
     * called with no arguments at all.
     */
    @GET("FT/alert/account")
    fun getAccountFUT(
            @Query("language") language: Int = LocaleUtils.LANGUAGE,
            @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX
    ): Call<AlertFUTModel>

    @GET("ut/alert/account")
    fun getAccountUT(
            @Query("language") language: Int = LocaleUtils.LANGUAGE,
            @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX
    ): Call<AlertAccountUTModel>

    /**
     * Fetches counts in one request. The caller passes eight timestamp strings, all required, each
     * sent as its own query parameter, so every timestamp must be supplied in each call. Here
     * osVersion comes before language, the reverse of most methods, so positional callers must
     * follow this order.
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
                    @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
                    @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<AlertCountModel>

    @GET("global/alert/price/")
    fun getPriceAlert(
            @Query("priceAlertTimeStamp") priceAlertTimeStamp: String,
            @Query("language") language: Int = LocaleUtils.LANGUAGE,
            @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX
    ): Call<PriceAlertModel>

    @GET("global/alert/order/")
    fun getPriceAlertOrder(
            @Query("orderAlertTimeStamp") orderAlertTimeStamp: String,
            @Query("language") language: Int = LocaleUtils.LANGUAGE,
            @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX
    ): Call<OrderAlertModel>

    /**
     * alertIDs is sent with encoded = true, so Retrofit does not percent-encode it and the caller
     * must pass it already form-encoded. Because this required parameter follows two defaulted
     * ones, Kotlin callers that keep the defaults must pass it by name, e.g. deleteAlert(alertIDs
     * = ids).
     */
    @FormUrlEncoded
    @POST("global/alert/price/delete")
    fun deleteAlert(@Field("language") language: Int = LocaleUtils.LANGUAGE,
                    @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
                    @Field(value = "alertIDs", encoded = true) alertIDs: String): Call<UpdatePriceAlertModel>

    /**
     * The Kotlin parameter names differ from the wire names: messageTimeStamp is sent as
     * announcementTimeStamp and messageType as product.
     */
    @GET("global/alert/announcement")
    fun getAlertAllAnnouncement(
                                @Query("announcementTimeStamp") messageTimeStamp: String,
                                @Query("product") messageType: String,
                                @Query("language") language: Int = LocaleUtils.LANGUAGE,
                                @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX): Call<AlertAnnouncementModel>

    /**
     * The notification token travels here as a request header, whereas updateSettingAlert sends it
     * as a form field.
     */
    @GET("global/alert/settings")
    fun getAlertSetting(@Header("notificationToken") notificationToken: String,
                        @Query("language") language: Int = LocaleUtils.LANGUAGE,
                        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX
                        ): Call<AlertSettingModal>


    @GET("global/alert/price/detail")
    fun getPriceAlertDetail(@Query("counterID") counterID: String,
                            @Query("language") language: Int = LocaleUtils.LANGUAGE,
                            @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX): Call<PriceAlertDetailModel>

    @GET("global/alert/device")
    fun getAlertDevice(@Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
                      @Query("language") language: Int = LocaleUtils.LANGUAGE): Call<BaseResponseModel>

    @GET("global/alert/disclaimer")
    fun getAlertDisclaimer(@Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
                       @Query("language") language: Int = LocaleUtils.LANGUAGE): Call<BaseResponseModel>


    /**
     * Defaulted parameters come first and product and accountType last, so callers that keep the
     * defaults must name those two. product goes into the query string, while accountType is sent
     * as a header.
     */
    @GET("global/onlineforms/fxcurrencyconversion")
    fun getAlertCurrency(@Query("language") language: Int = LocaleUtils.LANGUAGE,
                         @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX, @Query("product") product: String, @Header("accountType") accountType: String):Call<MeCurrencyModel>

    @GET("cfd/onlineforms/currencyconversion")
    fun getAlertCurrencyCFD(@Query("language") language: Int = LocaleUtils.LANGUAGE,
                         @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX):Call<MeCurrencyModel>


    @GET("global/inbox/messagetypelist")
    fun getMessageType(@Query("language") language: Int = LocaleUtils.LANGUAGE,
                       @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX): Call<MessageTypeModel>
    /**
     * messageType is an Int here but a String in updateSettingInbox, so a value held for one must
     * be converted before it is passed to the other.
     */
    @GET("global/inbox/messages")
    fun getInboxMessages(@Query("messageTimeStamp") messageTimeStamp: String,
                         @Query("messageType") messageType: Int,
                         @Query("language") language: Int = LocaleUtils.LANGUAGE,
                         @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX): Call<InboxMessageModel>

    /**
     * counterID and rules are both required and sent as ordinary form fields that Retrofit
     * percent-encodes. rules is a single string, so the caller must serialize any structure inside
     * it.
     */
    @FormUrlEncoded
    @POST("global/alert/price/update")
    fun updatePriceAlert(
            @Field("counterID") counterID: String,
            @Field("rules") rules: String,
            @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
            @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<UpdatePriceAlertModel>

    /**
     * settingValue is a Boolean, written as true or false in the form body.
     */
    @FormUrlEncoded
    @POST("global/alert/settings/update")
    fun updateSettingAlert(
            @Field("settingKey") settingKey: String,
            @Field("settingValue") settingValue: Boolean,
            @Field("notificationToken") notificationToken: String,
            @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
            @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<UpdatePriceAlertModel>

    /**
     * announcementID is substituted into the path and percent-encoded by Retrofit.
     */
    @GET("global/alert/prelogin/announcement/{announcementID}")
    fun getDetailAnnouncementPrelogin(@Path("announcementID") announcementID: String,
                           @Query("language") language: Int = LocaleUtils.LANGUAGE,
                           @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX): Call<DetailAnnouncementModel>

    @GET("global/inbox/messagedetails")
    fun getDetailInbox(@Query("messageID") messageID: String,
                       @Query("language") language: Int = LocaleUtils.LANGUAGE,
                       @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX): Call<DetailAnnouncementModel>

    /**
     * This is the only method here whose osVersion default is OS_VERSION_PHASE1 rather than
     * OS_VERSION_PHASE0_EX. Inbox setting updates therefore send a different value unless the
     * caller overrides it.
     */
    @FormUrlEncoded
    @POST("global/inbox/settings/update")
    fun updateSettingInbox(
            @Field("settingKey") settingKey: String,
            @Field("settingValue") settingValue: Boolean,
            @Field("messageType") messageType: String,
            @Field("notificationToken") notificationToken: String,
            @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
            @Field("language") language: Int = LocaleUtils.LANGUAGE): Call<UpdatePriceAlertModel>

    /**
     * The notification token goes in the POST body here rather than in a header.
     */
    @FormUrlEncoded
    @POST("global/alert/device/userupdate")
    fun updateDeviceUserToken(@Field("notificationToken") notificationToken: String,
                              @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
                              @Field("language") language: Int = LocaleUtils.LANGUAGE): Call<BaseResponseModel>
}
