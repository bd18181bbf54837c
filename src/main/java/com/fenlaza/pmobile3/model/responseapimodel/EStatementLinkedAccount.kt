/*
 * Envelope holding a mutable ArrayList of accounts with their products, empty by default.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class EStatementLinkedAccount(
    var accountProdList: ArrayList<AccountProdList> = arrayListOf()
) : BaseResponseModel()
