package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName

/**
 * The contra and custody fees outstanding, one group per currency and fee.
 */
data class ConTraFee(
    @SerializedName("osContraFeeGroups")
    val osContraFeeGroups: List<ContraFeeGroup>? = null
) : OutstandingPositionBaseModel()
