package com.fenlaza.pmobile3.network.helper

import androidx.lifecycle.MutableLiveData
import com.fenlaza.pmobile3.network.factory.response.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Live data of a request's state: Loading, then Success with the body or Error with the app
 * exception (see collectToResource).
 */
typealias ResourceLiveData<T> = MutableLiveData<Resource<T>>

typealias MutableResourceLiveData<T> = MutableLiveData<Resource<T>>

/**
 * Collects a service flow and hands each outcome to [action] as a Resource: every value as
 * Success, and the error that ends the flow (an AppException from FlowCallAdapterFactory, e.g.
 * SessionInvalidException or NeedUpdateAppException) as Error.
 */
suspend fun <T> Flow<T>.collectByResource(action: suspend (Resource<T>) -> Unit) {
    map<T, Resource<T>> { Resource.Success(it) }
        .catch { emit(Resource.Error(it)) }
        .collect { action(it) }
}

/**
 * The Marketo form of collectByResource: the same outcomes, delivered the same way.
 */
suspend fun <T> Flow<T>.collectByResourceMarketo(action: suspend (Resource<T>) -> Unit) {
    collectByResource(action)
}

/**
 * Runs [action] with the body of each Success that passes through; every state is passed on.
 */
fun <T> Flow<Resource<T>>.onResourceSuccess(action: suspend (T) -> Unit): Flow<Resource<T>> =
    onEach { resource ->
        if (resource is Resource.Success) resource.data?.let { action(it) }
    }
