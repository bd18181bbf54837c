/*
 * Holds an account number with its products; products defaults to an empty list.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class AccountProdList(
    val accountNo: String? = null,
    val products: List<ProductModel> = emptyList()
)
