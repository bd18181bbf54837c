package com.fenlaza.pmobile3.constant

@Suppress("EnumEntryName")
enum class TypeRoleUser(val value: String) {
    channel_admin("channel_admin"),
    channel_user("channel_user")
}
