/*
 * The detail of a new bond issue that NewIssueDetailResponse carries in data; canSubscribe may be
 * null.
 */
package com.fenlaza.pmobile3.model

data class NewIssueDetailModel(
    val newIssueName: String? = null,
    val productIcon: String? = null,
    val coupon: String = "",
    val issueDate: String = "",
    val newIssueCode: String? = null,
    val canSubscribe: Boolean? = null
)
