/*
 * Key-down back-press callback; it is not a fun interface, so Kotlin callers must pass an object
 * expression.
 */
package com.fenlaza.pmobile3.utils.event

interface OnKeyDownBackPressListener {
    fun setOnKeyDownBackPressListener(): Boolean
}
