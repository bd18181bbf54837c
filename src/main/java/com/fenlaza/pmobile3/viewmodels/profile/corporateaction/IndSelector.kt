/*
 * Returns a Detail's ind field unchanged as a String, serving as a (Detail) -> String selector.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

internal object IndSelector : (Detail) -> String {
    override fun invoke(it: Detail): String {
        return it.ind
    }
}
