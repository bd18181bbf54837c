package com.fenlaza.pmobile3.model.responseapimodel

data class InvestmentAmmount(
    val cash: String? = null
)
