/*
 * Generic envelope whose JSON "data" array becomes a nullable List of T.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

data class BaseDataResponseList<T>(
    @SerializedName("data")
    val data: List<T>? = null
) : BaseResponseModel()
