/*
 * Returns the Detail's frequency string exactly as stored, passing a null frequency through.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

object SortDividendsFrequency : (Detail) -> String? {
    override fun invoke(it: Detail): String? = it.frequency
}
