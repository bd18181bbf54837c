/*
 * Response model with one optional disclaimer string, null when the key is absent.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class TermConditionTouchID(
    val disclaimer: String? = null
) : BaseResponseModel()
