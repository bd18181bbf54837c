/*
 * Builds the item lists shown on the notification settings screens and posts each one to its own
 * LiveData. It also fetches and updates the user's notification settings through the notification
 * service. The get and the update both write into mUserSettingNotificationLiveData, so one
 * observer sees both results. The notification centre list depends on stored login preferences and
 * the digital asset flag. The fixed setting lists take their labels from string resources through
 * the passed Context.
 */
package com.fenlaza.pmobile3.viewmodels.profile

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.NotificationCentreType
import com.fenlaza.pmobile3.constant.NotificationSettingFlag
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.local.KEY_CQ_STATION_ID
import com.fenlaza.pmobile3.local.KEY_HAVE_DEFAULT_ACCOUNT_NO
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.NotificationItemSettingModel
import com.fenlaza.pmobile3.model.responseapimodel.DataUserSettingModel
import com.fenlaza.pmobile3.model.responseapimodel.NotificationCentreModel
import com.fenlaza.pmobile3.model.responseapimodel.UserSettingNotificationResponse
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest

import kotlinx.coroutines.launch

class NotificationSettingViewModel : ViewModel() {

    // MutableLiveData
    val mNotificationSettingLiveData = MutableLiveData<ArrayList<NotificationItemSettingModel>>()
    val mMessageSettingLiveData = MutableLiveData<ArrayList<NotificationItemSettingModel>>()
    /**
     * Shared by getUserSettingNotification and updateSettingNotification, so an observer can't
     * tell from the LiveData alone which call produced a value.
     */
    val mUserSettingNotificationLiveData = ResourceLiveData<UserSettingNotificationResponse>()
    val mListNotificationsLiveData = MutableLiveData<ArrayList<NotificationCentreModel>>()

    /**
     * onLoading is forwarded to collectToResource and defaults to a no-op.
     */
    fun getUserSettingNotification(onLoading: (isLoading: Boolean) -> Unit = {}) {
        viewModelScope.launch {
            BuildClientPhase1.getNotificationService().getUserSettingNotification(BaseMapRequest().toMap())
                .collectToResource(
                    mUserSettingNotificationLiveData,
                    onLoading = onLoading)
        }
    }

    /**
     * onFinish is passed only as doOnSuccess, so it is not invoked when the update fails.
     */
    fun updateSettingNotification(
        notificationToken: String, request: DataUserSettingModel, onFinish: (() -> Unit)? = null) {
        // No onLoading is passed here, so an update reports no loading changes through a callback.
        viewModelScope.launch {
            BuildClientPhase1.getNotificationService()
                .updateSettingNotification(notificationToken, request.toMap())
                .collectToResource(
                    mUserSettingNotificationLiveData,
                    doOnSuccess = { onFinish?.invoke() })
        }
    }

    /**
     * Entries are added in a set order: Alerts, Community Activities, Inbox, Wallets, and only
     * Inbox is always added. For example, with a station id stored, no default account number and
     * digital assets off, the list is [Community Activities, Inbox].
     */
    fun getListSettingNotification() {
        val items = ArrayList<NotificationCentreModel>()
        // The station id counts as logged in only when it is non-empty; the default "" makes a
        // missing key false.
        val isCQLogin = PrefUtil.getInstance().getValue(KEY_CQ_STATION_ID, "").isNotEmpty()
        val isPCILogin = PrefUtil.getInstance().getValue(KEY_HAVE_DEFAULT_ACCOUNT_NO, "").isNotNullOrEmpty()
        // Alerts
        if (isPCILogin) {
            items.add(NotificationCentreModel(title = "Alerts", type = NotificationCentreType.ALERTS))
        }
        // Community Activities
        if (isCQLogin) {
            items.add(
                NotificationCentreModel(title = "Community Activities", type = NotificationCentreType.COMMUNITY_ACTIVITIES))
        }
        // Inbox
        items.add(NotificationCentreModel(title = "Inbox", type = NotificationCentreType.INBOX))
        // Wallets
        if (PrefData.enableDigitalAsset) {
            items.add(NotificationCentreModel(title = "Wallets", type = NotificationCentreType.WALLETS))
        }
        // LiveData.setValue has to run on the main thread, so this method must be called from it.
        mListNotificationsLiveData.value = items
    }

    /**
     * Labels are resolved from context when the method is called, so they follow that context's
     * current resources.
     */
    fun getListNotificationSetting(context: Context) {
        val items = ArrayList<NotificationItemSettingModel>()

        items.clear()

        items.add(NotificationItemSettingModel(context.getString(R.string.postLabel),
            context.getString(R.string.whenSomeOneInteractsWithYourPostLabel),
            flag = NotificationSettingFlag.POST_NOTIFY.flag))
        items.add(NotificationItemSettingModel(context.getString(R.string.tagLabel),
            context.getString(R.string.whenSomeOneTagYouLabel),
            flag = NotificationSettingFlag.TAG_NOTIFY.flag))
        items.add(NotificationItemSettingModel(context.getString(R.string.commentLabel),
            context.getString(R.string.whenSomeOneInteractsWithYourCommentLabel),
            flag = NotificationSettingFlag.COMMENT_NOTIFY.flag))
        // This entry has the same GROUP_MESSAGE flag as the group chat entry in
        // getListMessageSetting.
        items.add(NotificationItemSettingModel(context.getString(R.string.groupLabel),
            context.getString(R.string.whenSomeOnePostOrInteractsWithPostLabel),
            flag = NotificationSettingFlag.GROUP_MESSAGE.flag))

        mNotificationSettingLiveData.value = items
    }

    fun getListMessageSetting(context: Context) {
        val items = ArrayList<NotificationItemSettingModel>()
        items.clear()

        // These message entries pass no description text, so the model's default applies.
        items.add(NotificationItemSettingModel(context.getString(R.string.directMessageLabel),
            flag = NotificationSettingFlag.DIRECT_MESSAGE.flag))
        items.add(NotificationItemSettingModel(context.getString(R.string.groupChatLabel),
            flag = NotificationSettingFlag.GROUP_MESSAGE.flag))

        mMessageSettingLiveData.value = items
    }

    /**
     * Only isEnable == true is counted, so null and false are skipped; for example [true, null,
     * false, true] gives 2.
     */
    fun getCountItemChecked(list: List<NotificationItemSettingModel>): Int =
        list.count { it.isEnable == true }
}
