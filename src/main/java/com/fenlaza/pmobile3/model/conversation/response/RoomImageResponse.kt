package com.fenlaza.pmobile3.model.conversation.response

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The images shared in a conversation room. */
data class RoomImageResponse(
    @SerializedName("data")
    val data: List<RoomImageModel>? = null
) : BaseResponseModel()
