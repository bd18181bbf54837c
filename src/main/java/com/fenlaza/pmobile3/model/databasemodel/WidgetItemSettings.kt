package com.fenlaza.pmobile3.model.databasemodel

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

class WidgetItemSettings : BaseResponseModel()
