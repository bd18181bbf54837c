package com.fenlaza.pmobile3.model

data class NavigationModel(
    val screenName: String? = null,
    val bundle: String? = null
)
