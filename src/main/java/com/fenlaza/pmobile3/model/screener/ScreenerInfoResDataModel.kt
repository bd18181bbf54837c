package com.fenlaza.pmobile3.model.screener

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

class ScreenerInfoResDataModel : BaseResponseModel()
