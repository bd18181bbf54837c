package com.fenlaza.pmobile3.constant

enum class ProductMyPortfolio(val productIcon: String) {
    EQ("EQ"),
    UT("UT"),
    CFD("CFD")
}
