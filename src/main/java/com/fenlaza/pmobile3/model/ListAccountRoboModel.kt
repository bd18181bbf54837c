/*
 * A reply whose data is a mutable list of AccountRoboModel, or null.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class ListAccountRoboModel(
    val data: MutableList<AccountRoboModel>? = null
) : BaseResponseModel()
