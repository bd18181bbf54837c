/*
 * Yields a detail's index widened to Long; a missing index gives null.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

private object MergerIndexNumberC : (Detail) -> Long? {
    override fun invoke(detail: Detail): Long? = detail.index?.toLong()
}
