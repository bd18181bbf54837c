package com.fenlaza.pmobile3.viewmodels.watchlist

import android.content.Context

import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource

internal suspend fun WatchListShareViewModel.updateCheckBoxW8Form(context: Context) {
    // The text flag is set before the request is sent, and success checks the user status again.
    BuildClientPhase1.get2FAService(context, isUsePostmanToken = true).sendAcknowledgementRequest(actionType = "USW8").collectToResource(
        onStart = {
        updateCheckBoxW8FormText.value = true
    }, onSuccess = {
        checkUserStatus()
    }, onError = {
        updateCheckBoxW8FormError.value = true
    })
}
