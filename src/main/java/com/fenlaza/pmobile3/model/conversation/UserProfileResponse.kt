package com.fenlaza.pmobile3.model.conversation

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** The signed-in user's community profile (community/userprofile), with the user's chat id. */
data class UserProfileResponse(val data: UserProfileChatModel? = null) : BaseResponseModel()

data class UserProfileChatModel(
    val userID: String? = null,
    val displayName: String? = null,
    val avatar: String? = null,
    val chatId: String? = null
)
