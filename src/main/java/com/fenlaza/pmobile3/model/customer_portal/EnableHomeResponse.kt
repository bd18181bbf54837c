package com.fenlaza.pmobile3.model.customer_portal

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

class EnableHomeResponse : BaseResponseModel()
