/*
 * A withdrawal fragment that requests the online withdrawal form for a market-data reward rather
 * than a stock withdrawal. newInstance puts the product type and a parcelable NewSubscription into
 * the arguments, and onCreate reads the subscription back. The overridden getFormWithdrawOnline
 * builds a MARKET_DATA_REWARD request from that subscription and the stored account id. After the
 * inherited success handling, it also sends an empty fragment result under
 * DEPOSIT_BACK_TO_MARKET_DATA_KEY.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradewithdraw

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import com.fenlaza.pmobile3.constant.AccountType
import com.fenlaza.pmobile3.constant.CurrencyFlag
import com.fenlaza.pmobile3.extensions.fragment.setFragmentResultExt
import com.fenlaza.pmobile3.local.DEPOSIT_BACK_TO_MARKET_DATA_KEY
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.marketdata.domain.NewSubscription
import com.fenlaza.pmobile3.model.marketdata.domain.WithdrawalRewardID
import com.fenlaza.pmobile3.model.marketdata.domain.WithdrawalType
import com.fenlaza.pmobile3.network.request.WithdrawalFormRequest

class WithdrawalFormMarketLivePriceScreen : WithDrawStockFragment() {

    /**
     * This is null until onCreate runs, or when the arguments lack it. The request then falls back
     * to RP_OTHERS as the reward id and to "0" as the description.
     */
    private var subscriptionProduct: NewSubscription? = null

    companion object {
        const val SUBSCRIPTION_PRODUCT_INFO = "SUBSCRIPTION_PRODUCT_INFO"

        @JvmStatic
        fun newInstance(
            productType: String,
            subscriptionProduct: NewSubscription
        ) =
            WithdrawalFormMarketLivePriceScreen().apply {
                // SUBSCRIPTION_PRODUCT_INFO must match the key that onCreate reads back.
                // ARG_PRODUCT_TYPE is not read in this class.
                arguments = bundleOf(
                    "ARG_PRODUCT_TYPE" to productType,
                    SUBSCRIPTION_PRODUCT_INFO to subscriptionProduct
                )
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 33 (TIRAMISU) the class-typed getParcelable overload is used; older versions
        // fall back to the untyped call.
        subscriptionProduct = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(SUBSCRIPTION_PRODUCT_INFO, NewSubscription::class.java)
        } else {
            arguments?.getParcelable(SUBSCRIPTION_PRODUCT_INFO)
        }
    }

    private fun getMarketDataWithdrawForm() {
        val accountId = PrefUtil.getInstance().getValue(KEY_ACCOUNT_ID, "")
        // If the stored id matches none of these six account types, no form request is made at
        // all.
        val isAllowViewProduct = accountId == AccountType.CASH_MANAGEMENT.accountType ||
                accountId == AccountType.MARGIN.accountType ||
                accountId == AccountType.CUSTODIAN.accountType ||
                accountId == AccountType.CASH_PLUS.accountType ||
                accountId == AccountType.PREPAID.accountType ||
                accountId == AccountType.SHARE_FINANCING.accountType
        // Nothing is requested when the fragment is not attached to a context.
        context?.let { ct ->
            if (isAllowViewProduct) {
                // The amount is always an empty string and the currency is always SGD.
                // wdRewardDesc carries the product id as text, so productId 12 is sent as "12".
                viewModel.getFormWidthDrawOnline(
                    ct, WithdrawalFormRequest(
                        theme = checkDarkMode(),
                        accType = accountId,
                        wdType = WithdrawalType.MARKET_DATA_REWARD.value,
                        wdRewardId = subscriptionProduct?.withdrawalCodeSelected
                            ?: WithdrawalRewardID.RP_OTHERS.value,
                        wdAmount = "",
                        wdCurrCode = CurrencyFlag.SGD.country.currency,
                        wdRewardDesc = (subscriptionProduct?.productId ?: 0).toString()
                    ), false, this@WithdrawalFormMarketLivePriceScreen::showShimmerLoading
                )
            }
        }
    }

    override fun getFormWithdrawOnline() {
        getMarketDataWithdrawForm()
    }

    override fun handleSuccess() {
        super.handleSuccess()
        // This result is sent after every success, with no check of isFromMarketDataScreen, unlike
        // SubmitResultHandler.
        setFragmentResultExt(DEPOSIT_BACK_TO_MARKET_DATA_KEY, bundleOf())
    }
}
