/*
 * Converts a Detail's newShares with convertStringToNumber and returns the result as a nullable
 * Float, for use as a (Detail) -> Float? selector function.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

internal object NewSharesSelector : (Detail) -> Float? {
    override fun invoke(it: Detail): Float? {
        return it.newShares.convertStringToNumber()
    }
}
