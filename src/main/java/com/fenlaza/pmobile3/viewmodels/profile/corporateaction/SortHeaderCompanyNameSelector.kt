/*
 * Returns a Detail's companyName unchanged as the String result of this singleton (Detail) ->
 * String function object.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

internal object SortHeaderCompanyNameSelector : (Detail) -> String {
    override fun invoke(it: Detail): String {
        return it.companyName
    }
}
