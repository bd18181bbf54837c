/*
 * Holds two process-wide Unit events, one per tab screen, for any observer.
 */
package com.fenlaza.pmobile3.utils

object LanguageUtils {
    val tabIdeasScreen = SingleLiveEvent<Unit>()
    val tabGroupScreen = SingleLiveEvent<Unit>()
}
