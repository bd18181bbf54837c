/*
 * Selects a detail's effective timestamp as a nullable Long, usable as a sort key.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

private object MergerEffectiveTimestamp : (Detail) -> Long? {
    override fun invoke(detail: Detail): Long? = detail.effectiveDateTimestamp
}
