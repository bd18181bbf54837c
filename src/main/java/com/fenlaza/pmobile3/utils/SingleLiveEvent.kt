/*
 * Wraps MutableLiveData so each set value reaches observers at most once. setValue raises a shared
 * pending flag, and observe wraps every observer so that the first wrapper to run clears the flag
 * and forwards the value. Later wrappers then find the flag cleared, so only one observer sees
 * each change, and null values are consumed without being delivered.
 */
package com.fenlaza.pmobile3.utils

import androidx.annotation.MainThread
import androidx.annotation.Nullable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/** [SingleLiveEvent] only notifies an active observer once. */
open class SingleLiveEvent<T> : MutableLiveData<T> {

    private val mPending = AtomicBoolean(false)

    constructor() : super()

    constructor(value: T) : super(value)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        // This only warns; the second observer is still registered and competes for the same flag.
        if (hasActiveObservers()) {
            Timber.tag(TAG).w("Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, { t ->
            if (mPending.compareAndSet(true, false) && t != null) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(@Nullable value: T?) {
        // The flag is raised before the superclass dispatches, so the wrappers see it during that
        // dispatch.
        mPending.set(true)
        super.setValue(value)
    }

    /** Sets a null value, which is not delivered to the observer. */
    @MainThread
    fun call() {
        value = null
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
