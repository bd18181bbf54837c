/*
 * Copies the resources returned by the update onto the edited post and sends the edit request.
 * Nothing happens when the response or its data is null.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabCommunity

import com.fenlaza.pmobile3.model.responseapimodel.phase1.UpdateResourceModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel

class ResourceUpdateHandler(
    private val screen: WritePostScreen
) : (UpdateResourceModel?, Any?) -> Unit {
    override fun invoke(response: UpdateResourceModel?, args: Any?) {
        // args must be a PostModel, or the cast throws.
        val postModel = args as PostModel
        response?.data?.let { data ->
            with(screen) {
                postModel.resources = ArrayList(data)
                editPostRequest(postModel)
            }
        }
    }
}
