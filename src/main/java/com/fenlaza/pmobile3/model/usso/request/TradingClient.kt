package com.fenlaza.pmobile3.model.usso.request

class TradingClient
