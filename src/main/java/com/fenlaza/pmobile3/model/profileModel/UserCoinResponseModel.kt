/*
 * Carries the user's PointValue plus a data string in the response envelope.
 */
package com.fenlaza.pmobile3.model.profileModel

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class UserCoinResponseModel(
    val point: PointValue? = null,
    val data: String? = null
) : BaseResponseModel()
