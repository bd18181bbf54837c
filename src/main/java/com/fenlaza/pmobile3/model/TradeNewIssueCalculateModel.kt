/*
 * A response carrying a new issue's subscription amount, as text.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class TradeNewIssueCalculateModel(
    val subscriptionAmount: String? = null
) : BaseResponseModel()
