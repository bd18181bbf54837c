package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** One bond subscription order's detail. */
data class SubscriptionOrderDetailBondsModel(val data: SubscriptionOrderDetail? = null) : BaseResponseModel()
