package com.fenlaza.pmobile3.model.responseapimodel

data class InvestmentAmmount(
    val cash: String? = null,
    /** The row's name, matched against the labels the screens look for. */
    val desc: String? = null
)
