package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** An announcement or inbox message in full: its title, its time and its content. */
data class DetailAnnouncementModel(
    val title: String? = null,
    val time: String? = null,
    val content: String? = null
) : BaseResponseModel()
