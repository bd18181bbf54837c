package com.fenlaza.pmobile3.model

data class NewIssueDetailModel(
    val newIssueName: String? = null,
    val productIcon: String? = null,
    val coupon: Boolean = false,
    val issueDate: Boolean = false,
    val newIssueCode: String? = null
)
