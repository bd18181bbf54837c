package com.fenlaza.pmobile3.model

/** The positions of one product found by the position and order search. */
data class PositionModel(
    val product: String? = null,
    val positions: List<PositionCounterModel>? = null
)

/** A counter row of a found position: its name and three title/content pairs. */
data class PositionCounterModel(
    val productName: String? = null,
    val productCounter: String? = null,
    val symbolDisplay: String? = null,
    val titleFirst: String? = null,
    val contentFirst: String? = null,
    val titleSecond: String? = null,
    val contentSecond: String? = null,
    val titleThird: String? = null,
    val contentThird: String? = null
)
