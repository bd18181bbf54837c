package com.fenlaza.pmobile3.model.responseapimodel

/** The counters that match a search. */
data class SearchCounter(val counterList: ArrayList<CounterDetail>? = null) : BaseResponseModel()
