package com.fenlaza.pmobile3.model.usso.model

import com.fenlaza.pmobile3.model.usso.USSOBaseResponse

class TradeInfoUSSOResponse : USSOBaseResponse()
