package com.fenlaza.pmobile3.model.usso.model

/**
 * The text shown after the risk disclosure or warning statement is acknowledged.
 */
data class MessageSubmitRDSandRWSModel(
    val rdscontent: String = ""
)
