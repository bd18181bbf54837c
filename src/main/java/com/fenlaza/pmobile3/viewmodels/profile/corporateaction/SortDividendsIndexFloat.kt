/*
 * Gives the index as a Float, so large indexes such as 16777217 round to 16777216.0.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

object SortDividendsIndexFloat : (Detail) -> Float? {
    override fun invoke(it: Detail): Float? = it.index?.toFloat()
}
