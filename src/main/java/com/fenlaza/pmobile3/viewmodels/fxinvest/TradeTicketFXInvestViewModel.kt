/*
 * Drives the conversion ticket through callback calls made with enqueueWithLog. Trade info and
 * account balances are loaded into live data. The caller then runs validate, takes the auth token
 * from its onSuccess and passes it to submit. Validate and submit both turn the user's password
 * into the PIN field through encryptedPin. All other order fields pass through unchanged, except
 * validate's action, which is parsed from text. The two loaders repeat themselves through
 * onRecallApi; validate and submit have no such hook.
 */
package com.fenlaza.pmobile3.viewmodels.fxinvest

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.extensions.getPassWordWithPolicy
import com.fenlaza.pmobile3.model.responseapimodel.TradeInfoAccountFxInvestModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeInfoFxInvestModel
import com.fenlaza.pmobile3.model.responseapimodel.ValidateOrderFX
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.utils.EncryptUtil

/**
 * FX Invest conversion ticket: the pair's trade info (NFX/tradeinfo), the account balances
 * (NFX/account), then validate (NFX/conversion/validate, which answers the order's auth token in
 * data) and submit with that token.
 */
class TradeTicketFXInvestViewModel : ViewModel() {

    val mTradeInfoFxInvestModel = MutableLiveData<TradeInfoFxInvestModel>()
    val mTradeInfoAccountFxInvestLiveData = MutableLiveData<TradeInfoAccountFxInvestModel>()

    fun getTradeInfoCounterFxInvest(context: Context, counterID: String, currency: String) {
        // A success without a body leaves the previous trade info in place. onRecallApi repeats
        // the request with the same counter and currency.
        BuildClientPhase1.getFxInvestService(context).getTradeInfoCounterFxInvest(counterID, currency).enqueueWithLog(
            context,
            onSuccess = { response -> response.body()?.let { mTradeInfoFxInvestModel.value = it } },
            onRecallApi = { getTradeInfoCounterFxInvest(context, counterID, currency) }
        )
    }

    fun getTradeInfoAccountFxInvest(context: Context) {
        // Runs without the progress dialog. As with trade info, an empty body keeps the last
        // balances.
        BuildClientPhase1.getFxInvestService(context).getTradeInfoAccountFxInvest().enqueueWithLog(
            context,
            onSuccess = { response -> response.body()?.let { mTradeInfoAccountFxInvestLiveData.value = it } },
            isShowDialogProgress = false,
            onRecallApi = { getTradeInfoAccountFxInvest(context) }
        )
    }

    /** An empty password is sent as is; otherwise the policy-applied password is encrypted. */
    private fun encryptedPin(context: Context, password: String): String =
        if (password.isEmpty()) password
        else EncryptUtil.encryptPassWord(context, context.getPassWordWithPolicy(password)).orEmpty()

    /** [action] is the ticket's action value (a number as text); onSuccess gets the auth token. */
    fun getValidateFxInvestInvest(
        context: Context,
        action: String,
        orderType: Int,
        price: Double,
        fromCurrency: String,
        fromAmount: Double,
        toCurrency: String,
        toAmount: Double,
        symbol: String,
        password: String,
        onSuccess: (authToken: String) -> Unit
    ) {
        // Action text that is not an integer, such as "" or "1.5", is sent as 0. When the body or
        // its data is missing, onSuccess gets an empty string as the token.
        BuildClientPhase1.getFxInvestService(context).getValidateFxInvestInvest(
            encryptedPIN = encryptedPin(context, password),
            action = action.toIntOrNull() ?: 0,
            orderType = orderType,
            price = price,
            fromCurrency = fromCurrency,
            fromAmount = fromAmount,
            toCurrency = toCurrency,
            toAmount = toAmount,
            symbol = symbol
        ).enqueueWithLog(
            context,
            onSuccess = { response -> onSuccess(response.body()?.data.orEmpty()) }
        )
    }

    /** onDone gets the submit answer (its msg is toasted), or null without a body. */
    fun submitFxInvestInvest(
        context: Context,
        authToken: String,
        action: Int,
        orderType: Int,
        price: Double,
        fromCurrency: String,
        fromAmount: Double,
        toCurrency: String,
        toAmount: Double,
        password: String,
        symbol: String,
        onDone: (ValidateOrderFX?) -> Unit
    ) {
        // Here action is already an Int, and authToken is the token that validate handed back.
        // onDone is called only from onSuccess, so answers routed to other callbacks never reach
        // it.
        BuildClientPhase1.getFxInvestService(context).submitFxInvestInvest(
            authToken = authToken,
            encryptedPIN = encryptedPin(context, password),
            action = action,
            orderType = orderType,
            price = price,
            fromCurrency = fromCurrency,
            fromAmount = fromAmount,
            toCurrency = toCurrency,
            toAmount = toAmount,
            symbol = symbol
        ).enqueueWithLog(
            context,
            onSuccess = { response -> onDone(response.body()) }
        )
    }
}
