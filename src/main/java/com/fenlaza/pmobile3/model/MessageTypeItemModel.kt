package com.fenlaza.pmobile3.model

data class MessageTypeItemModel(
    val messageTypeID: String? = null
)
