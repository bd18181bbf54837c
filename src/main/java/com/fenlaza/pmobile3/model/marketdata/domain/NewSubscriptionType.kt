/*
 * Two subscription types, Serializable so they can travel in serialized data.
 */
package com.fenlaza.pmobile3.model.marketdata.domain

import java.io.Serializable

enum class NewSubscriptionType : Serializable {
    NON_PRO,
    PROFESSIONAL,
}
