/*
 * Routes between the conversation list and a chat through the fragment's NavController. Opening a
 * chat is handed to ConversationMessageChatScreen, along with an optional post to share and a
 * request flag.
 */
package com.fenlaza.pmobile3.ui.screens.discover.conversation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.model.conversation.ConversationDialogModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.ui.screens.discover.conversation.chat.ConversationMessageChatScreen

/**
 * Moves between the conversation list and a chat.
 */
object ConversationRouter {

    fun openListFragment(fragment: Fragment) {
        fragment.findNavController().navigateWithAnim(R.id.toMessageScreen)
    }

    fun openChatFragment(
        fragment: Fragment,
        conversation: ConversationDialogModel?,
        post: PostModel? = null,
        isRequest: Boolean = false
    ) {
        ConversationMessageChatScreen.openChatFragment(fragment, conversation, post, isRequest)
    }

    /**
     * Pops every screen above the conversation list, which stays shown.
     */
    fun popToListChat(fragment: Fragment) {
        // Passing false keeps the list screen itself. If the list is not on the back stack,
        // nothing is popped.
        fragment.findNavController().popBackStack(R.id.conversationMessageListScreen, false)
    }
}
