package com.fenlaza.pmobile3.model.conversation

open class UserMessageModel(
    val uid: String? = null,
    val fullName: String? = null,
    val avatar: String? = null,
    val chatId: String = "",
    val isAdmin: Boolean? = null,
    val id: String = "",
    val name: String? = null
)
