/*
 * Forwards each value downstream as the URL of its DisclaimerContentModel, or an empty string if
 * that is null; a value of any other type fails the cast.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import com.fenlaza.pmobile3.model.responseapimodel.DisclaimerContentModel
import kotlinx.coroutines.flow.FlowCollector

class CashUrlMapCollector<T>(private val downstream: FlowCollector<String>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as DisclaimerContentModel).url.orEmpty())
    }
}
