/*
 * Holds an item number plus highlight and content Int values; only the content value can be
 * reassigned.
 */
package com.fenlaza.pmobile3.model.marketdata.domain

class AgreementItem(
    val itemNo: Int,
    val highlightRes: Int,
    var contentFullRes: Int
)
