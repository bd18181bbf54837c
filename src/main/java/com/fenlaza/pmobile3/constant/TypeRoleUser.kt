/*
 * Channel roles as strings; the admin value comes from the constant CONVERSATION_MEMBER_ADMIN.
 */
package com.fenlaza.pmobile3.constant

@Suppress("EnumEntryName")
enum class TypeRoleUser(val value: String) {
    channel_admin(CONVERSATION_MEMBER_ADMIN),
    channel_user("channel_user")
}
