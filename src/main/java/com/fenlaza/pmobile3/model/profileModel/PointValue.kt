/*
 * Holds one points entry that Gson reads from JSON and that Android can pass between components as
 * a Parcelable. The display getters turn missing values into fixed text, and getColorValue picks a
 * colour by the sign of points. writeToParcel and CREATOR must handle fields in the same order:
 * image, pointType, a presence flag with points, then description.
 */
package com.fenlaza.pmobile3.model.profileModel

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.extensions.formatDecimal

data class PointValue(
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("pointType")
    val pointType: String? = null,
    @SerializedName("points")
    val points: Int? = null,
    @SerializedName("description")
    val description: String? = null
) : Parcelable {

    /**
     * Null points give "--"; otherwise the text of points, for example "1500", goes through
     * formatDecimal with zero decimals.
     */
    val pointValue: String
        get() {
            return points?.let {
                points.toString().formatDecimal(decimals = 0)
            } ?: "--"
        }

    val descriptionValue: String
        get() = description ?: ""
    /**
     * Null points count as 0, so missing and zero points both get colorRegular; only negative
     * values such as -5 get colorTextIndicesRed.
     */
    fun getColorValue(context: Context) =
        ContextCompat.getColor(context, if ((points ?: 0) >= 0) R.color.colorRegular else R.color.colorTextIndicesRed)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(pointType)
        // A leading flag tells whether points is present
        if (points == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(points)
        }
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PointValue> {
        override fun createFromParcel(parcel: Parcel): PointValue {
            // A flag of 0 means points was null and no points int follows; any other flag means
            // the next int is points.
            return PointValue(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PointValue?> {
            return arrayOfNulls(size)
        }
    }
}
