package com.fenlaza.pmobile3.model.responseapimodel

class Mt5CfdResponse : BaseResponseModel()
