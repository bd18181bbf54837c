package com.fenlaza.pmobile3.utils

/**
 * A LiveData value that is handled once: getContentIfNotHandled gives it the first time only.
 */
open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? = if (hasBeenHandled) {
        null
    } else {
        hasBeenHandled = true
        content
    }

    fun peekContent(): T = content
}
