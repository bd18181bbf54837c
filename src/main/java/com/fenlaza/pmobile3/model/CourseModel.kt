package com.fenlaza.pmobile3.model

data class CourseModel(
    val image: String? = null,
    val title: String? = null,
    val shortIntroduction: String? = null
)
