package com.fenlaza.pmobile3.model

/** The outcome of inviting the user of one row to a group: the row and whether it worked. */
data class TypeUpdateGroup(
    val inviteJoinGroupIndex: Int,
    val isSuccess: Boolean
)
