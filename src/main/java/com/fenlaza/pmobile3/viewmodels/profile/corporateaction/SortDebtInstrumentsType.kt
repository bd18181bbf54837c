/*
 * Returns the Detail's type string exactly as stored, passing a null type straight through.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

object SortDebtInstrumentsType :
    (Detail) -> String? {
    override fun invoke(it: Detail): String? = it.type
}
