/*
 * Converts a Detail's offerPrice into a nullable Float using the convertStringToNumber extension,
 * which matches the (Detail) -> Float? function type.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

internal object OfferPriceSelector : (Detail) -> Float? {
    override fun invoke(it: Detail): Float? {
        return it.offerPrice.convertStringToNumber()
    }
}
