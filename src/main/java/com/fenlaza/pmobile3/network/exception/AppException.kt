package com.fenlaza.pmobile3.network.exception

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/**
 * The base of the app's request errors. message is never null; model is the parsed error body,
 * when there is one. Callers name that body baseResponseModel or response.
 */
open class AppException(
    override val message: String = "",
    cause: Throwable? = null,
    val baseResponseModel: BaseResponseModel? = null
) : Exception(message, cause) {

    constructor(message: String, response: BaseResponseModel?) : this(message, null, response)

    val model: BaseResponseModel?
        get() = baseResponseModel
}
