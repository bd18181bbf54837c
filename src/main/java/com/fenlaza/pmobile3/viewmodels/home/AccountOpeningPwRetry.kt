/*
 * A recall action that reruns model.getAccountOpeningPw with the stored plain password.
 */
package com.fenlaza.pmobile3.viewmodels.home

class AccountOpeningPwRetry(
    private val model: HomeViewModel,
    private val pw: String,
) : () -> Unit {
    override fun invoke() = model.getAccountOpeningPw(pw)
}
