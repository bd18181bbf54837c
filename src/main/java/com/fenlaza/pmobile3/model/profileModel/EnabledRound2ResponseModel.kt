package com.fenlaza.pmobile3.model.profileModel

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** Whether gamification round 2 is on. */
data class EnabledRound2ResponseModel(val enabled: Boolean? = null) : BaseResponseModel()
