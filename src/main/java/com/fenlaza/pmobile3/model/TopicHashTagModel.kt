package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** The hashtags of a topic list. */
data class TopicHashTagModel(val data: List<HashTagModel> = emptyList()) : BaseResponseModel()
