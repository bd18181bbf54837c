/*
 * Turns the Detail's callPrice text into a nullable Float through convertStringToNumber, so prices
 * compare as numbers rather than as characters.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

object SortDebtInstrumentsCallPrice :
    (Detail) -> Float? {
    override fun invoke(it: Detail): Float? = it.callPrice.convertStringToNumber()
}
