/*
 * Response model for the fractional shares opt-in status, holding the raw status string and
 * deriving an isOptIn flag from it.
 */
package com.fenlaza.pmobile3.model.marketdata.dto

import com.fenlaza.pmobile3.constant.OptInStatus
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

class FractionalSharesOptInStatusResponseDTO(
    var accountNo: String?,

    var message: String?,
    var optStatus: String?,

    val agreementMsg: String?,
    val isValid: Boolean?
) : BaseResponseModel() {

    /**
     * Compares against OptInStatus.OPTIN_STATUS.value ignoring case, so a null optStatus yields
     * false.
     */
    val isOptIn: Boolean
        get() = OptInStatus.OPTIN_STATUS.value.equals(optStatus, ignoreCase = true)
}
