/*
 * A group's privacy, visibility, name, description, member count, creation date and cover photo,
 * with its invited, joined and requesting flags.
 */
package com.fenlaza.pmobile3.model

data class GroupInfo(
    val privacy: String? = null,
    val visible: String? = null,
    val groupName: String = "",
    val description: String = "",
    val totalMember: String? = null,
    val createDate: String? = null,
    val isInvited: Boolean? = null,
    val isJoined: Boolean? = null,
    val coverPhoto: String? = null,
    val isRequesting: Boolean? = null
)
