package com.fenlaza.pmobile3.model.responseapimodel

data class SubListModel(
    val name: String = ""
)
