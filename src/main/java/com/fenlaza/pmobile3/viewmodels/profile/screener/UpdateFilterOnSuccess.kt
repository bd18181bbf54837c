/*
 * Handles a Retrofit response by running the optional onSuccess callback and ignoring the
 * response. A null callback means nothing happens.
 */
package com.fenlaza.pmobile3.viewmodels.profile.screener

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import retrofit2.Response

internal class UpdateFilterOnSuccess(private val onSuccess: (() -> Unit)?) :
    Function1<Response<BaseResponseModel>, Unit> {
    override fun invoke(it: Response<BaseResponseModel>) {
        onSuccess?.invoke()
    }
}
