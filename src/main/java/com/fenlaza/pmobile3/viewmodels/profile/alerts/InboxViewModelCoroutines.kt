/*
 * Suspend extensions on InboxViewModel that run inbox requests and route the results into that
 * view model's LiveData through collectToResource.
 */
package com.fenlaza.pmobile3.viewmodels.profile.alerts

import android.content.Context

import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest

internal suspend fun InboxViewModel.getInboxSettingSuspend(
	notificationToken: String,
	onLoading: (Boolean) -> Unit
) {
	// The settings response goes to mInboxSettingsLiveData, and loading changes are forwarded to
	// the caller.
	BuildClientPhase1.getAlertService()
		.getInboxSetting(notificationToken, BaseMapRequest().toMap())
		.collectToResource(
			mInboxSettingsLiveData,
			onLoading = { isLoading -> onLoading.invoke(isLoading) })
}

internal suspend fun InboxViewModel.getLatestUpdatesSuspend(
	messageTimeStamp: String?,
	messageType: Int?,
	context: Context,
	onLoading: (Boolean) -> Unit,
	callback: () -> Unit
) {
	// A null timestamp is sent as an empty string and a null type as 0. On success, the response
	// timestamp is saved as text, which becomes "null" when absent, before callback runs.
	BuildClientPhase1.getAlertService()
		.getInboxMessages(messageTimeStamp.orEmpty(), messageType ?: 0, BaseMapRequest().toMap())
		.collectToResource(
			mCountInboxLiveData,
			onLoading = onLoading,
			doOnSuccess = {
				onInboxMessageReceived(it)
				PrefUtil.getInstance(context)
					.putValue("KEY_INBOX_TIME", it?.timeStamp.toString())
				callback()
			})
}
