/*
 * A response whose data holds the home-screen flag, on top of BaseResponseModel.
 */
package com.fenlaza.pmobile3.model.customer_portal

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class EnableHomeResponse(
    val data: EnableHomeModel? = null
) : BaseResponseModel()
