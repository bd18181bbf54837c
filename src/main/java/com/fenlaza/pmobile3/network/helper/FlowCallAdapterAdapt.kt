/*
 * Turns a Retrofit Call into a value emitted on a Flow. The call is enqueued, and the coroutine
 * suspends until FlowCallback resumes it. The result is then emitted to the collector. A call
 * refused by DrUtils.isAcceptCallApi never goes out and fails with NoNeedShowDialogException
 * instead. Cancelling the collecting coroutine cancels the call.
 */
package com.fenlaza.pmobile3.network.helper

import com.fenlaza.pmobile3.extensions.getEndpointUrl
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.network.exception.NoNeedShowDialogException
import com.fenlaza.pmobile3.utils.DrUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call

internal suspend fun <T : Any> FlowCollector<T>.emitCallResponse(call: Call<T>) {
    val response = suspendCancellableCoroutine<T> { continuation ->
        continuation.invokeOnCancellation { call.cancel() }
        if (DrUtils.isAcceptCallApi(call.request().url.toString())) {
            // The performance trace starts just before enqueue, keyed by the endpoint part of the
            // URL.
            FirebasePerformanceManager.createAndStartTracePerformance(call.request().url.toString().getEndpointUrl())
            call.enqueue(FlowCallback(continuation))
        } else {
            // A refused call ends without a dialog, as a refused enqueueWithLog call does.
            continuation.resumeWithException(NoNeedShowDialogException())
        }
    }
    // This runs only after a successful resume. A failure resumes with an exception, which is
    // thrown here to the collector instead.
    emit(response)
}
