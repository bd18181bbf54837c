/*
 * Converts a detail's index to Long, or null when no index is set.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

private object MergerIndexNumberB : (Detail) -> Long? {
    override fun invoke(detail: Detail): Long? = detail.index?.toLong()
}
