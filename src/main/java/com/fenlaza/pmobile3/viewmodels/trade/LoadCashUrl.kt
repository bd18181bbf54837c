/*
 * Fetches the cash-trading page URL for a product and posts it to mCashTradeUrlLiveData. The
 * account type comes from encrypted storage and the theme from app settings. CashUrlMapCollector
 * narrows the response flow to its URL string, and CashUrlRetry is handed over so the same product
 * can be requested again.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import android.content.Context
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.responseapimodel.DisclaimerContentModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.utils.EncryptUtil
import kotlinx.coroutines.flow.flow

suspend fun TradeViewModel.loadCashUrl(context: Context,productId: String, onLoading : ((show: Boolean) -> Unit))
{
    // A missing decrypted account type is sent as an empty string.
    val accType = EncryptUtil.decryptData(context, "ACCOUNT_TYPE_SESSION").orEmpty()
    // The trace starts here under the same key that is passed as keyLogPerformance below.
    FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade]/global/portfolio/liveledger")
    val cashFlow = BuildClientPhase1.getTradeService(isUseSessionID = true).getCashUrl(
            accountType = accType,
            theme = getSettingGeneralApp(context).theme.value,
            product = productId)
    // Maps each disclaimer response to its URL
    flow<String> { cashFlow.collect(CashUrlMapCollector<DisclaimerContentModel>(this)) }
            .collectToResource(
                    liveData = mCashTradeUrlLiveData,
                    keyLogPerformance = "[api_loading][trade]/global/portfolio/liveledger",
                    onLoading = onLoading,
                    onRecallApi = CashUrlRetry(this, context,productId)
            )
}
