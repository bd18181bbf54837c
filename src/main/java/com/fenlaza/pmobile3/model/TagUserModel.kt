package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The users that can be tagged in a post (suggestions for the typed text). */
data class TagUserModel(
    @SerializedName("data")
    val data: TagUserData = TagUserData()
) : BaseResponseModel()

data class TagUserData(
    @SerializedName("response")
    val response: List<ResponseUser> = emptyList()
)
