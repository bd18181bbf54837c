/*
 * Declares two Retrofit endpoints under st/fractional: a GET that reads opt-in status and a form
 * POST to rds/acknowledge. Both send only osVersion and language from per-call defaults and return
 * Calls that the caller must execute or enqueue.
 */
package com.fenlaza.pmobile3.network.service

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.model.marketdata.dto.FractionalSharesAcknowledgeResponse
import com.fenlaza.pmobile3.model.marketdata.dto.FractionalSharesOptInStatusResponseDTO
import com.fenlaza.pmobile3.utils.LocaleUtils
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FractionalService {

    @GET("st/fractional/optinstatus")
    fun getOptInStatus(
        @Query("osVersion") version: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<FractionalSharesOptInStatusResponseDTO>

    /**
     * With only default fields, optInFractionalShare() needs no arguments.
     */
    @FormUrlEncoded
    @POST("st/fractional/rds/acknowledge")
    fun optInFractionalShare(
        @Field("osVersion") version: String = OS_VERSION_PHASE1,
        @Field("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<FractionalSharesAcknowledgeResponse>

}
