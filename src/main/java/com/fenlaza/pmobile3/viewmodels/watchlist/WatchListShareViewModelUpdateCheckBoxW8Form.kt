/*
 * Sends the USW8 acknowledgement through the session-id 2FA service. Loading sets
 * updateCheckBoxW8FormText to true, success calls checkUserStatus, and an error sets
 * updateCheckBoxW8FormError to true.
 */
package com.fenlaza.pmobile3.viewmodels.watchlist

import android.content.Context

import com.fenlaza.pmobile3.config.USW8
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource

internal suspend fun WatchListShareViewModel.updateCheckBoxW8Form(context: Context) {
    BuildClientPhase1.get2FAService(context, isUseSessionId = true).sendAcknowledgementRequest(code = USW8).collectToResource(
        onLoading = {
        updateCheckBoxW8FormText.value = true
    }, doOnSuccess = {
        checkUserStatus()
    }, doOnError = {
        updateCheckBoxW8FormError.value = true
    })
}
