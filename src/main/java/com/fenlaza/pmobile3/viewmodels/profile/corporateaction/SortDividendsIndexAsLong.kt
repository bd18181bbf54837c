/*
 * Widens the Detail's Int index to Long, which keeps every value exactly, or gives null.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

object SortDividendsIndexAsLong :
    (Detail) -> Long? {
    override fun invoke(it: Detail): Long? = it.index?.toLong()
}
