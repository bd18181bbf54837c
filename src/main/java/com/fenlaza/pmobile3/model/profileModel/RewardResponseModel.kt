package com.fenlaza.pmobile3.model.profileModel

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** One reward of the shop. */
data class RewardResponseModel(val data: RewardModel? = null) : BaseResponseModel()
