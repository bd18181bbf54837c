/*
 * Lists SubscriptionOrderBondsModel orders; data stays null if the response omits it.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class SubscriptionOrderListModel(
    val data: List<SubscriptionOrderBondsModel>? = null
) : BaseResponseModel()
