package com.fenlaza.pmobile3.model.screener.request

class CreateScreenerRequestModel
