package com.fenlaza.pmobile3.model.usso.response

import com.fenlaza.pmobile3.model.usso.USSOBaseResponse

/** The answer to a stock-to-options withdrawal submission. */
class WithdrawaSubmissionStockToOptionModel : USSOBaseResponse() {
    fun checkValidateOk(): Boolean = code == SUCCESS_CODE

    private companion object {
        const val SUCCESS_CODE = 1
    }
}
