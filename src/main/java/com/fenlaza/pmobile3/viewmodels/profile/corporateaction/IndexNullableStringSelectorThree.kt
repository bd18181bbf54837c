/*
 * Gives the nullable String form of a Detail's index, and the safe call means a null index returns
 * null, not the text null.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

internal object IndexNullableStringSelectorThree : (Detail) -> String? {
    override fun invoke(it: Detail): String? {
        return it.index?.toString()
    }

}
