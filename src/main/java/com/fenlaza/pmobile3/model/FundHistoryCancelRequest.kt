/*
 * Every field is non-null and has no default, so all five must be given.
 */
package com.fenlaza.pmobile3.model

data class FundHistoryCancelRequest(
    val currentDate: String,
    val currentProduct: String,
    val wdProcessNos: String,
    val ccProcessNos: String,
    val password: String
)
