package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** The inbox's message types, one tab each. */
data class MessageTypeModel(val messagesTypes: List<MessageTypeItemModel>? = null) : BaseResponseModel()
