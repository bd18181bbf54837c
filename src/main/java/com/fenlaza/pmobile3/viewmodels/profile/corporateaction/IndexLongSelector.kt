/*
 * Converts a Detail's index with toLong into a nullable Long, which is null when index is null.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

internal object IndexLongSelector : (Detail) -> Long? {
    override fun invoke(it: Detail): Long? {
        return it.index?.toLong()
    }
}
