/*
 * Carries the response for a new-issue trade ticket: the password and two-factor flags, the issue
 * data, the risk disclosure and the account details.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

class TradeTicketNewIssueInfoModel(
    val passwordRequire: Boolean? = null,
    val twoFARequire: Boolean? = null,
    val data: NewIssueTradeModel? = null,
    val riskDisclosureAcknowledgement: RiskDisclosureModel? = null,
    val aiAccount: AiAccount? = null
) : BaseResponseModel()
