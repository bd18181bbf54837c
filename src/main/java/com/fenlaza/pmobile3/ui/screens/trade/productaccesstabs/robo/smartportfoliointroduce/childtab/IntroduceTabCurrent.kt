/*
 * Serializable enum of tab positions; UN_KNOW is the view model's starting value.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.smartportfoliointroduce.childtab

import java.io.Serializable

enum class IntroduceTabCurrent : Serializable {
    FIRST,
    SECOND,
    THIRD,
    UN_KNOW
}
