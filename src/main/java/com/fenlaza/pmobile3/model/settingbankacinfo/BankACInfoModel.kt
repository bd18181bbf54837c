package com.fenlaza.pmobile3.model.settingbankacinfo

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class BankACInfoModel(
    val noteHeader: String = ""
) : BaseResponseModel()
