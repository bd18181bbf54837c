package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

/**
 * Compared as text, so "10" sorts before "9"; a null index ranks lowest.
 */
private object SortDividendsIndexText : (Detail) -> String? {
    override fun invoke(detail: Detail): String? = detail.index?.toString()
}
