package com.fenlaza.pmobile3.viewmodels.trade

import com.fenlaza.pmobile3.model.responseapimodel.phase1.AccountOpeningResponseModel
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import java.io.Serializable

/**
 * Retry callback that repeats getAccountOpening with the same screen mode, loading callback and
 * live data. It is Serializable, as the session-timeout broadcast hands on only such a callback, so
 * that the Trade tab loads again once the password renews the session.
 */
class AccountOpeningRetry(
        val viewModel: TradeViewModel,
        private val screenMode: String,
        private val onLoading: (Boolean) -> Unit,
        private val liveData: ResourceLiveData<AccountOpeningResponseModel>
) : Function0<Unit>, Serializable {
    override fun invoke(){
        viewModel.getAccountOpening(screenMode, onLoading, liveData)
    }

}
