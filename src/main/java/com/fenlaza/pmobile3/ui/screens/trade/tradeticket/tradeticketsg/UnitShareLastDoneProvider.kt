/*
 * Supplies the unit-share value given at construction, turning null into an empty string.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg


internal class UnitShareLastDoneProvider(private val unitShareAPI: String?) :
    Function0<String> {

    override fun invoke(): String = unitShareAPI ?: ""
}
