/*
 * Holds the homeDisabled flag, which is null when the response leaves it out.
 */
package com.fenlaza.pmobile3.model.customer_portal

data class EnableHomeModel(
    val homeDisabled: Boolean? = null
)
