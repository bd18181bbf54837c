package com.fenlaza.pmobile3.model

import android.os.Parcelable

/**
 * An item of the country / region pick lists; header rows (isHeaderItem) carry only the
 * section's letter.
 */
abstract class BaseCountryRegionAdapterModel : Parcelable {
    var isHeaderItem: Boolean = false

    /**
     * The pick list's section of this item. Unless one is set, a header row is its own section
     * and any other row belongs to the upper-cased first letter of its name ("" for an empty name).
     */
    var section: String
        get() {
            sectionSet?.let { return it }
            val name = when (this) {
                is CountryCodeModel -> countryName
                is FlowLayoutItemModel -> name
                else -> ""
            }
            return if (isHeaderItem) name else name.take(1).uppercase()
        }
        set(value) {
            sectionSet = value
        }

    private var sectionSet: String? = null

    override fun describeContents(): Int = 0
}
