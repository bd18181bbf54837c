/*
 * Builds a callback that posts true to _isShowSessionTimeOut only when the model's code equals
 * SESSION_EXPIRED_CODE; a null model posts false.
 */
package com.fenlaza.pmobile3.viewmodels.details

import com.fenlaza.pmobile3.config.SESSION_EXPIRED_CODE
import com.fenlaza.pmobile3.model.responseapimodel.OrderDateModel

fun AccountDetailOrderViewModel.pastOrderSessionTimeOut(): (OrderDateModel?) -> Unit = {
    // Response code -42 means the session has expired
    this._isShowSessionTimeOut.postValue(it?.code == SESSION_EXPIRED_CODE)
}
