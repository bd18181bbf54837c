package com.fenlaza.pmobile3.model.apirequestmodel

class UtMarketCounterRequest
