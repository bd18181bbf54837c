/*
 * An alert response wrapping AlertFUTData, plus cpfoa, cpfsa, srs and cash amounts and their dates
 * as nullable strings.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class AlertFUTModel(
    val data: AlertFUTData? = null,
    val cpfoaAmount: String? = null,
    val cpfsaAmount: String? = null,
    val srsAmount: String? = null,
    val cpfDate: String? = null,
    val cashDate: String? = null,
    val cashAmount: String? = null
) : BaseResponseModel()
