package com.fenlaza.pmobile3.model.conversation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A member of a conversation.
 */
@Parcelize
data class UserMessageModel(
    val id: String = "",
    val uid: String? = null,
    val chatId: String = "",
    val name: String? = null,
    val fullName: String? = null,
    val avatar: String? = null,
    val isAdmin: Boolean? = null
) : Parcelable
