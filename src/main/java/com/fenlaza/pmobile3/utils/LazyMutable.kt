/*
 * A read-write property delegate that computes its value on first read and lets later writes
 * replace it.
 */
package com.fenlaza.pmobile3.utils

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LazyMutable<T>(val initializer: () -> T) : ReadWriteProperty<Any?, T> {

    private object UnInitializerValue

    @Volatile
    private var prop: Any? = UnInitializerValue

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // The sentinel check skips the lock once a value exists, and the second check inside the
        // lock keeps the initializer to one run under concurrent first reads.
        if (prop == UnInitializerValue) {
            synchronized(this) {
                if (prop == UnInitializerValue) {
                    prop = initializer()
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        return prop as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        synchronized(this) {
            prop = value
        }
    }
}
