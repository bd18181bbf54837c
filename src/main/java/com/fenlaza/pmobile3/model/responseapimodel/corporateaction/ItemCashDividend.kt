/*
 * Company-name items and dividend-detail items each get a fresh random id. Data-class equality
 * ignores this id because it lives in the base class.
 */
package com.fenlaza.pmobile3.model.responseapimodel.corporateaction

import java.util.UUID

sealed class ItemCashDividend(val id: UUID){

    data class NameCompany(
            val name: String? = null
    ): ItemCashDividend(id = UUID.randomUUID())

    data class ContentCompany(
            val amount: String? = null,
            val processDate: String? = null,
            val quantity: String?=null,
            val currency: String?=null
    ): ItemCashDividend(id = UUID.randomUUID())

}
