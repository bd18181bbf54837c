/*
 * Backs the community group screens by building each request as a map from
 * BaseMapRequest().toMap() and sending it through a BuildClientPhase1 service. Each call's flow is
 * collected in viewModelScope by collectToResource. Group lists and joined-group posts go into
 * resource live data, along with the page they were asked for. Join and leave results go to
 * joinGroupLiveData, and a refused join's message goes to joinGroupFail. createGroup reports only
 * through its callbacks, and declineInvite reuses the leave path.
 */
package com.fenlaza.pmobile3.viewmodels.discover.conversation.group

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.constant.TypeTabGroupListCommunity
import com.fenlaza.pmobile3.model.DataGroup
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostResponse
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Community groups: the user's, popular or searched groups page by page, the posts of the groups
 * the user joined, and joining, leaving or declining a group.
 */
class GroupListViewModel : BaseViewModel() {

    val groupLiveData = ResourceLiveData<DataGroup>()
    val groupPostLiveData = ResourceLiveData<PostResponse>()
    val joinGroupLiveData = ResourceLiveData<BaseResponseModel>()
    /** The server's reason when a join is refused. */
    val joinGroupFail = MutableLiveData<String>()

    /** type is a TypeTabGroupListCommunity value (your, popular ...). */
    fun getSuggestedGroupList(
        type: String,
        page: Int,
        keySearch: String = "",
        pageSize: Int = PAGE_SIZE,
        onLoading: (Boolean) -> Unit = {}
    ) {
        // searchString is added only when keySearch is non-empty, so a blank search sends just
        // type, page and pageSize on top of the base map.
        val request = BaseMapRequest().toMap().apply {
            put("type", type)
            put("page", page)
            put("pageSize", pageSize)
            if (keySearch.isNotEmpty()) put("searchString", keySearch)
        }
        viewModelScope.launch {
            // A response with no data becomes an empty DataGroup, so the live data still gets a
            // value rather than null.
            BuildClientPhase1.getDiscoverService().getSuggestedGroupList(request)
                .map { it.data ?: DataGroup() }
                .collectToResource(groupLiveData, page, onLoading = onLoading)
        }
    }

    /**
     * Only the page is sent here, with no pageSize, unlike getSuggestedGroupList.
     */
    fun getGroupJoinWall(page: Int, onLoading: (Boolean) -> Unit = {}) {
        val request = BaseMapRequest().toMap().apply { put("page", page) }
        viewModelScope.launch {
            BuildClientPhase1.getFollowService().getGroupJoinWall(request)
                .collectToResource(groupPostLiveData, page, onLoading = onLoading)
        }
    }

    /** flag is TypeTabGroupListCommunity.JOIN or LEAVE; onSuccess runs once the server agrees. */
    fun clickJoinLeaveGroup(flag: String, broadCastId: String, onSuccess: () -> Unit = {}) {
        val request = BaseMapRequest().toMap().apply { put("groupId", broadCastId) }
        viewModelScope.launch {
            val service = BuildClientPhase1.getDiscoverService()
            // Any flag other than JOIN's value goes to cancelInviteJoinGroup, not just LEAVE.
            val call = if (flag == TypeTabGroupListCommunity.JOIN.value) {
                service.clickJoinGroup(request)
            } else {
                service.cancelInviteJoinGroup(request)
            }
            // A null error message is dropped, so joinGroupFail keeps whatever value it last held.
            call.collectToResource(
                joinGroupLiveData,
                doOnSuccess = { onSuccess() },
                doOnError = { message -> message?.let { joinGroupFail.value = it } }
            )
        }
    }

    /** Creates a group; onError gets the server's message. */
    fun createGroup(
        groupName: String,
        description: String,
        onSuccess: () -> Unit = {},
        onError: (String?) -> Unit = {}
    ) {
        val request = BaseMapRequest().toMap().apply {
            put("groupName", groupName)
            put("description", description)
        }
        viewModelScope.launch {
            // No live data is passed, so the outcome reaches the screen only through onSuccess and
            // onError.
            BuildClientPhase1.getDiscoverService().createGroup(request).collectToResource(
                doOnSuccess = { onSuccess() },
                doOnError = { message -> onError(message) }
            )
        }
    }

    /**
     * No onSuccess is given, so a decline is seen only through joinGroupLiveData and
     * joinGroupFail.
     */
    fun declineInvite(groupId: String) {
        clickJoinLeaveGroup(TypeTabGroupListCommunity.LEAVE.value, groupId)
    }

    companion object {
        /**
         * This is the default pageSize of getSuggestedGroupList only.
         */
        const val PAGE_SIZE = 10
    }
}
