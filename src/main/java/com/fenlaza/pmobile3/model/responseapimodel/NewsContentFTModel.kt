package com.fenlaza.pmobile3.model.responseapimodel

/** A news article's content from the FT feed: the same shape as NewsContentModel. */
typealias NewsContentFTModel = NewsContentModel
