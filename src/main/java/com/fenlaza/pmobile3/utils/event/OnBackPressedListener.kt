/*
 * Functional back-press callback, so a Kotlin lambda can be stored by KeyBackPressUtils while its
 * fragment's view is started.
 */
package com.fenlaza.pmobile3.utils.event

fun interface OnBackPressedListener {
    fun setOnBackPressedListener(): Boolean
}
