/*
 * Declares two Retrofit GET endpoints, one for the equity balance and one for account opening.
 * Each sends only osVersion and language, both defaulted, and returns a Call that the caller must
 * execute or enqueue.
 */
package com.fenlaza.pmobile3.network.service

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE0_EX
import com.fenlaza.pmobile3.model.AccountOpeningModel
import com.fenlaza.pmobile3.model.EquityBalanceModel
import com.fenlaza.pmobile3.utils.LocaleUtils

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface MeService {
    @GET("global/portfolio/equitybalance")
    fun getEquityBalance(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<EquityBalanceModel>

    /**
     * language is read from LocaleUtils on every call, not when the service is built.
     */
    @GET("cfd/onlineforms/accountopening")
    fun getAccountOpening(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
        @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<AccountOpeningModel>
}
