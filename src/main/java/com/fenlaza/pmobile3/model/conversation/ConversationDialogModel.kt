package com.fenlaza.pmobile3.model.conversation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class ConversationDialogModel(
    val type: String? = null,
    val usersZ: List<String>? = null,
    val roomId: String = "",
    val icon: Boolean = false,
    val roomName: String = "",
    val dialogNameZ: String? = null,
    val stringUri: String? = null
) : Parcelable
