/*
 * Response carrying one nullable string, read by Gson from the "data" key, over BaseResponseModel.
 */
package com.fenlaza.pmobile3.model.robo

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class AccountSetupFormURLResponse(
    @SerializedName("data")
    var data: String? = null
): BaseResponseModel()
