package com.fenlaza.pmobile3.ui.screens.market.stocktab

import com.fenlaza.pmobile3.constant.PageTradeStatus
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.responseapimodel.PoemsSquareModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.AccountOpeningResponseModel
import com.fenlaza.pmobile3.ui.screens.market.MarketScreen

/**
 * Keeps the status of the signed-in account (an approved account makes the user an account
 * holder) and shows the US trading button as that status allows.
 */
internal fun TabMarketStockScreen.doSaveAccountOpening(): (AccountOpeningResponseModel?) -> Unit = { response ->
    val accountNo = PrefUser.getAccountNo()
    val accountStatus = response?.accounts?.firstOrNull {
        it.accountNo.equals(accountNo ?: "", ignoreCase = true)
    }?.accountStatus ?: ""
    context?.let { PrefData.setStatusTradePage(it, accountStatus) }
    PrefUser.isAccountHolder =
        accountStatus.equals(PageTradeStatus.STATUS_APPROVAL.status, ignoreCase = true) && accountNo.isNotNullOrEmpty()
    enableUSMarketTrading()
}

/** The address of the US after-hours page goes to the market screen, which shows its button. */
internal fun TabMarketStockScreen.poemsSquareHandler(): (PoemsSquareModel?) -> Unit = { poemsSquare ->
    (parentFragment as? MarketScreen)?.mUrlPoemsSquare = poemsSquare?.url.orEmpty()
    enableUSMarketTrading()
}
