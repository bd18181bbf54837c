/*
 * Orders details descending by price per share; swapping the compareValues arguments puts larger
 * converted prices first.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

class PricePerShareDescendingComparator : Comparator<Detail> {
    override fun compare(a: Detail, b: Detail): Int =
        compareValues(b.pricePerShare.convertStringToNumber(), a.pricePerShare.convertStringToNumber())
}
