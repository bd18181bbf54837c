/*
 * A recall action that reruns model.getAccountOpening with the screen mode, callback and live data
 * captured from the first request.
 */
package com.fenlaza.pmobile3.viewmodels.home

import com.fenlaza.pmobile3.model.responseapimodel.phase1.AccountOpeningResponseModel
import com.fenlaza.pmobile3.network.helper.ResourceLiveData

class AccountOpeningRetry(
    private val model: HomeViewModel,
    private val screenMode: String,
    private val onLoading: (Boolean) -> Unit,
    private val liveData: ResourceLiveData<AccountOpeningResponseModel>,
) : () -> Unit {
    override fun invoke() = model.getAccountOpening(screenMode, onLoading, liveData)
}
