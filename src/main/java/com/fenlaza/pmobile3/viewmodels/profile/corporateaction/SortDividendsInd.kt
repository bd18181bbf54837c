/*
 * Returns the Detail's ind string unchanged, and null when ind is null.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

object SortDividendsInd :
    (Detail) -> String? {
    override fun invoke(it: Detail): String? = it.ind
}
