/*
 * Renders a Detail's index with toString as a non-null String, so a null index would become the
 * text null.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

internal object IndexStringSelector : (Detail) -> String {
    override fun invoke(it: Detail): String {
        return it.index.toString()
    }

}
