/*
 * A no-op loading callback that ignores the Boolean it receives.
 */
package com.fenlaza.pmobile3.viewmodels.home

object AccountOpeningLoadingCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
