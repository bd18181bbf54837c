/*
 * A group's name and member count, as GroupDetailModel carries them.
 */
package com.fenlaza.pmobile3.model

data class GroupDetail(
    val sumMember: Int? = null,
    val groupName: String? = null
)
