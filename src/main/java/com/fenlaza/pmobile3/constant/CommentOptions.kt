package com.fenlaza.pmobile3.constant

import com.fenlaza.pmobile3.R

/**
 * Who may comment in a group.
 */
enum class CommentOptions(val drawableRes: Int, val stringRes: Int) {
    PUBLIC(R.drawable.ic_private_visible_group, R.string.publicGroupLabel),
    PRIVATE(R.drawable.ic_private, R.string.privateGroupLabel)
}
