package com.fenlaza.pmobile3.model.settingbankacinfo

import com.google.gson.annotations.SerializedName

/** A bank that can be chosen: key is sent, value is shown; selected marks the current one. */
data class AgentBankModel(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("value")
    var value: String? = null,
    @SerializedName("selected")
    var selected: Boolean? = null,
    @SerializedName("id")
    val id: String? = null
)
