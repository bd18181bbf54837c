package com.fenlaza.pmobile3.model.responseapimodel

/** An FX invest watch list group's counters. */
data class WatchlistFxInvestModel(val counters: List<CounterDefaultFxInvest>? = null) : BaseResponseModel()
