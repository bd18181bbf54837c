/*
 * A shared object that does nothing when invoked with a Retrofit call/callback pair typed to
 * CreateScreenerDataModel; the pair is ignored.
 */
package com.fenlaza.pmobile3.viewmodels.profile.screener

import com.fenlaza.pmobile3.model.screener.CreateScreenerDataModel
import retrofit2.Call
import retrofit2.Callback

internal object CreateScreenerNoOp :
    Function1<Pair<Call<CreateScreenerDataModel>, Callback<CreateScreenerDataModel>>, Unit> {
    override fun invoke(it: Pair<Call<CreateScreenerDataModel>, Callback<CreateScreenerDataModel>>) {}
}
