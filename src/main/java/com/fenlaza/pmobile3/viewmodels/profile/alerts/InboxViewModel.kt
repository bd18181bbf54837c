/*
 * Serves the alert bell and inbox. A badge count is built from eight last-seen timestamps in
 * PrefUtil. Inbox settings and latest updates go through getInboxSettingSuspend and
 * getLatestUpdatesSuspend. Announcement and message details, message types and setting updates use
 * enqueueWithLog. Count, settings and updates run in viewModelScope. Each enqueueWithLog call
 * passes an onRecallApi that reissues the same call with the same arguments. getAnnouncement
 * stores the server's timeStamp under KEY_ANNOUNCEMENT_TIME_STAMP, which the next
 * getAlertAndInboxCount sends.
 */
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
import java.util.Locale
import java.text.SimpleDateFormat
import com.fenlaza.pmobile3.model.responseapimodel.AlertAnnouncementModel
import com.fenlaza.pmobile3.model.MessageTypeModel
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.model.DetailAnnouncementModel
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

    /**
     * Replaced only when doOnSuccess gets a non-null count.
     */
    val mAlertCountLiveData = MutableLiveData<AlertCountModel>()
    val mInboxSettingsLiveData = ResourceLiveData<InboxSettingModel>()
    /**
     * Checked once getLatestUpdates' suspend call returns, to decide whether failureCallback runs.
     */
    val mCountInboxLiveData = ResourceLiveData<InboxMessageModel>()
    val mArrInboxLiveData = MutableLiveData<MutableList<MeInboxModel>>()

    /**
     * Counts what arrived after the timestamps each list saved when it was last opened.
     */
    fun getAlertAndInboxCount(context: Context, onLoading: (Boolean) -> Unit = {}) {
        // Every timestamp defaults to "", so a key never saved is sent as an empty string. The
        // inbox time uses the literal key "KEY_INBOX_TIME" rather than an imported constant, so
        // code that saves it must use the same text.
        val pref = PrefUtil.getInstance(context)
        viewModelScope.launch {
            // The arguments go in this order: price, order, stock, CFD, UT and FT alerts, then
            // announcements, then inbox. This order must match the service method's parameters.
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

    /**
     * Launches the suspend helper in viewModelScope and does nothing else.
     */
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
        onLoading: (Boolean) -> Unit
    ) {
        // failureCallback runs only if mCountInboxLiveData holds an error when the helper returns;
        // a null value counts as no error.
        viewModelScope.launch {
            getLatestUpdatesSuspend(messageTimeStamp, messageType, context, onLoading) {}
            if (mCountInboxLiveData.value?.isError() == true) failureCallback()
        }
    }

    /**
     * A null model or a null messages list yields an empty mutable list.
     */
    internal fun onInboxMessageReceived(inboxMessage: InboxMessageModel?) {
        mArrInboxLiveData.value = inboxMessage?.messages.orEmpty().toMutableList()
    }

    /**
     * Three separate targets, so pre-login announcements, post-login announcements and inbox
     * messages never overwrite each other.
     */
    val mDetailAnnouncementPreloginLiveData = MutableLiveData<DetailAnnouncementModel>()
    val mDetailAnnouncementLiveData = MutableLiveData<DetailAnnouncementModel>()
    val mDetailInboxLiveData = MutableLiveData<DetailAnnouncementModel>()

    /** Announcement detail before login (global announcement, no session). */
    fun getDetailAnnouncementPrelogin(
        context: Context, announcementID: String, isShowProgress: Boolean, onLoading: (Boolean) -> Unit
    ) {
        // Goes through BuildClient, whereas getDetailAnnouncement goes through BuildClientPhase1.
        // A null body leaves the LiveData as it was.
        BuildClient.getAlertService(context).getDetailAnnouncementPrelogin(announcementID).enqueueWithLog(
            context,
            onSuccess = { response -> response.body()?.let { mDetailAnnouncementPreloginLiveData.value = it } },
            onLoading = onLoading,
            isShowDialogProgress = isShowProgress,
            onRecallApi = { getDetailAnnouncementPrelogin(context, announcementID, isShowProgress, onLoading) }
        )
    }

    /** Announcement detail of [product] after login. */
    fun getDetailAnnouncement(
        context: Context, announcementID: String, product: String, isShowProgress: Boolean, onLoading: (Boolean) -> Unit
    ) {
        // Adds product to the request and otherwise handles the answer like the pre-login call.
        BuildClientPhase1.getAlertService(context).getDetailAnnouncement(announcementID, product).enqueueWithLog(
            context,
            onSuccess = { response -> response.body()?.let { mDetailAnnouncementLiveData.value = it } },
            onLoading = onLoading,
            isShowDialogProgress = isShowProgress,
            onRecallApi = { getDetailAnnouncement(context, announcementID, product, isShowProgress, onLoading) }
        )
    }

    /** One inbox message's detail. */
    fun getInboxDetail(
        context: Context, messageID: String, isShowProgress: Boolean, onLoading: (Boolean) -> Unit
    ) {
        // Same pattern for an inbox message, stored in mDetailInboxLiveData.
        BuildClient.getAlertService(context).getDetailInbox(messageID).enqueueWithLog(
            context,
            onSuccess = { response -> response.body()?.let { mDetailInboxLiveData.value = it } },
            onLoading = onLoading,
            isShowDialogProgress = isShowProgress,
            onRecallApi = { getInboxDetail(context, messageID, isShowProgress, onLoading) }
        )
    }

    val mAnnouncementLiveData = MutableLiveData<AlertAnnouncementModel>()
    val mMessageTypeLiveData = MutableLiveData<MessageTypeModel?>()

    /**
     * Announcements of [product] up to now; the answer's timeStamp is kept as the announcements'
     * last-seen time (KEY_ANNOUNCEMENT_TIME_STAMP, read by getAlertAndInboxCount). On failure
     * failureCallback runs instead.
     */
    fun getAnnouncement(
        context: Context,
        product: String,
        isShowProgress: Boolean,
        failureCallback: () -> Unit = {},
        onLoading: (Boolean) -> Unit
    ) {
        // Device local time as 14 digits from year to second, using Locale.US so the digits are
        // ASCII. onRecallApi calls getAnnouncement again, so a retry computes a new time.
        val now = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(System.currentTimeMillis())
        BuildClient.getAlertService(context).getAlertAllAnnouncement(now, product).enqueueWithLog(
            context,
            onSuccess = { response ->
                response.body()?.let {
                    // Only a non-null timeStamp is saved. It is saved before the LiveData update,
                    // so observers reacting to the new list already find the new last-seen time in
                    // prefs.
                    it.timeStamp?.let { time -> PrefUtil.getInstance(context).putValue(KEY_ANNOUNCEMENT_TIME_STAMP, time) }
                    mAnnouncementLiveData.value = it
                }
            },
            onLoading = onLoading,
            onNonSuccess = { failureCallback() },
            onFailure = { failureCallback() },
            isShowDialogProgress = isShowProgress,
            onRecallApi = { getAnnouncement(context, product, isShowProgress, failureCallback, onLoading) }
        )
    }

    /** The inbox message types (latest-updates tabs). */
    fun getMessageType(context: Context, isShowProgress: Boolean, onLoading: (Boolean) -> Unit) {
        // Stores the body even when it is null, unlike the detail calls.
        BuildClient.getAlertService(context).getMessageType().enqueueWithLog(
            context,
            onSuccess = { response -> mMessageTypeLiveData.value = response.body() },
            onLoading = onLoading,
            isShowDialogProgress = isShowProgress,
            onRecallApi = { getMessageType(context, isShowProgress, onLoading) }
        )
    }

    /** POST global/inbox/settings/update for one setting of [messageType]; onDone after a successful answer. */
    fun updateInboxSetting(
        context: Context,
        settingKey: String,
        settingValue: Boolean,
        messageType: String,
        notificationToken: String,
        onDone: () -> Unit
    ) {
        // onDone runs only from onSuccess, since no failure handler is passed. onRecallApi retries
        // with the same setting value and token.
        BuildClient.getAlertService(context)
            .updateSettingInbox(settingKey, settingValue, messageType, notificationToken)
            .enqueueWithLog(
                context,
                onSuccess = { onDone() },
                isShowDialogProgress = false,
                onRecallApi = { updateInboxSetting(context, settingKey, settingValue, messageType, notificationToken, onDone) }
            )
    }
}
