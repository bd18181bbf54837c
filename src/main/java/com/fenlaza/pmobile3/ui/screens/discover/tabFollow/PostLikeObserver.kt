/*
 * After a like or unlike succeeds, reloads and announces the post. For likes only, it submits an
 * event naming the group and the author.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabFollow

import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.network.request.LikeRequest
import com.fenlaza.pmobile3.network.request.isLike

class PostLikeObserver(private val screen: PostDetailScreen) : ( (BaseResponseModel?, Any?) -> Unit) {

    override fun invoke(p1: BaseResponseModel?, data: Any?) {
        // These two steps run for any payload.
        screen.reloadPostList()
        screen.notifyPostChanged()

        (data as? LikeRequest)?.let {
            // Unlikes send no event.
            if (it.isLike()) {
                screen.mMamboViewModel.onMamboSubmit(
                    MamboModel(
                        verb = VerbType.LIKE_POST.verb,
                        groupName = screen.mGroupName,
                        authorUserName = screen.mAuthorUserName
                    )
                )
            }
        }
    }
}
