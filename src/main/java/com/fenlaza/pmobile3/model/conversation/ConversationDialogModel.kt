package com.fenlaza.pmobile3.model.conversation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A conversation (direct or group) as listed on the chat screens.
 */
@Parcelize
data class ConversationDialogModel(
    val roomId: String = "",
    val type: String? = null,
    val roomName: String? = null,
    val dialogNameZ: String? = null,
    val descriptionZ: String? = null,
    val icon: String? = null,
    val stringUri: String? = null,
    var usersZ: ArrayList<UserMessageModel>? = null,
    var unreadCountZ: Int = 0,
    var lastMessageZ: LastMessage? = null
) : Parcelable {

    /**
     * The avatar of a member of this conversation, served by the chat server.
     */
    fun getUrlListMemberIcon(userId: String?): String = "http://chat-api.example/api/v4/users/$userId/image"

    /**
     * The last message of the conversation: who sent it, its text and when (epoch milliseconds).
     */
    @Parcelize
    data class LastMessage(
        val userId: String?,
        val textZ: String?,
        val date: Long
    ) : Parcelable
}
