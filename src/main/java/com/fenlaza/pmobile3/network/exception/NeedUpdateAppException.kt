package com.fenlaza.pmobile3.network.exception

import com.fenlaza.pmobile3.model.responseapimodel.phase1.PresessionModel

/**
 * Code -2: the app version must be updated. presessionModel is the body, when it was a
 * presession answer; some callers name it response.
 */
class NeedUpdateAppException(
    message: String = "", val presessionModel: PresessionModel? = null, cause: Throwable? = null
) : AppException(message, cause, presessionModel) {

    constructor(message: String, response: PresessionModel?) : this(message, presessionModel = response)
}
