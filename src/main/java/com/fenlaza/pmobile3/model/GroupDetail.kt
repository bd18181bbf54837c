package com.fenlaza.pmobile3.model

data class GroupDetail(
    val sumMember: String? = null,
    val groupName: String? = null
)
