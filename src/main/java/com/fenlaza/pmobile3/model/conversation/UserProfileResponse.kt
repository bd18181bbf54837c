package com.fenlaza.pmobile3.model.conversation

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The signed-in user's community profile (community/userprofile, as DataUserWall reads it), with the user's chat id. */
data class UserProfileResponse(val data: UserProfileChatModel? = null) : BaseResponseModel()

data class UserProfileChatModel(
    @SerializedName("user_id")
    val userID: String? = null,
    @SerializedName("display_name")
    val displayName: String? = null,
    val avatar: String? = null,
    val chatId: String? = null
)
