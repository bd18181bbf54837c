package com.fenlaza.pmobile3.model.responseapimodel.euducation

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** The categories of the education guides. */
data class EducationCategoryResponseModel(
    val data: List<EducationCategoryModel>? = null
) : BaseResponseModel()
