package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.profileModel.DataModel
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class SubscriptionOrderListModel(
    val data: List<DataModel>? = null
) : BaseResponseModel()
