package com.fenlaza.pmobile3.model.responseapimodel.phase1

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** The answer to an avatar upload: data is the new avatar's address. */
data class UpdateAvatarModel(val data: String? = null) : BaseResponseModel()
