package com.fenlaza.pmobile3.model.responseapimodel.tabIdeas

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

class ThematicCategoriesResponse : BaseResponseModel()
