package com.fenlaza.pmobile3.model.profileModel

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** The rewards already redeemed, or those that expired. */
data class RewardsHistoryResponseModel(
    val redeemedList: List<RewardModel>? = null,
    val expiredList: List<RewardModel>? = null
) : BaseResponseModel()
