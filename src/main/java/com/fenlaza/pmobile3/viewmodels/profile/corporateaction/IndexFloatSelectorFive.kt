/*
 * Converts a Detail's index the same way IndexFloatSelector does: toFloat on the value, and null
 * when index is null.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

internal object IndexFloatSelectorFive : (Detail) -> Float? {
    override fun invoke(it: Detail): Float? {
        return it.index?.toFloat()
    }

}
