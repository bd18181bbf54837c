/*
 * Turns a Detail's index into its String form, and the safe call keeps a null index as null
 * instead of turning it into text.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

internal object IndexNullableStringSelector : (Detail) -> String? {
    override fun invoke(it: Detail): String? {
        return it.index?.toString()
    }
}
