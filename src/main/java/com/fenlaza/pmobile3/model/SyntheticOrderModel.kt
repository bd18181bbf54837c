package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** Whether the synthetic order guide is to be shown. */
data class SyntheticOrderModel(val showSynthetic: Boolean? = null) : BaseResponseModel()
