package com.fenlaza.pmobile3.viewmodels.discover

import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.model.SettingOption
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.network.request.ReportCommentRequest
import com.fenlaza.pmobile3.network.request.ReportPostRequest
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Reporting a post (community/posts/report), a comment (community/comments/report) or a user
 * (community/user/report). The reasons are fixed local lists: the server has no list of them.
 * Each value is one character, because the screens join the checked values without a separator
 * ("2" and "5" give "25").
 */
class ReportPostViewModel : BaseViewModel() {

    val reportPostLiveData = ResourceLiveData<BaseResponseModel>()
    val reportCommentLiveData = ResourceLiveData<BaseResponseModel>()

    val reasons: ArrayList<SettingOption> get() = reasonList()
    val reportCommentType: ArrayList<SettingOption> get() = reasonList()
    val reasonsOfReportUser: ArrayList<SettingOption> get() = reasonList()

    /** A fresh list each time, so checks made on one screen do not carry over to the next. */
    private fun reasonList(): ArrayList<SettingOption> {
        val app = AppApplication.instance
        return arrayListOf(
            SettingOption(app.getString(R.string.reportReasonSpamLabel), "1"),
            SettingOption(app.getString(R.string.reportReasonHarassmentLabel), "2"),
            SettingOption(app.getString(R.string.reportReasonFalseInformationLabel), "3"),
            SettingOption(app.getString(R.string.reportReasonInappropriateLabel), "4"),
            SettingOption(app.getString(R.string.reportReasonOtherLabel), "5")
        )
    }

    fun reportPost(request: ReportPostRequest) {
        viewModelScope.launch {
            BuildClientPhase1.getFollowService().reportPost(request.toMap())
                .collectToResource(reportPostLiveData)
        }
    }

    fun reportComment(request: ReportCommentRequest) {
        viewModelScope.launch {
            BuildClientPhase1.getFollowService().reportComment(request.toMap())
                .collectToResource(reportCommentLiveData)
        }
    }

    /** action is a ReportUserAction value; reason is the joined reason codes. */
    fun reportUser(
        userId: String,
        action: String,
        reason: String,
        description: String,
        onSuccess: () -> Unit,
        onError: (String?) -> Unit
    ) {
        val request = BaseMapRequest().toMap().apply {
            put("userId", userId)
            put("action", action)
            put("reason", reason)
            put("description", description)
        }
        viewModelScope.launch {
            BuildClientPhase1.getDiscoverService().reportUser(request).collectToResource(
                doOnSuccess = { onSuccess() },
                doOnError = { message -> onError(message) }
            )
        }
    }
}
