/*
 * Callback contract for passing a deeplink with its quest task data.
 */
package com.fenlaza.pmobile3.ui.common

interface DeeplinkCallBack {
    fun getDeeplink(deeplink: String, questTaskId: String, questTaskTitle: String?, type: String)
}
