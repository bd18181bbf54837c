/*
 * Converts a Detail's index with toString only when it is present, so the result is null when
 * index is null.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

internal object IndexNullableStringSelectorTwo : (Detail) -> String? {
    override fun invoke(it: Detail): String? {
        return it.index?.toString()
    }

}
