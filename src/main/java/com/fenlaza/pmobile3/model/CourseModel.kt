/*
 * A course and its details: image, title, introduction, trainer, prices before and after grant,
 * and allowance; contents defaults to an empty list, not null.
 */
package com.fenlaza.pmobile3.model

data class CourseModel(
    val image: String? = null,
    val title: String? = null,
    val shortIntroduction: String? = null,
    val trainerName: String? = null,
    val trainerAvatar: String? = null,
    val price: String? = null,
    val priceAfterGrant: String? = null,
    val trainingAllowance: String? = null,
    val contents: List<CourseContent> = emptyList(),
    val trainer: Trainer? = null
)
