package com.fenlaza.pmobile3.network.ussoapi

/**
 * One state of a USSO request with its body, the server message and, on error, the error.
 * status is var so a handled error can be set back to INIT.
 */
data class USSOResource<out T>(
    var status: Status,
    val data: T?,
    val message: String?,
    val errorMessage: ErrorMessage?
) {
    companion object {
        fun <T> success(data: T?, message: String? = null): USSOResource<T> =
            USSOResource(Status.SUCCESS, data, message, null)

        fun <T> error(
            data: T? = null,
            errorMessage: ErrorMessage? = null,
            message: String? = errorMessage?.message
        ): USSOResource<T> = USSOResource(Status.ERROR, data, message, errorMessage)

        fun <T> loading(data: T? = null): USSOResource<T> =
            USSOResource(Status.LOADING, data, null, null)
    }
}

/** The same resource with its data converted (e.g. a response to its domain model); null stays null. */
fun <T, R> USSOResource<T>.mapData(transform: (T) -> R?): USSOResource<R> =
    USSOResource(status, data?.let(transform), message, errorMessage)
