/*
 * Returns the Detail's Int index as a Long with no loss of value, or null when there is none.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

object SortDebtInstrumentsIndexAsLong :
    (Detail) -> Long? {
    override fun invoke(it: Detail): Long? = it.index?.toLong()
}
