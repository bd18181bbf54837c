/*
 * Handler that ignores its message and only posts false to the session-timeout flag.
 */
package com.fenlaza.pmobile3.viewmodels.details

internal class TodayOrderSessionCallback(private val viewModel: AccountDetailOrderViewModel): (String?) -> Unit {
    override fun invoke(message: String?) {
        viewModel._isShowSessionTimeOut.postValue(false)
    }
}
