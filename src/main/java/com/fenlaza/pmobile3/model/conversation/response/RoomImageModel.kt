package com.fenlaza.pmobile3.model.conversation.response

/** One image shared in a conversation room. */
data class RoomImageModel(
    val url: String? = null
)
