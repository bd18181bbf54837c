package com.fenlaza.pmobile3.model.profileModel

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** One reward's detail: round 2 returns it as data, round 1 as rewardDetails. */
data class RewardDetailsResponseModel(
    val data: RewardModel? = null,
    val rewardDetails: RewardModel? = null
) : BaseResponseModel()
