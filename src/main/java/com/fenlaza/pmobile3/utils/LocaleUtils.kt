/*
 * Holds a mutable LANGUAGE value, initially 1, and the device default locale.
 */
package com.fenlaza.pmobile3.utils

import java.util.Locale

object LocaleUtils {

    var LANGUAGE = 1
    val DEFAULT_LANGUAGE = Locale.getDefault()
}
