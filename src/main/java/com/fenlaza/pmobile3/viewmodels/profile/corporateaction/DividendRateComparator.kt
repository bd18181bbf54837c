/*
 * Orders details ascending by dividend rate, comparing the values convertStringToNumber yields for
 * each rate rather than the raw text.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

class DividendRateComparator : Comparator<Detail> {
    override fun compare(a: Detail, b: Detail): Int =
        compareValues(a.dividendRate.convertStringToNumber(), b.dividendRate.convertStringToNumber())
}
