/*
 * Gives a Detail's index as a non-null String through toString, so a null index would read as the
 * text null.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

internal object SortHeaderIndexSelector : (Detail) -> String {
    override fun invoke(it: Detail): String {
        return it.index.toString()
    }

}
