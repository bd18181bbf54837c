package com.fenlaza.pmobile3.network.ussoapi

/**
 * The state of a USSO request. INIT is the resting state: nothing to show.
 */
enum class Status {
    INIT,
    LOADING,
    SUCCESS,
    ERROR
}
