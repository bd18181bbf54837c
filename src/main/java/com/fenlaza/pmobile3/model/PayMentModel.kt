package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName

/** One payment / fund-source choice of a trade ticket: value is sent, text is shown. */
data class PayMentModel(
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("text")
    var text: String = "",
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("isChecked")
    val isChecked: Boolean? = null
)
