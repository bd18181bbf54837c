/*
 * Extension helpers that connect Android LiveData and coroutine Flows to network results. The zip
 * functions use a MediatorLiveData that records which sources have emitted in a set. They run the
 * transform only once every source has emitted and all current values are non-null, then clear the
 * set. The Resource helpers write Loading, Success or Error states into a MutableLiveData.
 * collectToResource feeds a Flow into such a LiveData while firing loading, success and error
 * callbacks and broadcasting session expiry.
 */
package com.fenlaza.pmobile3.network.helper

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.constant.KEY_MUST_SHOW_SESSION_TIMEOUT
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.SessionPrefData
import com.fenlaza.pmobile3.network.exception.SessionExpiredException
import com.fenlaza.pmobile3.network.factory.response.Resource
import com.fenlaza.pmobile3.utils.SingleLiveEvent
import java.io.Serializable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

fun <R> zipLiveData(vararg varargLiveData: LiveData<*>, transform: (Array<Any?>) -> R): MediatorLiveData<R> {
    val result = MediatorLiveData<R>()

    val notNull: (List<Any?>) -> Boolean = { list: List<Any?> ->
        list.all { it != null }
    }

    // Indices of sources that have emitted since the last output; the transform runs only when the
    // set holds every index.
    val uncovered = hashSetOf<Int>()

    varargLiveData.forEachIndexed { index, liveData ->

        result.addSource(liveData) {
            uncovered.add(index)

            if (uncovered.size == varargLiveData.size) {
                val all = varargLiveData.map {
                    it.value
                }

                // If any value is null the set is kept, so the next emission from any source
                // retries. For example, with sources A, B and C, nothing happens after A and B
                // emit. C's emission fills the set and produces an output. A later lone emission
                // from A then waits until B and C emit again.
                if (notNull(all)) {
                    result.value = transform(all.toList().toTypedArray())
                    uncovered.clear()
                }
            }
        }
    }

    return result
}

fun <T> LiveData<T>.toSingleLiveEvent(): SingleLiveEvent<T> {
    val result = SingleLiveEvent<T>()
    // observeForever has no lifecycle owner, so forwarding continues until removeObserver is
    // called on this LiveData.
    observeForever(result::setValue)
    return result
}

fun <T> MutableLiveData<Resource<T>>.loading(
    page: Int = 0
) {
    // postValue can be called from any thread and delivers later on the main thread, so it can
    // overwrite a setValue made in the meantime.
    postValue(Resource.Loading().page(page))
}

fun <T> MutableLiveData<Resource<T>>.error(throwable: Throwable) {
    // setValue must run on the main thread; unlike loading and success, the error state is set
    // immediately.
    value = Resource.Error(throwable)
}

fun <T> MutableLiveData<Resource<T>>.success(data: T) {
    postValue(Resource.Success(data))
}

fun <T> MutableLiveData<Resource<T>>.setValueResource(data: T) {
    value = Resource.Success(data)
}

fun <T> MutableLiveData<Resource<T>>.postValueReSource(data: T) {
    postValue(Resource.Success(data))
}

@Suppress("UNCHECKED_CAST")
suspend fun <E> Flow<E>.collectToResource(
        liveData: MutableLiveData<Resource<E>>? = null,
        page: Int = 0, moreData: Any? = null,
        keyLogPerformance: String? = null,
        onLoading: ((isLoading: Boolean) -> Unit) = {},
        doOnError: ((message: String?) -> Unit)? = null,
        doOnThrowableError: ((throwable: Throwable) -> Unit)? = null,
        doOnNonSuccess: ((data: E?) -> Unit)? = null,
        onRecallApi: (() -> Unit)? = null,
        exception: ((throwable: Throwable) -> Unit)? = null,
        isMustShowSessionTimeout: Boolean = false,
        doOnSuccess: ((data: E?) -> Unit)? = null) {
    // A single Unit emission lets onStart publish the Loading state before flatMapConcat switches
    // to the receiver flow, whose items collectByResource delivers as resources.
    flow { emit(Unit) }
            .onStart {
                onLoading(true)
                liveData?.setValue(Resource.Loading().page(page))
            }
            .flatMapConcat { this }
            .collectByResource { resource ->
                // if log performance
                keyLogPerformance?.let {
                    FirebasePerformanceManager.stopTracePerformance(it)
                }
                // Each resource is tagged with the requested page and moreData before observers
                // see it.
                liveData?.setValue(resource.page(page).moreData(moreData))
                if(resource.isSuccess()) {
                    // onRecallApi acts only as a flag here: when it is present, a success stores
                    // the current time through SessionPrefData.
                    onRecallApi?.let {
                        SessionPrefData.saveLastTime(System.currentTimeMillis())
                    }
                    doOnSuccess?.invoke(resource.data())
                } else {
                    if (resource.error() is SessionExpiredException) {
                        val sessionTimeout = Intent("KEY_SEND_SESSION_TIMEOUT")
                        (onRecallApi as? Serializable)?.let {
                            sessionTimeout.putExtra("KEY_SEND_SESSION_TIMEOUT", it)
                            sessionTimeout.putExtra(KEY_MUST_SHOW_SESSION_TIMEOUT, isMustShowSessionTimeout)
                        }
                        LocalBroadcastManager.getInstance(AppApplication.instance).sendBroadcast(sessionTimeout)
                    }
                    // The error callbacks then run in order: doOnNonSuccess, doOnError, exception,
                    // doOnThrowableError.
                    doOnNonSuccess?.invoke(resource.data())
                    doOnError?.invoke(resource.error().message)
                    exception?.invoke(resource.error())
                    doOnThrowableError?.invoke(resource.error())
                }
                // Runs after every delivered resource, success or not.
                onLoading(false)
            }
}

@Suppress("UNCHECKED_CAST")
suspend fun <E> Flow<E>.collectToResourceMarketo(
        liveData: MutableLiveData<Resource<E>>? = null,doOnSuccess: ((data: E?) -> Unit)? = null) {
    flow { emit(Unit) }
            .onStart {
            }
            .flatMapConcat { this }
            .collectByResourceMarketo { resource ->
                val resources: Resource<E> = resource as Resource<E>
                // The resource reaches the LiveData unchanged, and doOnSuccess runs for every
                // resource, not only successful ones.
                liveData?.setValue(resources)
                doOnSuccess?.invoke(resources.data())
            }
}

fun <T> MutableLiveData<T>.toLiveData(): LiveData<T> = this

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, shouldRemoveListener: (T) -> Boolean, observer: Observer<T>) {
    // The wrapper delivers every value first, then removes itself once shouldRemoveListener
    // returns true for that value.
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(t: T) {
            observer.onChanged(t)
            if (shouldRemoveListener(t)) {
                removeObserver(this)
            }
        }
    })
}

fun <T1, T2, R> LiveData<T1>.zip(liveData2: LiveData<T2>, transform: (T1, T2) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    val liveDataList = listOf(this, liveData2)
    val indexSet = hashSetOf<Int>()
    liveDataList.forEachIndexed { index, liveData ->
        result.addSource(liveData) {
            indexSet.add(index)
            if (indexSet.size == liveDataList.size) {
                // A null current value returns from the source callback without clearing indexSet,
                // so the next emission retries. For example, if liveData2 holds null, nothing is
                // produced until it emits a non-null value.
                val values = liveDataList.map { it.value ?: return@addSource }
                result.value = transform(values[0] as T1, values[1] as T2)
                indexSet.clear()
            }
        }
    }
    return result
}
