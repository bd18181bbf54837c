/*
 * Adapts Retrofit service methods that return Flow and turns each decoded body into either a value
 * or a typed app exception. The factory handles only Flow return types and gives Retrofit the
 * element type as the body type. Its adapter builds a cold flow that runs a cloned call on each
 * collection through emitCallResponse. resumeFilterError is where a body resumes a waiting
 * continuation, and parseError picks the exception class from the response code, the toast flag
 * and whether the URL is a gamification one.
 */
package com.fenlaza.pmobile3.network.helper

import com.fenlaza.pmobile3.config.ACCOUNT_SUSPEND_CODE
import com.fenlaza.pmobile3.config.NEED_UPDATE_APP_CODE
import com.fenlaza.pmobile3.config.NON_SUCCESS_CODE_MAMBO
import com.fenlaza.pmobile3.config.SERVER_DOWN_CODE
import com.fenlaza.pmobile3.config.SESSION_EXPIRED_CODE
import com.fenlaza.pmobile3.config.SESSION_INVALID_CODE
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.PresessionModel
import com.fenlaza.pmobile3.network.exception.AppException
import com.fenlaza.pmobile3.network.exception.MamboException
import com.fenlaza.pmobile3.network.exception.NeedUpdateAppException
import com.fenlaza.pmobile3.network.exception.NotEnoughCoinException
import com.fenlaza.pmobile3.network.exception.ServerDownException
import com.fenlaza.pmobile3.network.exception.SessionExpiredException
import com.fenlaza.pmobile3.network.exception.SessionInvalidException
import com.fenlaza.pmobile3.network.exception.SuspendedAccountException
import com.fenlaza.pmobile3.ui.dialog.UpdateAppDialogFragment
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * A body that is not a BaseResponseModel has a null code, so it fails the success test and resumes
 * with parseError's plain AppException, unless isUpdateLater accepts a null code for this URL.
 */
internal fun <T> CancellableContinuation<in T>.resumeFilterError(body: T, url: String, isGamificationRequest: Boolean) {
    val baseResponseModel = body as? BaseResponseModel
    val isUpdateLater = UpdateAppDialogFragment.isUpdateLater(baseResponseModel?.code, url)
    // Code 1 means success; "update later" responses are also passed through
    if (baseResponseModel?.code != 1 && !isUpdateLater) {
        this.resumeWithException(
            parseError(
                errorResponse = baseResponseModel,
                isGamificationRequest = isGamificationRequest
            )
        )
    } else {
        this.resume(body)
        // The update dialog is shown only after the caller has already received the body, and it
        // is not a forced update.
        if (isUpdateLater) {
            UpdateAppDialogFragment.newInstance(false).showDialog()
        }
    }
}

/**
 * Branches are tried top to bottom on the response code, and the empty-message fallback keeps
 * every exception constructible when msg is null. Example: code -1 with displayToastMessage false
 * or null gives an AppException carrying the whole model, while the same code with the flag true
 * gives NotEnoughCoinException.
 */
private fun parseError(errorResponse: BaseResponseModel?, isGamificationRequest: Boolean): AppException {
    return when (errorResponse?.code) {
        null -> AppException("")
        -1 -> if (errorResponse.displayToastMessage == true) {
            NotEnoughCoinException(errorResponse.msg ?: "")
        } else {
            AppException(errorResponse.msg ?: "", baseResponseModel = errorResponse)
        }
        // The cast gives null when the body is another BaseResponseModel subtype, so the exception
        // may carry no presession model.
        NEED_UPDATE_APP_CODE -> NeedUpdateAppException(errorResponse.msg ?: "", presessionModel = errorResponse as? PresessionModel)
        SESSION_INVALID_CODE -> SessionInvalidException(errorResponse.msg ?: "")
        SESSION_EXPIRED_CODE -> SessionExpiredException(errorResponse.msg ?: "")
        // This code means a gamification error only for URLs that FlowCallback marks as
        // gamification; elsewhere it is a generic failure.
        NON_SUCCESS_CODE_MAMBO -> {
            if (isGamificationRequest) {
                MamboException(errorResponse.msg ?: "")
            } else {
                AppException(errorResponse.msg ?: "", baseResponseModel = errorResponse)
            }
        }
        ACCOUNT_SUSPEND_CODE -> SuspendedAccountException(errorResponse.msg ?: "")
        SERVER_DOWN_CODE -> ServerDownException(errorResponse.msg ?: "")
        else -> AppException(errorResponse.msg ?: "", baseResponseModel = errorResponse)
    }
}

/**
 * Lets service methods return Flow<Body>: each collection enqueues the call and emits the body
 * once, or throws the app exception that FlowCallback and parseError map the answer to.
 */
class FlowCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) return null
        // Returning null, here or above, lets Retrofit ask the next registered factory; a raw Flow
        // is declined, and for Flow<out List<Item>> the upper bound List<Item> becomes the body
        // type.
        val bodyType = getParameterUpperBound(0, returnType as? ParameterizedType ?: return null)
        return FlowCallAdapter<Any>(bodyType)
    }

    private class FlowCallAdapter<T : Any>(private val bodyType: Type) : CallAdapter<T, Flow<T>> {
        override fun responseType(): Type = bodyType

        /**
         * A Retrofit Call runs only once, so cloning lets the same flow be collected again, each
         * time with a new request.
         */
        override fun adapt(call: Call<T>): Flow<T> = flow { emitCallResponse(call.clone()) }
    }
}
