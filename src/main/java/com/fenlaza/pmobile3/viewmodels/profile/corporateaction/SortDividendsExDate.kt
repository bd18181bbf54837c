/*
 * Returns the Detail's exDateTimestamp Long unchanged, so a missing ex-date gives null.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

object SortDividendsExDate : (Detail) -> Long? {
    override fun invoke(it: Detail): Long? = it.exDateTimestamp
}
