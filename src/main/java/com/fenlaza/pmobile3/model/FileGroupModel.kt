package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** One page of a group's photos and files. */
data class FileGroupModel(
    @SerializedName("listFile")
    val listFile: List<DataFileGroup>? = null
) : BaseResponseModel()
