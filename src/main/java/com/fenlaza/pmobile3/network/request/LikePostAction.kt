package com.fenlaza.pmobile3.network.request

/**
 * The action of a like or bookmark request: do it, or undo it.
 */
enum class LikePostAction(val value: String) {
    Do("do"),
    Undo("undo")
}

/**
 * What a like request likes.
 */
enum class LikePostType(val value: String) {
    Like("like")
}
