package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/** The chat service token of the user. */
data class ChatTokenResponse(
    @SerializedName("chatToken")
    val chatToken: String? = null
) : BaseResponseModel()
