package com.fenlaza.pmobile3.model.responseapimodel

/** A downloaded statement: data is the file, Base64-encoded. */
data class DownloadStatementModel(val data: String? = null) : BaseResponseModel()
