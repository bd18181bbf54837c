package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

/**
 * Text index: "100" sorts before "20" under string comparison.
 * Compared as text, so "10" sorts before "9"; a null index ranks lowest.
 */
object SortDividendsIndexText : (Detail) -> String? {
    override fun invoke(it: Detail): String? = it.index?.toString()
}
