package com.fenlaza.pmobile3.model.screener

class SubNameFilterModel
