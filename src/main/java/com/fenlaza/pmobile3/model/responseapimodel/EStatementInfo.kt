/*
 * Envelope with the statement list, which defaults to empty rather than null.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class EStatementInfo(
    val statementList: List<StatementModel> = emptyList()
) : BaseResponseModel()
