/*
 * When invoked with a Retrofit call/callback pair, runs the optional onFailure callback and
 * ignores the pair. A null onFailure makes it do nothing.
 */
package com.fenlaza.pmobile3.viewmodels.profile.screener

import com.fenlaza.pmobile3.model.screener.SearchByCriteriaDataModel
import retrofit2.Call
import retrofit2.Callback

internal class GetPreviewScreenerMoreFailure(private val onFailure: (() -> Unit)?) :
    Function1<Pair<Call<SearchByCriteriaDataModel>, Callback<SearchByCriteriaDataModel>>, Unit> {
    override fun invoke(p1: Pair<Call<SearchByCriteriaDataModel>, Callback<SearchByCriteriaDataModel>>) {
        onFailure?.invoke()
    }
}
