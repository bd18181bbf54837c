package com.fenlaza.pmobile3.model.databasemodel

data class CustomizeHomeWidgetModel(
    val canEdit: Boolean? = null,
    var status: Int? = null,
    val title: String? = null,
    var order: String? = null
)
