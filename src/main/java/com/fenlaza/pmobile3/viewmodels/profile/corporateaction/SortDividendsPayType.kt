/*
 * Returns the Detail's payType string as stored, with null passed through.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

object SortDividendsPayType : (Detail) -> String? {
    override fun invoke(it: Detail): String? = it.payType
}
