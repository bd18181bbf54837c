/*
 * A response listing disclaimer texts, one string per entry, or null when none are sent.
 */
package com.fenlaza.pmobile3.model.disclaimer

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class DisclaimerModel(
    val disclaimer: List<String>? = null
) : BaseResponseModel()
