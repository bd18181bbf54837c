/*
 * Turns Retrofit calls into Resource results and gives subclasses helpers to run them as flows and
 * collect them into LiveData state. getResponseOrErrorRetrofit turns thrown exceptions into error
 * resources and passes real responses to handleResource. handleResource checks the HTTP status,
 * then the body's code, and sends other codes to parseError for a typed exception. The collect
 * helpers are protected extensions on Flow<Resource>, and each passes this view model along to its
 * collector.
 */
package com.fenlaza.pmobile3.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenlaza.pmobile3.config.NEED_UPDATE_APP_CODE
import com.fenlaza.pmobile3.config.SESSION_INVALID_CODE
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.PresessionModel
import com.fenlaza.pmobile3.network.exception.AppException
import com.fenlaza.pmobile3.network.exception.NeedUpdateAppException
import com.fenlaza.pmobile3.network.exception.NoNetworkException
import com.fenlaza.pmobile3.network.exception.ServerException
import com.fenlaza.pmobile3.network.exception.SessionExpiredException
import com.fenlaza.pmobile3.network.factory.response.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import retrofit2.Response

open class BaseViewModel : ViewModel() {

    var stateResourceLiveData = MutableLiveData<Resource<*>>()

    /**
     * The returned flow is cold, so apiCall does not run until the flow is collected, and it runs
     * again on each collection.
     */
    protected suspend fun <T> createFlowRetrofit(isLoading: Boolean = true, apiCall: suspend () -> Response<T>) =
        flow(createFlowRetrofitBlock(isLoading, this, apiCall))

    /**
     * Failures come back as Resource.Error instead of being thrown. If the caught exception's
     * cause is, or wraps, a NoNetworkException, a new NoNetworkException is returned. Any other
     * cause is wrapped in a ServerException with its message, or an empty one. An exception with
     * no cause is returned as is.
     */
    internal suspend fun <T> getResponseOrErrorRetrofit(call: suspend () -> Response<T>): Resource<T> {
        return try {
            val response = call()
            handleResource(response)
        } catch (e: Exception) {
            e.cause?.let { throwable ->
                if (throwable is NoNetworkException || throwable.cause is NoNetworkException) {
                    return Resource.Error(NoNetworkException())
                }
                return Resource.Error(ServerException(throwable.message ?: "", throwable))
            } ?: Resource.Error(e)
        }
    }

    private fun <T> handleResource(response: Response<T>): Resource<T> {
        // This is null when the body is missing or is not a BaseResponseModel, so such a
        // successful response fails the code check and becomes an AppException with an empty
        // message.
        val baseModel = response.body() as? BaseResponseModel

        return if (response.isSuccessful) {
            // code 1 means the request succeeded
            if (baseModel?.code == 1) {
                return response.body()?.let {
                    Resource.Success(it)
                } ?: Resource.Error(AppException("body null"))
            } else {
                Resource.Error(parseError(baseModel, response))
            }
        } else {
            // Non-2xx responses give an AppException with an empty message, and the error body is
            // not read.
            Resource.Error(AppException(""))
        }
    }

    protected suspend fun <D, P> Flow<Resource<D>>.collectWithStatePage(
        pageRequest: P?, pageResponse: (Resource<D>) -> P,
    ) {
        collect(collectWithStatePageCollector(pageResponse, pageRequest, this@BaseViewModel))
    }

    /**
     * Collects this flow of [Resource] and posts its states.
     * @param source the live data to post to
     */
    protected suspend fun <T> Flow<Resource<T>>.collectWithState(
        source: MutableLiveData<Resource<*>>? = null
    ) {

        collect(collectWithStateCollector(source, this@BaseViewModel))
    }

    /**
     * A null model falls to the else branch. For NEED_UPDATE_APP_CODE, the model is attached only
     * if it is a PresessionModel, otherwise null.
     */
    private fun <T> parseError(model: BaseResponseModel?, response: Response<T>) = when (model?.code) {
        // session expired
        SESSION_INVALID_CODE -> SessionExpiredException(model?.msg ?: "")
        // app version must be updated
        NEED_UPDATE_APP_CODE -> {
            NeedUpdateAppException(model?.msg ?: "", response = model as? PresessionModel)
        }
        else -> AppException(model?.msg ?: "", response = model)
    }

    private fun <T> createDebugErrorMessage(response: Response<T>) = "DEBUG MODE\n" +
        " Message: ${response.message()}\n" +
        " Code: ${response.code()}\n" +
        " Body: ${if (response.isSuccessful) response.body()?.toString() else response.errorBody()?.string()}"

    /**
     * The launch runs in viewModelScope, so a pending action is dropped when the view model is
     * cleared.
     */
    fun delay(millis: Long, onNext: () -> Unit) {
        viewModelScope.launch(
            block = delayBlock(millis, onNext)
        )
    }
}
