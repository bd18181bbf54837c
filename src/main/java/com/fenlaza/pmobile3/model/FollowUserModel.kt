package com.fenlaza.pmobile3.model

/** The follow state of one user after a follow/unfollow request: isFollowed is true when now following. */
data class FollowUserModel(
    val userId: String = "",
    val isFollowed: Boolean = false
)
