/*
 * Handles a hide-comment response only when its payload is a HideCommentRequest. In that case the
 * selected post's latestComment is cleared, TabFollow updates the post and clears its stored
 * position, and a toast confirms.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabFollow

import android.app.Activity
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.network.request.HideCommentRequest
import com.fenlaza.pmobile3.ui.customview.showCustomToast

class HideCommentObserver(private val follow: TabFollow) : (BaseResponseModel?, Any?) -> Unit {
    override fun invoke(p1: BaseResponseModel?, data: Any?) {
        if (data is HideCommentRequest) {
            follow.mPost?.latestComment = null
            follow.updatePostAndClearPosition()
            showCustomToast(follow.activity as Activity, follow.getString(R.string.youHidCommentLabel))
        }
    }
}
