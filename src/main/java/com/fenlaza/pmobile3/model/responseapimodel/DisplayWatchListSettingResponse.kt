package com.fenlaza.pmobile3.model.responseapimodel

/** The watch list display settings. */
data class DisplayWatchListSettingResponse(val settings: List<DisplayWatchListSettingModel>? = null) : BaseResponseModel()
