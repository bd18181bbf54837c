/*
 * Options of a group chat's info menu, each an icon and a label. Leaving the group uses the close
 * icon with its own label.
 */
package com.fenlaza.pmobile3.constant

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenlaza.pmobile3.R

enum class MessageInfoGroupOption(@DrawableRes val drawableRes: Int, @StringRes val stringRes: Int) {
    GROUP_INFO(R.drawable.ic_exclamation, R.string.moreInfoLabel),
    EXIT_GROUP(R.drawable.ic_close, R.string.leaveGroupLabel)
}
