/*
 * A check-in streak response carrying the coins count, which is null when not set.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class StreakCheckInModel(
    val coins: Int? = null
) : BaseResponseModel()
