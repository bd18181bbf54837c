package com.fenlaza.pmobile3.network.request

import com.google.gson.annotations.SerializedName

/**
 * Reports a post to the group admin or the community admin (reportLevel) for the given reasons.
 */
data class ReportPostRequest(
    @SerializedName("postId") val id: String,
    @SerializedName("groupId") val groupId: String,
    @SerializedName("action") val action: String,
    @SerializedName("dto_item_report_official") val dto_item_report_official: String,
    @SerializedName("reportLevel") val reportLevel: String
) : BaseMapRequest()
