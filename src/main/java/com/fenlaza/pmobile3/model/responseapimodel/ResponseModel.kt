/*
 * A general API result carrying the account number and accounts, language, a show-all flag, index
 * and watchlist id.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import com.fenlaza.pmobile3.model.Language
import com.fenlaza.pmobile3.model.responseapimodel.phase1.Account

data class ResponseModel(
    val accountNo: String? = null,
    val accounts: List<Account>? = null,
    val language: Language? = null,
    val showAll: Boolean? = null,
    val index: String? = null,
    val watchlistID: Int? = null
) : BaseResponseModel() {
    /** A result with only the envelope: its code and message. */
    constructor(code: Int?, msg: String?) : this() {
        // code and msg live in BaseResponseModel, outside the primary constructor, so equals,
        // hashCode, copy and toString ignore them. For example, ResponseModel(1, "a") equals
        // ResponseModel(2, "b").
        this.code = code
        this.msg = msg
    }
}
