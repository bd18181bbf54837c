/*
 * Fetches the option list for one client IP and the stored account type, and passes the result to
 * collectToResource for the model's option LiveData.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import android.content.Context

import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.utils.EncryptUtil

suspend fun collectOptions(context: Context, clientIP: String, model: TradeViewModel) {
    // If nothing is decrypted for this key, the value falls back to an empty string, so the
    // request still goes out with an empty account type.
    val accountTypes = EncryptUtil.decryptData(
        context,
        "ACCOUNT_TYPE_SESSION"
    )?.toString() ?: ""
    BuildClientPhase1.getTradeService(
        context
    ).getOptions(
        clientIP = clientIP,
        accountType = accountTypes,
        request = BaseMapRequest().toMap()
    ).collectToResource(model.mOptionLiveData)
}
