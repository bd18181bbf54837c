package com.fenlaza.pmobile3.model

/**
 * The CFD ticket form as entered, in the order of the CFD validate request: the order, its OCO
 * leg, its trailing and condition parts, then what the confirmation shows (currency, margin,
 * validity, gross value, contract and condition), the OCO stop-limit values and the password.
 * The named-only fields are the forms of the other CFD tickets.
 */
data class TradeTicketCFDModifyModel(
    val orderType: String? = null,
    val timeInForce: String? = null,
    val endDate: String? = null,
    val limitPrice: String? = null,
    val quantity: String? = null,
    val ifDoneLimitOrderNo: String? = null,
    val ocoStopLimitPrice: String? = null,
    val ocoStopLimitQuantity: String? = null,
    val stopPrice: String? = null,
    val trailingStep: String? = null,
    val limitSpread: String? = null,
    val triggerPriceType: String? = null,
    val conditionOperator: String? = null,
    val conditionCompanyCode: String? = null,
    val conditionPrice: String? = null,
    val currency: String? = null,
    val margin: String? = null,
    val validity: String? = null,
    val grossValue: String? = null,
    val contract: String? = null,
    val condition: String? = null,
    val grossContractValue: String? = null,
    val grossValueStopLimit: String? = null,
    val marginStopLimit: String? = null,
    val password: String? = null,
    val passwordRequire: Boolean? = null,
    val marginReqLimit: String? = null,
    val expectedPayLimit: String? = null,
    val requirePasswordCFDInfo: Boolean? = null,
    val mPassword: String? = null,
    val mPasswordRequire: Boolean? = null,
    val passWord: String? = null,
    val passWordRequire: Boolean? = null,
    val stopLimitPrice: String? = null,
    val orderQuantity: String? = null,
    val platformPrice: String? = null,
    val market: String? = null,
    val transactionType: String? = null,
    val marginGrossValue: String? = null,
    val grossContractValueStopLimit: String? = null,
    val marginGrossValueStopLimit: String? = null,
    var action: MapModel? = null
)
