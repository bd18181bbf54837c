/*
 * Turns the Detail's couponRate text into a nullable Float through convertStringToNumber, so rates
 * compare by value rather than character by character.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

object SortDebtInstrumentsCouponRate :
    (Detail) -> Float? {
    override fun invoke(it: Detail): Float? = it.couponRate.convertStringToNumber()
}
