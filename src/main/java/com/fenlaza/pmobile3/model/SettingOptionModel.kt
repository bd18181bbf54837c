package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The choices of one general setting. */
data class SettingOptionModel(
    @SerializedName("settingOptions")
    val settingOptions: ArrayList<SettingOption> = arrayListOf()
) : BaseResponseModel()
