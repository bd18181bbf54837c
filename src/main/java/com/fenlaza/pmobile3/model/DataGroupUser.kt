/*
 * A user's id, display name, category, avatar and thumbnail, and a mutable following flag.
 */
package com.fenlaza.pmobile3.model

data class DataGroupUser(
    val userId: String? = null,
    val displayName: String? = null,
    val categoryCd: String? = null,
    val avatar: String? = null,
    val avatarThumb: String? = null,
    var isFollowing: Boolean? = null
)
