package com.fenlaza.pmobile3.model.conversation

data class UpdateRoomModelRequest(
    val roomId: String? = null,
    val roomName: String? = null,
    val description: String? = null,
    val avatarPath: String? = null
)
