package com.fenlaza.pmobile3.model.conversation

import com.google.gson.annotations.SerializedName

/** A community user that can be picked as a chat contact (community/users). */
data class ConversationUserContactModel(
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("chatId")
    val chatId: String? = null,
    @SerializedName("userName")
    val userName: String? = null,
    @SerializedName("displayName")
    val displayName: String? = null,
    @SerializedName("avatar")
    val avatar: String? = null
) {
    /** The user as the chat screens show it. */
    fun toUserMessageModel(): UserMessageModel = UserMessageModel(
        id = userId.orEmpty(),
        uid = userId,
        chatId = chatId.orEmpty(),
        name = userName ?: displayName,
        fullName = displayName ?: userName,
        avatar = avatar
    )
}
