package com.fenlaza.pmobile3.viewmodels.login

import android.content.Context

object Utils {
    /**
     * The default password policy: 8 to 20 characters with a letter and a digit.
     */
    fun getRegexString(): String = "^(?=.*[A-Za-z])(?=.*\\d).{8,20}$"

    /**
     * The message as HTML with a link to the help article [linkId].
     */
    @Suppress("UNUSED_PARAMETER")
    fun getHTMLStringWithLink(message: String, linkId: String, context: Context): String =
        "<a href=\"$linkId\">$message</a>"
}
