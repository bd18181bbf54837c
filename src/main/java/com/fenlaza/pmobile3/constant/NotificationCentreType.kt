/*
 * Lists the notification centre categories and maps each one to navigation resource ids: one for
 * its list screen and one for its settings screen.
 */
package com.fenlaza.pmobile3.constant

import com.fenlaza.pmobile3.R

enum class NotificationCentreType {
    ALERTS,
    COMMUNITY_ACTIVITIES,
    MESSAGES,
    ANNOUNCEMENTS,
    PROMOTIONS,
    INBOX,
    WALLETS;

    companion object {
        /**
         * ANNOUNCEMENTS, PROMOTIONS and INBOX all reach the else branch, so they open the same
         * inbox screen.
         */
        fun getNavigateId(notifyType: NotificationCentreType): Int {
            return when (notifyType) {
                ALERTS -> {
                    R.id.toMeAlert
                }
                MESSAGES -> {
                    R.id.nav_conversation
                }
                COMMUNITY_ACTIVITIES -> {
                    R.id.toNotificationDetailScreen
                }
                WALLETS -> {
                    R.id.toWalletsNotificationScreen
                }
                else -> {
                    R.id.toInboxScreen
                }
            }
        }

        /**
         * Returns null for ANNOUNCEMENTS and PROMOTIONS, so callers must handle a missing settings
         * destination. Unlike in getNavigateId, INBOX has its own branch here.
         */
        fun getNavigateIdNotifySetting(notifyType: NotificationCentreType): Int? {
            return when (notifyType) {
                ALERTS -> {
                    R.id.toAlertSettingScreen
                }
                MESSAGES -> {
                    R.id.toConversationSetting
                }
                COMMUNITY_ACTIVITIES -> {
                    R.id.toCommunityNotificationSettingScreen
                }
                WALLETS -> {
                    R.id.toWalletsSettingScreen
                }
                INBOX -> {
                    R.id.toInboxSetting
                }
                else -> {
                    null
                }
            }
        }
    }
}
