package com.fenlaza.pmobile3.model.responseapimodel.phase1

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The trading accounts of the signed-in client.
 */
data class MeAccountListModel(
    @SerializedName("list")
    val list: List<AccountList>? = null
) : BaseResponseModel() {
    /**
     * One account: text is shown, value is the account number.
     */
    data class AccountList(
        @SerializedName("text")
        val text: String? = null,
        @SerializedName("value")
        val value: String? = null,
        @SerializedName("accountNo")
        val accountNo: String? = null
    )
}
