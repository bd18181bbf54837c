package com.fenlaza.pmobile3.model.responseapimodel.promotion

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

class PromotionResponse : BaseResponseModel()
