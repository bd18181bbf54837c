package com.fenlaza.pmobile3.network.request

/**
 * Request của Form rút tiền
 */
data class WithdrawalFormRequest(
        val theme: String,
        val accType: String? = null,
        val wdType: String? = null,
        val wdRewardId: String? = null,
        val wdRewardDesc: String? = null,
        val wdCurrCode: String? = null,
        val wdAmount: String? = null,
        val resourceID: String? = null,
) : BaseMapRequest()
