/*
 * Actions offered on a member's profile inside a group chat.
 */
package com.fenlaza.pmobile3.constant

enum class MessageViewMoreProfileInGroup {
    VIEW_PROFILE,
    MESSAGE_TO,
    MAKE_GROUP_ADMIN,
    REMOVE
}
