/*
 * Returns a Detail's eventType as a non-null String through the (Detail) -> String function type.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

internal object EventTypeSelector : (Detail) -> String {
    override fun invoke(it: Detail): String {
        return it.eventType
    }
}
