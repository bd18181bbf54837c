/*
 * Gson-mapped milestone payload as it is received, with status kept as a plain string and an added
 * description and tooltip.
 */
package com.fenlaza.pmobile3.model.profileModel

import com.google.gson.annotations.SerializedName

/**
 * Most string fields default to empty rather than null. completed and required default to null,
 * and nothing here supplies a fallback for them.
 */
data class MilestoneResponse(
    @SerializedName("completed")
    val completed: Int? = null,
    @SerializedName("deepLink")
    val deepLink: String? = "",
    @SerializedName("description")
    val description: String? = "",
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("image")
    val image: String? = "",
    @SerializedName("rewardType")
    val rewardType: String? = "",
    @SerializedName("required")
    val required: Int? = null,
    @SerializedName("status")
    val status: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("subtext")
    val subtext: String?="",
    @SerializedName("tooltip")
    val tooltip: String?=""
)
