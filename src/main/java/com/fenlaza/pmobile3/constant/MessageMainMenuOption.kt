/*
 * Entries of the messaging main menu, starting a new group chat and opening settings, each with
 * icon and label resources.
 */
package com.fenlaza.pmobile3.constant

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenlaza.pmobile3.R

enum class MessageMainMenuOption(@DrawableRes val drawableRes: Int, @StringRes val stringRes: Int) {
    CREATE_NEW_GROUP_CHAT(R.drawable.ic_edit_pencil_header, R.string.newGroupChatLabel),
    SETTING(R.drawable.ic_tab_control, R.string.configureSettings)
}
