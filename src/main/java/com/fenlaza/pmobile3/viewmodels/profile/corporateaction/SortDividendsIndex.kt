/*
 * Returns the Detail's nullable Int index directly, with no conversion applied.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

object SortDividendsIndex : (Detail) -> Int? {
    override fun invoke(it: Detail): Int? = it.index
}
