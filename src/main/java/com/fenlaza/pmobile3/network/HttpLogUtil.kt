/*
 * Wraps Retrofit's enqueue in one shared request flow: a URL gate from DrUtils, a network check,
 * an optional progress dialog and the onLoading(true/false) callbacks around the call. Every
 * response body is re-read as a BaseResponseModel and routed by its code to onSuccess, the
 * session-timeout prompt on MainActivity, or a non-success handler that chooses a dialog.
 * enqueueWithLog builds EnqueueParams for each response and also times the endpoint in Firebase,
 * while enqueueCommunity takes a ready EnqueueParams and uses the community handlers. Those
 * handlers differ mainly in suppressing empty error messages. Both paths dismiss the progress
 * dialog and call onLoading(false) only after the caller's callbacks have run. The top-level
 * isValid flag is shared by all session-invalid branches.
 */
package com.fenlaza.pmobile3.network

import android.app.Activity
import android.content.Context
import com.fenlaza.pmobile3.config.ACCOUNT_SUSPEND_CODE
import com.fenlaza.pmobile3.config.CHECK_W8FORM_FIRST_TIME
import com.fenlaza.pmobile3.config.NEED_UPDATE_APP_CODE
import com.fenlaza.pmobile3.config.SERVER_DOWN_CODE
import com.fenlaza.pmobile3.config.SESSION_EXPIRED_CODE
import com.fenlaza.pmobile3.config.SESSION_INVALID_CODE
import com.fenlaza.pmobile3.config.SUCCESS_CODE
import com.fenlaza.pmobile3.config.VERIFICATION_CAPTCHA_FAILED
import com.google.gson.Gson
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.MainActivity
import com.fenlaza.pmobile3.extensions.getEndpointUrl
import com.fenlaza.pmobile3.extensions.isNetworkAvailable
import com.fenlaza.pmobile3.extensions.restartApp
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.SessionPrefData
import com.fenlaza.pmobile3.model.TradeBondValidateResponse
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.ui.common.ProgressDialogApiRequest
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.dialog.SuspendedAccountDialogFragment
import com.fenlaza.pmobile3.ui.dialog.UpdateAppDialogFragment
import com.fenlaza.pmobile3.utils.DrUtils
import com.fenlaza.pmobile3.utils.LoggerException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

var isExpied = false
/**
 * Shared by every handler in this file: the session-invalid branches show their dialog only while
 * this is false, and the dialog's callback writes false back before restarting the app.
 */
var isValid = false

/**
 * Enqueue with log
 */
fun <T> Call<T>.enqueueWithLog(
    context: Context,
    onSuccess: (Response<T>) -> Unit,
    onLoading: ((Boolean) -> Unit)? = null, onNonSuccess: ((Response<T>) -> Unit)? = null,
    onFailure: ((Pair<Call<T>, Callback<T>>) -> Unit)? = null,
    isShowDialogProgress: Boolean = true,
    isShowAlertDialog: Boolean = true,
    keyLogPerformance: String? = null, isCancelable: Boolean = true,
    onRecallApi: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    callbackResponse: ((T) -> Unit)? = null
) {
    // Check whether the API may be called
    val urlFinal = this.request().url.toString()
    // A rejected URL returns silently, with no dialog, no onLoading call and no callback, so the
    // caller receives no signal at all.
    if (!DrUtils.isAcceptCallApi(urlFinal)) {
        return
    }
    // Check connected internet
    if (!context.isNetworkAvailable()) {
        (context as? Activity)?.runOnUiThread {
            // The alert is posted to the UI thread only when the context is an Activity; for any
            // other context no alert is shown, but onLoading(false) still runs.
            context.showAlertDialog(
                context.getString(R.string.noInternetMess),
                context.getString(R.string.okLabel),
                isNetWorkDialog = true
            )
        }
        // No progress dialog has been shown yet, so resetting the loading state is the only
        // cleanup this path needs.
        onLoading?.invoke(false)
        return
    }

    if (isShowDialogProgress) {
        // Shown before enqueue; both callback paths dismiss it under the same isShowDialogProgress
        // flag, so showing and dismissing stay paired.
        ProgressDialogApiRequest.showProgressDialog(context)
    }
    // Invoke status loading
    onLoading?.invoke(true)

    // This trace is keyed by the endpoint string and stopped in both callbacks under the same key.
    // The separate keyLogPerformance trace is stopped only on a success response.
    FirebasePerformanceManager.createAndStartTracePerformance(this.request().url.toString().getEndpointUrl())

    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            // Stopped before any handling, so the trace measures only network time and records the
            // HTTP status as the Result attribute.
            FirebasePerformanceManager.stopTracePerformanceWithAttribute(
                call.request().url.toString().getEndpointUrl(),
                "Result",
                "HTTP Code: ${response.code()}"
            )

            // Bundles the call options so that the response handler and the session-timeout path
            // see the same settings.
            val enqueueData =
                EnqueueParams(
                    context,
                    isShowDialogProgress,
                    isShowAlertDialog,
                    keyLogPerformance,
                    isCancelable,
                    onRecallApi
                )
            handleOnResponse(
                response,
                onLoading,
                onSuccess,
                onNonSuccess,
                onDismiss,
                callbackResponse,
                enqueueData
            )
        }


        override fun onFailure(call: Call<T>, t: Throwable) {
            FirebasePerformanceManager.stopTracePerformanceWithAttribute(
                call.request().url.toString().getEndpointUrl(),
                "Result",
                "Failure"
            )
            // A cancelled call skips the user alert and onFailure, but it is still logged, its
            // progress dialog is dismissed and onLoading(false) still runs.
            if (!call.isCanceled) {
                // Only POST failures alert the user; a failed GET is only logged.
                if (isShowAlertDialog && call.request().method == "POST") {
                    context.showAlertDialog(
                        context.getString(R.string.wrongConnectToServer),
                        context.getString(R.string.okLabel)
                    )
                }
                // Passing the call together with this callback lets the caller hand both to
                // handleRetryDialog, which re-sends a clone with the same callback.
                onFailure?.invoke(Pair(call, this))
            }
            LoggerException.logExceptionOnFailure(
                call.request().url.toString(),
                call.request().method,
                t
            )
            if (isShowDialogProgress)
                ProgressDialogApiRequest.dismissProgressDialog()

            // Invoke status loading
            onLoading?.invoke(false)
        }
    })
}

private fun <T> handleOnResponse(
    response: Response<T>,
    onLoading: ((Boolean) -> Unit)? = null,
    onSuccess: (Response<T>) -> Unit,
    onNonSuccess: ((Response<T>) -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    callbackResponse: ((T) -> Unit)? = null,
    enqueueData: EnqueueParams
) {

    val baseResponseModel: BaseResponseModel? = convertDataFromJson(response)
    // Given the body code and the request URL, UpdateAppDialogFragment decides whether this
    // response counts as an accepted update-later case, which is treated as success.
    val isSuccess = UpdateAppDialogFragment.isUpdateLater(
        baseResponseModel?.code,
        response.raw().request.url.toString()
    )
    // Success needs an HTTP 2xx and a body code of 1, or the update-later case. For example, HTTP
    // 200 with code 1 calls onSuccess, while HTTP 200 with SESSION_EXPIRED_CODE takes the else
    // branch.
    if (response.isSuccessful && (baseResponseModel?.code == 1 || isSuccess)) {
        enqueueData.keyLogPerformance?.let { FirebasePerformanceManager.stopTracePerformance(it) }
        // The last-activity time is saved only for calls that supplied a recall callback.
        if (enqueueData.onRecallApi != null) {
            SessionPrefData.saveLastTime(System.currentTimeMillis())
        }
        onSuccess(response)
        // The update dialog opens only after onSuccess has run.
        if (isSuccess) {
            UpdateAppDialogFragment.newInstance(false)
                .showDialog()
        }
    } else {
        // A null model or a null code becomes 0 before matching.
        when (baseResponseModel?.code ?: 0) {
            // Only a MainActivity context gets the timeout prompt, and onRecallApi is passed to
            // it. onNonSuccess is not invoked on this path.
            SESSION_EXPIRED_CODE -> {
                (enqueueData.context as? MainActivity)?.confirmSessionTimeout(
                    enqueueData.onRecallApi
                )
            }
            else -> {
                handleOnNonSuccess(
                    baseResponseModel, response,
                    enqueueData.context,
                    enqueueData.isCancelable,
                    enqueueData.isShowAlertDialog,
                    onDismiss,
                    callbackResponse
                )
                // Runs after the shared handler even when that handler returned early without
                // showing a dialog.
                onNonSuccess?.invoke(response)
            }
        }
    }
    // Every response is logged, success or not. The progress dismissal and onLoading(false) that
    // follow come after the user callbacks, so those callbacks run while the progress dialog is
    // still visible.
    LoggerException.logExceptionOnResponseEnqueueWithLog(response, baseResponseModel)

    if (enqueueData.isShowDialogProgress)
        ProgressDialogApiRequest.dismissProgressDialog()

    // Invoke status loading
    onLoading?.invoke(false)

}

/**
 * Enqueue community request with log
 */
fun <T> Call<T>.enqueueCommunity(
    onSuccess: (Response<T>) -> Unit,
    onLoading: ((Boolean) -> Unit)? = null, onNonSuccess: ((Response<T>) -> Unit)? = null,
    onFailure: ((Pair<Call<T>, Callback<T>>) -> Unit)? = null,
    enqueueParams: EnqueueParams,
    onDismiss: (() -> Unit)? = null,
    callbackResponse: ((T) -> Unit)? = null
) {

    // Check whether the API may be called
    val urlFinal = this.request().url.toString()
    if (!DrUtils.isAcceptCallApi(urlFinal)) {
        return
    }

    // Check connected internet
    if (checkConnectedInternet(enqueueParams, onLoading)) return

    if (enqueueParams.isShowDialogProgress) {
        ProgressDialogApiRequest.showProgressDialog(enqueueParams.context)
    }
    // Invoke status loading
    onLoading?.invoke(true)

    // Unlike enqueueWithLog, no endpoint trace is started here.
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            handleOnResponseCommunity(
                response, onDismiss, enqueueParams, onLoading, onSuccess, onNonSuccess,
                callbackResponse
            )
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            if (!call.isCanceled) {
                if (enqueueParams.isShowAlertDialog && call.request().method == "POST") {
                    enqueueParams.context.showAlertDialog(
                        enqueueParams.context.getString(R.string.wrongConnectToServer),
                        enqueueParams.context.getString(R.string.okLabel)
                    )
                }
                onFailure?.invoke(Pair(call, this))
            }
            LoggerException.logExceptionOnFailure(
                call.request().url.toString(),
                call.request().method,
                t
            )
            if (enqueueParams.isShowDialogProgress)
                ProgressDialogApiRequest.dismissProgressDialog()

            // Invoke status loading
            onLoading?.invoke(false)
        }
    })
}

private fun <T> handleOnResponseCommunity(
    responseData: Response<T>,
    onDismissDialog: (() -> Unit)? = null,
    enqueueData: EnqueueParams,
    onLoading: ((Boolean) -> Unit)? = null,
    onSuccess: (Response<T>) -> Unit,
    onNonSuccess: ((Response<T>) -> Unit)? = null,
    callbackResponse: ((T) -> Unit)? = null
) {
    // Same order as handleOnResponse: dispatch, log, dismiss the progress dialog, then report that
    // loading has ended.
    val baseResponseModel: BaseResponseModel? = convertDataFromJson(responseData)
    handleCommunityResponseCode(
        responseData,
        baseResponseModel,
        onDismissDialog,
        enqueueData,
        onSuccess,
        onNonSuccess,
        callbackResponse
    )
    LoggerException.logExceptionOnResponseEnqueueWithLog(responseData, baseResponseModel)

    if (enqueueData.isShowDialogProgress)
        ProgressDialogApiRequest.dismissProgressDialog()

    // Invoke status loading
    onLoading?.invoke(false)
}

private fun <T> handleCommunityResponseCode(
    responseData: Response<T>,
    baseResponseModel: BaseResponseModel?,
    onDismissDialog: (() -> Unit)?, enqueueData: EnqueueParams,
    onSuccess: (Response<T>) -> Unit,
    onNonSuccess: ((Response<T>) -> Unit)? = null,
    callbackResponse: ((T) -> Unit)? = null
) {
    // There is no update-later path here, so only HTTP 2xx together with code 1 counts as success.
    if (responseData.isSuccessful && baseResponseModel?.code == 1) {
        enqueueData.keyLogPerformance?.let { FirebasePerformanceManager.stopTracePerformance(it) }
        if (enqueueData.onRecallApi != null) {
            SessionPrefData.saveLastTime(System.currentTimeMillis())
        }
        onSuccess(responseData)
    } else {
        when (baseResponseModel?.code ?: 0) {
            SESSION_EXPIRED_CODE -> (enqueueData.context as? MainActivity)?.confirmSessionTimeout(
                enqueueData.onRecallApi
            )
            else -> {
                handleOnNonSuccessCommunity(
                    baseResponseModel, responseData,
                    enqueueData.context,
                    enqueueData.isCancelable,
                    enqueueData.isShowAlertDialog,
                    onDismissDialog, callbackResponse
                )
                onNonSuccess?.invoke(responseData)
            }
        }
    }
}

/**
 * A true result means the caller must abort. A false result means the device reports a network and
 * nothing was shown.
 */
private fun checkConnectedInternet(
    enqueueData: EnqueueParams,
    onLoading: ((Boolean) -> Unit)?
): Boolean {
    if (!enqueueData.context.isNetworkAvailable()) {
        (enqueueData.context as? Activity)?.runOnUiThread {
            enqueueData.context.showAlertDialog(
                enqueueData.context.getString(R.string.noInternetMess),
                enqueueData.context.getString(R.string.okLabel),
                isNetWorkDialog = true
            )
        }
        onLoading?.invoke(false)
        return true
    }
    return false
}

/**
 * Handle retry api.
 *
 * @param mess Message shown in the dialog.
 */
fun <T> Context.handleRetryDialog(
    mess: String, call: Call<T>, callback: Callback<T>,
    isShowDialogProgress: Boolean
) {
    // Pressing Retry shows the progress dialog again, because the failure path already dismissed
    // it. The call is cloned because a Retrofit Call can be executed only once.
    this.showAlertDialog(mess,
        getString(R.string.retryLabel),
        callBack = {
            if (isShowDialogProgress) {
                ProgressDialogApiRequest.showProgressDialog(this)
            }

            call.clone().enqueue(callback)
        })

}

/**
 * Handle on Non-Success.
 *
 * @param baseResponseModel Base response model.
 */
fun <T> handleOnNonSuccess(
    baseResponseModel: BaseResponseModel?,
    response: Response<T>,
    context: Context,
    isCancelable: Boolean = true,
    isShowAlertDialog: Boolean = true,
    onDismiss: (() -> Unit)? = null,
    callbackResponse: ((T) -> Unit)? = null
) {
    // Non-2xx responses to non-POST requests skip every dialog, including the special-code ones.
    if (isIgnoreErrorDialog(response)) return

    // A null model gives a null code here, which matches none of the constants, so the !! uses in
    // the matched branches cannot see a null model.
    when (baseResponseModel?.code) {
        SERVER_DOWN_CODE -> {
            (context as? MainActivity)?.showServerDown()
        }
        NEED_UPDATE_APP_CODE -> {
            // When callbackResponse is supplied, the body is passed to it instead of opening the
            // update dialog. A null body does nothing.
            if (callbackResponse == null)
                UpdateAppDialogFragment.newInstance(true).showDialog()
            else {
                response.body()?.let { callbackResponse(it) }
            }
        }
        SESSION_INVALID_CODE -> {
            // No dialog is shown while isValid is already true. Because the dialog cannot be
            // cancelled, the user can only leave through its callback.
            if (!isValid) {
                context.showAlertDialog(baseResponseModel!!.msg ?: "",
                    isCancelable = false,
                    callBack = {
                        isValid = false
                        if (context is Activity)
                            context.restartApp()
                    }
                )
            }
        }
        ACCOUNT_SUSPEND_CODE -> SuspendedAccountDialogFragment.newInstance(baseResponseModel!!.msg)
            .showDialog()
        // These codes end here with no dialog.
        VERIFICATION_CAPTCHA_FAILED, SUCCESS_CODE, CHECK_W8FORM_FIRST_TIME -> {
        }
        else -> {
            // Turning off alerts suppresses only this generic branch; the special-code branches
            // above still show their dialogs.
            if (!isShowAlertDialog) {
                return
            }

            // Validation messages win over msg. For example, entries with msg "A" and "B" build
            // "A\nB\n", and dropLast(1) trims it to "A\nB".
            val listValidate = (response.body() as? TradeBondValidateResponse)
                ?.validateResult
            var message = if (listValidate.isNullOrEmpty()) {
                baseResponseModel?.msg
            } else {
                var mess = ""
                listValidate.forEach {
                    mess += "${it.msg}\n"
                }
                mess.dropLast(1)
            }

            // Only a null message falls back to the generic wrong label; an empty msg is shown as
            // an empty alert.
            if (message == null) {
                message = context.getString(R.string.wrongLabel)
            }
            context.showAlertDialog(message, isCancelable = isCancelable,
             onDismiss = onDismiss)
        }
    }
}

/**
 * Handle on Non-Success.
 *
 * @param responseModel Base response model.
 */
fun <T> handleOnNonSuccessCommunity(
    responseModel: BaseResponseModel?,
    tResponse: Response<T>,
    context: Context,
    cancelable: Boolean = true,
    showAlertDialog: Boolean = true,
    dismiss: (() -> Unit)? = null,
    tCallbackResponse: ((T) -> Unit)? = null
) {
    // Same dispatch as handleOnNonSuccess, except that the generic branch shows nothing when the
    // resolved message is null or empty.
    if (isIgnoreErrorDialog(tResponse)) return

    when (responseModel?.code) {
        SERVER_DOWN_CODE -> {
            (context as? MainActivity)?.showServerDown()
        }
        NEED_UPDATE_APP_CODE -> {
            if (tCallbackResponse == null)
                UpdateAppDialogFragment.newInstance(true).showDialog()
            else
                tResponse.body()?.let { tCallbackResponse(it) }
        }
        SESSION_INVALID_CODE -> {
            if (!isValid) {
                context.showAlertDialog(responseModel!!.msg ?: "",
                    isCancelable = false,
                    callBack = {
                        isValid = false
                        if (context is Activity)
                            context.restartApp()
                    }
                )
            }
        }
        ACCOUNT_SUSPEND_CODE -> SuspendedAccountDialogFragment.newInstance(responseModel!!.msg)
            .showDialog()
        VERIFICATION_CAPTCHA_FAILED, SUCCESS_CODE, CHECK_W8FORM_FIRST_TIME -> {
        }

        else -> {
            if (!showAlertDialog) {
                return
            }

            val listValidate = (tResponse.body() as? TradeBondValidateResponse)
                ?.validateResult
            var message = if (listValidate.isNullOrEmpty()) {
                responseModel?.msg
            } else {
                var mess = ""
                listValidate.forEach {
                    mess += "${it.msg}\n"
                }
                mess.dropLast(1)
            }
            // A null or empty message becomes "", which the next check uses to skip the dialog.
            var mess = initErrorMessage(message, tResponse)
            if(mess.isNotEmpty()) {
                context.showAlertDialog(mess, isCancelable = cancelable,onDismiss = dismiss)
            }

        }
    }
}

/**
 * Maps a null or empty message to "" and returns any other text unchanged; tResponse is not read.
 */
private fun <T> initErrorMessage(
    msg: String?, tResponse: Response<T>
) = msg.let { mess ->
    if (mess.isNullOrEmpty()) {
        ""
    } else mess
}

/**
 * Show Other API Error.
 *
 * @param response Response data.
 */
fun <T> Context.showOtherAPIError(
    response: Response<T>,
    isCancelable: Boolean = true,
    onDismiss: (() -> Unit)? = null
) {
    // Unlike the handlers above, this does no code dispatch and always shows an alert, using msg
    // or the generic wrong label.
    val baseModel = convertDataFromJson(response)

    var message = baseModel?.msg
    if (message == null) {
        message = this.getString(R.string.wrongLabel)
    }
    this.showAlertDialog(message, isCancelable = isCancelable,onDismiss = onDismiss)
}

/**
 * Re-serialising the body lets any response type that carries code and msg fields be read as a
 * BaseResponseModel. A null body, which Retrofit gives for non-2xx responses, serialises to
 * "null", so the result is null.
 */
fun <T> convertDataFromJson(response: Response<T>): BaseResponseModel? {
    val gson = Gson()
    val json = gson.toJson(response.body())
    return gson.fromJson(json, BaseResponseModel::class.java)
}

/**
 * Handle counter detail on Non-Success.
 *
 * @param baseResponseModel Base response model.
 */
fun <T> handleOnNonSuccessCounterDetail(
    baseResponseModel: BaseResponseModel?,
    response: Response<T>,
    context: Context,
    onDismiss: (() -> Unit)? = null
) {
    if (isIgnoreErrorDialog(response)) {
        return
    }

    // The context must be an Activity, or this cast throws. A finishing Activity gets no dialog.
    if ((context as Activity).isFinishing) {
        return
    }

    // Replaced on every path that uses it; only the else branch reads this value.
    var message: String? = ""

    when (baseResponseModel?.code) {
        NEED_UPDATE_APP_CODE -> {
            UpdateAppDialogFragment.newInstance(true).showDialog()
        }
        SESSION_INVALID_CODE -> {
            if (!isValid) {
                context.showAlertDialog(baseResponseModel!!.msg ?: "",
                    isCancelable = false,
                    callBack = {
                        isValid = false
                        context.restartApp()
                    }
                )
            }
        }
        else -> {
            // A code of -1 whose msg equals "success", ignoring case, is shown as an
            // invalid-counter message. For example, code -1 with msg "Success" shows
            // invalidCounterLabel.
            if (baseResponseModel?.code == -1 && baseResponseModel.msg.equals("success", true)) {
                message = context.getString(R.string.invalidCounterLabel)
            } else {
                message = baseResponseModel?.msg
            }
            if (message == null) {
                message = context.getString(R.string.wrongLabel)
            }
            context.showAlertDialog(message, onDismiss = onDismiss)
        }
    }
}

/**
 * True only for failed non-POST requests. For example, HTTP 500 on a GET returns true, so no
 * dialog appears, while HTTP 500 on a POST returns false and the error is handled by code.
 */
private fun <T> isIgnoreErrorDialog(response: Response<T>) =
    !response.isSuccessful && response.raw().request.method != "POST"
