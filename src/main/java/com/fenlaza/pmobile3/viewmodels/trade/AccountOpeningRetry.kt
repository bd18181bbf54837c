package com.fenlaza.pmobile3.viewmodels.trade

import com.fenlaza.pmobile3.model.responseapimodel.phase1.AccountOpeningResponseModel
import com.fenlaza.pmobile3.network.helper.ResourceLiveData

/**
 * Retry callback that repeats getAccountOpening with the same screen mode, loading callback and
 * live data.
 */
class AccountOpeningRetry(
        val viewModel: TradeViewModel,
        private val screenMode: String,
        private val onLoading: (Boolean) -> Unit,
        private val liveData: ResourceLiveData<AccountOpeningResponseModel>
) : Function0<Unit> {
    override fun invoke(){
        viewModel.getAccountOpening(screenMode, onLoading, liveData)
    }

}
