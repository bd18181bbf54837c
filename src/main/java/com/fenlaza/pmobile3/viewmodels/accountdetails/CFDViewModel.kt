/*
 * Loads CFD account details in stages and turns them into label/amount rows. Trading dates go into
 * datesLiveData, and the currency list goes into currenciesLiveData. The detail for one date and
 * currency is mapped into AmountModel rows in accountDetailLiveData. A separate summary endpoint
 * fills accountDetailTopLiveData. The date, currency and detail calls share loadingState, which
 * changes only through changeLoadingStatus. The row builders show any missing field as "0", so a
 * partial response still yields every row.
 */
package com.fenlaza.pmobile3.viewmodels.accountdetails

import android.content.Context
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.AmountModel
import com.fenlaza.pmobile3.model.responseapimodel.AccountDetailCFDTopModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.responseapimodel.AccountDetailCFD
import com.fenlaza.pmobile3.model.responseapimodel.AccountDetailCurrency
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.utils.SingleLiveEvent
import com.fenlaza.pmobile3.utils.formatSimpleDate
import com.fenlaza.pmobile3.utils.parseSimpleDate
import java.util.Date

/**
 * Six rows in fixed order. A null model or null field gives "0". The third argument is true only
 * for margin call, realized P/L and unrealized P/L.
 */
fun AccountDetailCFDTopModel?.toAmountModelsTop(context: Context): List<AmountModel> = listOf(
    AmountModel(context.getString(R.string.accDetailInitialMargin), this?.initialMargin ?: "0"),
    AmountModel(context.getString(R.string.accDetailMargincall), this?.marginCall ?: "0",
            true),
    AmountModel(context.getString(R.string.accDetailExposureLimit), this?.creditLimit ?: "0"),
    AmountModel(context.getString(R.string.accDetailRealizedPl), this?.realisedPL ?: "0",
            true),
    AmountModel(context.getString(R.string.accDetailUnrealizedPl), this?.unrealizedPL ?: "0",
            true),
    AmountModel(context.getString(R.string.accDetailExposureLimitLeft),
            this?.creditLeft ?: "0"))

class CFDViewModel : ViewModel() {

    val accountDetailTopLiveData = MutableLiveData<AccountDetailCFDTopModel>()
    val datesLiveData = MutableLiveData<List<Date>>()
    val currenciesLiveData = MutableLiveData<List<AccountDetailCurrency>>()
    val accountDetailLiveData = MutableLiveData<List<AmountModel>>()
    // Loading flag shared by the date, currency and detail requests; written only through
    // changeLoadingStatus.
    val loadingState = SingleLiveEvent<Boolean>()

    // Here a non-success reply calls this method again with the same arguments, while onFailure
    // does nothing. loadingState is not touched; only the caller's onLoading sees progress.
    fun getAccountDetailCfdTop(context: Context, onLoading: (Boolean) -> Unit) {
        val url = "[api_loading][trade_cfd]/cfd/portfolio/v2/accountdetails"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        BuildClient.getTradeService(context)
            .getAccountDetailCfdTop()
            .enqueueWithLog(context,
                onSuccess = { response ->
                    response.body()?.let {
                        accountDetailTopLiveData.value = it
                    }
                },
                onLoading = onLoading,
                onFailure = {},
                isShowDialogProgress = false,
                keyLogPerformance = url,
                onNonSuccess = { getAccountDetailCfdTop(context, onLoading) }
            )
    }

    fun getDateList(
        context: Context,
        showProgressLoading: Boolean,
        onLoading: (Boolean) -> Unit = {}
    ) {
        val url = "[api_loading][trade_cfd]/cfd/portfolio/accountdetails/date"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        // Loading is switched on before the request is queued, so observers see true while dates
        // are fetched.
        changeLoadingStatus(true)
        // The raw historyDates strings are sorted as strings and then parsed. Entries whose parse
        // returns null are dropped. A null body or list yields an empty list, not null. After
        // success, loading stays true only if at least one date parsed; an empty result, a
        // non-success reply or a failure turns it off.
        BuildClient.getTradeService(context)
            .getAccountDetailCfdDates()
            .enqueueWithLog(context,
                onSuccess = { response ->
                    datesLiveData.value =
                        response.body()?.historyDates?.sorted()?.mapNotNull { it.parseSimpleDate() }
                            .orEmpty()
                    changeLoadingStatus(!datesLiveData.value.isNullOrEmpty())
                },
                onLoading = onLoading,
                onNonSuccess = {
                    changeLoadingStatus(false)
                },
                onFailure = { changeLoadingStatus(false) },
                isShowDialogProgress = showProgressLoading,
                keyLogPerformance = url,
                onRecallApi = { getDateList(context, showProgressLoading, onLoading) }
            )
    }

    // Unlike getDateList, this does not set loading to true first. A null reportDate sends null as
    // the date argument. Currencies are ordered by sequence, with null treated as 0. sortedBy is
    // stable, so entries with sequences 2, null and 0 end up as null, 0, 2. Loading stays on only
    // for a non-empty list, and a non-success reply or failure turns it off.
    fun getAccountDetailCurrencyList(
        context: Context,
        reportDate: Date? = null,
        showProgressLoading: Boolean,
        onLoading: (Boolean) -> Unit = {}
    ) {
        val url = "[api_loading][trade_cfd]/cfd/portfolio/accountdetails/currency"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        BuildClient.getTradeService(context, isPublic = false).getAccountDetailCfdCurrencyList(reportDate?.formatSimpleDate())
            .enqueueWithLog(context,
                onSuccess = { response ->
                    currenciesLiveData.value =
                        response.body()?.currencyList?.sortedBy { it.sequence ?: 0 }.orEmpty()
                    changeLoadingStatus(!currenciesLiveData.value.isNullOrEmpty())
                },
                onLoading = onLoading,
                onNonSuccess = { changeLoadingStatus(false) },
                onFailure = { changeLoadingStatus(false) },
                isShowDialogProgress = showProgressLoading,
                keyLogPerformance = url,
                onRecallApi = { getAccountDetailCurrencyList(context, reportDate, showProgressLoading, onLoading) }
            )
    }

    // The currency code, or an empty string when absent, is sent with the formatted date. isTop
    // chooses the six-row summary mapping over the fifteen-row full mapping. The loading callback
    // updates loadingState and then forwards the same value to the caller. A non-success reply
    // retries with the same arguments, and a failure is ignored.
    fun getAccountDetails(
        context: Context,
        date: Date? = null,
        currency: AccountDetailCurrency,
        isTop: Boolean = false,
        showProgressLoading: Boolean,
        onLoading: (Boolean) -> Unit = {}
    ) {
        val url = "[api_loading][trade_cfd]/cfd/portfolio/accountdetailbycurrency"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        BuildClient.getTradeService(context)
            .getAccountDetailCfdData(
                date?.formatSimpleDate(),
                currency.currencyCode.orEmpty()
            )
            .enqueueWithLog(context,
                onSuccess = { response ->
                    response.body()?.accountDetail?.let {
                        // A null body or accountDetail leaves the previously published rows in
                        // place.
                        accountDetailLiveData.value =
                            if (isTop) it.toAmountModelsTop(context) else it.toAmountModels(context)
                    }
                },
                onLoading = {
                    changeLoadingStatus(it)
                    onLoading(it)
                },
                onFailure = {},
                isShowDialogProgress = showProgressLoading,
                keyLogPerformance = url,
                onNonSuccess = { getAccountDetails(context, date, currency, isTop, showProgressLoading, onLoading) }
            )
    }

    // Writes only on change. For example, true followed by true notifies observers once, so the
    // currency call does not re-fire a loading state the date call already set.
    private fun changeLoadingStatus(isLoading: Boolean) {
        if (loadingState.value != isLoading) {
            loadingState.value = isLoading
        }
    }

    // Used when isTop is true. It gives the same six labels as the top-level builder but reads
    // this model's unrealisedPL and creditLimitLeft. The third argument is true for realized P/L,
    // unrealized P/L and exposure limit left, not for margin call.
    private fun AccountDetailCFD?.toAmountModelsTop(context: Context): List<AmountModel> {
        return listOf(
            AmountModel(context.getString(R.string.accDetailInitialMargin), this?.initialMargin ?: "0"),
            AmountModel(context.getString(R.string.accDetailMargincall), this?.marginCall ?: "0"),
            AmountModel(context.getString(R.string.accDetailExposureLimit), this?.creditLimit ?: "0"),
            AmountModel(context.getString(R.string.accDetailRealizedPl), this?.realisedPL ?: "0", true),
            AmountModel(context.getString(R.string.accDetailUnrealizedPl), this?.unrealisedPL ?: "0", true),
            AmountModel(context.getString(R.string.accDetailExposureLimitLeft), this?.creditLimitLeft ?: "0", true)
        )
    }

    // Fifteen rows in display order, each null field shown as "0". Rows pass up to three flags
    // after the amount; any flag not given takes AmountModel's default.
    private fun AccountDetailCFD?.toAmountModels(context: Context): List<AmountModel> {
        return listOf(
            AmountModel(context.getString(R.string.accDetailLedgerBF), this?.ledgerBF ?: "0", false, true),
            AmountModel(context.getString(R.string.accDetailAdjustment), this?.adjustment ?: "0", false, true, true),
            AmountModel(context.getString(R.string.accDetailCommissionGst), this?.commissionGST ?: "0", true, true, true),
            AmountModel(context.getString(R.string.accDetailRealizedPl), this?.realisedPL ?: "0", true, true, true),
            AmountModel(context.getString(R.string.accDetailLedgerCf), this?.ledgerCF ?: "0", false, true),
            AmountModel(context.getString(R.string.accDetailUnrealizedPl), this?.unrealisedPL ?: "0", true, true, true),
            AmountModel(context.getString(R.string.accDetailUnrealizedFc), this?.unrealisedFC ?: "0", true, true, true),
            AmountModel(context.getString(R.string.accDetailEquityBalance), this?.equityBalance ?: "0", false, true),
            AmountModel(context.getString(R.string.accDetailInitialMargin), this?.initialMargin ?: "0"),
            AmountModel(context.getString(R.string.accDetailMaintenanceMargin), this?.maintenanceMargin ?: "0"),
            AmountModel(context.getString(R.string.accDetailMarginExcess), this?.marginExcessDeficit ?: "0", false, true),
            AmountModel(context.getString(R.string.accDetailLedgerDeficit), this?.ledgerDeficit ?: "0", false, true),
            AmountModel(context.getString(R.string.accDetailMargincall), this?.marginCall ?: "0", false, true),
            AmountModel(context.getString(R.string.accDetailAvailableCash), this?.availableCash ?: "0", false, true),
            AmountModel(context.getString(R.string.accDetailUnrealizedInterest), this?.unrealisedInterest ?: "0", false, true, true)
        )
    }

}
