package com.fenlaza.pmobile3.model.responseapimodel

data class BottomSwitchAccountModel(
    val isLogged: Boolean? = null
)
