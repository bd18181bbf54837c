/*
 * The topics as TagTopic entries, an empty list by default.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class TagTopicModel(
    val data: List<TagTopic> = emptyList()
) : BaseResponseModel()
