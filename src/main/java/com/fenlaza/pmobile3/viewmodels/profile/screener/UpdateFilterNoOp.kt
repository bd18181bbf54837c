/*
 * A shared object that does nothing when invoked with a Retrofit call/callback pair typed to
 * BaseResponseModel.
 */
package com.fenlaza.pmobile3.viewmodels.profile.screener

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import retrofit2.Call
import retrofit2.Callback

internal object UpdateFilterNoOp :
    Function1<Pair<Call<BaseResponseModel>, Callback<BaseResponseModel>>, Unit> {
    override fun invoke(it: Pair<Call<BaseResponseModel>, Callback<BaseResponseModel>>) {}
}
