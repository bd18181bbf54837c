package com.fenlaza.pmobile3.constant

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenlaza.pmobile3.R

/**
 * The ways of reposting a post, with the icon and label of their entry in the options sheet.
 */
enum class RepostOptions(@DrawableRes val drawableRes: Int, @StringRes val stringRes: Int) {
    REPOST(R.drawable.ic_share_follow, R.string.repostLabel),
    REPOST_WITH_COMMENT(R.drawable.ic_edit_pencil_header, R.string.repostWithCommentLabel)
}
