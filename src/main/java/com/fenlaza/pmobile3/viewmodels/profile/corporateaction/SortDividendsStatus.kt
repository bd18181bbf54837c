/*
 * Returns the Detail's status string as stored, passing a null status through.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

object SortDividendsStatus : (Detail) -> String? {
    override fun invoke(it: Detail): String? = it.status
}
