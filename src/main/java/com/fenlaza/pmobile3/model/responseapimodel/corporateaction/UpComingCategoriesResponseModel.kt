/*
 * Wraps the list of upcoming categories from the API, extends BaseResponseModel and makes the
 * result Parcelable. Each item writes its own fields through UpComingCategoriesData, so this class
 * only adds the presence flag and the size around them.
 */
package com.fenlaza.pmobile3.model.responseapimodel.corporateaction

import android.os.Parcel
import android.os.Parcelable

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class UpComingCategoriesResponseModel(
    val data: ArrayList<UpComingCategoriesData>? = null
) : BaseResponseModel(), Parcelable {
    // The list is prefixed with a 0/1 presence flag, then its size and items
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<UpComingCategoriesData>(size).also { list ->
                repeat(size) { list.add(UpComingCategoriesData.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A list of two items writes 1, then 2, then each item's fields in list order. A null list
        // writes only 0.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is the name the Parcelable machinery
         * looks up.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpComingCategoriesResponseModel> {
            override fun createFromParcel(parcel: Parcel): UpComingCategoriesResponseModel {
                return UpComingCategoriesResponseModel(parcel)
            }

            override fun newArray(size: Int): Array<UpComingCategoriesResponseModel?> {
                // Returns an array of nulls sized for the caller to fill.
                return arrayOfNulls(size)
            }
        }
    }
}
