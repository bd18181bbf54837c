package com.fenlaza.pmobile3.viewmodels.discover.conversation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.conversation.ConversationDialogModel
import com.fenlaza.pmobile3.model.conversation.MessageChatModel
import com.fenlaza.pmobile3.model.conversation.RoomInfoModel
import com.fenlaza.pmobile3.model.conversation.UserMessageModel
import com.fenlaza.pmobile3.model.conversation.UserProfileResponse
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.onResourceSuccess
import com.fenlaza.pmobile3.utils.SingleLiveEvent
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Carries conversation changes made on one chat screen to the others: new, updated and left
 * conversations, the last message of a room, cleared unread badges, added members, the open
 * room's info and the user's own profile.
 */
class ConversationShareViewModel : BaseViewModel() {

    val mNewConversationLiveData = SingleLiveEvent<ConversationDialogModel>()
    val mConversationUpdatedLiveData = SingleLiveEvent<ConversationDialogModel>()
    /** The room id of a conversation the user left or deleted. */
    val mExitConversationLiveData = SingleLiveEvent<String>()
    /** A room id with its latest message. */
    val mLastMessageUpdateLiveData = SingleLiveEvent<Pair<String, MessageChatModel>>()
    /** The room id whose unread count was read. */
    val mClearBadgeConversationLiveData = SingleLiveEvent<String>()
    val mAddMemberToConversationLiveData = SingleLiveEvent<List<UserMessageModel>>()
    val mGroupInfoLivedata = MutableLiveData<RoomInfoModel?>()
    val mUserProfileModelLivedata = MutableLiveData<UserProfileResponse?>()

    fun updateNewConversation(conversation: ConversationDialogModel) {
        mNewConversationLiveData.value = conversation
    }

    fun updateConversation(conversation: ConversationDialogModel) {
        mConversationUpdatedLiveData.value = conversation
    }

    fun exitConversation(roomId: String) {
        mExitConversationLiveData.value = roomId
    }

    fun updateLastMessage(roomId: String?, message: MessageChatModel) {
        mLastMessageUpdateLiveData.value = (roomId ?: return) to message
    }

    fun clearBadgeConversation(roomId: String) {
        mClearBadgeConversationLiveData.value = roomId
    }

    fun getUserMe() {
        viewModelScope.launch {
            createFlowRetrofit {
                BuildClientPhase1.getConversationService(true).getUserMe(PrefUser.getUserId())
            }.onResourceSuccess { mUserProfileModelLivedata.postValue(it) }
                .collectWithState()
        }
    }
}
