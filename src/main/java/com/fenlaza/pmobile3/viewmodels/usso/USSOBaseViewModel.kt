/*
 * Wraps Retrofit calls in a cold Flow of USSOResource states for subclasses, so nothing runs until
 * the flow is collected. requestApi checks with DrUtils whether the call may run, checks
 * connectivity, signals loading, times the call with a Firebase trace, then turns the HTTP
 * response and the body code into a success, an error or a session-timeout broadcast. The catch
 * operator turns exceptions thrown upstream into the same generic error that HTTP failures
 * produce. collectToResource is the usual way to run such a flow, posting each state into
 * LiveData.
 */
package com.fenlaza.pmobile3.viewmodels.usso

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.config.SESSION_EXPIRED_CODE
import com.fenlaza.pmobile3.constant.KEY_SEND_SESSION_TIMEOUT
import com.fenlaza.pmobile3.extensions.getEndpointUrl
import com.fenlaza.pmobile3.extensions.isNetworkAvailable
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.SessionPrefData
import com.fenlaza.pmobile3.model.usso.USSOBaseResponse
import com.fenlaza.pmobile3.network.ussoapi.ErrorMessage
import com.fenlaza.pmobile3.network.ussoapi.USSOResource
import com.fenlaza.pmobile3.utils.DrUtils
import com.fenlaza.pmobile3.utils.LoggerException
import java.io.Serializable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response

open class USSOBaseViewModel : ViewModel() {

    protected suspend fun <T : USSOBaseResponse> requestApi(
        isLoading: Boolean = true,
        onLoading: ((Boolean) -> Unit) = {},
        url: String = "", method: String = "GET", onRecallApi: (() -> Unit)? = null,
        apiCall: suspend () -> Response<T>
    ): Flow<USSOResource<T>> {
        return flow<USSOResource<T>> {
            /* Skip the call when DrUtils does not accept it */
            if (!DrUtils.isAcceptCallApi("https://api.trading.example/pmobile3/$url")) {
                // A rejected call completes the flow empty, with no loading state, no onLoading
                // callbacks and no logging.
                return@flow
            }

            if (!AppApplication.getInstance().isNetworkAvailable()) {
                // An offline device gets this error without onLoading ever being called, so no
                // loading indicator is shown or cleared.
                emit(USSOResource.error(null, ErrorMessage(-10000)))
                return@flow
            }

            // onLoading fires even when isLoading is false, because isLoading only controls
            // whether a loading resource is emitted.
            onLoading.invoke(true)
            if (isLoading) emit(USSOResource.loading())

            FirebasePerformanceManager.createAndStartTracePerformance(url.getEndpointUrl())
            /* Executing our api call */
            val res: Response<T> = apiCall.invoke()
            // The trace is stopped with the HTTP status, for example "HTTP Code: 500", once the
            // call returns, whatever its outcome.
            FirebasePerformanceManager.stopTracePerformanceWithAttribute(
                url.getEndpointUrl(),
                "Result",
                "HTTP Code: " + res.code()
            )

            /* Receiving and parsing response */
            val resOTP = res.body()
            // Success here needs both a 2xx status and a non-null body, so a 200 with an empty
            // body goes to the unknown-error branch.
            val isResponseSuccess: Boolean = isResponseSuccessful(res, resOTP)
            if (isResponseSuccess) {
                // Only a body code of 1 counts as success; any other code, even in a 2xx response,
                // is an error.
                val responseCode = resOTP?.code
                /* Emit the success */
                if (resOTP != null && responseCode == 1) {
                    emit(USSOResource.success(resOTP, resOTP.msg))
                    // The last-activity time is saved only for calls that supplied a retry
                    // callback.
                    onRecallApi?.let { SessionPrefData.saveLastTime(System.currentTimeMillis()) }
                } else {
                    /* Parsing the failure */
                    if (responseCode == SESSION_EXPIRED_CODE) {
                        /* Session timed out: broadcast it, passing the retry callback when possible */
                        val intent = Intent(KEY_SEND_SESSION_TIMEOUT)
                        // A session timeout emits nothing to the collector. The callback rides in
                        // the broadcast only when the lambda happens to be Serializable; otherwise
                        // the intent has no extra.
                        onRecallApi?.let {
                            if (it is Serializable) {
                                intent.putExtra(KEY_SEND_SESSION_TIMEOUT, it)
                            }
                        }
                        LocalBroadcastManager.getInstance(AppApplication.getInstance()).sendBroadcast(intent)
                    } else {
                        /* Set up error common */
                        emit(USSOResource.error(resOTP, ErrorMessage(responseCode, resOTP?.msg)))
                    }
                }
            } else {
                emitUnknownError(method)
            }

            // Logging and clearing the loading state happen on every path that reaches the end,
            // including timeouts.
            LoggerException.logExceptionUSSOResponse(res)
            onLoading.invoke(false)
        }.catch { e ->
            FirebasePerformanceManager.stopTracePerformanceWithAttribute(url.getEndpointUrl(), "Result", "Failure")
            onLoading.invoke(false)
            // The catch operator only sees upstream exceptions, so a failure thrown by the
            // collector itself is rethrown rather than turned into this error.
            emitUnknownError(method)
            LoggerException.logExceptionOnFailure("https://api.trading.example/pmobile3/$url", method, e)
        }
    }

    private fun <T : USSOBaseResponse> createDebugErrorMessage(res: Response<T>): String {
        return "DEBUG MODE"
            .plus("\n ")
            .plus("Message: ${res.message()}")
            .plus("\n ")
            .plus("Code: ${res.code()}")
            .plus("\n ")
            .plus("Body: ${res.body()}")
    }

    private fun createDebugErrorMessage(e: Throwable): String {
        return "DEBUG MODE"
            .plus("\n ")
            .plus("Message: ${e.message}")
    }

    /**
     * The error code depends only on whether the method string is exactly "POST"; "post" or "PUT"
     * give the other code.
     */
    private suspend fun <T : USSOBaseResponse> FlowCollector<USSOResource<T>>.emitUnknownError(method: String) {
        emit(
            USSOResource.error(
                null, ErrorMessage(
                    if (method == "POST") -10002 else -10003,
                    ""
                )
            )
        )
    }

    private fun <T> isResponseSuccessful(res: Response<T>, resBody: T?): Boolean {
        return res.isSuccessful && resBody != null
    }

    /**
     * Suspends until the flow completes. postValue makes it usable off the main thread, but states
     * posted in quick succession may be merged into the last one. With no LiveData the flow still
     * runs and its states are dropped.
     */
    suspend fun <T : USSOBaseResponse> Flow<USSOResource<T>>.collectToResource(liveData: MutableLiveData<USSOResource<T>>? = null) {
        this.collect {
            liveData?.postValue(it)
        }
    }
}
