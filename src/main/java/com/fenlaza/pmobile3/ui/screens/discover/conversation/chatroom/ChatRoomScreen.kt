package com.fenlaza.pmobile3.ui.screens.discover.conversation.chatroom

/**
 * Argument keys of a group chat room: how the room was reached.
 */
object ChatRoomScreen {
    const val ARG_TYPE_GROUP = "ARG_TYPE_GROUP"
    const val TYPE_GROUP_CREATE = "TYPE_GROUP_CREATE"
}
