/*
 * A group with its cover photo, name, description and member count; requesting, joined and privacy
 * are mutable.
 */
package com.fenlaza.pmobile3.model

data class ResponseGroup(
    var requesting: Boolean? = null,
    var joined: Boolean? = null,
    val coverPhoto: String? = null,
    val groupName: String? = null,
    val groupDescription: String? = null,
    val totalMember: String = "",
    val groupId: String? = null,
    var privacy: String? = null
)
