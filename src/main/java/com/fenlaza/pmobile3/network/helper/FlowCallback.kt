/*
 * Completes a suspended caller with the outcome of one Retrofit call. Each callback first stops
 * the Firebase Performance trace named after the request's endpoint, then resumes the
 * continuation, then logs. Only POST requests surface failures as exceptions meant for display;
 * any other method gets NoNeedShowDialogException instead. A non-null successful body goes to
 * resumeFilterError, which chooses between the value and a mapped app exception.
 */
package com.fenlaza.pmobile3.network.helper

import com.fenlaza.pmobile3.extensions.getEndpointUrl
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.network.exception.AppException
import com.fenlaza.pmobile3.network.exception.NoNeedShowDialogException
import com.fenlaza.pmobile3.network.exception.ServerException
import com.fenlaza.pmobile3.utils.LoggerException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Invocation
import retrofit2.Response
import kotlin.coroutines.resumeWithException

/**
 * Retrofit calls either onResponse or onFailure for an enqueued call, and each branch below
 * resumes once, so the continuation is resumed a single time per request.
 */
internal class FlowCallback<T>(private val continuation: CancellableContinuation<in T>) : Callback<T> {
    companion object {
        private const val BASE_GAMIFICATION_URL = "gamification/users/"
    }

    override fun onResponse(call: Call<T>, retrofitResponse: Response<T>) {
        val httpCode = retrofitResponse.code()
        FirebasePerformanceManager.stopTracePerformanceWithAttribute(
            call.request().url.toString().getEndpointUrl(),
            "Result",
            "HTTP Code: $httpCode"
        )
        val method = call.request().method
        if (retrofitResponse.isSuccessful) {
            with(retrofitResponse) {
                val body = this.body()
                // A 2xx answer can still have a null body, for example a 204 or 205 response,
                // which Retrofit reports as null.
                if (body == null) {
                    if (method == "POST") {
                        continuation.resumeWithException(
                            AppException(
                                "",
                                createNullPointerError(call)
                            )
                        )
                    } else {
                        continuation.resumeWithException(NoNeedShowDialogException())
                    }
                    // Builds a second exception for the log; it is not the instance the
                    // continuation received.
                    LoggerException.logExceptionFlowCallBodyNull(this, createNullPointerError(call))
                } else {
                    val url = call.request().url.toString()
                    // The gamification flag is tested against the full URL string, query included.
                    continuation.resumeFilterError(
                        body,
                        url,
                        checkIsGamificationRequest(url)
                    )
                    // Runs after resuming, for every non-null body whether or not its code meant
                    // success.
                    LoggerException.logExceptionFlowCallErrorResponse(body, this)
                }
            }
        } else {
            // Non-2xx answers never reach resumeFilterError, so the body's own code is not
            // examined here.
            if (method == "POST") {
                continuation.resumeWithException(AppException(""))
            } else {
                continuation.resumeWithException(NoNeedShowDialogException())
            }
            LoggerException.logExceptionServerError(retrofitResponse)
        }
    }

    override fun onFailure(call: Call<T>, throwable: Throwable) {
        FirebasePerformanceManager.stopTracePerformanceWithAttribute(
            call.request().url.toString().getEndpointUrl(),
            "Result",
            "Failure"
        )
        val method = call.request().method
        if (method == "POST") {
            // Network and conversion failures keep the original throwable as the inner error; a
            // throwable without a message gives an empty one.
            continuation.resumeWithException(ServerException(message = throwable.message ?: "", innerExceptionError = throwable))
        } else {
            continuation.resumeWithException(NoNeedShowDialogException())
        }
        LoggerException.logExceptionOnFailure(
            call.request().url.toString(),
            method,
            throwable
        )
    }

    /**
     * The Invocation tag is present on requests Retrofit built from a service method, giving text
     * such as "Response from <interface>.<method> was null but response body type was declared as
     * non-null"; without the tag a bare NullPointerException is used.
     */
    private fun createNullPointerError(call: Call<T>) = call.request().tag(Invocation::class.java)?.let {
        val method = it.method()
        KotlinNullPointerException(
            "Response from " +
                    method.declaringClass.name +
                    '.'.toString() +
                    method.name +
                    " was null but response body type was declared as non-null"
        )
    } ?: NullPointerException()

    private fun <T> createDebugErrorMessage(response: Response<T>): String {
        return "DEBUG MODE\n" +
                " Message: ${response.message()}\n" +
                " Code: ${response.code()}\n" +
                " Body: ${if (response.isSuccessful) response.body()?.toString() else response.errorBody()?.string()}"
    }

    /**
     * Matches anywhere in the URL: ".../gamification/users/42/badges" is a gamification request,
     * ".../users/42" is not.
     */
    private fun checkIsGamificationRequest(url: String): Boolean {
        return url.contains(BASE_GAMIFICATION_URL)
    }
}
