/*
 * A history reply: its items, and whether a password is required.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class HistoryModel(
    val history: List<HistoryItemModel>? = null,
    val passwordRequire: Boolean? = null
) : BaseResponseModel()
