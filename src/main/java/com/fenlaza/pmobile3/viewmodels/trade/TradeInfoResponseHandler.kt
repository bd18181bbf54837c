/*
 * Stores a trade info response body in the view model, posts its last-done price, then requests
 * the max purchase balance for the body's market with the decrypted account type.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import android.content.Context
import com.fenlaza.pmobile3.model.TradeInfoModel
import com.fenlaza.pmobile3.utils.EncryptUtil
import retrofit2.Response

internal class TradeInfoResponseHandler(
    private val callBack: () -> Unit,
    private val viewModel: TradeTicketViewModel,
    private val context: Context,
    private val counterId: String,
    private val showLoading: Boolean
) : (Response<TradeInfoModel>) -> Unit {
    override fun invoke(it: Response<TradeInfoModel>) {
        it.body()?.also { body ->
            viewModel.mTradeTicketInfoLiveData.value = body
            viewModel.w8FormCodeEvent.value = body
            // Reads back from the live data set just above; assigning value is synchronous, so
            // this sees the new body.
            viewModel._limitPriceUnitShare.postValue(viewModel.mTradeTicketInfoLiveData.value?.unitShareInfoResult?.lastDone)
            viewModel.getMaxPurchaseBalance(
                context,
                counterId,
                body.market,
                EncryptUtil.decryptData(context, "ACCOUNT_TYPE_SESSION").toString(),
                showLoading,
                TradeLoadingStateSetter(viewModel)
            )
        }
        // Runs even when body() is null.
        callBack.invoke()
    }
}
