package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail

data class GeneralInfoBondModel(
    val issuer: String = "",
    val productIcon: String? = null,
    val couponRate: String = "",
    val maturityDate: String = "",
    val currency: String = "",
    val instrumentCode: String? = null,
    val amtIssued: String = "",
    val amtOutstanding: String = "",
    val couponFrequencyDesc: String = "",
    val minimumInvAmt: String = "",
    val callDate: String = "",
    val nextCouponDate: String = "",
    val industryDesc: String = "",
    val ratingMoodys: String = "",
    val ratingFitch: String = "",
    val ratingSP: String = "",
    val secRank: String = "",
    val incrementInvAmt: String = "",
    val couponType: String = ""
) : BaseResponseModel() {
    /**
     * The bond as a counter (for writing a post about it): the issuer as name, and as symbol
     * "currency couponRate maturity" with the maturity as yyyy-MM-dd, or perpLabel when there is none.
     */
    fun getCounter(counterId: String?, perpLabel: String): CounterDetail {
        val maturity = if (maturityDate.isBlank()) perpLabel else maturityDate.take(10)
        return CounterDetail(
            counterID = counterId,
            name = issuer,
            product = "BO",
            productIcon = productIcon,
            symbol = "$currency $couponRate $maturity".trim()
        )
    }
}
