/*
 * Loads alert settings from the alert service and publishes them in two forms: the raw server list
 * and a flattened list of display rows. getListAlertSetting fetches by notification token, stores
 * the raw list in mListAlertLiveData, then passes it to handleSettingAlert, which builds the rows
 * and posts them to alertSettingLiveData. updateChangeSetting sends one changed key and then calls
 * getListAlertSetting again, so both LiveData values come back from the server rather than being
 * edited locally.
 */
package com.fenlaza.pmobile3.viewmodels.profile.alerts

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fenlaza.pmobile3.constant.MeAlertSetting
import com.fenlaza.pmobile3.local.KEY_FIREBASE_CLOUD_MESSAGING_TOKEN
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.AlertSetting
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog

class AlertSettingViewModel : ViewModel() {

    /**
     * Raw settings exactly as the server returned them, sub-settings still nested.
     */
    var mListAlertLiveData: MutableLiveData<List<AlertSetting>> = MutableLiveData()

    /**
     * Flattened rows built by handleSettingAlert; the type field selects the row view type.
     */
    private val _alertSettingLiveData = MutableLiveData<ArrayList<AlertSetting>>()
    val alertSettingLiveData: LiveData<ArrayList<AlertSetting>> = _alertSettingLiveData

    fun getListAlertSetting(
        context: Context, notificationToken: String,
        showLoading: Boolean = true, onLoading: (Boolean) -> Unit = {}
    ) {
        BuildClientPhase1.getAlertService(context, isUseSessionId = true).getAlertSetting(notificationToken)
            .enqueueWithLog(context, {
                // If the body or its alertSettings is null, nothing is posted and both LiveData
                // keep their previous values; failures are also silent because onFailure is empty.
                it.body()?.alertSettings?.let { modeAlertSettings ->
                    mListAlertLiveData.value = it.body()?.alertSettings
                    handleSettingAlert(modeAlertSettings)
                }
            }, onLoading = onLoading, onFailure = {}, isShowDialogProgress = showLoading)
    }

    // Flattens each setting and its sub-settings into one list; sub-settings follow the "All" switch.
    private fun handleSettingAlert(listSetting: List<AlertSetting>) {
        val result = ArrayList<AlertSetting>()
        // Only the first "All" entry counts; if none exists, every row gets isShow false and
        // sub-setting values pass through unchanged.
        val parentAlert = listSetting.firstOrNull { parentSet ->
            parentSet.key == "All"
        }
        // Example: "All" has value false and a parent "Price" has a sub-item with value true. Then
        // the "All" row is shown, the "Price" row is hidden, and the sub-item row is hidden with
        // value forced to false.
        listSetting.forEach { parent ->
            result.add(
                AlertSetting(
                    parent.display,
                    parent.key,
                    null,
                    value = parent.value,
                    type = if (parent.key == "All") MeAlertSetting.TITLE_PAGE_TYPE.viewType else MeAlertSetting.TITLE_TYPE.viewType,
                    isShow = if (parent.key == "All") true else parentAlert != null && parentAlert.value
                )
            )
            // Sub-settings of every parent are added right after it, including those nested under
            // "All" itself.
            parent.subSettings?.let { subList ->
                subList.forEach { item ->
                    result.add(
                        AlertSetting(
                            item.display,
                            item.key,
                            null,
                            value = if (parentAlert != null && !parentAlert.value) false else item.value,
                            type = MeAlertSetting.SETTING_TYPE.viewType,
                            isShow = parentAlert != null && parentAlert.value
                        )
                    )
                }
            }
        }
        _alertSettingLiveData.value = result
    }

    fun updateChangeSetting(context: Context, settingKey: String, settingValue: Boolean, showProgress: Boolean, onLoading: (Boolean) -> Unit) {
        // Empty string when no messaging token has been saved.
        val notificationKey =
            PrefUtil.getInstance(context).getValue(KEY_FIREBASE_CLOUD_MESSAGING_TOKEN, "")
        BuildClient.getAlertService(context).updateSettingAlert(settingKey, settingValue, notificationKey).enqueueWithLog(context, {
            // After a successful update, the list is reloaded only when a token exists; the two
            // callbacks after onLoading reload without that check.
            if(notificationKey != "") {
                getListAlertSetting(context, notificationKey, true, onLoading)
            }
        }, onLoading, {
            getListAlertSetting(context, notificationKey, true, onLoading)
        }, {
            getListAlertSetting(context, notificationKey, true, onLoading)
        }, isShowDialogProgress = showProgress)
    }
}
