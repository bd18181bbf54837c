/*
 * Response carrying a single enable flag, which is null when absent.
 */
package com.fenlaza.pmobile3.model.robo

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class USEquityFlagModel(
    val enable: Boolean? = null
) : BaseResponseModel()
