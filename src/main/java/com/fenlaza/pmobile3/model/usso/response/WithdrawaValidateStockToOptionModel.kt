/*
 * Adds only authToken, null by default, to the USSOBaseResponse fields.
 */
package com.fenlaza.pmobile3.model.usso.response

import com.fenlaza.pmobile3.model.usso.USSOBaseResponse

class WithdrawaValidateStockToOptionModel : USSOBaseResponse() {
    val authToken: String? = null
}
