/*
 * Returns a Detail's index as a nullable Float, where toFloat runs only when index is not null.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

internal object IndexFloatSelectorThree : (Detail) -> Float? {
    override fun invoke(it: Detail): Float? {
        return it.index?.toFloat()
    }
}
