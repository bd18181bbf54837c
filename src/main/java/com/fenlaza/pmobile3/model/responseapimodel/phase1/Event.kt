/*
 * Describes one seminar event: start and end times, title, speaker, image, categories and link.
 * Only title is non-null, and it defaults to an empty string.
 */
package com.fenlaza.pmobile3.model.responseapimodel.phase1

import com.fenlaza.pmobile3.model.FeaturedImage

data class Event(
    val startTime: String? = null,
    val endTime: String? = null,
    val title: String = "",
    val speaker: String? = null,
    val featuredIMG: FeaturedImage? = null,
    val eventCategory: List<String>? = null,
    val link: String? = null
)
