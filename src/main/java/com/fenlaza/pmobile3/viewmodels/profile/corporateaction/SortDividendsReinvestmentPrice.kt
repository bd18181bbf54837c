/*
 * Turns the Detail's reinvestmentPrice text into a nullable Float through convertStringToNumber,
 * so prices compare as numbers, not as characters.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

object SortDividendsReinvestmentPrice : (Detail) -> Float? {
    override fun invoke(it: Detail): Float? = it.reinvestmentPrice.convertStringToNumber()
}
