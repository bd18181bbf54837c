/*
 * Ties three post privacy levels to an icon, a label and the string stored with a post. The
 * companion converts both ways: from the stored string to a label or an icon, and from a displayed
 * label back to the stored string. Each conversion falls back to the public option.
 */
package com.fenlaza.pmobile3.constant

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenlaza.pmobile3.R

enum class EditPrivacyOptions(
    @DrawableRes val drawableRes: Int,
    @StringRes val stringRes: Int,
    val privacyPost: String
) {
    PUBLIC_CAN_VIEW(drawableRes = R.drawable.ic_globe, stringRes = R.string.publicCanViewLabel, privacyPost = "public"),
    FRIENDS_CAN_VIEW(
        drawableRes = R.drawable.ic_friend_dialog,
        stringRes = R.string.friendCanViewLabel,
        privacyPost = "friends only"
    ),
    ONLY_ME(drawableRes = R.drawable.ic_lock_write_post, stringRes = R.string.onlyMeLabel, privacyPost = "only me");

    companion object {
        /**
         * Null or unrecognised values get the public label; only exact matches of "only me" or
         * "friends only" select the other two labels.
         */
        fun getStringPrivacyEditPost(privacyPost: String?, context: Context): String {
            return when (privacyPost) {
                ONLY_ME.privacyPost -> context.getString(R.string.onlyMeLabel)
                FRIENDS_CAN_VIEW.privacyPost -> context.getString(R.string.friendCanViewLabel)
                else -> context.getString(R.string.publicCanViewLabel)
            }
        }
        @DrawableRes
         fun getDrawableResPrivacy(privacyPost: String?): Int {
            return when (privacyPost) {
                ONLY_ME.privacyPost -> R.drawable.ic_lock_privacy
                FRIENDS_CAN_VIEW.privacyPost -> R.drawable.ic_friends_privacy
                else -> R.drawable.ic_browser
            }
        }

        /**
         * Compares against labels resolved through the given context, so only text from the same
         * locale matches; anything else maps to "public".
         */
        fun getPrivacyEditPost(stringDisplayPrivacy: String?, context: Context): String {
            return when (stringDisplayPrivacy) {
                context.getString(R.string.onlyMeLabel) -> ONLY_ME.privacyPost
                context.getString(R.string.friendCanViewLabel) -> FRIENDS_CAN_VIEW.privacyPost
                else -> PUBLIC_CAN_VIEW.privacyPost
            }
        }
    }
}
