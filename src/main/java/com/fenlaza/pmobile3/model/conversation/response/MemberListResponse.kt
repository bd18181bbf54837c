package com.fenlaza.pmobile3.model.conversation.response

import com.fenlaza.pmobile3.model.profileModel.DataModel
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class MemberListResponse(
    var data: List<DataModel> = emptyList()
) : BaseResponseModel()
