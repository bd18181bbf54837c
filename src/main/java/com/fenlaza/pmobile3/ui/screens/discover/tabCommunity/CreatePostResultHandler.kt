/*
 * Runs after a post is created on the write-post screen. It first posts fragment results on the
 * activity's fragment manager so listening screens can refresh, and skips each one silently when
 * the screen has no activity. It then calls the screen's own success handling and
 * sendAppsflyerEvent with the post content. Last, it submits a comment built by mFollowViewModel
 * through mMamboViewModel.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabCommunity

import androidx.core.os.bundleOf
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.local.KEY_REQUEST_CREATE_POST_IN_GROUP
import com.fenlaza.pmobile3.local.KEY_TO_FOLLOW
import com.fenlaza.pmobile3.local.KEY_UPDATE_COMMENT_AFTER_CREATE_POST
import com.fenlaza.pmobile3.local.KEY_UPDATE_FOLLOW_AFTER_CREATE_POST
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostDetailResponse

class CreatePostResultHandler(private val screen: WritePostScreen) : (PostDetailResponse?) -> Unit {
    override fun invoke(response: PostDetailResponse?) {
        screen.run {
            // The COUNTER_DETAIL result, with an empty bundle, is sent only when the screen holds
            // a counterDetail.
            if (counterDetail != null)
                activity?.supportFragmentManager?.setFragmentResult(
                    "COUNTER_DETAIL",
                    bundleOf()
                )

            // Carries the created post, which is null if the response or its data is null, and
            // isPostOnYourWall under KEY_TO_FOLLOW.
            activity?.supportFragmentManager?.setFragmentResult(
                KEY_UPDATE_FOLLOW_AFTER_CREATE_POST, bundleOf(
                    "BUNDLE_ARG_POST" to response?.data,
                    KEY_TO_FOLLOW to isPostOnYourWall
                )
            )
            activity?.supportFragmentManager?.setFragmentResult(
                KEY_REQUEST_CREATE_POST_IN_GROUP,
                bundleOf()
            )
            activity?.supportFragmentManager?.setFragmentResult(
                KEY_UPDATE_COMMENT_AFTER_CREATE_POST,
                bundleOf()
            )
            handleCreatePostSuccess(response)
            sendAppsflyerEvent(response?.data?.content)
            // A post without a group falls back to an empty group name.
            val groupName = response?.data?.group?.groupName ?: ""
            mMamboViewModel.onMamboSubmit(
                mFollowViewModel.getMamboCommentPost(
                    requireContext(),
                    groupName,
                    VerbType.SUBMIT_NEW_POST.verb
                )
            )

        }
    }
}
