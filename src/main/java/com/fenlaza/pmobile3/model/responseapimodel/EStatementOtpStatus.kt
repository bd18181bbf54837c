package com.fenlaza.pmobile3.model.responseapimodel

/**
 * Only nextTimeNotice and noticeMsg are nullable; every other field is declared non-null.
 */
data class EStatementOtpStatus(
    val msg: String,
    val code: Int,
    val optInStatus: String,
    val optInStatusDesc: String,
    val optInDate: String,
    val optOutDate: String,
    val optInType: String,
    val email: String,
    val nextTimeNotice: Boolean? = null,
    val noticeMsg: String? = null
)
