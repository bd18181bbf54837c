package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** The note shown with a CFD withdrawal. */
data class CFDNoteResponse(
    val note: String? = null
) : BaseResponseModel()
