package com.fenlaza.pmobile3.model

/** A section of a course's details: its heading and its text. */
data class CourseContent(
    val title: String? = null,
    val content: String? = null
)
