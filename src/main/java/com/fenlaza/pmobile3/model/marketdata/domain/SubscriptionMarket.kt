/*
 * Abstract parcelable base holding a product group code and a market string; it maps the group
 * code to an avatar drawable, loading it through getAppDrawable on every read.
 */
package com.fenlaza.pmobile3.model.marketdata.domain

import android.graphics.drawable.Drawable
import android.os.Parcelable
import com.fenlaza.pmobile3.extensions.getAppDrawable

abstract class SubscriptionMarket : Parcelable {
    var productGroup: String? = null
    var market: String? = null

    // Avatar chosen from the product group code
    val marketAvatar: Drawable?
        get() {
            // Codes match only as exact strings, so a null group or an unlisted code gives a null
            // avatar; for example, "33" and "34" share the "31" drawable.
            return when (productGroup) {
                "30" -> {
                    getAppDrawable(com.fenlaza.pmobile3.R.drawable.ic_sgd_avt)
                }
                "31", "33", "34" -> {
                    getAppDrawable(com.fenlaza.pmobile3.R.drawable.ic_hkex_avt)
                }
                "47", "48" -> {
                    getAppDrawable(com.fenlaza.pmobile3.R.drawable.ic_bursa_avt)
                }
                "44", "45", "46", "50", "51", "56", "57", "58" -> {
                    getAppDrawable(com.fenlaza.pmobile3.R.drawable.ic_usa_avt)
                }
                else -> null
            }
        }
}
