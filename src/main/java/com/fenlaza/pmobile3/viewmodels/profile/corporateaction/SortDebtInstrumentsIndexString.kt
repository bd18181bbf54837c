/*
 * Returns the index as text, so two indexes compare character by character and "12" comes before
 * "3".
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

object SortDebtInstrumentsIndexString :
    (Detail) -> String? {
    override fun invoke(it: Detail): String? = it.index?.toString()
}
