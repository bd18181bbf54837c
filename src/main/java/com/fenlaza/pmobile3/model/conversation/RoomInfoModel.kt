/*
 * A response wrapping room details in data, plus the nullable strings getParcelable and post.
 */
package com.fenlaza.pmobile3.model.conversation

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class RoomInfoModel(
    val data: com.fenlaza.pmobile3.model.conversation.response.RoomInfoResponseModel? = null,
    val getParcelable: String? = null,
    val post: String? = null
) : BaseResponseModel()
