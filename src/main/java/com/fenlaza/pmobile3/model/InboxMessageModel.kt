/*
 * A reply with a list of inbox messages and a timestamp string.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class InboxMessageModel(
    val messages: List<MeInboxModel>? = null,
    val timeStamp: String? = null
) : BaseResponseModel()
