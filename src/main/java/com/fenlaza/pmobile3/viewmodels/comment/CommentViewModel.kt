package com.fenlaza.pmobile3.viewmodels.comment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostData
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.SearchPostsCounterRequest
import com.fenlaza.pmobile3.utils.parseDate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CommentViewModel : ViewModel() {
    /**
     * Only this view model writes to the LiveData; observers get it through postsLiveData.
     */
    private val _postsLiveData = ResourceLiveData<PostData>()
    val postsLiveData: ResourceLiveData<PostData> = _postsLiveData

    fun getPostsCounter(request: SearchPostsCounterRequest, onLoading: (Boolean) -> Unit) {
        viewModelScope.launch {
            // Trace name matches the keyLogPerformance passed to collectToResource below, so change
            // both together.
            FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][counter_detail]/community/posts")

            /**
             * Gọi api, map kết quả về PostData rồi đẩy vào LiveData dưới dạng Resource
             */
            BuildClientPhase1.getNewsService().searchPostsCounter(request.toMap())
                .map {
                    // Trong trường hợp null trả về rỗng
                    it.data ?: PostData()
                }
                .collectToResource(
                    _postsLiveData,
                    keyLogPerformance = "[api_loading][counter_detail]/community/posts",
                    onLoading = onLoading
                )
        }
    }

    /**
     * Trả về danh sách PostModel đã sort sẵn theo ngày Desc
     */
    fun getPostSortedList(postList: List<PostModel>? = _postsLiveData.value?.data()?.response): List<PostModel>? =
        postList?.sortedByDescending {
            // Null or unparseable dates give a null key, and descending order puts nulls last;
            // posts with equal keys keep their input order because the sort is stable.
            it.createDate?.parseDate("yyyy-MM-dd HH:mm:ss")?.time
        }
}
