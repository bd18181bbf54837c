/*
 * Converts the Int index to Float, which holds every value up to 16777216 exactly, but 16777217
 * becomes 16777216.0; null stays null.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

object SortDividendsIndexAsFloat : (Detail) -> Float? {
    override fun invoke(it: Detail): Float? = it.index?.toFloat()
}
