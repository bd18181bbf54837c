/*
 * Response wrapper that carries one milestone under the milestone key and extends
 * BaseResponseModel.
 */
package com.fenlaza.pmobile3.model.profileModel

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class MilestonesDetailModel(
    @SerializedName("milestone")
    val milestone: MilestoneResponse? = null
) : BaseResponseModel()
