package com.fenlaza.pmobile3.model.usso.response

/**
 * The call's body, read straight into the model.
 */
typealias OnlineFormsWithdrawlSubmitResponse = OnlineFormsWithdrawlSubmitModel
