/*
 * Observer that moves to the dashboard only when the response is non-null and successful; a null
 * or failed response is ignored.
 */
package com.fenlaza.pmobile3.ui.screens.auth.base

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

internal class AuthOtpInitObserverMoveToDashboard(
    private val fragment: AuthOtpScreen
) : Function1<BaseResponseModel?, Unit> {
    override fun invoke(model: BaseResponseModel?) {
        if (model?.isSuccess == true) {
            fragment.moveToDashBoard()
        }
    }
}
