/*
 * Treats a string as HTML when any '<...>' tag-like span occurs; null yields false.
 */
package com.fenlaza.pmobile3.utils

import java.util.regex.Pattern

object HTMLHelper {
    private val htmlPattern: Pattern = Pattern.compile("<(.|\n)*?>", Pattern.DOTALL)
    fun isHtmlString(htmlString: String?): Boolean {
        return htmlString != null && htmlPattern.matcher(htmlString).find()
    }
}
