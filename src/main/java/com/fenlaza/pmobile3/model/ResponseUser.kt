/*
 * A user listed by TagUserData; isSendingRequest and isFollowing are mutable and may be null.
 */
package com.fenlaza.pmobile3.model

data class ResponseUser(
    val displayName: String? = null,
    val categoryCd: String? = null,
    val avatar: String? = null,
    val userId: String? = null,
    var isSendingRequest: Boolean? = null,
    var isFollowing: Boolean? = null
)
