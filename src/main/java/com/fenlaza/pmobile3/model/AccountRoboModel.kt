/*
 * A robo account entry, in which isSelected is the only mutable field.
 */
package com.fenlaza.pmobile3.model

data class AccountRoboModel(
    val accNo: String = "",
    var isSelected: Boolean = false,
    val approveStatus: String? = null,
    val fundSource: String? = null,
    val serviceName: String? = null
)
