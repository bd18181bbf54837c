/*
 * Returns a Detail's dealDateTimestamp unchanged as a nullable Long, for use wherever a (Detail)
 * -> Long? selector is expected.
 */
package com.fenlaza.pmobile3.viewmodels.profile.corporateaction

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

internal object DealDateTimestampSelector : (Detail) -> Long? {
    override fun invoke(it: Detail): Long? {
        return it.dealDateTimestamp
    }

}
