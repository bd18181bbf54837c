package com.fenlaza.pmobile3.model

import android.os.Parcelable

/**
 * An item of the country / region pick lists; header rows (isHeaderItem) carry only the
 * section's letter.
 */
abstract class BaseCountryRegionAdapterModel : Parcelable {
    var isHeaderItem: Boolean = false

    override fun describeContents(): Int = 0
}
