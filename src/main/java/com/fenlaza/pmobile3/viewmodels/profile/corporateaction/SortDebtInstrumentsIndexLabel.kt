/*
 * Returns the Detail's index as decimal text, so index 12 gives "12" and null stays null.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

object SortDebtInstrumentsIndexLabel :
    (Detail) -> String? {
    override fun invoke(it: Detail): String? = it.index?.toString()
}
