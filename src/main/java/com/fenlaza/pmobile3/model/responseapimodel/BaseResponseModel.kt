package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/**
 * Envelope shared by the API's responses. A code of 1 means success; any other code carries the
 * reason in msg.
 */
open class BaseResponseModel(
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("msg")
    var msg: String? = null,
    @SerializedName("displayToastMessage")
    var displayToastMessage: Boolean? = null
) {
    val isSuccess: Boolean
        get() = code == 1
}
