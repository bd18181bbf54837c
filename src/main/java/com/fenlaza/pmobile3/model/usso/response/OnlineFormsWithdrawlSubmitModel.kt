package com.fenlaza.pmobile3.model.usso.response

import com.fenlaza.pmobile3.model.usso.USSOBaseResponse

/**
 * The result of submitting a withdrawal form; msg is the text shown to the user.
 */
class OnlineFormsWithdrawlSubmitModel : USSOBaseResponse() {
    fun checkValidateSuccess(): Boolean = code == SUCCESS_CODE

    private companion object {
        const val SUCCESS_CODE = 1
    }
}
