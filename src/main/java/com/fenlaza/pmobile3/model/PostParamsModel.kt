/*
 * Bundles optional click, download and view callbacks with two display flags into one immutable
 * value, so a post view can receive all its handlers as a single argument. Every callback defaults
 * to null, so a caller supplies only the handlers it needs, and a receiver must check each one for
 * null before invoking it.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.constant.TypeOfClickFollow
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.ResourceModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.TagContent
import com.fenlaza.pmobile3.ui.customview.socialtextview.model.LinkedType

/**
 * As a data class, copy() lets a caller replace one handler or flag while keeping the rest; both
 * flags default to false.
 */
data class PostParamsModel(
    val onClickTag: ((LinkedType, linkedType: String, content: TagContent) -> Unit)? = null,
    val onClickPost: ((typeOfClickFollow: TypeOfClickFollow, post: PostModel) -> Unit)? = null,
    val onClickUndoPost: (() -> Unit)? = null,
    val onResetPositionLikePost: (() -> Unit)? = null,
    val onClickImageDetail: ((PostModel, Int) -> Unit)? = null,
    val onDownloadFile: ((ResourceModel, id: String) -> Unit)? = null,
    val onCancelDownload: ((ResourceModel, id: String) -> Unit)? = null,
    val onViewFile: ((type: String, id: String) -> Unit)? = null,
    val fromNewDetail: Boolean = false,
    val onClickNewDetail: ((PostModel) -> Unit)? = null,
    val isUserSuspended: Boolean = false
)
