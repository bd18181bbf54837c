/*
 * Serializable portfolio kinds that screens pass through navigation bundles.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.portfolioselection

import java.io.Serializable

enum class PortfolioType : Serializable {
    GENERAL_INVESTING,
    U_S_EQUITY,
    UN_KNOW
}
