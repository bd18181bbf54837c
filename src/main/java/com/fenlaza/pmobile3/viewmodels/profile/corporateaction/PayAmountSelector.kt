/*
 * Converts a Detail's payAmount with convertStringToNumber and returns the result as a nullable
 * Float, for use as a (Detail) -> Float? selector function.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

internal object PayAmountSelector : (Detail) -> Float? {
    override fun invoke(it: Detail): Float? {
        return it.payAmount.convertStringToNumber()
    }
}
