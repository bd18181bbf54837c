/*
 * A response holding a nullable list of CounterDetail counters along with what BaseResponseModel
 * carries.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterItemModel

data class TagCounterModel(
    val counterList: List<CounterDetail>? = null
) : BaseResponseModel()
