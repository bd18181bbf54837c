package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/**
 * Settings of the price feed (PMP): the products it serves and the live chart's address. Kept as
 * JSON in PmpSettingsEntity.
 */
data class PMPSettingModel(
    @SerializedName("enabledProducts")
    val enabledProducts: List<EnabledProduct>? = null,
    @SerializedName("liveChart")
    val liveChart: LiveChartModel? = null
) : BaseResponseModel()
