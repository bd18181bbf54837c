/*
 * Options of a chat's info menu, each pairing an icon with a label. They use the same two icons as
 * the group info menu.
 */
package com.fenlaza.pmobile3.constant

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenlaza.pmobile3.R

enum class MessageInfoChatOption(@DrawableRes val drawableRes: Int, @StringRes val stringRes: Int) {
    CHAT_INFO(R.drawable.ic_exclamation, R.string.moreInfoLabel),
    DELETE_CHAT(R.drawable.ic_close, R.string.deleteLabel)
}
