/*
 * Renders the Detail's index as decimal text, for example 7 as "7", keeping null.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

object SortDividendsIndexLabel : (Detail) -> String? {
    override fun invoke(it: Detail): String? = it.index?.toString()
}
