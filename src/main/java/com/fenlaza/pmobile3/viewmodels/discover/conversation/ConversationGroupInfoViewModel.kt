/*
 * Wraps the conversation service's room calls, each launched in viewModelScope and posting its
 * result into its own ResourceLiveData. The paged calls, for the member list and the room images,
 * pass their page both in the request map and to collectToResource. Leaving and removing share one
 * request, leaveGroup, and differ only in which live data receives the result, so the screen can
 * tell a user who left from a member an admin removed. setAdminToGroup also raises
 * mAddUserAsAdminLiveData when it is given the member and the request succeeds.
 */
package com.fenlaza.pmobile3.viewmodels.discover.conversation

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.local.KEY_CQ_CHAT_ID
import com.fenlaza.pmobile3.local.PrefChatToken
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.conversation.ConversationDialogModel
import com.fenlaza.pmobile3.model.conversation.RoomInfoModel
import com.fenlaza.pmobile3.model.conversation.UpdateRoomModelRequest
import com.fenlaza.pmobile3.model.conversation.UserMessageModel
import com.fenlaza.pmobile3.model.conversation.response.LeaveGroupResponse
import com.fenlaza.pmobile3.model.conversation.response.MemberListResponse
import com.fenlaza.pmobile3.model.conversation.response.RoomImageResponse
import com.fenlaza.pmobile3.model.responseapimodel.BaseDataResponse
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.DeleteChatResponse
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.network.request.FollowPostRequest
import com.fenlaza.pmobile3.utils.SingleLiveEvent
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

/**
 * A chat room's info, members and images, and what its admins and members do with it: set an
 * admin, remove a member, leave, delete the room or clear a direct chat, and edit the room.
 */
class ConversationGroupInfoViewModel : BaseViewModel() {

    val mGroupInfoLivedata = ResourceLiveData<RoomInfoModel>()
    /**
     * One page of the room's members, from getMemberGroupInfo.
     */
    val mListMemberGroupInfoLivedata = ResourceLiveData<MemberListResponse>()
    /**
     * Results of searchMember, kept apart from the paged member list.
     */
    val mMemberLiveData = ResourceLiveData<MemberListResponse>()
    val mListImageRoomLivedata = ResourceLiveData<RoomImageResponse>()
    val mSetAdminToGroupLivedata = ResourceLiveData<BaseDataResponse<Any>>()
    val mLeaveGroupLivedata = ResourceLiveData<BaseDataResponse<LeaveGroupResponse>>()
    val mLeaveMemberLivedata = ResourceLiveData<BaseDataResponse<LeaveGroupResponse>>()
    val mDeleteGroupLivedata = ResourceLiveData<BaseDataResponse<LeaveGroupResponse>>()
    /**
     * The result of clearing a direct chat, as opposed to deleting a group.
     */
    val mDeleteChatSingLivedata = ResourceLiveData<DeleteChatResponse>()
    val mUpdateGroupLivedata = ResourceLiveData<BaseResponseModel>()

    /** A member made admin (true with the member) once the server agreed. */
    val mAddUserAsAdminLiveData = SingleLiveEvent<Pair<Boolean, UserMessageModel>>()
    /** A member removed from the room. */
    val mRemoveUserLiveData = SingleLiveEvent<Pair<Boolean, UserMessageModel>>()
    /** A direct chat opened with a member. */
    val mOpenChatUserLiveData = SingleLiveEvent<Pair<Boolean, ConversationDialogModel>>()

    private fun service() = BuildClientPhase1.getConversationService(true)

    fun getGroupInfo(chatToken: String, roomId: String) {
        viewModelScope.launch {
            service().getGroupInfo(chatToken, roomId).collectToResource(mGroupInfoLivedata)
        }
    }

    /**
     * The page goes into the request map through FollowPostRequest and is also handed to
     * collectToResource with the result.
     */
    fun getMemberGroupInfo(page: Int, chatToken: String, roomId: String) {
        viewModelScope.launch {
            service().getMember(chatToken, roomId, FollowPostRequest(page = page).toMap())
                .collectToResource(mListMemberGroupInfoLivedata, page)
        }
    }

    fun searchMember(roomId: String, chatToken: String, keyword: String) {
        viewModelScope.launch {
            service().searchMember(roomId, chatToken, keyword, BaseMapRequest().toMap())
                .collectToResource(mMemberLiveData)
        }
    }

    fun getListRoomImage(replace: Int, roomName: String, roomId: String, token: String) {
        viewModelScope.launch {
            // replace is sent as the page; the service takes roomName, token and roomId in that
            // order, unlike the parameter order here.
            service().getRoomImage(roomName, token, roomId, FollowPostRequest(page = replace).toMap())
                .collectToResource(mListImageRoomLivedata, replace)
        }
    }

    /**
     * The event is raised only from doOnSuccess and only when member is given; without a member
     * only mSetAdminToGroupLivedata reports.
     */
    fun setAdminToGroup(chatToken: String, roomId: String, chatId: String, member: UserMessageModel? = null) {
        viewModelScope.launch {
            service().setAdminToGroup(chatToken, roomId, chatId, BaseMapRequest().toMap())
                .collectToResource(mSetAdminToGroupLivedata, doOnSuccess = {
                    member?.let { mAddUserAsAdminLiveData.value = true to it }
                })
        }
    }

    /**
     * Takes member [chatId] (by default the user) out of the room; with [isRemoveMember] an admin
     * removes another member.
     */
    fun leaveGroup(
        roomId: String,
        chatToken: String,
        chatId: String = PrefUtil.getInstance().getValue(KEY_CQ_CHAT_ID, ""),
        isRemoveMember: Boolean = false
    ) {
        // The default chatId is read from preferences when the call is made, and is the empty
        // string when none is stored. isRemoveMember only picks the live data; the request is the
        // same.
        viewModelScope.launch {
            service().leaveGroup(roomId, chatToken, chatId, BaseMapRequest().toMap())
                .collectToResource(if (isRemoveMember) mLeaveMemberLivedata else mLeaveGroupLivedata)
        }
    }

    /** An admin ([myId]) removes member [chatId] from the room. */
    fun removeMemberFormGroup(chatToken: String, myId: String, roomId: String, chatId: String) {
        // Goes through leaveGroup with isRemoveMember set, so the result lands in
        // mLeaveMemberLivedata rather than mLeaveGroupLivedata.
        leaveGroup(roomId, chatToken, chatId, isRemoveMember = true)
    }

    fun deleteGroup(roomId: String, chatToken: String) {
        viewModelScope.launch {
            service().deleteGroup(roomId, chatToken, BaseMapRequest().toMap())
                .collectToResource(mDeleteGroupLivedata)
        }
    }

    /**
     * The default token is the stored chat token, or the empty string when none is stored.
     */
    fun deleteSingleChat(roomId: String, chatToken: String = PrefChatToken.getChatToken().orEmpty()) {
        viewModelScope.launch {
            service().deleteChatSingle(chatToken, roomId, BaseMapRequest().toMap())
                .collectToResource(mDeleteChatSingLivedata)
        }
    }

    fun updateGroupInfo(context: Context, chatToken: String, request: UpdateRoomModelRequest) {
        // The parts are built before the coroutine starts, so the context is used only on the
        // calling thread.
        val partMap = request.toPartMap()
        val avatar = request.toAvatarPart(context)
        viewModelScope.launch {
            service().getUpdateRoom(chatToken, partMap, avatar).collectToResource(mUpdateGroupLivedata)
        }
    }
}
