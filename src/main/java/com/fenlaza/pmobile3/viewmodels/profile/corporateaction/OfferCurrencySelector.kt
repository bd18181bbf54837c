/*
 * Returns a Detail's offerCurrency String unchanged, exposed as a singleton (Detail) -> String
 * function object.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

internal object OfferCurrencySelector : (Detail) -> String {
    override fun invoke(it: Detail): String {
        return it.offerCurrency
    }
}
