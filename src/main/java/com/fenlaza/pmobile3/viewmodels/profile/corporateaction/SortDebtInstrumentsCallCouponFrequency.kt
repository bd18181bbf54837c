/*
 * Returns the Detail's callCouponFrequency string unchanged, so a null frequency stays null.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

object SortDebtInstrumentsCallCouponFrequency :
    (Detail) -> String? {
    override fun invoke(it: Detail): String? = it.callCouponFrequency
}
