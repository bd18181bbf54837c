package com.fenlaza.pmobile3.network.request

/*
 * Whether a like or bookmark request sets (true) or removes (false) its mark. Callers read these
 * both as properties and as functions.
 */

fun LikeRequest.isLike(): Boolean = action == LikePostAction.Do.value

@get:JvmName("isLikeValue")
val LikeRequest.isLike: Boolean
    get() = isLike()

fun BookMarkRequest.isBookmark(): Boolean = action == LikePostAction.Do.value

@get:JvmName("isBookmarkValue")
val BookMarkRequest.isBookmark: Boolean
    get() = isBookmark()
