package com.fenlaza.pmobile3.model.screener

import com.google.gson.internal.LinkedTreeMap

class FilterValueReq
    (
    var filterValueMobiles: ArrayList<out Any>?,
    var filterCodeMobile: String?
) {

    // An index outside the list throws IndexOutOfBoundsException; map elements are returned as
    // LinkedTreeMap.
    fun getFilterValueMobiles(index: Int): Any {
        return if (filterValueMobiles?.get(index) is LinkedTreeMap<*, *>) {
            filterValueMobiles?.get(index) as LinkedTreeMap<*, *>
        } else {
            // Non-map values must be strings and are returned as they are
            filterValueMobiles?.get(index) as String
        }
    }
}
