package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/** The documents of a fund. */
data class DocumentModel(
    @SerializedName("documents")
    val documents: List<Document>? = null
) : BaseResponseModel()
