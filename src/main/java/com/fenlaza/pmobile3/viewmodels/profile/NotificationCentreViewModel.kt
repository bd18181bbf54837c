package com.fenlaza.pmobile3.viewmodels.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.CateNotificationModel
import com.fenlaza.pmobile3.model.CateType
import com.fenlaza.pmobile3.model.EngagementCateModel
import com.fenlaza.pmobile3.model.EngagementCateType
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.NotificationDataResponse
import com.fenlaza.pmobile3.model.responseapimodel.NotificationResponse
import com.fenlaza.pmobile3.model.responseapimodel.UnReadNotificationData
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Community-activities notification list (NotificationCentreDetailScreen): pages filtered by
 * category (all/groups/engagements/others) and, under engagements, by engagement type; the
 * per-category "all read" badges; mark-all-as-read.
 */
class NotificationCentreViewModel : ViewModel() {

    companion object {
        const val PAGE_SIZE = 20
    }

    val mNotificationsItemLiveData = ResourceLiveData<NotificationResponse>()

    private val _shimmerLoading = MutableLiveData<Boolean>()
    /** True while the first page loads. */
    val shimmerLoading: LiveData<Boolean> get() = _shimmerLoading

    private val _notificationError = MutableLiveData<Throwable>()
    /** A failed first page. */
    val notificationError: LiveData<Throwable> get() = _notificationError

    private val _listCategoryFlow = MutableStateFlow(
        listOf(
            CateNotificationModel(R.string.allLabel, CateType.ALL, isSelected = true),
            CateNotificationModel(R.string.groupsLabel, CateType.GROUPS),
            CateNotificationModel(R.string.engagementsLabel, CateType.ENGAGEMENTS),
            CateNotificationModel(R.string.otherLabel, CateType.OTHERS)
        )
    )
    val listCategoryFlow: StateFlow<List<CateNotificationModel>> get() = _listCategoryFlow

    private val _listEngagement = MutableStateFlow(
        listOf(
            EngagementCateModel(EngagementCateType.ALL, R.string.allLabel, true, true),
            EngagementCateModel(EngagementCateType.TAG, R.string.tagLabel, false, true),
            EngagementCateModel(EngagementCateType.LIKE, R.string.likeLabel, false, true),
            EngagementCateModel(EngagementCateType.SHARE, R.string.shareLabel, false, true),
            EngagementCateModel(EngagementCateType.COMMENT, R.string.commentLabel, false, true),
            EngagementCateModel(EngagementCateType.FOLLOW, R.string.followLabel, false, true)
        )
    )
    val listEngagement: StateFlow<List<EngagementCateModel>> get() = _listEngagement

    /** Carries "every engagement is read": the screen hides the filter badge when true. */
    val _badgeEngagementVisible = Channel<Boolean>(Channel.CONFLATED)
    val badgeEngagementVisible: Flow<Boolean> = _badgeEngagementVisible.receiveAsFlow()

    private val _markAllAsRead = Channel<Result<BaseResponseModel>>(Channel.BUFFERED)
    val markAllAsRead: Flow<Result<BaseResponseModel>> = _markAllAsRead.receiveAsFlow()

    private var mCateType: CateType = CateType.ALL
    private var mEngagementCateType: EngagementCateType = EngagementCateType.ALL

    fun getNotifications(page: Int) {
        val isFirstPage = page <= 1
        viewModelScope.launch {
            BuildClientPhase1.getNotificationService().getNotifications(
                BaseMapRequest().toMap(),
                page = page,
                pageSize = PAGE_SIZE,
                category = mCateType.type,
                engagementType = if (mCateType == CateType.ENGAGEMENTS) mEngagementCateType.type else EngagementCateType.ALL.type
            ).collectToResource(
                mNotificationsItemLiveData,
                page = page,
                onLoading = { if (isFirstPage) _shimmerLoading.value = it },
                doOnThrowableError = { if (isFirstPage) _notificationError.value = it }
            )
        }
    }

    /** Unread state per category and per engagement type; fills the badges. */
    fun getUnReadNotification() {
        viewModelScope.launch {
            BuildClientPhase1.getNotificationService().getNotificationUnRead()
                .collectToResource(doOnSuccess = { response ->
                    val unread = response?.data ?: return@collectToResource
                    _listCategoryFlow.value = _listCategoryFlow.value.map {
                        it.copy(isReadAll = unreadCount(unread, it.cateType.type) <= 0)
                    }
                    _listEngagement.value = _listEngagement.value.map {
                        it.copy(isReadAll = unreadCount(unread, it.cateType.type) <= 0)
                    }
                })
        }
    }

    /** Marks [listUnread] read in one request; nothing is sent for an empty list. */
    fun markAllAsRead(listUnread: List<NotificationDataResponse>?) {
        val ids = listUnread.orEmpty().mapNotNull { it.notifyId }
        if (ids.isEmpty()) return
        viewModelScope.launch {
            BuildClientPhase1.getNotificationService()
                .markAsRead(ids.joinToString(","))
                .collectToResource(
                    doOnSuccess = { response ->
                        _markAllAsRead.trySend(Result.success(response ?: BaseResponseModel()))
                        getUnReadNotification()
                    },
                    doOnThrowableError = { _markAllAsRead.trySend(Result.failure(it)) }
                )
        }
    }

    /** The badge shows while any engagement type still has unread items. */
    fun checkBadgeVisible(list: List<EngagementCateModel>) {
        val selected = list.firstOrNull { it.isSelected }
        _badgeEngagementVisible.trySend(selected?.isReadAll ?: list.all { it.isReadAll })
    }

    /** Selects a category and reloads its first page. */
    fun setCategoryType(cateType: CateType) {
        if (cateType == mCateType) return
        mCateType = cateType
        _listCategoryFlow.value = _listCategoryFlow.value.map { it.copy(isSelected = it.cateType == cateType) }
        if (cateType != CateType.ENGAGEMENTS) setEngagementSelected(EngagementCateType.ALL)
        getNotifications(1)
    }

    /** Selects an engagement filter and reloads the first page. */
    fun setEngagementCateType(type: EngagementCateType) {
        if (type == mEngagementCateType) return
        setEngagementSelected(type)
        getNotifications(1)
    }

    private fun unreadCount(unread: UnReadNotificationData, type: String): Int = when (type) {
        CateType.GROUPS.type -> unread.groups
        CateType.ENGAGEMENTS.type -> unread.engagements
        CateType.OTHERS.type -> unread.others
        EngagementCateType.TAG.type -> unread.tag
        EngagementCateType.LIKE.type -> unread.like
        EngagementCateType.SHARE.type -> unread.share
        EngagementCateType.COMMENT.type -> unread.comment
        EngagementCateType.FOLLOW.type -> unread.follow
        else -> unread.all
    } ?: 0

    private fun setEngagementSelected(type: EngagementCateType) {
        mEngagementCateType = type
        _listEngagement.value = _listEngagement.value.map { it.copy(isSelected = it.cateType == type) }
    }
}
