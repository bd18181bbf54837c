package com.fenlaza.pmobile3.model.responseapimodel.euducation

/** A category of the education guides; its first term meta value is its image. */
data class EducationCategoryModel(
    val name: String? = null,
    val description: String? = null,
    val termMeta: List<TermMeta>? = null
) {
    data class TermMeta(
        val value: String? = null
    )
}
