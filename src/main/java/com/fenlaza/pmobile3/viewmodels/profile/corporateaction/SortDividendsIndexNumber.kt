/*
 * Widens a detail's index to Long, passing null through when absent.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

private object SortDividendsIndexNumber : (Detail) -> Long? {
    override fun invoke(detail: Detail): Long? = detail.index?.toLong()
}
