package com.fenlaza.pmobile3.viewmodels.trade

import android.content.Context
import com.fenlaza.pmobile3.model.OptionsStatusModel

/**
 * Asks for the account-opening link again with the same password once the session is renewed.
 */
class AccountOpeningPwRetry(
    private val viewModel: TradeViewModel,
    private val pw: String,
) : () -> Unit {
    override fun invoke() = viewModel.getAccountOpeningPw(pw)
}

/**
 * Asks for the same product's cash page again once the session is renewed.
 */
class CashUrlRetry(
    private val viewModel: TradeViewModel,
    private val context: Context,
    private val productId: String,
) : () -> Unit {
    override fun invoke() = viewModel.getCashUrl(context, productId)
}

/**
 * The options status has already reached mOptionStatusLiveData when this runs; observers act on
 * it there, so the finish step has nothing left to do.
 */
class GetOptionStatusOnFinish(
    private val viewModel: TradeViewModel,
    private val context: Context,
) : (OptionsStatusModel?) -> Unit {
    override fun invoke(status: OptionsStatusModel?) = Unit
}
