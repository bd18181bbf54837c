/*
 * Declares the Retrofit endpoints for the economic calendar: reading saved and default filter
 * settings, fetching event dates for a filter and date range, and saving updated settings. Each
 * method only builds a Call, and nothing is sent until the caller executes or enqueues it.
 */
package com.fenlaza.pmobile3.network.service

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE0_EX
import com.fenlaza.pmobile3.model.responseapimodel.EventDatesModel
import com.fenlaza.pmobile3.model.responseapimodel.SettingCalendarDefaultModel
import com.fenlaza.pmobile3.model.responseapimodel.UpdateCalendarSettingModel
import com.fenlaza.pmobile3.utils.LocaleUtils
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CalendarMarketService {
    /**
     * Kotlin evaluates the language and osVersion defaults on every call, so the current value of
     * LocaleUtils.LANGUAGE is sent rather than one fixed when the service was created.
     */
    @GET("global/news/economiccalendar/settings")
    fun getSettingCalendar(@Query("language") language: Int = LocaleUtils.LANGUAGE,
                           @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX
    ): Call<SettingCalendarDefaultModel>

    @GET("global/news/economiccalendar/settings/default") fun settingDefault( @Query("language") language: Int = LocaleUtils.LANGUAGE, @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX
    ) : Call<SettingCalendarDefaultModel>

    /**
     * The seven filter and range values have no defaults and are sent as plain query strings, so
     * any list or date formatting must be done by the caller.
     */
    @GET("global/news/economiccalendar/eventdates")
    fun getEventDatesCalendar(@Query("countrycode") countrycode: String,
                              @Query("volatility") volatility: String,
                              @Query("categories") categories: String,
                              @Query("startEventDate") startEventDate: String,
                              @Query("endEventDate") endEventDate: String,
                              @Query("view") view: String,
                              @Query("flag") flag: String,
                              @Query("language") language: Int = LocaleUtils.LANGUAGE,
                              @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX
    ): Call<EventDatesModel>

    @FormUrlEncoded
    @POST("global/news/economiccalendar/settings/update") fun updateSettingCalendar(@Field("settingKeyCountry") settingKeyCountry: String, @Field("settingKeyCategory")settingKeyCategory: String, @Field("volatilityOption") volatility: String,  @Field("countryOption") countryOption: String, @Field("language") language: Int = LocaleUtils.LANGUAGE, @Field("osVersion") osVersion: String = OS_VERSION_PHASE0_EX) : Call<UpdateCalendarSettingModel>
}
