package com.fenlaza.pmobile3.model

data class BottomSheetOptionModel(
    val type: String? = null,
    val icon: String? = null,
    val label: String? = null,
    val content: String? = null,
    val drawableRes: String? = null,
    val name: String? = null,
    val isSelected: Boolean? = null,
    val resIcon: String? = null,
    val desc: String? = null
)
