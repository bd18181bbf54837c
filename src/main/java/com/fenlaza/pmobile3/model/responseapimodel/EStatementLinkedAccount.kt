package com.fenlaza.pmobile3.model.responseapimodel

data class EStatementLinkedAccount(
    var accountProdList: String? = null
) : BaseResponseModel()
