/*
 * After an edit succeeds, replaces the post at mPosition in the community ViewModel, clears the
 * photo URI, shows a success toast and leaves the screen.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabCommunity

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostDetailResponse
import com.fenlaza.pmobile3.ui.customview.showCustomToast

class PostEditedResultHandler(
    private val screen: WritePostScreen
) : (PostDetailResponse?) -> Unit {
    override fun invoke(response: PostDetailResponse?) {
        with(screen) {
            // Null response data is passed on as a null post.
            mCommunityViewModel.setPostUpdated(
                position = mPosition,
                post = response?.data
            )
            clearPhotoUri()
            activity?.showCustomToast(getString(R.string.postEditedSuccessLabel), false)
            onBackPressed()
        }
    }
}
