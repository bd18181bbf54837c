/*
 * Converts a Detail's index to a Float with toFloat, and the safe call skips the conversion and
 * returns null for a null index.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

internal object IndexFloatSelectorTwo : (Detail) -> Float? {
    override fun invoke(it: Detail): Float? {
        return it.index?.toFloat()
    }
}
