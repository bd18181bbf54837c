package com.fenlaza.pmobile3.model.responseapimodel.phase1

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.ListModel

data class MeAccountListModel(
    val list: List<ListModel>? = null
) : BaseResponseModel()
