package com.fenlaza.pmobile3.constant

import android.content.Context
import com.fenlaza.pmobile3.R

enum class CommentScopeTypeOption(val value: String) {
    PUBLIC("public"),
    PRIVATE("private");

    companion object {
        fun getStringPrivacyGroupEditPost(privacy: String?, context: Context): String =
            context.getString(if (privacy == PRIVATE.value) R.string.privateGroupLabel else R.string.publicGroupLabel)
    }
}
