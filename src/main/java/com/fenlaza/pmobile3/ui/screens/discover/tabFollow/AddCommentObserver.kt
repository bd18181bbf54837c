/*
 * Handles a successful add-comment result on the post detail screen. It inserts the new comment
 * into the list and, one second later, scrolls to it. It then runs the screen's post-comment
 * follow-up steps in a fixed order and submits one event to the view model.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabFollow

import com.fenlaza.pmobile3.model.responseapimodel.posts.CommentModel
import com.fenlaza.pmobile3.network.request.CommentPostRequest

class AddCommentObserver(private val screen: PostDetailScreen) : ((CommentModel?, Any?) -> Unit) {

    override fun invoke(p1: CommentModel?, data: Any?) {
        // A safe cast, so a payload of another type becomes null instead of throwing.
        val request = (data as? CommentPostRequest)

        screen.updateRcvCommentLocal(p1, request) { isSubComment, pos ->
            // scroll to the newly added comment
            screen.mBinding?.root?.postDelayed(
                {
                    screen.mBinding?.apply {
                        with(nsvFollowPost) {
                            if (isSubComment) {
                                // Aligns the bottom of the child at pos with the bottom of the
                                // scroll view. For example, a bottom of 800, a top of 300 and a
                                // height of 600 scroll to 500.
                                smoothScrollTo(
                                    0,
                                    (rcvComment.layoutManager?.getChildAt(pos)?.bottom ?: 0) + rcvComment.top - measuredHeight
                                )
                            } else {
                                smoothScrollTo(0, rcvComment.top)
                            }
                        }
                    }
                },
                1000L
            )
        }

        screen.updatePostComment(request)
        screen.checkShowNoComment()
        screen.resetPostComment()
        screen.sendAppsflyerEvent(p1?.id)

        // The event is built from the screen's context and group name.
        screen.mMamboViewModel.onMamboSubmit(
            screen.mFollowViewModel.getMamboCommentPost(
                screen.requireContext(),
                screen.mGroupName
            )
        )
    }
}
