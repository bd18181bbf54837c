/*
 * Fetches account equity from the trade service and publishes each non-null response body through
 * LiveData; non-success responses leave the last published value unchanged.
 */
package com.fenlaza.pmobile3.viewmodels.fxinvest

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.model.AccountEquityModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.enqueueWithLog
import retrofit2.Response

class CurrencyEquityBalanceViewModel : ViewModel() {

    /**
     * Set from the success callback, so a null body keeps the previous value.
     */
    var mListAccountEquityLiveData = MutableLiveData<AccountEquityModel>()

    fun getListAccountEquity(
        context: Context,
        isShowProgress: Boolean?,
        onLoading: (isLoading: Boolean) -> Unit = {}
    ) {
        // A null isShowProgress shows the progress dialog, and onRecallApi repeats this request
        // with identical arguments.
        BuildClient.getTradeService(context)
            .getAccountEquity()
            .enqueueWithLog(context, onSuccess = { response: Response<AccountEquityModel> ->
                response.body()?.let { mListAccountEquityLiveData.value = it }
            }, onNonSuccess = { },
                onRecallApi = {
                    getListAccountEquity(
                        context,
                        isShowProgress,
                        onLoading,
                    )
                },
                isShowDialogProgress = isShowProgress ?: true,
                onLoading = onLoading
            )
    }
}
