package com.fenlaza.pmobile3.viewmodels.community.group

import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.model.PostGroupModel

/**
 * Hands a post written in a group to the group's post tab.
 */
class GroupCommunityShareViewModel : ViewModel() {

    private var onPostGroupSuccess: ((PostGroupModel) -> Unit)? = null

    fun setOnPostGroupSuccess(listener: (PostGroupModel) -> Unit) {
        onPostGroupSuccess = listener
    }

    fun postGroupSuccess(post: PostGroupModel) {
        onPostGroupSuccess?.invoke(post)
    }
}
