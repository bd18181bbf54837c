/*
 * A market bond list reply: the bonds, plus a bond-desk contact message and phone number.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class MarketBondsResponseModel(
    val contactBondDeskMessage: String? = null,
    val contactPhoneNo: String? = null,
    val data: List<MarketBondsItemModel>? = null
) : BaseResponseModel()
