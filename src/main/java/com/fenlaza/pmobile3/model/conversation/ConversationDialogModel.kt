package com.fenlaza.pmobile3.model.conversation

import android.content.Context
import android.os.Parcelable
import com.fenlaza.pmobile3.R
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
    var lastMessageZ: LastMessage? = null,
    val chatType: String? = null,
    /** When the room was last updated, epoch milliseconds. */
    val timeUpdate: Long? = null
) : Parcelable {

    /** A direct chat (type "D") between two users, as opposed to a group. */
    fun isChatSingle(): Boolean = chatType == CHAT_TYPE_DIRECT

    /** The line under the chat's name: a group shows its member count; a direct chat none. */
    fun getStatus(context: Context?, totalMember: Int?): String =
        if (isChatSingle()) ""
        else context?.getString(R.string.valueOfMemberLabel, (totalMember ?: 0).toString()).orEmpty()

    /** The signed-in user among the chat's members, matched by the community user id. */
    fun findInRoomMe(): UserMessageModel? = usersZ?.firstOrNull { it.isUserMe }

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

    companion object {
        private const val CHAT_TYPE_DIRECT = "D"
    }
}
