package com.fenlaza.pmobile3.model

/** The trainer of a course: picture, heading, description and name. */
data class Trainer(
    val image: String? = null,
    val title: String? = null,
    val description: String? = null,
    val name: String? = null
)
