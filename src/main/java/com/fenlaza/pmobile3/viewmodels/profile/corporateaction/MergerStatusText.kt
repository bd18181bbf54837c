/*
 * Selects a detail's status string as is, null when no status is present.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

private object MergerStatusText : (Detail) -> String? {
    override fun invoke(detail: Detail): String? = detail.status
}
