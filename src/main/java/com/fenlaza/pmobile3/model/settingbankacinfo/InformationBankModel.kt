package com.fenlaza.pmobile3.model.settingbankacinfo

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class InformationBankModel(
    val accNoType: String? = null,
    val cpfoaAccNo: String? = null,
    val bankInfos: List<String>? = null,
    val bankAccNo: String? = null,
    val cpfoaNote: String? = null,
    val dob: String? = null
) : BaseResponseModel()
