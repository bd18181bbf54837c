package com.fenlaza.pmobile3.constant

enum class FilterValueMobilesUnit(val unit: String) {
    THOUSAND_UNIT("K"),
    MILLION_UNIT("M"),
    BILLION_UNIT("B")
}
