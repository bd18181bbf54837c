/*
 * Loads and cancels funding history entries, and builds the detail rows shown for a single entry.
 * Both history loaders start a performance trace named after the product. Each then calls a
 * session-authenticated service and hands the result to collectToResource, which publishes it to
 * the shared mFundHistoryLiveData. Cancellation encrypts the policy-adjusted password, posts the
 * process numbers and publishes the outcome to mCancelFundHistoryLiveData. In its success callback
 * it reloads the same month through the CFD or stock loader, so history observers receive a fresh
 * list.
 */
package com.fenlaza.pmobile3.viewmodels.profile

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.extensions.getPassWordWithPolicy
import com.fenlaza.pmobile3.extensions.lowerCase
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.BaseModifyModel
import com.fenlaza.pmobile3.model.FundHistoryCancelRequest
import com.fenlaza.pmobile3.model.HistoryItemModel
import com.fenlaza.pmobile3.model.HistoryModel
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.ui.screens.profiles.fundinghistory.FundingHistoryScreen
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.utils.formatDateStr
import com.fenlaza.pmobile3.utils.getListMonthAgoHistory
import com.fenlaza.pmobile3.utils.parseDate
import kotlinx.coroutines.launch

class FundingHistoryItemViewModel : ViewModel() {
    /**
     * Receives only cancellation responses. Observers of this stream learn the outcome, and the
     * refreshed list arrives separately on mFundHistoryLiveData.
     */
    val mCancelFundHistoryLiveData = ResourceLiveData<BaseResponseModel>()
    /**
     * Both the CFD and stock loaders write here, so observers see whichever response is collected
     * last.
     */
    val mFundHistoryLiveData = ResourceLiveData<HistoryModel>()

    fun getFundingHistoryList(
        monthSelected: String,
        product: String? = ProductFlag.CFD.nameID.product,
        onLoading: (Boolean) -> Unit,
    ) {
        viewModelScope.launch {
            // The account type is read from the encrypted session store on every call rather than
            // cached in the view model.
            val accountType = EncryptUtil.decryptData(context = null, key = "ACCOUNT_TYPE_SESSION").toString()
            val key = "[api_loading][me_history]/%s/onlineforms/history"
            // The product string replaces %s, giving each product its own trace name. The same
            // name is passed to collectToResource as keyLogPerformance.
            val tracePath = String.format(key, product)
            FirebasePerformanceManager.createAndStartTracePerformance(tracePath)

            val res = BuildClientPhase1.getFundingHistoryService(isUseSessionID = true)
                .getFundingHistory(
                    product = product ?: ProductFlag.CFD.nameID.product,
                    accountType = accountType,
                    fundingHistoryDate = monthSelected
                )

            res.collectToResource(
                liveData = mFundHistoryLiveData,
                keyLogPerformance = tracePath,
                onLoading = onLoading,
            )
        }
    }

    /**
     * Unlike the CFD loader, the caller supplies the account type, and the trace name is always
     * built from the STOCK product.
     */
    fun getStockFundingHistoryList(accType: String, historyMonth: String, formType: List<String>, onLoading: ((Boolean) -> Unit) = {}) {
        viewModelScope.launch {
            val key = "[api_loading][me_history]/%s/onlineforms/history"
            val tracePath = String.format(key, ProductFlag.STOCK.nameID.product)
            FirebasePerformanceManager.createAndStartTracePerformance(tracePath)

            BuildClientPhase1.getStockFundingHistoryService(isUseSessionID = true)
                .postStockHistory(accType = accType, historyDate = historyMonth, formType = formType)
                .collectToResource(
                    liveData = mFundHistoryLiveData,
                    keyLogPerformance = tracePath,
                    onLoading = onLoading
                )
        }
    }

    fun cancelFundingHistory(
        context: Context,
        fundHistoryRequest: FundHistoryCancelRequest,
        onLoading: (Boolean) -> Unit,
    ) {
        val accountType =
            EncryptUtil.decryptData(context, "ACCOUNT_TYPE_SESSION").toString()
        // The raw password is first transformed by getPassWordWithPolicy, and the result is what
        // gets encrypted.
        val phone = context.getPassWordWithPolicy(fundHistoryRequest.password)
        // If encryption yields null, the method returns before launching anything, so neither
        // LiveData is updated and onLoading is never invoked.
        val encryptPIN = EncryptUtil.encryptPassWord(context, phone) ?: return
        viewModelScope.launch {
            val key = "[api_loading][me_history]/%s/onlineforms/cancel"
            val tracePath = String.format(key, fundHistoryRequest.currentProduct)
            FirebasePerformanceManager.createAndStartTracePerformance(tracePath)
            val wdProcessNos = fundHistoryRequest.wdProcessNos
            val ccProcessNos = fundHistoryRequest.ccProcessNos
            val request = BuildClientPhase1.getFundingHistoryService(isUseSessionID = true).cancelProcessNos(
                product = fundHistoryRequest.currentProduct,
                pinFull = encryptPIN,
                accountType = accountType,
                wdProcessNos = wdProcessNos,
                ccProcessNos = ccProcessNos
            )
            // No onLoading is passed for the cancel call itself; the callback is only forwarded to
            // the reload that follows a successful cancel.
            request.collectToResource(
                liveData = mCancelFundHistoryLiveData,
                doOnSuccess = { resp ->
                    if (fundHistoryRequest.currentProduct == ProductFlag.CFD.nameID.product?.lowerCase()) {
                        // Reloads the month stored in currentDate, so the list stays on the month
                        // the user was viewing.
                        getFundingHistoryList(
                            onLoading = onLoading,
                            monthSelected = fundHistoryRequest.currentDate,
                            product = fundHistoryRequest.currentProduct
                        )
                    } else {
                        // A null decryption result becomes an empty account type instead of
                        // aborting the reload.
                        val accType = EncryptUtil.decryptData(context, "ACCOUNT_TYPE_SESSION") ?: ""
                        getStockFundingHistoryList(
                            accType = accType,
                            historyMonth = fundHistoryRequest.currentDate,
                            formType = FundingHistoryScreen.stockFormType.toList(),
                            onLoading = onLoading
                        )
                    }
                }
            )
        }
    }

    fun getFundHistoriesDetail(
        context: Context,
        currentFundHistory: HistoryItemModel?,
        product: ProductAccessType?,
    ): List<BaseModifyModel> {
        val fundHistoryDetail = arrayListOf<BaseModifyModel>()
        fundHistoryDetail.clear()
        // A null entry skips every row and returns an empty list.
        currentFundHistory?.apply {
            // Date and time rows both come from this one parsed value; if it is null, both rows
            // carry null data.
            val time = currentFundHistory?.time?.parseDate("dd-MMM-yyyy hh:mmaa")
            // Rows are added in a fixed order: date, time, process number, remarks.
            fundHistoryDetail.add(
                BaseModifyModel(
                    title = context.getString(R.string.dateLabel),
                    data = time?.formatDateStr("dd MMM yyyy")
                )
            )
            fundHistoryDetail.add(
                BaseModifyModel(
                    title = context.getString(R.string.timeLabel),
                    data = time?.formatDateStr("hh:mmaa")
                )
            )
            fundHistoryDetail.add(
                BaseModifyModel(
                    title = context.getString(R.string.processNoLabel),
                    data = this.processNo
                )
            )
            // Stock entries show clientRemark; every other product, including a null one, shows
            // remarks.
            fundHistoryDetail.add(
                BaseModifyModel(
                    title = context.getString(R.string.remarksWithoutOptionalLabel),
                    data = if (product == ProductAccessType.STOCK) this.clientRemark else this.remarks
                )
            )
        }
        return fundHistoryDetail
    }

    fun getListMonthAgo(): ArrayList<Long> {
        // Delegates with a count of 6.
        return getListMonthAgoHistory(6)
    }
}
