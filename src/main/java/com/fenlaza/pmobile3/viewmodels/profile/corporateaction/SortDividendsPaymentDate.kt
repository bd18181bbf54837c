/*
 * Returns the Detail's paymentDateTimestamp Long unchanged, giving null when no payment date is
 * set.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

object SortDividendsPaymentDate : (Detail) -> Long? {
    override fun invoke(it: Detail): Long? = it.paymentDateTimestamp
}
