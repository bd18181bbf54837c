/*
 * Declares two chart endpoints: a form POST that requests a chart token, and a GET that fetches
 * pre-authorisation data for one counter.
 */
package com.fenlaza.pmobile3.network.service

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE0_EX
import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.model.ChartPhillipModel
import com.fenlaza.pmobile3.model.GenerateTokenModel
import com.fenlaza.pmobile3.utils.LocaleUtils
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ChartService {
    @FormUrlEncoded
    @POST("global/chart/generatetoken")
    fun generateToken(
        @Field("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Field("chartCode") chartCode: String = "01",
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<GenerateTokenModel>

    @GET("global/chart/phillipchartpreauth")
    fun getPhillipChartPreauth(@Query("counterID") counterID: String, @Query("language") language: Int = LocaleUtils.LANGUAGE, @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX): Call<ChartPhillipModel>
}
