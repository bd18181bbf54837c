/*
 * Builds the settings section title list and publishes it through listItemLiveData. initData
 * resolves each title with SettingsTitleItem.getTitle and the given context, then replaces any
 * previous list.
 */
package com.fenlaza.pmobile3.viewmodels.profile.settings

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.constant.SettingsTitleItem

class MeSettingsCommonViewModel : ViewModel() {
    var listItemLiveData = MutableLiveData<ArrayList<String>>()
    fun initData(context: Context) {
        // The list keeps the order of these adds.
        val tmpList = ArrayList<String>()
        tmpList.add(SettingsTitleItem.getTitle(context, SettingsTitleItem.GENERAL_SETTING.value))
        tmpList.add(
            SettingsTitleItem.getTitle(
                context,
                SettingsTitleItem.ACCOUNT_SECURITY_SETTING.value
            )
        )
        tmpList.add(SettingsTitleItem.getTitle(context, SettingsTitleItem.WATCHLIST_SETTING.value))
        tmpList.add(SettingsTitleItem.getTitle(context, SettingsTitleItem.NEWS_SETTING.value))
        tmpList.add(SettingsTitleItem.getTitle(context, SettingsTitleItem.CALENDAR_SETTING.value))
        tmpList.add(SettingsTitleItem.getTitle(context, SettingsTitleItem.NOTIFICATION.value))
        tmpList.add(SettingsTitleItem.getTitle(context, SettingsTitleItem.COMMUNITY.value))
        // Assigning value directly rather than posting requires initData to run on the main
        // thread, and each call publishes a fresh list of seven titles.
        listItemLiveData.value = tmpList
    }
}
