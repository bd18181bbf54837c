/*
 * Envelope holding a nullable list of EnetHistoryModel payment entries.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class EnetHistoryResponse(val history: List<EnetHistoryModel>? = null) : BaseResponseModel()
