/*
 * Loads the account's outstanding positions and related data through the unsettled-position
 * service, each request enqueued with enqueueWithLog callbacks. The three list loaders (by trade
 * currency, by sorting, bonds) all write the same mUnsettledPositionModelLiveData, so whichever
 * answers last is what is shown. Each list loader starts a Firebase performance trace named by its
 * url string, passes that same string as keyLogPerformance, and hands itself back as onRecallApi
 * with its original arguments. Contra fees go to their own LiveData, while the two detail lookups
 * answer through the caller's callback.
 */
package com.fenlaza.pmobile3.viewmodels.details

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.responseapimodel.ContraFeeData
import com.fenlaza.pmobile3.model.responseapimodel.OutstandingPositionDetailModel
import com.fenlaza.pmobile3.model.responseapimodel.UnsettledModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.enqueueWithLog

/**
 * The account's outstanding (unsettled) positions — by trade currency, sorted and filtered for
 * stocks, or bonds — their details, and the contra fees of a currency.
 */
class AccountDetailUnsettledViewModel : ViewModel() {

    /**
     * A null body leaves the previous value in place rather than clearing it.
     */
    val mUnsettledPositionModelLiveData = MutableLiveData<UnsettledModel>()
    /**
     * Nullable: a null body is published as null, unlike the position list.
     */
    val contraFee = MutableLiveData<ContraFeeData?>()

    /**
     * A service is fetched for each request from the context that is passed in.
     */
    private fun service(context: Context) = BuildClient.getUnsettledPositionService(context)

    fun getDataUnsettledPosition(context: Context, product: String, isExporting: Boolean = false, onLoading: (Boolean) -> Unit) {
        // This string only names the trace; the same value must start the trace and be given as
        // keyLogPerformance so the two match.
        val url = "[api_loading][trade]/global/osposition/bytradecurrency"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        service(context).getUnsettledPosition(product).enqueueWithLog(
            context,
            onSuccess = { response -> response.body()?.let { mUnsettledPositionModelLiveData.value = it } },
            onLoading = onLoading,
            isShowDialogProgress = isExporting,
            keyLogPerformance = url,
            onRecallApi = { getDataUnsettledPosition(context, product, isExporting, onLoading) }
        )
    }

    fun getSortDataUnsettledPosition(
        context: Context,
        product: String,
        sortType: Int,
        filterType: String,
        isExporting: Boolean = false,
        callback: (Boolean) -> Unit
    ) {
        val url = "[api_loading][trade]/global/osposition/bysorting"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        // sortType and filterType go to the service as sorts and osContractType.
        service(context).getSortUnsettledPosition(product, sorts = sortType, osContractType = filterType).enqueueWithLog(
            context,
            onSuccess = { response -> response.body()?.let { mUnsettledPositionModelLiveData.value = it } },
            onLoading = callback,
            isShowDialogProgress = isExporting,
            keyLogPerformance = url,
            onRecallApi = { getSortDataUnsettledPosition(context, product, sortType, filterType, isExporting, callback) }
        )
    }

    fun getDataUnsettledPositionBonds(context: Context, onLoading: (Boolean) -> Unit) {
        val url = "[api_loading][trade_tab_bond]/bo/osposition"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        // The bonds list never shows the progress dialog.
        service(context).getUnsettledPositionBonds().enqueueWithLog(
            context,
            onSuccess = { response -> response.body()?.let { mUnsettledPositionModelLiveData.value = it } },
            onLoading = onLoading,
            isShowDialogProgress = false,
            keyLogPerformance = url,
            onRecallApi = { getDataUnsettledPositionBonds(context, onLoading) }
        )
    }

    /** Loads the contra fees of a settlement currency; the screen shows them in a dialog. */
    fun loadContraFee(context: Context, ccyEnc: String, contraFeeType: String) {
        // No performance trace is started for contra fees.
        service(context).getContraFee(settlementCurrency = ccyEnc, contraFeeKey = contraFeeType).enqueueWithLog(
            context,
            onSuccess = { response -> contraFee.value = response.body() }
        )
    }

    fun getOutstandingPositionDetail(
        context: Context,
        uri: String,
        id: String,
        accountType: String,
        onSuccess: (OutstandingPositionDetailModel) -> Unit
    ) {
        // The callback runs only when the response has a body.
        service(context).getOutstandingPositionDetail(uri, accountType = accountType, id = id).enqueueWithLog(
            context,
            onSuccess = { response -> response.body()?.let(onSuccess) }
        )
    }

    fun getOutstandingPositionBondsDetail(
        context: Context,
        uri: String,
        contractNo: String,
        onSuccess: (OutstandingPositionDetailModel) -> Unit
    ) {
        service(context).getOutstandingPositionBondsDetail(uri, contractNo = contractNo).enqueueWithLog(
            context,
            onSuccess = { response -> response.body()?.let(onSuccess) }
        )
    }
}
