package com.fenlaza.pmobile3.model.responseapimodel.euducation

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

class ArticlesResponseModel : BaseResponseModel()
