/*
 * Converts a Detail's index to a Float with toFloat, and the safe call returns null when index is
 * null.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

internal object IndexFloatSelector : (Detail) -> Float? {
    override fun invoke(it: Detail): Float? {
        return it.index?.toFloat()
    }
}
