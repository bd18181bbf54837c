/*
 * Numbers the settings sections from 0 to 7 and turns a section number into its localized title.
 */
package com.fenlaza.pmobile3.constant

import android.content.Context

import com.fenlaza.pmobile3.R

/**
 * Values 0 to 7 follow declaration order, but getTitle reads value, not ordinal.
 */
enum class SettingsTitleItem(val value: Int) {
    GENERAL_SETTING(0),
    ACCOUNT_SECURITY_SETTING(1),
    DIGITAL_TOKEN_SETTING(2),
    WATCHLIST_SETTING(3),
    NEWS_SETTING(4),
    CALENDAR_SETTING(5),
    NOTIFICATION(6),
    COMMUNITY(7);

    companion object {
        /**
         * Compares the raw Int with each constant's value; for example, 3 returns watchListLabel.
         * Any number outside 0 to 6, such as 7, -1 or 99, falls through to communityLabel.
         */
        fun getTitle(context: Context, value: Int): String {
            return when (value) {
                SettingsTitleItem.GENERAL_SETTING.value -> context.getString(R.string.generalLabel)
                SettingsTitleItem.ACCOUNT_SECURITY_SETTING.value -> context.getString(R.string.accountAndSecurityLabel)
                SettingsTitleItem.DIGITAL_TOKEN_SETTING.value -> context.getString(R.string.digitalTokenLabel)
                SettingsTitleItem.WATCHLIST_SETTING.value -> context.getString(R.string.watchListLabel)
                SettingsTitleItem.NEWS_SETTING.value -> context.getString(R.string.newsLabel)
                SettingsTitleItem.CALENDAR_SETTING.value -> context.getString(R.string.calendarLabel)
                SettingsTitleItem.NOTIFICATION.value -> context.getString(R.string.notificationsLabel)
                else -> context.getString(R.string.communityLabel)
            }
        }
    }

}
