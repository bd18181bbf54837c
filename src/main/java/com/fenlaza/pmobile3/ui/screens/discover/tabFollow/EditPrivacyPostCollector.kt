/*
 * Collects results of a privacy edit from a flow. On success it updates the shown post if the ids
 * match; on failure it opens an error dialog.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabFollow

import com.fenlaza.pmobile3.model.responseapimodel.posts.PostDetailResponse
import kotlinx.coroutines.flow.FlowCollector

class EditPrivacyPostCollector<T>(
    private val screen: PostDetailScreen
) : FlowCollector<Result<PostDetailResponse>?> {

    override suspend fun emit(value: Result<PostDetailResponse>?) {
        // A null emission is ignored.
        value?.run {
            if (isSuccess) {
                getOrNull()?.data.let {
                    if (screen.mPost?.postId == it?.postId) { // only apply the update to the post being shown
                        screen.mPost = it
                        screen.bindPostData(it)
                        screen.notifyPostChanged()
                    }
                }
            }
            // Only a failed Result has an exception, so success never opens the dialog.
            exceptionOrNull()?.let { screen.showErrorDialog(it) }
        }
    }
}
