package com.fenlaza.pmobile3.viewmodels.profile.alerts

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_CFD_ALERT_TIME_STAMP
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_FT_ALERT_TIME_STAMP
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_STOCK_ALERT_TIME_STAMP
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_UT_ALERT_TIME_STAMP
import com.fenlaza.pmobile3.local.KEY_ANNOUNCEMENT_TIME_STAMP
import com.fenlaza.pmobile3.local.KEY_ORDER_ALERT_TIME_STAMP
import com.fenlaza.pmobile3.local.KEY_PRICE_ALERT_TIME_STAMP
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.AlertCountModel
import com.fenlaza.pmobile3.model.MeInboxModel
import com.fenlaza.pmobile3.model.InboxMessageModel
import com.fenlaza.pmobile3.model.InboxSettingModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

/**
 * The bell badge (unread alerts and inbox messages since the timestamps last seen), the inbox
 * settings and the latest-updates messages.
 */
class InboxViewModel : BaseViewModel() {

    val mAlertCountLiveData = MutableLiveData<AlertCountModel>()
    val mInboxSettingsLiveData = ResourceLiveData<InboxSettingModel>()
    val mCountInboxLiveData = ResourceLiveData<InboxMessageModel>()
    val mArrInboxLiveData = MutableLiveData<MutableList<MeInboxModel>>()

    /**
     * Counts what arrived after the timestamps each list saved when it was last opened.
     */
    fun getAlertAndInboxCount(context: Context, onLoading: (Boolean) -> Unit = {}) {
        val pref = PrefUtil.getInstance(context)
        viewModelScope.launch {
            BuildClientPhase1.getAlertService(context).getAlertAndInboxCount(
                pref.getValue(KEY_PRICE_ALERT_TIME_STAMP, ""),
                pref.getValue(KEY_ORDER_ALERT_TIME_STAMP, ""),
                pref.getValue(KEY_ACCOUNT_STOCK_ALERT_TIME_STAMP, ""),
                pref.getValue(KEY_ACCOUNT_CFD_ALERT_TIME_STAMP, ""),
                pref.getValue(KEY_ACCOUNT_UT_ALERT_TIME_STAMP, ""),
                pref.getValue(KEY_ACCOUNT_FT_ALERT_TIME_STAMP, ""),
                pref.getValue(KEY_ANNOUNCEMENT_TIME_STAMP, ""),
                pref.getValue("KEY_INBOX_TIME", ""),
                BaseMapRequest().toMap()
            ).collectToResource(onLoading = onLoading, doOnSuccess = { count ->
                count?.let { mAlertCountLiveData.value = it }
            })
        }
    }

    fun getInboxSetting(notificationToken: String, onLoading: (Boolean) -> Unit = {}) {
        viewModelScope.launch { getInboxSettingSuspend(notificationToken, onLoading) }
    }

    /**
     * On failure the count is refreshed through failureCallback instead.
     */
    fun getLatestUpdates(
        context: Context,
        messageTimeStamp: String?,
        messageType: Int?,
        failureCallback: () -> Unit = {},
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            getLatestUpdatesSuspend(messageTimeStamp, messageType, context, {}, callback)
            if (mCountInboxLiveData.value?.isError() == true) failureCallback()
        }
    }

    internal fun onInboxMessageReceived(inboxMessage: InboxMessageModel?) {
        mArrInboxLiveData.value = inboxMessage?.messages.orEmpty().toMutableList()
    }
}
