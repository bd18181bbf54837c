package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class GeneralInfoBondModel(
    val issuer: String = "",
    val productIcon: String? = null,
    val couponRate: Boolean = false,
    val maturityDate: Boolean = false,
    val currency: String = "",
    val instrumentCode: String? = null,
    val amtIssued: Boolean = false,
    val amtOutstanding: Boolean = false,
    val couponFrequencyDesc: Boolean = false,
    val minimumInvAmt: Boolean = false,
    val callDate: Boolean = false,
    val nextCouponDate: Boolean = false,
    val industryDesc: Boolean = false,
    val ratingMoodys: Boolean = false,
    val ratingFitch: Boolean = false,
    val ratingSP: Boolean = false,
    val secRank: Boolean = false,
    val incrementInvAmt: Boolean = false,
    val couponType: Boolean = false
) : BaseResponseModel()
