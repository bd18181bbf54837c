/*
 * Builds request maps for the follow and discover services and publishes their answers through
 * ResourceLiveData holders. Each loader starts from BaseMapRequest().toMap(), adds its own keys,
 * launches in viewModelScope and hands the flow to collectToResource, mapping it to its user list
 * where the holder expects a list. Follower or following lists and people search share
 * mUserLiveData, so whichever answer arrives last is what the screen sees. Inviting into a group
 * reads the invitable users already held in mUserInviteJoinGroup, so getInviteUserJoinGroup has to
 * have loaded before clickInviteUserJoinGroup can mark a row.
 */
package com.fenlaza.pmobile3.viewmodels.community.group.displayIngroup

import com.fenlaza.pmobile3.model.TypeUpdateGroup
import com.fenlaza.pmobile3.model.DataGroupUser
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.model.ResponseUser
import com.fenlaza.pmobile3.model.UserModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.factory.response.Resource
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Other community users: a user's followers or followings, people search, a group's members, and
 * the users one may invite into a group.
 */
class OtherUserViewModel : BaseViewModel() {

    /**
     * Shared by getInviteUser and getSearchUser; both turn a missing listUser into an empty list,
     * never null.
     */
    val mUserLiveData = ResourceLiveData<List<ResponseUser>>()
    val mGroupMemberLiveData = ResourceLiveData<List<DataGroupUser>>()
    /**
     * Holds the whole UserModel of the invitable users, not only the list;
     * clickInviteUserJoinGroup reads listUser back from it.
     */
    val mUserInviteJoinGroup = ResourceLiveData<UserModel>()
    /** The invitable users after an invitation, with the invited row's position as more data. */
    val inviteUserLiveData = ResourceLiveData<List<ResponseUser>>()

    var mGroupId: String = ""

    /** typeFollow is FollowUser.FOLLOWING or FOLLOWER; a null userId means the signed-in user. */
    fun getInviteUser(textSearch: String, typeFollow: Int, page: Int, userId: String?) {
        // The userId key is left out entirely when userId is null, so that request carries only
        // searchString, type and page.
        val request = BaseMapRequest().toMap().apply {
            put("searchString", textSearch)
            put("type", typeFollow)
            put("page", page)
            userId?.let { put("userId", it) }
        }
        viewModelScope.launch {
            BuildClientPhase1.getFollowService().getInviteUser(request)
                .map { it.listUser.orEmpty() }
                .collectToResource(mUserLiveData, page)
        }
    }

    /**
     * onLoading defaults to a no-op; the page goes to collectToResource with the result.
     */
    fun getSearchUser(keySearch: String, page: Int, pageSize: Int, onLoading: (Boolean) -> Unit = {}) {
        val request = BaseMapRequest().toMap().apply {
            put("searchString", keySearch)
            put("page", page)
            put("pageSize", pageSize)
        }
        viewModelScope.launch {
            BuildClientPhase1.getFollowService().getSearchPeople(request)
                .map { it.listUser.orEmpty() }
                .collectToResource(mUserLiveData, page, onLoading = onLoading)
        }
    }

    fun getGroupMember(
        searchString: String,
        page: Int,
        groupId: String,
        userId: String = "",
        onLoading: ((Boolean) -> Unit)? = null
    ) {
        val request = BaseMapRequest().toMap().apply {
            put("searchString", searchString)
            put("page", page)
            put("groupId", groupId)
            // The default empty userId leaves the key out of the request.
            if (userId.isNotEmpty()) put("userId", userId)
        }
        viewModelScope.launch {
            // The nullable onLoading is wrapped in a lambda that skips the call when it is null.
            BuildClientPhase1.getDiscoverService().getGroupMember(request)
                .map { it.listUser.orEmpty() }
                .collectToResource(mGroupMemberLiveData, page, onLoading = { onLoading?.invoke(it) })
        }
    }

    fun getInviteUserJoinGroup(groupId: String, searchKey: String, page: Int, pageSize: Int) {
        val request = BaseMapRequest().toMap().apply {
            put("groupId", groupId)
            put("searchString", searchKey)
            put("page", page)
            put("pageSize", pageSize)
        }
        viewModelScope.launch {
            // Unlike the other loaders, the answer is not mapped, so the holder keeps the full
            // model.
            BuildClientPhase1.getFollowService().getInviteUserJoinGroup(request)
                .collectToResource(mUserInviteJoinGroup, page)
        }
    }

    /** Invites the user; on success that row shows the invitation as sent. */
    fun clickInviteUserJoinGroup(userId: String, groupId: String, position: Int) {
        val request = BaseMapRequest().toMap().apply {
            put("userId", userId)
            put("groupId", groupId)
        }
        // On success the held list is copied with isSendingRequest set only on the users whose
        // userId matches; e.g. users A, B, C with B invited at position 1 give A, B(sending), C
        // and TypeUpdateGroup(1, true). On error the list is unchanged and the flag is false. With
        // nothing loaded yet, either path publishes an empty list.
        viewModelScope.launch {
            BuildClientPhase1.getDiscoverService().clickInviteUser(request).collectToResource(
                doOnSuccess = {
                    val users = mUserInviteJoinGroup.value?.data()?.listUser.orEmpty().map { user ->
                        if (user.userId == userId) user.copy(isSendingRequest = true) else user
                    }
                    inviteUserLiveData.value = Resource.Success(users).moreData(TypeUpdateGroup(position, true))
                },
                doOnError = {
                    val users = mUserInviteJoinGroup.value?.data()?.listUser.orEmpty()
                    inviteUserLiveData.value = Resource.Success(users).moreData(TypeUpdateGroup(position, false))
                }
            )
        }
    }
}
