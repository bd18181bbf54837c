/*
 * Drives a bond trade ticket and a new-issue subscription by wrapping each trade-service call and
 * publishing the results to LiveData for the UI. Each flow goes from info to calculation to
 * validation to submit or subscribe. The validate methods encrypt the user's password, send it,
 * and store the returned authToken in mAuthToken, which submitTradeBond and subscribeNewIssue then
 * send in place of the password. Both validate methods write that one field, so a submit uses
 * whichever validation succeeded last. Every call starts a Firebase performance trace and passes
 * the same trace name to enqueueWithLog, and its retry hook re-runs the same method with the same
 * arguments.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.config.SESSION_EXPIRED_CODE
import com.fenlaza.pmobile3.extensions.getPassWordWithPolicy
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.TradeBondCalculateModel
import com.fenlaza.pmobile3.model.TradeNewIssueCalculateModel
import com.fenlaza.pmobile3.model.TradeTicketBondInfoModel
import com.fenlaza.pmobile3.model.TradeTicketNewIssueInfoModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.utils.Event

class TradeTicketBondViewModel : ViewModel() {

    /**
     * Holds the authToken from the last successful validateTradeBond or validateNewIssue. It stays
     * null until one of them succeeds, becomes null if a successful response has no body, and is
     * sent unchanged by submitTradeBond and subscribeNewIssue.
     */
    var mAuthToken: String? = null

    /**
     * Holds the flag passed as actionBuy to setActionBuySell; nothing else in this class reads or
     * writes it.
     */
    val mActionBuySell = MutableLiveData<Boolean>()

    val mTradeBondInfoLiveData = MutableLiveData<TradeTicketBondInfoModel>()

    /**
     * Shared by calculateTradeYield and calculateTradePrice, so an observer gets whichever
     * response arrived last and cannot tell from this field which calculation produced it.
     */
    val mTradeBondCalculateLiveData = MutableLiveData<TradeBondCalculateModel>()

    val mTradeNewIssueInfoLiveData = MutableLiveData<TradeTicketNewIssueInfoModel>()

    val mTradeNewIssueCalculateLiveData = MutableLiveData<TradeNewIssueCalculateModel>()

    /**
     * Carries the same new-issue info as mTradeNewIssueInfoLiveData, wrapped in Event and exposed
     * read-only through tradeNewIssueInfoLiveData. The model is nullable because the response body
     * may be null.
     */
    private val _tradeNewIssueInfoLiveData = MutableLiveData<Event<TradeTicketNewIssueInfoModel?>>()

    val tradeNewIssueInfoLiveData: LiveData<Event<TradeTicketNewIssueInfoModel?>> = _tradeNewIssueInfoLiveData

    fun setActionBuySell(actionBuy: Boolean) {
        mActionBuySell.value = actionBuy
    }

    /**
     * get trade bond - info
     */
    fun getTradeBondInfo(context: Context,
                         instrumentCode: String,
                         onOkButton: (() -> Unit)? = null,
                         showLoading: Boolean = true,
                         onLoading: (Boolean) -> Unit = {},
                         onSuccess: (() -> Unit)? = null) {
        // The same trace name is passed as keyLogPerformance below, so keep the two strings identical
        // when renaming either one.
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][Bonds]bo/trade/info/{instrumentCode}")
        val call = BuildClientPhase1.getTradeService(context).getInfoTradeTicketBond(instrumentCode)
        // On success the body, which may be null, replaces the LiveData value before onSuccess
        // runs, so the callback already sees the new value. onDismiss forwards to onOkButton.
        // onRecallApi repeats the request with all the original arguments, which starts a fresh
        // trace under the same name.
        call.enqueueWithLog(context, onSuccess = { response ->
            mTradeBondInfoLiveData.value = response.body()
            onSuccess?.invoke()
        }, onLoading = onLoading, isShowDialogProgress = showLoading, keyLogPerformance = "[api_loading][Bonds]bo/trade/info/{instrumentCode}",
                onRecallApi = {
                    getTradeBondInfo(context, instrumentCode, onOkButton, showLoading, onLoading, onSuccess)
                }, onDismiss = { onOkButton?.invoke() })
    }

    /**
     * calculate trade bond - yield
     */
    fun calculateTradeYield(context: Context,
                            indicativePrice: String?,
                            nominalAmount: String,
                            secCode: String,
                            action: Int,
                            showLoading: Boolean = true) {
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][Bonds]bo/trade/calculate/tradeyield")
        val call = BuildClientPhase1.getTradeService(context).calculateTradeYield(indicativePrice, nominalAmount, secCode, action)
        // Empty onNonSuccess and onFailure lambdas are passed, so this method reacts to neither an
        // error response nor a transport failure. In those cases the calculated value keeps
        // whatever it held before.
        call.enqueueWithLog(context, onSuccess = { response ->
            mTradeBondCalculateLiveData.value = response.body()
        }, onNonSuccess = {},
                onFailure = {}, isShowDialogProgress = showLoading, keyLogPerformance = "[api_loading][Bonds]bo/trade/calculate/tradeyield",
                onRecallApi = {
                    calculateTradeYield(context, indicativePrice, nominalAmount, secCode, action, showLoading)
                })
    }

    /**
     * calculate trade bond - price
     */
    fun calculateTradePrice(context: Context,
                            indicativeYield: String?,
                            nominalAmount: String,
                            secCode: String,
                            action: Int) {
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][Bonds]bo/trade/calculate/price")
        val call = BuildClientPhase1.getTradeService(context).calculateTradePrice(indicativeYield, nominalAmount, secCode, action)
        // Unlike calculateTradeYield, this call passes no isShowDialogProgress argument, so the
        // progress dialog follows enqueueWithLog's default. The result goes to the same LiveData
        // as the yield calculation.
        call.enqueueWithLog(context, onSuccess = { response ->
            mTradeBondCalculateLiveData.value = response.body()
        }, onNonSuccess = {},
                onFailure = {},
                keyLogPerformance = "[api_loading][Bonds]bo/trade/calculate/price", onRecallApi = {
            calculateTradePrice(context, indicativeYield, nominalAmount, secCode, action)
        })
    }


    /**
     * validate trade bond
     */
    fun validateTradeBond(context: Context,
                          counterID: String,
                          action: Int,
                          settlementCurrency: String,
                          nominalAmount: String,
                          price: String,
                          password: String,
                          acknowledgementID: String,
                          onSuccess: () -> Unit) {
        // The policy-adjusted password is computed even when password is empty, but it is
        // encrypted and sent only when the raw password is non-empty.
        val passWordWithPolicy = context.getPassWordWithPolicy(password)

        //encrypt password
        var mEncryptedPassword: String? = null
        // An empty password leaves mEncryptedPassword null, so null is passed as encryptedPIN
        // rather than an encrypted empty value.
        if (password.isNotEmpty()) {
            mEncryptedPassword = EncryptUtil.encryptPassWord(context, passWordWithPolicy)
        }

        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][Bonds]bo/trade/validate")
        val call = BuildClientPhase1.getTradeService(context).validateBond(encryptedPIN = mEncryptedPassword, counterID = counterID, action = action,
                settlementCurrency = settlementCurrency, nominalAmount = nominalAmount, price = price, acknowledgementID = acknowledgementID)
        // The token is stored before onSuccess runs, so a caller that submits from onSuccess
        // already finds it in mAuthToken; a success without a body stores null. A retry calls
        // validateTradeBond with the raw password, so the policy step and the encryption are done
        // again.
        call.enqueueWithLog(context, onSuccess = { response ->
            mAuthToken = response.body()?.authToken
            onSuccess()
        }, keyLogPerformance = "[api_loading][Bonds]bo/trade/validate", onRecallApi = {
            validateTradeBond(context, counterID, action, settlementCurrency, nominalAmount, price, password, acknowledgementID, onSuccess)
        })
    }

    /**
     * submit trade bond
     */
    fun submitTradeBond(context: Context,
                        counterID: String,
                        action: Int,
                        settlementCurrency: String,
                        nominalAmount: String,
                        price: String,
                        acknowledgementID: String,
                        onSuccess: (String) -> Unit) {
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][Bonds]bo/trade/submit")
        // Sends mAuthToken as it stands. If no validation has succeeded it is null, and if
        // validateNewIssue ran last it holds that flow's token.
        val call = BuildClientPhase1.getTradeService(context).submitTradeBond(authToken = mAuthToken, counterID = counterID, action = action,
                settlementCurrency = settlementCurrency, nominalAmount = nominalAmount, price = price, acknowledgementID = acknowledgementID)
        // On success the server message is handed to the caller, and a missing body or msg becomes
        // an empty string.
        call.enqueueWithLog(context, onSuccess = { response ->
            onSuccess(response.body()?.msg.orEmpty())
        },
                onNonSuccess = { response ->
                    // code -42 is not shown as an alert
                    if (response.body()?.code != SESSION_EXPIRED_CODE) {
                        // When the body code equals SESSION_EXPIRED_CODE no alert is shown.
                        // Otherwise the alert shows the server message, or an empty string if the
                        // body or msg is missing.
                        val msg = response.body()?.msg ?: ""
                        context.showAlertDialog(msg)
                    }
                }, onFailure = {}, keyLogPerformance = "[api_loading][Bonds]bo/trade/submit", onRecallApi = {
            submitTradeBond(context, counterID, action, settlementCurrency, nominalAmount, price, acknowledgementID, onSuccess)
        })
    }

    /**
     * get trade new issue - info
     */
    fun getTradeNewIssueInfo(context: Context,
                             newIssueCode: String,
                             showLoading: Boolean = true,
                             onLoading: (Boolean) -> Unit = {},
                             onSuccess: (() -> Unit)? = null) {
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][counter_detail_bond]/bo/trade/newissue/info/[newIssueCode]")
        val call = BuildClientPhase1.getTradeService(context).getInfoTradeTicketNewIssue(newIssueCode)
        // The same body is posted twice, once as the plain model and once wrapped in a new Event,
        // before onSuccess runs. Both are set only on success, because the error handlers passed
        // here are empty.
        call.enqueueWithLog(context, onSuccess = { response ->
            mTradeNewIssueInfoLiveData.value = response.body()
            _tradeNewIssueInfoLiveData.value = Event(response.body())
            onSuccess?.invoke()
        }, onLoading = onLoading, isShowDialogProgress = showLoading, onNonSuccess = {}, onFailure = {},
                keyLogPerformance = "[api_loading][counter_detail_bond]/bo/trade/newissue/info/[newIssueCode]", onRecallApi = {
            getTradeNewIssueInfo(context = context, newIssueCode = newIssueCode, showLoading = showLoading, onLoading = onLoading, onSuccess = onSuccess)
        })
    }

    /**
     * calculate trade new issue  : Here is the subscription amount
     */
    fun calculateSubscriptionAmount(context: Context,
                                    newIssueCode: String?,
                                    nominalAmount: String?,
                                    price: String?,
                                    showLoading: Boolean = true) {
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][counter_detail_bond]/bo/trade/calculate/newissue/subscriptionamount")
        // newIssueCode, nominalAmount and price are passed through unchanged, nulls included. The
        // result lands in mTradeNewIssueCalculateLiveData only on success.
        val call = BuildClientPhase1.getTradeService(context).calculateSubscriptionAmount(newIssueCode, nominalAmount, price)
        call.enqueueWithLog(context, onSuccess = { response ->
            mTradeNewIssueCalculateLiveData.value = response.body()
        }, onNonSuccess = {},
                onFailure = {}, isShowDialogProgress = showLoading,
                keyLogPerformance = "[api_loading][counter_detail_bond]/bo/trade/calculate/newissue/subscriptionamount", onRecallApi = {
            calculateSubscriptionAmount(context = context, newIssueCode = newIssueCode, nominalAmount = nominalAmount, price = price, showLoading = showLoading)
        })
    }


    /**
     * validate trade new issue - send
     */
    fun validateNewIssue(context: Context,
                         newIssueCode: String?,
                         settlementCurrency: String?,
                         nominalAmount: String?,
                         price: String?,
                         password: String,
                         email: String?,
                         name: String?,
                         acknowledgementID: String?,
                         onSuccess: () -> Unit) {

        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][counter_detail_bond]/bo/trade/newissue/validate")
        // As in validateTradeBond, the password is adjusted by policy first and encrypted only
        // when non-empty. Here the trace starts before that work, so it also covers the
        // encryption.
        val passWordWithPolicy = context.getPassWordWithPolicy(password)

        //encrypt password
        var mEncryptedPassword: String? = null
        if (password.isNotEmpty()) {
            mEncryptedPassword = EncryptUtil.encryptPassWord(context, passWordWithPolicy)
        }

        // email, name and acknowledgementID are sent as empty strings when null, while the other
        // nullable values are passed through as null.
        val call = BuildClientPhase1.getTradeService(context).validateNewIssue(mEncryptedPassword, newIssueCode,
                settlementCurrency, nominalAmount, price, email.orEmpty(), name.orEmpty(), acknowledgementID.orEmpty())
        // Overwrites mAuthToken before onSuccess runs, replacing any token left by
        // validateTradeBond.
        call.enqueueWithLog(context, onSuccess = { response ->
            mAuthToken = response.body()?.authToken
            onSuccess()
        }, keyLogPerformance = "[api_loading][counter_detail_bond]/bo/trade/newissue/validate", onRecallApi = {
            validateNewIssue(context, newIssueCode, settlementCurrency, nominalAmount, price, password, email, name, acknowledgementID, onSuccess)
        })
    }

    /**
     * get trade new issue - submit
     */
    fun subscribeNewIssue(context: Context,
                          newIssueCode: String?,
                          settlementCurrency: String?,
                          nominalAmount: String?,
                          price: String?,
                          email: String?,
                          name: String?,
                          acknowledgementID: String?,
                          onSuccess: (String) -> Unit) {
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][counter_detail_bond]/bo/trade/newissue/subscribe")
        // Sends mAuthToken from the last successful validation. email, name and acknowledgementID
        // get the same null-to-empty handling as in validateNewIssue, so the same inputs produce
        // the same field values in both requests.
        val call = BuildClientPhase1.getTradeService(context).subscribeNewIssue(authToken = mAuthToken, newIssueCode = newIssueCode, settlementCurrency = settlementCurrency,
                nominalAmount = nominalAmount, price = price, email = email.orEmpty(), name = name.orEmpty(), acknowledgementID = acknowledgementID.orEmpty())
        call.enqueueWithLog(context, onSuccess = { response ->
            onSuccess(response.body()?.msg.orEmpty())
        }, onNonSuccess = { response ->
            // code -42 is not shown as an alert
            if (response.body()?.code != SESSION_EXPIRED_CODE) {
                // Same rule as submitTradeBond: an alert shows the server message, or an empty
                // string, unless the code equals SESSION_EXPIRED_CODE.
                val msg = response.body()?.msg ?: ""
                context.showAlertDialog(msg)
            }
        }, onFailure = {}, keyLogPerformance = "[api_loading][counter_detail_bond]/bo/trade/newissue/subscribe", onRecallApi = {
            subscribeNewIssue(context, newIssueCode, settlementCurrency, nominalAmount, price, email, name, acknowledgementID, onSuccess)
        })
    }
}
