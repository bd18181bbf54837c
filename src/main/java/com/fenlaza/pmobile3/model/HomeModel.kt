package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.digitalassetewallet.data.model.Type

data class HomeModel(
    val type: Type? = null,
    val data: String? = null,
    val isLoading: Boolean? = null,
    val titleName: String = "",
    var isRegisterUser: Boolean? = null
)
