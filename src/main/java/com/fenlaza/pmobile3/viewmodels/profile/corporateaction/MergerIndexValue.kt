/*
 * Returns a detail's nullable Int index unchanged, without widening to Long.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

private object MergerIndexValue : (Detail) -> Int? {
    override fun invoke(detail: Detail): Int? = detail.index
}
