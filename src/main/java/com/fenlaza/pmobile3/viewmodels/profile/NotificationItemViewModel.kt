/*
 * Sends a read or unread change for one notification through the follow service and hands the
 * response flow to collectToResource, which feeds mReadNotifyCommunityLiveData. Failure and
 * success callbacks also push a (notifyId, Result) pair into a buffered channel, exposed as
 * readNotification. Callers can therefore tell which notification each outcome belongs to. A
 * separate check tells whether a notification type code is in a fixed list.
 */
package com.fenlaza.pmobile3.viewmodels.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class NotificationItemViewModel : ViewModel() {

    // Community Module
    val mReadNotifyCommunityLiveData = ResourceLiveData<BaseResponseModel>()

    /**
     * trySend never suspends, so a pair is dropped if the buffer is full; receiveAsFlow hands each
     * pair to only one collector, even when several collect.
     */
    private val _readNotification = Channel<Pair<String, Result<BaseResponseModel>>>(Channel.BUFFERED)
    val readNotification = _readNotification.receiveAsFlow()

    fun readNotification(notifyId: String, isRead: Boolean) {
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared and
        // its callbacks no longer fire.
        viewModelScope.launch {
            // The first two service options keep their defaults
            BuildClientPhase1.getFollowService(isUseSessionId = true)
                .readNotification(notifyId, isRead, BaseMapRequest().toMap())
                .collectToResource(
                    mReadNotifyCommunityLiveData, doOnThrowableError = {
                        // Each failure reaches readNotification paired with its notifyId.
                        _readNotification.trySend(Pair(notifyId, Result.failure(it)))
                    }, doOnSuccess = {
                        _readNotification.trySend(Pair(notifyId, Result.success(it ?: BaseResponseModel())))
                    })
        }
    }

    // Notification types that have a view to scroll to
    fun isHaveScrollToViews(notifyType: String?): Boolean {
        val listNotificationsTypeStartedInTab1 = listOf(
            "P7",
            "P8",
            "P9",
            "P10",
            "P11",
            "P12",
            "P14",
            "P19",
            "P20",
            "P21",
            "P22",
            "G29",
            "G27",
            "G26",
            "G25",
            "G24",
            "G23",
            "G22")
        // A null or unlisted code gives false, since the list holds no null.
        return listNotificationsTypeStartedInTab1.contains(notifyType)
    }
}
