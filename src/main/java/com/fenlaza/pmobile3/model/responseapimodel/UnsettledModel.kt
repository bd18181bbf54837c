package com.fenlaza.pmobile3.model.responseapimodel

import com.fenlaza.pmobile3.model.ConTraFee
import com.fenlaza.pmobile3.model.DueDateModel
import com.google.gson.annotations.SerializedName

/**
 * The outstanding (unsettled) positions: the contra/custody fees, the positions grouped by due
 * date, and the disclaimers with the time of the data.
 */
data class UnsettledModel(
    @SerializedName("needDisclaimer")
    val needDisclaimer: Boolean? = null,
    @SerializedName("lastUpdated")
    val lastUpdated: String? = null,
    @SerializedName("osContraFee")
    val osContraFee: ConTraFee? = null,
    @SerializedName("osposition")
    val osposition: List<DueDateModel>? = null,
    @SerializedName("disclaimers")
    val disclaimers: List<String>? = null
) : BaseResponseModel()
