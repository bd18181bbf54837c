package com.fenlaza.pmobile3.model.conversation.response

data class MemberListModel(
    val userName: String? = null,
    val chatId: String? = null
)
