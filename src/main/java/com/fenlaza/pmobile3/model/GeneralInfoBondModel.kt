package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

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
) : BaseResponseModel()
