package com.fenlaza.pmobile3.model.profileModel

open class CoinModel
