@file:JvmName("CreateScreenerDataModelKt")

package com.fenlaza.pmobile3.model.screener

/**
 * @return a value of filterValueMobiles object is an array
 * In case value's type is Number or CharSequence, therefore convert primary value to an array
 */
@Suppress("UNCHECKED_CAST")
internal fun getFilterValueMobiles(rawFilterValue: Any?): ArrayList<Any>? {
    // A single number or string becomes a one-element list, e.g. 5 -> [5]. Other non-list values
    // return null.
    if (rawFilterValue is Number || rawFilterValue is CharSequence) return arrayListOf(rawFilterValue)
    // Copies into a new list, so later edits leave the source untouched.
    if (rawFilterValue is ArrayList<*>) return ArrayList<Any>().apply { addAll(rawFilterValue as Collection<Any>) }
    return null
}
