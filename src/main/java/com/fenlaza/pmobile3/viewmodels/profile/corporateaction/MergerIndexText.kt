/*
 * Renders a detail's index as text, null when no index is set.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

private object MergerIndexText : (Detail) -> String? {
    override fun invoke(detail: Detail): String? = detail.index?.toString()
}
