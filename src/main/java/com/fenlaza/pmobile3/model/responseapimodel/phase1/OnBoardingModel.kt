package com.fenlaza.pmobile3.model.responseapimodel.phase1

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

class OnBoardingModel : BaseResponseModel()
