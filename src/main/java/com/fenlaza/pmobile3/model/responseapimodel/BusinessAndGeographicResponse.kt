package com.fenlaza.pmobile3.model.responseapimodel

/** A company's revenue split into segments by business and by region. */
data class BusinessAndGeographicResponse(
    val businessSegments: List<RevenueSegmentModel>? = null,
    val regionSegments: List<RevenueSegmentModel>? = null
) : BaseResponseModel()

/** One revenue segment: its name, its revenue and its share of the total. */
data class RevenueSegmentModel(
    val name: String? = null,
    val value: String? = null,
    val percent: String? = null
)
