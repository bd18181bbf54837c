package com.fenlaza.pmobile3.model.responseapimodel.posts

val PostModel.isSavedBookmark: Boolean
    get() = isSaved == true

fun PostModel.addBookmark(isBookmark: Boolean) {
    isSaved = isBookmark
}

/**
 * Sets the like state; the count moves by one when the state changes and never goes below zero.
 */
fun CommentModel.addLike(isLike: Boolean) {
    if ((isLiked == true) == isLike) return
    isLiked = isLike
    totalLike = if (isLike) totalLike + 1 else maxOf(totalLike - 1, 0)
}

@JvmName("addLikeTo")
fun addLike(comment: CommentModel, isLike: Boolean) = comment.addLike(isLike)
