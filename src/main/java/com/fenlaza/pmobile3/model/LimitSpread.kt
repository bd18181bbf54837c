package com.fenlaza.pmobile3.model

class LimitSpread
