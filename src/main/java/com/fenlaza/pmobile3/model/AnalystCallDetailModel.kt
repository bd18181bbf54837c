/*
 * A response holding one optional DataAnalystCall, null when the response lacks it.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class AnalystCallDetailModel(
    val data: DataAnalystCall? = null
) : BaseResponseModel()
