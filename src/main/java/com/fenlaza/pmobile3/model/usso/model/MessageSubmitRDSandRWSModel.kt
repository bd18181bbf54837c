package com.fenlaza.pmobile3.model.usso.model

data class MessageSubmitRDSandRWSModel(
    val rdscontent: String? = null
)
