package com.fenlaza.pmobile3.model.usso

import com.google.gson.annotations.SerializedName

/**
 * Envelope of the options (USSO) API. A code of 1 means success; otherwise msg says why.
 */
open class USSOBaseResponse(
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("msg")
    var msg: String? = null
)
