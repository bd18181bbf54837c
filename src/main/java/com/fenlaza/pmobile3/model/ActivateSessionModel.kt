/*
 * Session-activation response that adds a nullable disaster-recovery flag to BaseResponseModel.
 */
package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class ActivateSessionModel(
    @SerializedName("disasterRecovery")
    val disasterRecovery: Boolean?
) : BaseResponseModel()
