/*
 * Converts a Detail's index the same way IndexLongSelector does: toLong on the value, and null
 * when index is null.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

internal object IndexLongSelectorAgain : (Detail) -> Long? {
    override fun invoke(it: Detail): Long? {
        return it.index?.toLong()
    }
}
