/*
 * Envelope with a nullable list of DataConfigSetting text/value pairs.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class ConfigSettingModel(
    val list: List<DataConfigSetting>? = null
) : BaseResponseModel()
