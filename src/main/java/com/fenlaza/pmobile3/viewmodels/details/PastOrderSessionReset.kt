/*
 * Builds a callback that ignores its string argument and posts false to _isShowSessionTimeOut.
 */
package com.fenlaza.pmobile3.viewmodels.details

fun AccountDetailOrderViewModel.pastOrderSessionReset(): (String) -> Unit = {
    this._isShowSessionTimeOut.postValue(false)
}
