/*
 * Holds session, key and Urls fields on top of BaseResponseModel.
 */
package com.fenlaza.pmobile3.model.responseapimodel.phase1

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.Urls

/**
 * Unlike OtpSendModel, every field here has a non-null type.
 */
data class PresessionModel(
    val sessionID: String,
    val randomNo: String,
    val publicKey: String,
    val touchIDEnabled: Boolean,
    val urls: Urls
) : BaseResponseModel() {
}
