package com.fenlaza.pmobile3.constant

/** A screener value's unit suffix and the factor it stands for, e.g. "1.5M" is 1.5 * 1_000_000. */
enum class FilterValueMobilesUnit(val unit: String, val factor: Long) {
    THOUSAND_UNIT("K", 1_000L),
    MILLION_UNIT("M", 1_000_000L),
    BILLION_UNIT("B", 1_000_000_000L)
}
