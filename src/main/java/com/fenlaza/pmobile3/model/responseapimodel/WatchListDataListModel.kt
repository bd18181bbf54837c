package com.fenlaza.pmobile3.model.responseapimodel

/** The watch list groups of a product's watch list, and whether its disclaimer must be shown. */
data class WatchListDataListModel(
    val watchlists: List<WatchlistData>? = null,
    val isNeedDisclaimer: Boolean? = null,
    val disclaimers: List<String>? = null
) : BaseResponseModel()
