/*
 * Handles a Retrofit response by running the caller's success callback first and then setting the
 * view model's userScreenerSetting to null. The response itself is never read.
 */
package com.fenlaza.pmobile3.viewmodels.profile.screener

import com.fenlaza.pmobile3.model.screener.CreateScreenerDataModel
import retrofit2.Response

internal class CreateScreenerOnSuccess(
    private val callbackSuccess: () -> Unit,
    private val screenerViewModel: FilterScreenerViewModel
) : Function1<Response<CreateScreenerDataModel>, Unit> {
    override fun invoke(it: Response<CreateScreenerDataModel>) {
        callbackSuccess()
        screenerViewModel.userScreenerSetting.value = null
    }
}
