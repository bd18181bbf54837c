/*
 * A shared object that does nothing when invoked with a Retrofit call/callback pair typed to
 * SearchByCriteriaDataModel; it ignores its argument.
 */
package com.fenlaza.pmobile3.viewmodels.profile.screener

import com.fenlaza.pmobile3.model.screener.SearchByCriteriaDataModel
import retrofit2.Call
import retrofit2.Callback

internal object PreviewScreenerNoOp :
    Function1<Pair<Call<SearchByCriteriaDataModel>, Callback<SearchByCriteriaDataModel>>, Unit> {
    override fun invoke(it: Pair<Call<SearchByCriteriaDataModel>, Callback<SearchByCriteriaDataModel>>) {}
}
