/*
 * Wraps the MilestoneModel list, nullable, in the shared response envelope.
 */
package com.fenlaza.pmobile3.model.profileModel

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class MilestoneResponseModel(
    val milestones: List<MilestoneModel>? = null
) : BaseResponseModel()
