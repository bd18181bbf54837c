package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** One page of a bond's articles. */
data class ArticlesBondsListModel(val list: List<ArticlesBondsModel>? = null) : BaseResponseModel()
