package com.fenlaza.pmobile3.model.responseapimodel

/** A futures/FX note; data is its HTML. */
data class FutureFXNoteResponse(val data: String? = null) : BaseResponseModel()
