/*
 * Public or private comment scope, each with its text value, icon and label.
 */
package com.fenlaza.pmobile3.constant

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import android.content.Context
import com.fenlaza.pmobile3.R

enum class CommentScopeTypeOption(
    val value: String,
    @DrawableRes val drawableRes: Int,
    @StringRes val stringRes: Int
) {
    PUBLIC("public", R.drawable.ic_globe, R.string.publicGroupLabel),
    PRIVATE("private", R.drawable.ic_lock_privacy, R.string.privateGroupLabel);

    companion object {
        /**
         * Only an exact, case-sensitive match of PRIVATE.value gets the private label; null or any
         * other text gets the public label.
         */
        fun getStringPrivacyGroupEditPost(privacy: String?, context: Context): String =
            context.getString(if (privacy == PRIVATE.value) R.string.privateGroupLabel else R.string.publicGroupLabel)
    }
}
