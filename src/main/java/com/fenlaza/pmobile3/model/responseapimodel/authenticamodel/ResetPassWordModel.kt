package com.fenlaza.pmobile3.model.responseapimodel.authenticamodel

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

class ResetPassWordModel : BaseResponseModel()
