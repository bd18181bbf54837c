/*
 * Loads one month of a robo account's transaction history, groups it by currency and sends the
 * groups and their currency codes to the screen. getTransactionHistoryRoboByTime calls the robo
 * service and passes every outcome to handleTransactionHistoryRobo, which caches the groups in
 * originData. getTransactionHistoryRoboByCurrency filters that cache without a new request, so
 * before any load it only publishes an empty list.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.transactionHistory

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.model.robo.TransactionHistoryRoboRequestModel
import com.fenlaza.pmobile3.model.robo.TransactionHistoryRoboResponse
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.utils.SingleLiveEvent
import com.fenlaza.pmobile3.utils.TimeUtils

import kotlinx.coroutines.launch

class TransactionHistoryRoboViewModel : ViewModel() {

    /**
     * Raw request state, filled by collectToResource while the service call runs.
     */
    val tranHistoryResponse = ResourceLiveData<TransactionHistoryRoboResponse>()

    /**
     * Currency groups shown on screen, set both after each load and after each currency filter.
     */
    val tranHistorySingleLiveEvent = SingleLiveEvent<List<TranHisRoboGroupUiModel>>()

    /**
     * One code per loaded group, in the same sorted order as the groups.
     */
    val allCurrencySingleLiveEvent = SingleLiveEvent<List<String>>()

    fun getTransactionHistoryRoboByTime(
        accountRoboNo: String?,
        clientRefNo: String?,
        currency: String?,
        month: String?
    ) {
        // Any missing argument skips the request and publishes empty groups and currencies,
        // because the handler turns a null response into an empty list.
        if (accountRoboNo == null || clientRefNo == null || currency == null || month == null) {
            handleTransactionHistoryRobo(null)
            return
        }

        // The month is converted with the yyyy-MM pattern before it becomes the request's
        // fromDate.
        val formattedMonth = TimeUtils.convertDateStringTo(month, "yyyy-MM")
        viewModelScope.launch {
            // On a recall the whole method runs again with the original, unconverted month, so it
            // is converted again.
            BuildClientPhase1.getRoboService().getTransactionHistoryRobo(
                TransactionHistoryRoboRequestModel(
                    bina = clientRefNo,
                    accountNo = accountRoboNo,
                    fromDate = formattedMonth,
                    currCD = currency
                ).toMap()
            ).collectToResource(
                liveData = tranHistoryResponse,
                doOnNonSuccess = {
                    handleTransactionHistoryRobo(it)
                },
                onRecallApi = {
                    getTransactionHistoryRoboByTime(
                        accountRoboNo,
                        clientRefNo,
                        currency,
                        month
                    )
                }
            ) {
                // Success and non-success both rebuild the cache through the same handler.
                handleTransactionHistoryRobo(it)
            }
        }
    }

    fun getTransactionHistoryRoboByCurrency(currency: String?) {
        // An empty string selects every group, while null selects none because group currencies
        // are never null. onEach changes the cached objects in place, so every matching group is
        // expanded and reset to normal sort inside originData too. For example, cached USD and VND
        // with "USD" publishes only the USD group.
        tranHistorySingleLiveEvent.value = if (currency == "") {
            originData?.let {
                it.onEach { uiModel ->
                    uiModel.isExpended = true
                    uiModel.sortType = SortType.NORMAL
                }
            }.orEmpty()
        } else {
            originData?.filter {
                it.currency == currency
            }?.onEach {
                it.sortType = SortType.NORMAL
                it.isExpended = true
            }.orEmpty()
        }
    }

    /**
     * handle transaction data from service
     * */
    private var originData: List<TranHisRoboGroupUiModel>? = null
    /**
     * The cache is replaced on every call, even when the new response is null. Groups are sorted
     * by code, so VND then USD becomes USD then VND, and the currency list follows that order.
     */
    @VisibleForTesting
    internal fun handleTransactionHistoryRobo(data: TransactionHistoryRoboResponse?) {
        originData = convertResponseToUiModel(data)
            .sortedBy { it.currency }
        allCurrencySingleLiveEvent.value = originData?.map {
            it.currency
        }

        tranHistorySingleLiveEvent.value = originData
    }

    /**
     * convert network data to ui data
     * */
    private fun convertResponseToUiModel(data: TransactionHistoryRoboResponse?): List<TranHisRoboGroupUiModel> {
        // A null response, data or txHistory gives a null map and an empty result. groupBy keeps
        // currencies in first-seen order and keeps each currency's transactions in their original
        // order.
        val mapTxHisData = data?.data?.txHistory?.groupBy {
            it.currCd
        }

        val resultUiTranHisData = mutableListOf<TranHisRoboGroupUiModel>()
        // originListHistory and listHistory are built as separate lists of separate items, so a
        // change to one leaves the other as loaded.
        mapTxHisData?.forEach {
            // Transactions with a null currency code are dropped.
            it.key?.also { code ->
                resultUiTranHisData.add(
                    TranHisRoboGroupUiModel(
                        currency = code,
                        originListHistory = it.value.map { txHisItem ->
                            TranHisRoboItemUiModel(
                                tranDate = txHisItem.transDate,
                                prDate = txHisItem.prDate,
                                description = txHisItem.description,
                                debit = txHisItem.debit,
                                credit = txHisItem.credit,
                                balFwd = txHisItem.balFwd
                            )
                        },
                        listHistory = it.value.map { txHisItem ->
                            TranHisRoboItemUiModel(
                                tranDate = txHisItem.transDate,
                                prDate = txHisItem.prDate,
                                description = txHisItem.description,
                                debit = txHisItem.debit,
                                credit = txHisItem.credit,
                                balFwd = txHisItem.balFwd
                            )
                        },
                    )
                )
            }
        }
        return resultUiTranHisData
    }

}
