package com.fenlaza.pmobile3.model.profileModel

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** The bought reward's inventory key and type, used to load its detail. */
data class BuyRewardResponseModel(
    val key: String? = null,
    val rewardType: String? = null
) : BaseResponseModel()
