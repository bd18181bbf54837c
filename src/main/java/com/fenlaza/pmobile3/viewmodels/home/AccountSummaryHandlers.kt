package com.fenlaza.pmobile3.viewmodels.home

import android.content.Context
import com.fenlaza.pmobile3.model.PortfolioDetail
import com.fenlaza.pmobile3.model.PortfolioResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Posts the account summary to the portfolio widget; a body without data gives an empty portfolio.
 */
class AccountSummarySuccess(private val model: HomeViewModel) : (Response<PortfolioResponse>) -> Unit {
    override fun invoke(response: Response<PortfolioResponse>) {
        model.portfolio.value = response.body()?.data ?: PortfolioDetail()
    }
}

/**
 * A refused request still ends the widget's loading, with an empty portfolio.
 */
class AccountSummaryError(private val model: HomeViewModel) : (Response<PortfolioResponse>) -> Unit {
    override fun invoke(response: Response<PortfolioResponse>) {
        model.portfolio.value = PortfolioDetail()
    }
}

/**
 * A failed connection ends the widget's loading the same way as a refused request.
 */
class AccountSummaryFailure(private val model: HomeViewModel) :
    (Pair<Call<PortfolioResponse>, Callback<PortfolioResponse>>) -> Unit {
    override fun invoke(failure: Pair<Call<PortfolioResponse>, Callback<PortfolioResponse>>) {
        model.portfolio.value = PortfolioDetail()
    }
}

/**
 * Asks for the same summary again once the session is renewed.
 */
class AccountSummaryRetry(
    private val model: HomeViewModel,
    private val context: Context,
    private val currency: String,
) : () -> Unit {
    override fun invoke() = model.getAccountSummary(context, currency)
}
