package com.fenlaza.pmobile3.model.robo

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

class PortfolioPSPTypeResponse : BaseResponseModel()
