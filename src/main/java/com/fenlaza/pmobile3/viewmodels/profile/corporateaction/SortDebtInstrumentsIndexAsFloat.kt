/*
 * Returns the Detail's Int index widened to Float, or null when the index is null.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

object SortDebtInstrumentsIndexAsFloat :
    (Detail) -> Float? {
    override fun invoke(it: Detail): Float? = it.index?.toFloat()
}
