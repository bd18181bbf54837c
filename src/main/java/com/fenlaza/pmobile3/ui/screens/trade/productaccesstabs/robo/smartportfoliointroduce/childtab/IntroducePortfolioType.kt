/*
 * Serializable enum of portfolio kinds; UN_KNOW is the starting value held by
 * PortfolioIntroduceChildViewModel.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.smartportfoliointroduce.childtab

import java.io.Serializable

enum class IntroducePortfolioType : Serializable {
    U_S_EQUITY,
    GENERAL_INVESTMENT,
    INVESTMENT_MATCH,
    UN_KNOW
}
