/*
 * Carries the fields of an order ticket as a Parcelable data class; every property has a default,
 * so an empty instance can be built and filled in field by field.
 */
package com.fenlaza.pmobile3.model.usso.model

import android.os.Parcelable
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.TradeTicketAction
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlaceOrderModel(
    var instrument: Instrument = Instrument(),
    var stockName: String = "",
    var strikePrice: String = "",
    var action: String = "",
    var actionCode: String = "",
    val position: String = "",
    var type: Int = 0,
    var orderType: ItemTypeUSSOModel = ItemTypeUSSOModel(),
    var expiryDate: String = "",
    var settlementCurrency: ItemTypeUSSOModel = ItemTypeUSSOModel(),
    var validity: ItemTypeUSSOModel = ItemTypeUSSOModel(),
    var totalValue: String = "",
    var limitPrice: String = "",
    var quantity: String = "",
    var paymentType: ItemTypeUSSOModel = ItemTypeUSSOModel(),
    var openClose: ItemTypeUSSOModel = ItemTypeUSSOModel(),
    var stockmarket: String = "") : Parcelable {

    /**
     * Compares actionCode with the string form of ACTION_BUY's type: a match gives colorPositive,
     * and any other value, including the default empty string, gives colorNegative.
     */
    fun getColorAction() =
        if(actionCode== TradeTicketAction.ACTION_BUY.type.toString()) R.color.colorPositive else R.color.colorNegative
}
