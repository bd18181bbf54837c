/*
 * Holds the source, campaign and medium values of a UTM campaign.
 */
package com.fenlaza.pmobile3.firebase

data class UtmParam(val source: String, val campaign: String, val medium: String)
