/*
 * Encrypts a password and sends it to the trade service's account-opening password call. The
 * result is collected into the view model's mAccountOpeningPwLiveData, with AccountOpeningPwRetry
 * as the recall action.
 */
package com.fenlaza.pmobile3.viewmodels.home

import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.utils.EncryptUtil

class AccountOpeningPwLoader(
    private val pw: String,
    private val model: HomeViewModel,
) {
    suspend fun load() {
        // The retry keeps the plain pw, so a recall encrypts it again, and a null encryption
        // result is sent as "".
        val encryptedPw = EncryptUtil.encryptPassWord(AppApplication.instance, pw) ?: ""
        val service = BuildClientPhase1.getTradeService()
        service.getAccountOpeningPw(encryptedPw, BaseMapRequest().toMap()).collectToResource(
            liveData = model.mAccountOpeningPwLiveData,
            onRecallApi = AccountOpeningPwRetry(model, pw),
        )
    }
}
