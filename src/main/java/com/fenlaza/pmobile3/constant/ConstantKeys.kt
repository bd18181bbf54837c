package com.fenlaza.pmobile3.constant

/**
 * Keys shared between screens.
 */
object Constant {
    const val LANG_CHANGE = "LANG_CHANGE"
}
