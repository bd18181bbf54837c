/*
 * An option with a display name, a mutable value and a colour resource.
 */
package com.fenlaza.pmobile3.model

import androidx.annotation.ColorRes

data class Language(
    val languageName: String? = null,
    var value: String? = null,
    @ColorRes val color: Int? = null
)
