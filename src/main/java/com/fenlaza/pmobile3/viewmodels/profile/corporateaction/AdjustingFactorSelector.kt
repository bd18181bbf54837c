/*
 * Converts a Detail's adjustingFactor with the convertStringToNumber extension and returns the
 * result as a nullable Float, for use as a (Detail) -> Float? selector.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

internal object AdjustingFactorSelector : (Detail) -> Float? {
    override fun invoke(it: Detail): Float? {
        return it.adjustingFactor.convertStringToNumber()
    }
}
