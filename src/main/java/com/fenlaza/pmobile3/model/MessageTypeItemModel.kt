/*
 * One inbox message type listed by MessageTypeModel; its id defaults to 0.
 */
package com.fenlaza.pmobile3.model

data class MessageTypeItemModel(
    val messageTypeID: Int = 0,
    val messageTypeName: String? = null
)
