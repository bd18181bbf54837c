/*
 * Loads a community group's detail, info, posts, topic hashtags, rules and files, and publishes
 * each result into its own LiveData for the screen to observe. Each loader launches a coroutine in
 * viewModelScope, gets a flow from a service built by BuildClientPhase1 with a session id, and
 * hands it to collectToResource together with the target LiveData. Every loader except
 * getPostInGroup first starts a Firebase performance trace and passes the same key string on as
 * keyLogPerformance. Post loading also keeps listOrigin, which deletePost edits, while
 * mPostInGroupLiveData is a separate list that only addPostWrite fills.
 */
package com.fenlaza.pmobile3.viewmodels.discover.conversation.group

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.FileGroupModel
import com.fenlaza.pmobile3.model.GroupDetail
import com.fenlaza.pmobile3.model.GroupInfo
import com.fenlaza.pmobile3.model.PostGroupModel
import com.fenlaza.pmobile3.model.RuleGroupModel
import com.fenlaza.pmobile3.model.TopicHashTagModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostResponse
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.FileImageGroupRequest
import com.fenlaza.pmobile3.network.request.SearchPostRequest
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class DetailGroupViewModel : BaseViewModel() {

    val postLiveData = ResourceLiveData<PostResponse>()
    var mPostInGroupLiveData = MutableLiveData<MutableList<PostGroupModel>>()
    val topicLiveData = ResourceLiveData<TopicHashTagModel>()
    val ruleLiveData = ResourceLiveData<RuleGroupModel>()
    val imageLiveData = ResourceLiveData<FileGroupModel>()
    val mGroupDetailLiveData = ResourceLiveData<GroupDetail>()
    val mGroupInfoLiveData = ResourceLiveData<GroupInfo>()
    /**
     * Local copy of loaded posts, filled by getPostInGroup and filtered by deletePost; nothing in
     * this class copies it into postLiveData or mPostInGroupLiveData.
     */
    var listOrigin = mutableListOf<PostModel>()

    fun getDetailGroup(groupId: String, clientId: String = "") {
        viewModelScope.launch {
            FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][community_group]/community/groupdetail")
            val flow =
                BuildClientPhase1.getDiscoverService(isUseSessionId = true)
                    .getGroupDetail(clientId = clientId, groupId = groupId)
            // A response whose data is null becomes an empty GroupDetail(), so observers get a
            // value instead of null.
            flow.map { it.data ?: GroupDetail() }.collectToResource(mGroupDetailLiveData,
                    keyLogPerformance = "[api_loading][community_group]/community/groupdetail")
        }
    }

    fun getInfoGroup(groupId: String, clientId: String = "") {
        viewModelScope.launch {
            FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][community_group]/community/groupinfo")
            val flow =
                BuildClientPhase1.getDiscoverService(isUseSessionId = true)
                    .getGroupInfo(clientId = clientId, groupId = groupId)
            // As with group detail, a missing data field is replaced by an empty GroupInfo().
            flow.map { it.data ?: GroupInfo() }.collectToResource(mGroupInfoLiveData,
                    keyLogPerformance = "[api_loading][community_group]/community/groupinfo")
        }
    }

    fun getPostInGroup(request: SearchPostRequest, isEnableResetPageByLoadMore: Boolean = true, onLoading: (isLoading: Boolean) -> Unit = {isLoading -> }) {
        viewModelScope.launch {
            val flow =
                BuildClientPhase1.getFollowService(isUseSessionId = true).searchPosts(request = request.toMap())
            // Keep a local copy of the loaded posts (replaced as a whole, or appended page by page)
            // before postLiveData's observers read it
            flow.onEach { data ->
                if(data != null) {
                    // With the flag on, every response replaces the list whatever the page, so
                    // after loading page 2 with 10 posts, listOrigin holds only those 10.
                    if(isEnableResetPageByLoadMore) {
                        // A null response list leaves listOrigin empty rather than keeping the old
                        // posts.
                        listOrigin = data.data?.response?.toMutableList() ?: mutableListOf()
                    } else {
                        // With the flag off, page 1 starts over and later pages append, so pages 1
                        // and 2 of 10 posts each give 20 entries; a null page adds nothing.
                        if (request.page == 1) {
                            listOrigin.clear()
                        }
                        listOrigin.addAll(data.data?.response?.toMutableList()
                                ?: mutableListOf())
                    }
                }
            }.collectToResource(postLiveData, page = request.page, onLoading = onLoading)
        }
    }

    fun getTopicHashTagInGroup(groupId: String, searchString: String, page: Int, onLoading: (isLoading: Boolean) -> Unit = {isLoading -> }) {
        viewModelScope.launch {
            FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][community_group]/community/group/topic")
            val flow =
                BuildClientPhase1.getFollowService(isUseSessionId = true).getGroupHashTag(
                    groupId = groupId,
                    page = page,
                    searchString = searchString
                )
            // The page number is sent as the start parameter and passed on as page.
            flow.collectToResource(topicLiveData, page = page,  onLoading = onLoading,
                    keyLogPerformance = "[api_loading][community_group]/community/group/topic")
        }
    }

    fun getRuleGroup(groupId: String) {
        viewModelScope.launch {
            FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][community_group]/community/group/rules")
            val flow =
                BuildClientPhase1.getDiscoverService(
                    isUseSessionId = true).getRuleGroup(groupId = groupId)
            // Rules have no page or loading callback, so only the LiveData and the trace key are
            // passed.
            flow.collectToResource(ruleLiveData,
                    keyLogPerformance = "[api_loading][community_group]/community/group/rules")
        }
    }

    fun getImageGroup(page: Int, type: String, groupId: String, onLoading: (isLoading: Boolean) -> Unit = {isLoading -> }) {
        viewModelScope.launch {
            FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][community_group]/community/group/file")
            val flow =
                BuildClientPhase1.getDiscoverService(
                    isUseSessionId = true).getGroupFileImage(request = FileImageGroupRequest(type, groupId, page).toMap())
            flow.collectToResource(imageLiveData, page = page, onLoading = onLoading,
                keyLogPerformance = "[api_loading][community_group]/community/group/file")
        }
    }

    /**
     * Inserts at index 0, so the newest written post comes first.
     */
    fun addPostWrite(item: PostGroupModel) {
        // Adds to the list already held by the LiveData, or to a new one when it has no value yet.
        val list = mPostInGroupLiveData.value ?: mutableListOf()
        list.add(0, item)
        // Setting value again is what notifies observers after the in-place change; LiveData
        // requires this setValue call on the main thread.
        mPostInGroupLiveData.value = list
    }

    fun deletePost(postId: String) {
        // Builds a new list without every post whose id matches, so duplicates all go; no LiveData
        // is updated here.
        listOrigin = listOrigin.filter { !it.postId.equals(postId)}.toMutableList()
    }

}
