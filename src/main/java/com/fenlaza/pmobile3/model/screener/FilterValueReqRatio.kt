package com.fenlaza.pmobile3.model.screener

import java.math.BigDecimal

/**
 * A bound of a range filter: the value and the code of the filter it limits.
 */
data class FilterValueReqRatio(
    var filterValueMobiles: BigDecimal? = null,
    var filterCodeMobile: String? = null
)
