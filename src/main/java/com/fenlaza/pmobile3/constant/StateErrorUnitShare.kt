package com.fenlaza.pmobile3.constant

/**
 * State of the unit share data; message is set by the view model for the error states.
 */
enum class StateErrorUnitShare(var message: String? = null) {
    HAVE_DATA,
    DATA_NULL,
    NON_SUBSCRIBER,
    NO_RESPONSE
}
