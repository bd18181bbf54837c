/*
 * Holds a promotion parsed by Gson, with every field defaulting to an empty string.
 */
package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty

data class PromoModel(
    @SerializedName("id") val id: String? = "",
    @SerializedName("title") val title: String? = "",
    @SerializedName("ctaLabel") val ctaLabel: String? = "",
    @SerializedName("ctaLink") val ctaLink: String? = "",
    @SerializedName("content") val content: String? = ""
) {
    fun isValid(): Boolean {
        // Validity rests on content alone; title, CTA label and CTA link are not checked.
        return content.isNotNullOrEmpty()
    }
}
