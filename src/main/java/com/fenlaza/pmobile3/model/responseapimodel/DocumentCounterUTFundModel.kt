package com.fenlaza.pmobile3.model.responseapimodel

/** The documents of a unit trust fund. */
data class DocumentCounterUTFundModel(val actualListDocument: ArrayList<Document>? = null) : BaseResponseModel()
