package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** A list of community users. */
data class UserModel(
    @SerializedName("listUser")
    val listUser: List<ResponseUser>? = null
) : BaseResponseModel()
