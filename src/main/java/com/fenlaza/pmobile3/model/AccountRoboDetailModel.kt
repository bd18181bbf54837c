package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** The robo account's current value (assets under management, as shown) and when it was updated. */
data class AccountRoboDetailModel(
    val data: AccountRoboDetail? = null
) : BaseResponseModel() {
    data class AccountRoboDetail(
        val aumBasedToDisplay: String? = null,
        val updatedAt: String? = null,
        val costToDisplay: String? = null
    )
}
