/*
 * Wraps the response's "data" object, read as DataUserSettingModel, on top of BaseResponseModel's
 * fields.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

data class UserSettingNotificationResponse(
    @SerializedName("data")
    val data: DataUserSettingModel? = null
) : BaseResponseModel()
