/*
 * Fetches the user's chat rooms and message requests through the conversation service, and fetches
 * and stores the chat token. Both list requests read the stored token at call time, so until
 * getChatToken succeeds they send whatever token was stored before.
 */
package com.fenlaza.pmobile3.viewmodels.discover.conversation

import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.local.PrefChatToken
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.conversation.ConversationDialogModel
import com.fenlaza.pmobile3.model.conversation.response.ChatRoomResponse
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The user's conversations, the message requests from people they don't follow, and the chat
 * token that every chat request carries.
 */
class MessageListViewModel : BaseViewModel() {

    val mResourceListConversation = ResourceLiveData<ChatRoomResponse>()
    /**
     * The message requests alone, with a missing data list taken as empty.
     */
    val mListRequestConversation = ResourceLiveData<List<ConversationDialogModel>>()

    private fun service() = BuildClientPhase1.getConversationService(true)

    fun getAllConversation() {
        viewModelScope.launch {
            service().getChatRoom(PrefChatToken.getChatToken(), BaseMapRequest().toMap())
                .collectToResource(mResourceListConversation)
        }
    }

    fun getAllRequestMessage() {
        viewModelScope.launch {
            // The token is the second argument here but the first in getChatRoom.
            service().getMessagesRequest(BaseMapRequest().toMap(), PrefChatToken.getChatToken())
                .map { it.data.orEmpty() }
                .collectToResource(mListRequestConversation)
        }
    }

    /** Gets the user's chat token and keeps it for the chat requests. */
    fun getChatToken() {
        viewModelScope.launch {
            // The token is saved from doOnSuccess; when the response body is null, null is passed
            // to saveChatToken.
            service().getChatToken(PrefUser.getUserId(), BaseMapRequest().toMap())
                .collectToResource(doOnSuccess = { PrefChatToken.saveChatToken(it?.chatToken) })
        }
    }
}
