package com.fenlaza.pmobile3.model

data class PayMentModel(
    val name: String? = null,
    val isChecked: Boolean? = null,
    var text: String? = null
)
