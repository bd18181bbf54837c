package com.fenlaza.pmobile3.model

data class ResponseGroup(
    var requesting: Boolean? = null,
    var joined: Boolean? = null,
    val coverPhoto: Boolean? = null,
    val groupName: String? = null,
    val groupDescription: String? = null,
    val totalMember: Boolean = false,
    val groupId: Boolean? = null
)
