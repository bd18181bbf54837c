/*
 * Adds a nullable authToken to the USSOBaseResponse fields; it stays null when the body lacks it.
 */
package com.fenlaza.pmobile3.model.usso.response

import com.fenlaza.pmobile3.model.usso.USSOBaseResponse

data class OnlineFormsWithdrawlValidateModel(
    val authToken: String? = null
) : USSOBaseResponse()
