package com.fenlaza.pmobile3.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.fenlaza.pmobile3.local.saveContestDataList
import com.fenlaza.pmobile3.network.factory.response.Resource
import com.fenlaza.pmobile3.utils.readContestFileCsv
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Emits Loading first when asked, then the call's result mapped to Success or Error.
 */
internal fun <T> createFlowRetrofitBlock(
    isLoading: Boolean,
    viewModel: BaseViewModel,
    apiCall: suspend () -> Response<T>
): suspend FlowCollector<Resource<T>>.() -> Unit = {
    if (isLoading) {
        emit(Resource.Loading())
    }
    emit(viewModel.getResponseOrErrorRetrofit(apiCall))
}

/**
 * Posts each state to source, or to the view model's stateResourceLiveData when none is given.
 */
internal fun <T> collectWithStateCollector(
    source: MutableLiveData<Resource<*>>?,
    viewModel: BaseViewModel
) = FlowCollector<Resource<T>> { resource ->
    (source ?: viewModel.stateResourceLiveData).postValue(resource)
}

/**
 * Posts each state with its page: the requested page while loading or on error, the next page
 * taken from the response on success.
 */
internal fun <D, P> collectWithStatePageCollector(
    pageResponse: (Resource<D>) -> P,
    pageRequest: P?,
    viewModel: BaseViewModel
) = FlowCollector<Resource<D>> { resource ->
    val page = if (resource.isSuccess()) pageResponse(resource) else pageRequest
    viewModel.stateResourceLiveData.postValue(resource.page(page?.toString()))
}

internal fun delayBlock(millis: Long, onNext: () -> Unit): suspend CoroutineScope.() -> Unit = {
    kotlinx.coroutines.delay(millis)
    onNext()
}

/**
 * Reads the contest periods from the bundled csv and keeps them for the contest dialogs.
 */
internal fun readContestDataBlock(context: Context): suspend CoroutineScope.() -> Unit = {
    context.saveContestDataList(context.readContestFileCsv())
}
