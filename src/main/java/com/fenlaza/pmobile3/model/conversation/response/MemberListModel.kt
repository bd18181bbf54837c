package com.fenlaza.pmobile3.model.conversation.response

import com.fenlaza.pmobile3.model.conversation.UserMessageModel
import com.google.gson.annotations.SerializedName

/**
 * A member of a group chat as the chat server lists it; role tells an admin from a member.
 */
data class MemberListModel(
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("chatId")
    val chatId: String? = null,
    @SerializedName("userName")
    val userName: String? = null,
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("role")
    val role: String? = null
)

/**
 * The member as the chat screens show it.
 */
fun MemberListModel.transformToLocal(isAdmin: Boolean): UserMessageModel = UserMessageModel(
    id = userId.orEmpty(),
    uid = userId,
    chatId = chatId.orEmpty(),
    name = userName,
    fullName = userName,
    avatar = avatar,
    isAdmin = isAdmin,
    role = role
)
