/*
 * Handles a comment-delete result. Any payload that is not a Triple is ignored; otherwise
 * TabFollow updates the post and, if still attached to an activity, a toast confirms the deletion.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabFollow

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.ui.customview.showCustomToast

class CommentDeletedObserver(private val follow: TabFollow) : (BaseResponseModel?, Any?) -> Unit {
    override fun invoke(p1: BaseResponseModel?, data: Any?) {
        if (data !is Triple<*, *, *>) return
        follow.updatePostCommentDelete()
        follow.activity?.let { showCustomToast(it, follow.getString(R.string.commentDeletedLabel)) }
    }
}
