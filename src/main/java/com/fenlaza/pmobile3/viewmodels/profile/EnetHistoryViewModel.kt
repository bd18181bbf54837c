/*
 * getEnetHistory starts a Firebase performance trace keyed by its url string and hands the same
 * key to enqueueWithLog as keyLogPerformance. getDetailEnetHistory needs no network and builds
 * rows from an entry the screen already holds.
 */
package com.fenlaza.pmobile3.viewmodels.profile

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.utils.formatDateStr
import com.fenlaza.pmobile3.extensions.formatDecimal
import com.fenlaza.pmobile3.utils.parseDate
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.Language
import com.fenlaza.pmobile3.model.responseapimodel.EnetHistoryModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog

/**
 * The eNETS payment history of one account (GET global/enets/history) and the detail rows of
 * one entry.
 */
class EnetHistoryViewModel : ViewModel() {

    val mEnetHistoryLiveData = MutableLiveData<List<EnetHistoryModel>>()

    /**
     * Sets onLoading(true) itself and clears it on both success and failure. onRecallApi repeats
     * the whole call with the same arguments, trace start included. A null body or null history
     * gives an empty list.
     */
    fun getEnetHistory(context: Context, accountNo: String, onLoading: (Boolean) -> Unit) {
        val url = "[api_loading][deposit]/global/enets/history"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        onLoading(true)
        BuildClientPhase1.getENETSService(context).getEnetHistory(accountNo).enqueueWithLog(
            context,
            onSuccess = { response ->
                onLoading(false)
                mEnetHistoryLiveData.value = response.body()?.history.orEmpty()
            },
            onFailure = { onLoading(false) },
            isShowDialogProgress = false,
            keyLogPerformance = url,
            onRecallApi = { getEnetHistory(context, accountNo, onLoading) }
        )
    }

    /** Label/value rows of the detail sheet; empty without an entry. */
    fun getDetailEnetHistory(context: Context, model: EnetHistoryModel?): ArrayList<Language> {
        if (model == null) return arrayListOf()
        // The submitted time, read as yyyy-MM-dd HH:mm:ss, is shown as day, short month, year and
        // 12-hour time with am/pm. If parsing or formatting gives null, the raw text is shown
        // instead. The amount is formatted to 2 decimals.
        return arrayListOf(
            Language(
                context.getString(R.string.dateTimeLabel),
                model.submittedTime?.parseDate("yyyy-MM-dd HH:mm:ss")?.formatDateStr("dd MMM yyyy h:mm a")
                    ?: model.submittedTime
            ),
            Language(context.getString(R.string.accountNoLabel), model.accountNo),
            Language(context.getString(R.string.cashLedgerBalanceLabel), model.ledger),
            Language(context.getString(R.string.amountLabel), model.amount.formatDecimal(2)),
            Language(context.getString(R.string.statusLabel), model.status)
        )
    }
}
