/*
 * Converts a Detail's index to a Float through a safe call, so a null index gives null rather than
 * a number.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

internal object IndexFloatSelectorFour : (Detail) -> Float? {
    override fun invoke(it: Detail): Float? {
        return it.index?.toFloat()
    }

}
