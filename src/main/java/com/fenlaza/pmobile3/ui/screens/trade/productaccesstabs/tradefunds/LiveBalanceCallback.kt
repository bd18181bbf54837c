package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.tradefunds

/**
 * Loading callbacks of the requests that TradeFundsScreen.loadData sends: each shows the
 * screen's shimmer while its request runs.
 */
internal class LiveBalanceCallback(private val screen: TradeFundsScreen) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        screen.showShimmer(isLoading)
    }
}

internal fun limitBalanceCallback(screen: TradeFundsScreen): (Boolean) -> Unit = { isLoading ->
    screen.showShimmer(isLoading)
}

internal fun tradeAccountDetailCallback(screen: TradeFundsScreen): (Boolean) -> Unit = { isLoading ->
    screen.showShimmer(isLoading)
}
