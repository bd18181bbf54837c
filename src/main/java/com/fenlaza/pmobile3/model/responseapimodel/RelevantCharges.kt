package com.fenlaza.pmobile3.model.responseapimodel

/** One charge of a fund: what it is and its cash amount. */
data class RelevantCharges(
    val desc: String? = null,
    val cash: String? = null
)
