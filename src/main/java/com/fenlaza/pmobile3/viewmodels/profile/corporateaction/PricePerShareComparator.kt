/*
 * Orders details ascending by price per share, comparing the values convertStringToNumber yields
 * for each price rather than the raw text.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

class PricePerShareComparator : Comparator<Detail> {
    override fun compare(a: Detail, b: Detail): Int =
        compareValues(a.pricePerShare.convertStringToNumber(), b.pricePerShare.convertStringToNumber())
}
