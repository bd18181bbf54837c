/*
 * Gives the index as a String, so 100 and 20 compare as "100" before "20".
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

object SortDividendsIndexString : (Detail) -> String? {
    override fun invoke(it: Detail): String? = it.index?.toString()
}
