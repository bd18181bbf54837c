package com.fenlaza.pmobile3.ui.screens.discover.conversation

import android.view.View
import android.view.ViewStub
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.LayoutMessageChatPostAttachmentBinding
import com.fenlaza.pmobile3.extensions.glide.loadCircleImage
import com.fenlaza.pmobile3.extensions.glide.loadImage
import com.fenlaza.pmobile3.model.FollowModel
import com.fenlaza.pmobile3.model.conversation.UserMessageModel

/**
 * Inflates the given layout in place of the stub and hands the inflated view on.
 */
fun ViewStub.attachInflate(@LayoutRes layoutRes: Int, onInflated: (View) -> Unit) {
    layoutResource = layoutRes
    onInflated(inflate())
}

/**
 * Admins first, then every member by name.
 */
fun List<UserMessageModel>.getSortedMemberGroup(): List<UserMessageModel> =
    sortedWith(
        compareByDescending<UserMessageModel> { it.isAdmin == true }
            .thenBy { (it.name ?: it.fullName).orEmpty().lowercase() }
    )

/**
 * Shows the post that is being shared into the chat: its author, its text and its first image.
 */
fun LayoutMessageChatPostAttachmentBinding.attachWithPost(post: FollowModel) {
    imgAvatarAuthor.loadCircleImage(post.author?.avatar, R.drawable.ic_avatar)
    txtAuthorName.text = post.author?.displayName.orEmpty()
    txtPostContent.text = post.content.orEmpty()
    val image = post.imageResources?.firstOrNull()?.url
    imgPostAttachment.isVisible = image != null
    image?.let { imgPostAttachment.loadImage(it, 0) }
}
