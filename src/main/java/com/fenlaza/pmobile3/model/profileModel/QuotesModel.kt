/*
 * Response model that adds a mutable DataModel under the "data" key to BaseResponseModel.
 */
package com.fenlaza.pmobile3.model.profileModel

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class QuotesModel(
        @SerializedName("data")
        var data: DataModel? = null
): BaseResponseModel()
