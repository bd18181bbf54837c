package com.fenlaza.pmobile3.model

data class FollowUserModel(
    val userId: String? = null
)
