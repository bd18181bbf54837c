/*
 * Notification setting flags. ALL_NOTIFY carries "ALL"; each of the others names one kind: post,
 * comment, tag, event, direct message or group message.
 */
package com.fenlaza.pmobile3.constant

enum class NotificationSettingFlag(val flag: String) {
    ALL_NOTIFY("ALL"),
    POST_NOTIFY("POST"),
    COMMENT_NOTIFY("COMMENT"),
    TAG_NOTIFY("TAG"),
    EVENT_NOTIFY("EVENT"),
    DIRECT_MESSAGE("DIRECT_MESSAGE"),
    GROUP_MESSAGE("GROUP_MESSAGE")
}
