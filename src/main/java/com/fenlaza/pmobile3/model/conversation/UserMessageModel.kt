package com.fenlaza.pmobile3.model.conversation

import android.os.Parcelable
import com.fenlaza.pmobile3.local.PrefUser
import kotlinx.parcelize.Parcelize

/**
 * A member of a conversation.
 */
@Parcelize
data class UserMessageModel(
    val id: String = "",
    val uid: String? = null,
    val chatId: String? = null,
    val name: String? = null,
    val fullName: String? = null,
    val avatar: String? = null,
    var isAdmin: Boolean = false,
    /** The member's role in the group, e.g. TypeRoleUser.channel_admin. */
    val role: String? = null
) : Parcelable {
    /** Whether this member is the signed-in user, matched by the community user id. */
    val isUserMe: Boolean
        get() = uid != null && uid == PrefUser.getProfileCommunity()?.userId
}
