package com.fenlaza.pmobile3.viewmodels.trade

import com.fenlaza.pmobile3.model.CFDNoteResponse
import com.fenlaza.pmobile3.model.WithdrawalStockModel
import retrofit2.Response

/**
 * Hands the CFD withdrawal note to the form; a response without a body hands nothing.
 */
internal class CFDNoteCallback(private val onFinish: (String) -> Unit) : (Response<CFDNoteResponse>) -> Unit {
    override fun invoke(response: Response<CFDNoteResponse>) {
        response.body()?.let { onFinish(it.note.orEmpty()) }
    }
}

/**
 * Hands a validated stock withdrawal to the confirmation; a response without a body hands nothing.
 */
internal class ValidateWithDrawFormInfoCallback(
    private val onFinish: (WithdrawalStockModel) -> Unit
) : (Response<WithdrawalStockModel>) -> Unit {
    override fun invoke(response: Response<WithdrawalStockModel>) {
        response.body()?.let(onFinish)
    }
}

/**
 * Hands a validated CFD withdrawal to the confirmation; a response without a body hands nothing.
 */
internal class ValidateWithDrawFormInfoCFDCallback(
    private val onFinish: (WithdrawalStockModel) -> Unit
) : (Response<WithdrawalStockModel>) -> Unit {
    override fun invoke(response: Response<WithdrawalStockModel>) {
        response.body()?.let(onFinish)
    }
}
