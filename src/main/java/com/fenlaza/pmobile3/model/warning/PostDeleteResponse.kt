/*
 * Response wrapper that adds the JSON data object, parsed as PostDeleteDetail, to
 * BaseResponseModel; null when data is absent.
 */
package com.fenlaza.pmobile3.model.warning

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class PostDeleteResponse(
    @SerializedName("data")
    val postDeleteDetail: PostDeleteDetail? = null
) : BaseResponseModel()
