package com.fenlaza.pmobile3.model.conversation.response

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.conversation.ConversationDialogModel
import com.google.gson.annotations.SerializedName

/** The chat rooms of the user. */
data class ChatRoomResponse(
    @SerializedName("data")
    val data: List<ConversationDialogModel>? = null
) : BaseResponseModel()
