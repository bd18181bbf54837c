/*
 * Bundles a list of new-issue ads with bond-desk contact text and a phone number, extending
 * BaseResponseModel.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/**
 * Every field defaults to null, so a missing ad list stays null rather than empty.
 */
data class NewIssueAdsResponse(
    val data: List<NewIssueAdsModel>? = null,
    val contactBondDeskMessage: String? = null,
    val contactPhoneNo: String? = null
) : BaseResponseModel()
