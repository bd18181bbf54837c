/*
 * Declares Retrofit calls for unsettled and outstanding positions. These cover lists by product,
 * by trade currency or by sorting, a bond list, detail lookups and a contra fee query. Every
 * method sends osVersion and language query parameters with per-call defaults, though the default
 * constant differs between methods. Parameters that come after defaulted ones have no default and
 * must be passed by name whenever those defaults are kept.
 */
package com.fenlaza.pmobile3.network.service

import com.fenlaza.pmobile3.config.OS_VERSION_PHASE0_EX
import com.fenlaza.pmobile3.config.OS_VERSION_PHASE1
import com.fenlaza.pmobile3.constant.ContraFeeKey
import com.fenlaza.pmobile3.constant.OutStandingContracts
import com.fenlaza.pmobile3.constant.OutStandingSortType
import com.fenlaza.pmobile3.model.responseapimodel.ContraFeeData
import com.fenlaza.pmobile3.model.responseapimodel.OutstandingPositionDetailModel
import com.fenlaza.pmobile3.model.responseapimodel.OutstandingPositionModel
import com.fenlaza.pmobile3.model.responseapimodel.UnsettledModel
import com.fenlaza.pmobile3.utils.LocaleUtils
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface UnsettledPositionService {

    @GET("bo/osposition")
    fun getUnsettledPositionBonds(
            @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
            @Query("language") language: Int = LocaleUtils.LANGUAGE
    ): Call<UnsettledModel>

    @GET
    fun getOutstandingPositionDetail(
            @Url url: String,
            @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
            @Query("language") language: Int = LocaleUtils.LANGUAGE,
            @Query("accountType") accountType: String,
            @Query("id") id: String
    ): Call<OutstandingPositionDetailModel>

    /**
     * Follows the same runtime-URL pattern as the detail call above, keyed by contractNo instead
     * of accountType and id, with OS_VERSION_PHASE1 as the default.
     */
    @GET
    fun getOutstandingPositionBondsDetail(
        @Url url: String,
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("contractNo") contractNo: String
    ): Call<OutstandingPositionDetailModel>

    /**
     * settlementCurrency is required and must be passed by name. contraFeeKey defaults to the
     * CUSTODY_FEE value of ContraFeeKey.
     */
    @GET("st/osposition/contrafee")
    fun getContraFee(
        @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
        @Query("language") language: Int = LocaleUtils.LANGUAGE,
        @Query("settlementCurrency") settlementCurrency: String,
        @Query("contraFeeKey") contraFeeKey: String = ContraFeeKey.CUSTODY_FEE.value
    ): Call<ContraFeeData>

    /**
     * Shares the UnsettledModel response type with getUnsettledPositionBonds and
     * getSortUnsettledPosition; product is the only required argument.
     */
    @GET("global/osposition/bytradecurrency")
    fun getUnsettledPosition(@Query("product") product: String,
                             @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
                             @Query("language") language: Int = LocaleUtils.LANGUAGE)
            : Call<UnsettledModel>

    @GET("global/osposition")
    fun getOutstandingPosition(@Query("product") product: String,
                             @Query("osVersion") osVersion: String = OS_VERSION_PHASE0_EX,
                             @Query("language") language: Int = LocaleUtils.LANGUAGE)
            : Call<OutstandingPositionModel>

    /**
     * Without explicit arguments, sorts uses the DUE_DATE value of OutStandingSortType and
     * osContractType uses the ALL value of OutStandingContracts.
     */
    @GET("global/osposition/bysorting")
    fun getSortUnsettledPosition(@Query("product") product: String,
                             @Query("osVersion") osVersion: String = OS_VERSION_PHASE1,
                             @Query("language") language: Int = LocaleUtils.LANGUAGE,
                             @Query("sorts") sorts: Int = OutStandingSortType.DUE_DATE.value,
                             @Query("osContractType") osContractType: String = OutStandingContracts.ALL.value)
            : Call<UnsettledModel>

}
