/*
 * Sends group chat requests through the conversation service and posts each result into its own
 * ResourceLiveData, leaving the screen to act on it. Creating a group goes through
 * createGroupResponse and then addMembers, which needs the id of the room to add to.
 * createGroupResponse and addMembers build their headers from the stored user id and chat token.
 * addMemberToGroup and updateGroupInfo take the token from the caller instead.
 */
package com.fenlaza.pmobile3.viewmodels.discover.conversation

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.local.PrefChatToken
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.conversation.ConversationDialogModel
import com.fenlaza.pmobile3.model.conversation.UpdateRoomModelRequest
import com.fenlaza.pmobile3.model.conversation.UserMessageModel
import com.fenlaza.pmobile3.model.responseapimodel.BaseDataResponse
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.baserequestapi.BaseFieldApi
import com.fenlaza.pmobile3.network.baserequestapi.BaseHeaderApi
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.utils.SingleLiveEvent
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Creating a group chat: the room with its name and description, its members and its picture;
 * and adding members to an existing group.
 */
class ConversationCreateMessageViewModel : BaseViewModel() {

    val mCreateRoomLivedata = ResourceLiveData<BaseDataResponse<ConversationDialogModel>>()
    val mAddMemberSuccessLivedata = ResourceLiveData<BaseDataResponse<Any>>()
    val mAddMemberInGroupLivedata = ResourceLiveData<BaseDataResponse<Any>>()
    val mUpdateRoomLivedata = ResourceLiveData<BaseResponseModel>()
    /** A conversation whose group info was edited. */
    val mConversationUpdated = SingleLiveEvent<ConversationDialogModel>()

    private fun service() = BuildClientPhase1.getConversationService(true)

    /**
     * Built at each call, so it picks up a chat token saved after this view model was created; the
     * client id is sent empty.
     */
    private fun headers() = BaseHeaderApi.Builder().setClientId("").addOsVersion().setUserId(PrefUser.getUserId())
        .addHeader("chatToken", PrefChatToken.getChatToken()).build()

    /**
     * Members with chat ids "a" and "b" give "a,b". A null chat id leaves an empty slot, so ["a",
     * null] gives "a,", and an empty list gives the empty string.
     */
    private fun List<UserMessageModel>.chatIds() = joinToString(",") { it.chatId.orEmpty() }

    fun createGroupResponse(name: String, description: String) {
        val fields = BaseFieldApi.Builder().addOsVersion().addField("roomName", name)
            .addField("description", description).build()
        viewModelScope.launch {
            service().createChatRoom(headers(), fields).collectToResource(mCreateRoomLivedata)
        }
    }

    /** Adds [members] to the group just created. */
    fun addMembers(roomId: String, members: List<UserMessageModel>) {
        val fields = BaseFieldApi.Builder().addOsVersion().addField("roomId", roomId)
            .addField("chatId", members.chatIds()).build()
        viewModelScope.launch {
            service().addMembers(headers(), fields).collectToResource(mAddMemberSuccessLivedata)
        }
    }

    /** Adds [members] to an existing group. */
    fun addMemberToGroup(roomId: String, chatToken: String, members: List<UserMessageModel>) {
        viewModelScope.launch {
            // This call takes the token, the room id and the joined ids as plain arguments rather
            // than the built headers and fields.
            service().addMembersToGroup(chatToken, roomId, members.chatIds())
                .collectToResource(mAddMemberInGroupLivedata)
        }
    }

    fun updateGroupInfo(context: Context, customToken: String, updateRoomModelRequest: UpdateRoomModelRequest) {
        // The multipart parts are built before launch, on the calling thread, so the coroutine
        // never holds the context.
        val partMap = updateRoomModelRequest.toPartMap()
        val avatar = updateRoomModelRequest.toAvatarPart(context)
        viewModelScope.launch {
            service().getUpdateRoom(customToken, partMap, avatar).collectToResource(mUpdateRoomLivedata)
        }
    }
}
