/*
 * When hiding a comment succeeds, removes it from the adapter and shows a confirmation toast.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabFollow

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.network.request.HideCommentRequest
import com.fenlaza.pmobile3.ui.customview.showCustomToast

class HideDataObserver(private val screen: PostDetailScreen) : ((BaseResponseModel?, Any?) -> Unit) {

    override fun invoke(p1: BaseResponseModel?, data: Any?) {
        (data as? HideCommentRequest)?.let {
            // The three ids select the comment or reply to remove.
            screen.mAdapterComment?.deleteComment(
                it.commentId,
                it.subCommentId,
                it.secondSubCommentId
            )

            // Only reached when the payload is a HideCommentRequest.
            screen.activity.showCustomToast(screen.getString(R.string.youHidCommentLabel))
        }
    }
}
