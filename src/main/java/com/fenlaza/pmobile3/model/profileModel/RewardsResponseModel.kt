package com.fenlaza.pmobile3.model.profileModel

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** A list of rewards: round 1 returns it as rewards, round 2's inventory and shop as response. */
data class RewardsResponseModel(
    val rewards: List<RewardModel>? = null,
    val response: List<RewardModel>? = null
) : BaseResponseModel()
