/*
 * Returns the Detail's Int index converted to Long, or null if the Detail has no index.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

object SortDividendsIndexLong : (Detail) -> Long? {
    override fun invoke(it: Detail): Long? = it.index?.toLong()
}
