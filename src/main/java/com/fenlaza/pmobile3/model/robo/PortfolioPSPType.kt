package com.fenlaza.pmobile3.model.robo

/** A smart portfolio type that the client can pick: its name and description. */
data class PortfolioPSPType(
    val name: String? = null,
    val description: String? = null
)
