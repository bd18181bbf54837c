package com.fenlaza.pmobile3.model

data class HomeModel(
    val type: Boolean = false,
    val data: Boolean? = null,
    val isLoading: Boolean? = null,
    val titleName: String? = null,
    var isRegisterUser: Boolean? = null
)
