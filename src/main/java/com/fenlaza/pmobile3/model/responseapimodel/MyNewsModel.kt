package com.fenlaza.pmobile3.model.responseapimodel

/** The latest news headlines of the client's counters. */
data class MyNewsModel(
    val headlines: List<NewsHeadline>? = null
) : BaseResponseModel()
